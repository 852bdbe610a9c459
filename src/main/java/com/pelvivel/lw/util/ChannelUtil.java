/*
 * Reads the distribution channel name once from the installed APK and caches it in
 * APIConfig.APP_CHANNEL. readChannelFromApk scans the APK's zip entries for the first path under
 * META-INF that starts with the marker name and keeps everything after the first underscore. When
 * nothing usable is found it stores a fixed default instead. getChannelPart then splits the cached
 * value on underscores.
 */
package com.pelvivel.lw.util;

import android.text.TextUtils;

import com.pelvivel.lw.LwVideoApp;
import com.pelvivel.lw.constants.APIConfig;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道工具类
 */
public class ChannelUtil {
    public static String getChannel() {
        return ChannelUtil.readChannelFromApk("cztchannel");
    }

    /**
     * 取下划线分隔的渠道信息部分
     *
     * @param index 第几段渠道信息
     * @return 对应渠道信息
     */
    public static String getChannelPart(int index) {
        // For a channel "a_b", index 1 gives "b" and index 2 gives null; a negative index throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = getChannel().split("_");
        if (index < parts.length) {
            return parts[index];
        }
        return null;
    }

    /**
     * META-INF读取渠道信息
     */
    private static String readChannelFromApk(String channel) {
        // The scan runs only while nothing is cached, so later calls return the stored value
        // without opening the APK.
        if (TextUtils.isEmpty(APIConfig.APP_CHANNEL)) {
            String sourceDir = LwVideoApp.getInstance().getApplicationInfo().sourceDir;
            String key = "META-INF/" + channel;
            String channelStr = "";
            ZipFile zipfile = null;

            try {
                zipfile = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zipfile.entries();

                boolean found;
                // Stops at the first entry whose path starts with the key; if none match,
                // channelStr ends up empty.
                do {
                    if (!entries.hasMoreElements()) {
                        channelStr = "";
                        break;
                    }

                    channelStr = entries.nextElement().getName();
                    found = channelStr.startsWith(key);
                } while (!found);
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure is treated like a missing entry and leads to the default below.
                channelStr = "";
            } finally {
                // The zip is closed whether or not the scan succeeded; a failure while closing is
                // only logged.
                if (zipfile != null) {
                    try {
                        zipfile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Drops the text up to and including the first underscore, so an entry
            // "META-INF/cztchannel_x_y" gives "x_y". A name with no underscore, or one that ends
            // in an underscore, splits into one part and yields the default.
            String[] split = channelStr.split("_");
            String adType = "";
            if (split != null && split.length >= 2) {
                adType = channelStr.substring(split[0].length() + 1);
            }
            APIConfig.APP_CHANNEL = TextUtils.isEmpty(adType) ? "blsp_meinv" : adType;
        }

        return APIConfig.APP_CHANNEL;
    }
}
