package com.pelvivel.lw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvivel.beilei.R;
import com.pelvivel.lw.TestSupport;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void videoCoverShowsThePlaceholderThenTheImage() throws Exception {
        File cover = folder.newFile("cover.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", cover);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 30));

        ImageLoader.loadVideoCover(activity, cover.getPath(), imageView);
        assertEquals(R.drawable.shape_video_default, shadowOf(imageView.getDrawable()).getCreatedFromResId());

        TestSupport.idleUntil(() -> imageView.getDrawable() instanceof TransitionDrawable);
        Drawable loaded = ((TransitionDrawable) imageView.getDrawable()).getDrawable(1);
        assertTrue(loaded instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) loaded).getBitmap().getWidth());
    }
}
