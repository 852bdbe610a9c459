/*
 * Runs the launcher end to end against the local server. The seeded count appears, and a tap opens
 * the popup with the newest comments first. Publishing adds a row, updates both counts and shows a
 * success toast.
 */
package com.pelvivel.lw.ui.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvivel.beilei.R;
import com.pelvivel.lw.TestSupport;
import com.pelvivel.lw.app.env.EnvironmentConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmallVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        // Dev makes requests go to the local server.
        EnvironmentConfig.setEnvironment(EnvironmentConfig.Environment.Dev);
        TestSupport.startServer();
    }

    @Test
    public void startShowsCommentsAndPublishesOne() {
        // Unique per run, so the server starts with no comments for this id.
        String videoId = "start-" + System.nanoTime();
        TestSupport.seed(videoId, "first comment", "second comment");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallVideoActivity.class).putExtra("videoId", videoId);
        // setup drives create, start and resume, so the activity is registered for count events.
        SmallVideoActivity activity = Robolectric.buildActivity(SmallVideoActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.small_video_comment_count);
        // The label fills in from the first page's count event, without opening the popup.
        TestSupport.idleUntil(() -> count.getText().toString().equals("2"));
        assertEquals("2", count.getText().toString());

        count.performClick();
        // The popup field is private, so the test takes the latest window from Robolectric.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        RecyclerView list = content.findViewById(R.id.small_pop_comment_recycler);
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        // The newest comment comes first.
        assertEquals("second comment", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("first comment", ((TextView) list.getChildAt(1)).getText().toString());

        ((EditText) content.findViewById(R.id.small_pop_input_comment_edit)).setText("my comment");
        // The publish listener sends the text to the activity's onInputDone.
        content.findViewById(R.id.small_pop_publish).performClick();
        // Waits for the reload that follows a successful publish.
        TestSupport.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("my comment", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("3条评论", ((TextView) content.findViewById(R.id.small_pop_count_title_text)).getText().toString());
        // The screen's label also follows, through the count event.
        assertEquals("3", count.getText().toString());
        // The toast has its own view, and the message is read from its toast_text child.
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(activity.getString(R.string.publish_success), tip.getText().toString());
    }
}
