/*
 * Checks how ChannelUtil reads the channel from the entry names of the installed APK, by pointing
 * the app at small zip files built in a temporary folder.
 */
package com.pelvivel.lw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.constants.APIConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Installs an APK holding the given entries, and forgets the cached channel. */
    private void installApk(String... entries) throws Exception {
        // A zip holding only empty entries; only their names matter.
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        // Points the app at the new file as its installed APK.
        LwVideoApp.getInstance().getApplicationInfo().sourceDir = apk.getPath();
        APIConfig.APP_CHANNEL = "";
    }

    @Test
    public void readsTheChannelEntry() throws Exception {
        // The channel is the rest of the entry name after its prefix, split into parts on the
        // underscore.
        installApk("AndroidManifest.xml", "META-INF/cztchannel_abc_def");
        assertEquals("abc_def", ChannelUtil.getChannel());
        assertEquals("abc", ChannelUtil.getChannelPart(0));
        assertEquals("def", ChannelUtil.getChannelPart(1));
        // An index past the last part gives null.
        assertNull(ChannelUtil.getChannelPart(2));
    }

    @Test
    public void fallsBackWithoutAChannelEntry() throws Exception {
        installApk("AndroidManifest.xml", "META-INF/MANIFEST.MF");
        // Without a channel entry, a fixed default is returned.
        assertEquals("blsp_meinv", ChannelUtil.getChannel());
    }
}
