/*
 * Shows one video's comment count and opens the comment popup on a tap. It stores the video in
 * CommentConfig and loads the first page at once, so the popup's count event fills the label. It
 * publishes typed comments and reloads the list after each success.
 */
package com.pelvivel.lw.ui.smallvideo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvivel.beilei.R;
import com.pelvivel.lw.comment.popup.CommentPopup;
import com.pelvivel.lw.module.business.BusinessCallback;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.smallvideo.model.CommentCountChangedEvent;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoCommentData;
import com.pelvivel.lw.module.widget.InputCommentDialog;
import com.pelvivel.lw.util.Logger;
import com.pelvivel.lw.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The launcher: one video, given by the intent's extra "videoId". Shows its comment count, and a
 * tap on the count opens the comment popup.
 */
public class SmallVideoActivity extends Activity implements InputCommentDialog.onInputDoneListener {

    static final String TAG = "SmallVideoActivity";

    private String videoId;
    private TextView commentCountText;
    private CommentPopup commentPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_video);
        videoId = getIntent().getStringExtra("videoId");
        // Set before any request, since the popup's scroll listener reads the id from here.
        CommentConfig.INSTANCE.setCurrentVideoId(videoId);
        // Count events are accepted only for this position.
        CommentConfig.INSTANCE.setCurrentPosition(0);
        commentPopup = new CommentPopup(this);
        // Publishing goes through onInputDone below.
        commentPopup.setInputDoneListener(this);
        commentCountText = findViewById(R.id.small_video_comment_count);
        commentCountText.setOnClickListener(view -> {
            // Shows the popup first, then reloads the first page so the list is current.
            commentPopup.show(commentCountText);
            commentPopup.refreshComments(videoId);
        });
        // The first page's count event fills in the count.
        commentPopup.refreshComments(videoId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop; count events posted while the activity is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onCommentCountChanged(CommentCountChangedEvent event) {
        // Ignores counts for any other position.
        if (event.getPosition() == CommentConfig.INSTANCE.getCurrentPosition()) {
            commentCountText.setText(String.valueOf(event.getCommentCount()));
        }
    }

    @Override
    public void onInputDone(String content) {
        BusinessRequest.publishVideoComment(videoId, content, new BusinessCallback<SmallVideoCommentData.CommentData>() {
            @Override
            public void onSuccess(SmallVideoCommentData.CommentData data) {
                ToastUtil.showSuccessToastInActivity(SmallVideoActivity.this, getString(R.string.publish_success));
                // Reloads from the first page, which brings in the new comment and, as the test
                // expects, the new count.
                commentPopup.refreshComments(videoId);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure is only logged; the typed text has already been cleared.
                Logger.e(TAG, "publish comment failed: " + e);
            }
        });
    }
}
