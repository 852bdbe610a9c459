/*
 * Exercises the comment popup against the local business server: first-page loading and the empty
 * state, paging on scroll, the publish button's state, closing, and failure handling. Each test
 * uses a fresh video id, so comments left on the server by other runs do not mix in.
 */
package com.pelvivel.lw.comment.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivel.beilei.R;
import com.pelvivel.lw.TestSupport;
import com.pelvivel.lw.app.env.EnvironmentConfig;
import com.pelvivel.lw.module.business.BusinessCallback;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoCommentData;
import com.pelvivel.lw.ui.smallvideo.CommentConfig;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The popup as the launcher joins it: built on an activity, shown, and loaded from the business
 * stand-in for the current video of CommentConfig.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPopupTest {

    private Activity activity;
    private CommentPopup popup;
    private View content;
    private RecyclerView list;
    private String videoId;

    @Before
    public void setUp() throws Exception {
        // Dev points requests at the local server on port 8080.
        EnvironmentConfig.setEnvironment(EnvironmentConfig.Environment.Dev);
        TestSupport.startServer();
        // A plain activity is enough to host the popup.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        popup = new CommentPopup(activity);
        content = popup.popupWindow.getContentView();
        list = content.findViewById(R.id.small_pop_comment_recycler);
        // Unique per test, so the server holds no comments for this id yet.
        videoId = "popup-" + System.nanoTime();
        // The scroll listener asks for pages of this id.
        CommentConfig.INSTANCE.setCurrentVideoId(videoId);
        // Shown before loading, as the launcher does.
        popup.show(activity.getWindow().getDecorView());
    }

    private int shown() {
        return list.getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) content.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsFirstPageOrShowsNoComment() {
        popup.refreshComments(videoId);
        // Waits for the title instead of rows, since an empty page adds no rows to wait for.
        TestSupport.idleUntil(() -> text(R.id.small_pop_count_title_text).length() > 0);
        assertEquals("0条评论", text(R.id.small_pop_count_title_text));
        assertEquals(View.VISIBLE, content.findViewById(R.id.small_pop_video_item_no_comment).getVisibility());

        // Three publishes, then a reload of the first page.
        TestSupport.seed(videoId, "a", "b", "c");
        popup.refreshComments(videoId);
        TestSupport.idleUntil(() -> shown() == 3);
        assertEquals("3条评论", text(R.id.small_pop_count_title_text));
        assertEquals(View.GONE, content.findViewById(R.id.small_pop_video_item_no_comment).getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsPagesUntilAnEmptyOne() {
        // 31 comments against a first page of 30, so the second page holds one comment and the
        // third none.
        String[] comments = new String[31];
        for (int i = 0; i < comments.length; i++) {
            comments[i] = "comment " + i;
        }
        TestSupport.seed(videoId, comments);
        popup.refreshComments(videoId);
        TestSupport.idleUntil(() -> shown() == 30);
        assertEquals(30, shown());

        // A large downward scroll reaches the end, so dy is positive and the next page is
        // requested.
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> shown() == 31);
        assertEquals(31, shown());
        // pageIndex now names the page just loaded.
        assertEquals(1, popup.pageIndex);

        list.scrollBy(0, 100000);
        // The empty third page is expected to set noMoreComments and put pageIndex back to 0,
        // leaving the list unchanged.
        TestSupport.idleUntil(() -> popup.noMoreComments);
        assertTrue(popup.noMoreComments);
        assertEquals(0, popup.pageIndex);
        assertEquals(31, shown());
    }

    @Test
    public void publishButtonFollowsTheText() {
        EditText input = content.findViewById(R.id.small_pop_input_comment_edit);
        TextView publish = content.findViewById(R.id.small_pop_publish);
        // Disabled while the field is empty.
        assertFalse(publish.isEnabled());
        input.setText("hi");
        assertTrue(publish.isEnabled());
        // Each state has its own text color.
        assertEquals(activity.getColor(R.color.color_FF6C23), publish.getCurrentTextColor());
        input.setText("");
        assertFalse(publish.isEnabled());
        assertEquals(activity.getColor(R.color.color_BFBFBF), publish.getCurrentTextColor());
    }

    @Test
    public void closeIconDismisses() {
        assertTrue(popup.popupWindow.isShowing());
        // The close icon's listener dismisses the window.
        content.findViewById(R.id.small_pop_comment_close).performClick();
        assertFalse(popup.popupWindow.isShowing());
    }

    @Test
    public void failedRequestIsReportedOnTheMainThreadAndKeepsTheList() throws Exception {
        TestSupport.seed(videoId, "kept");
        popup.refreshComments(videoId);
        TestSupport.idleUntil(() -> shown() == 1);
        // With the server gone, every request fails at connect.
        TestSupport.stopServer();
        try {
            AtomicReference<Boolean> failedOnMain = new AtomicReference<>();
            // A direct request records which thread its failure arrives on.
            BusinessRequest.requestVideoComment(videoId, 30, 0, new BusinessCallback<SmallVideoCommentData>() {
                @Override
                public void onSuccess(SmallVideoCommentData data) {
                    failedOnMain.set(false);
                }

                @Override
                public void onFailure(Exception e) {
                    failedOnMain.set(Looper.myLooper() == Looper.getMainLooper());
                }
            });
            // A popup reload fails as well and must not clear the comment already shown.
            popup.refreshComments(videoId);
            TestSupport.idleUntil(() -> failedOnMain.get() != null);
            assertEquals(true, failedOnMain.get());
            assertEquals(1, shown());
            assertEquals("kept", ((TextView) list.getChildAt(0)).getText().toString());
        } finally {
            // Restarted even if an assertion fails, so later tests find a server.
            TestSupport.startServer();
        }
    }
}
