package com.pelvivel.lw.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.pelvivel.beilei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    private static int iconVisibility() {
        return ShadowToast.getLatestToast().getView().findViewById(R.id.toast_img).getVisibility();
    }

    @Test
    public void iconShowsOnlyForAPositiveId() {
        ToastUtil.showIconToast("done", R.drawable.shape_video_default);
        assertEquals(View.VISIBLE, iconVisibility());
        ToastUtil.showIconToast("done", 0);
        assertEquals(View.GONE, iconVisibility());
    }

    @Test
    public void successTipsShowNothingForEmptyTextOrAClosingActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastUtil.showSuccessToast("");
        ToastUtil.showSuccessToastInActivity(activity, "");
        ToastUtil.showSuccessToastInActivity(null, "ok");
        activity.finish();
        ToastUtil.showSuccessToastInActivity(activity, "ok");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
