/*
 * Builds and drives a bottom-anchored comment sheet for a video. The constructor inflates the
 * layout, wires the list, close button and publish input, and wraps them in a CommentPopupWindow.
 * Comments arrive in pages of 30 requested through BusinessRequest. onCommentsLoaded merges each
 * page into the list that the adapter also holds, toggles the empty-state view, updates the count
 * title and posts a CommentCountChangedEvent on the default EventBus. Paging state lives in
 * pageIndex and noMoreComments, which refreshComments resets before fetching again.
 */
package com.pelvivel.lw.comment.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.beilei.R;
import com.pelvivel.lw.ui.widget.CommentPopupWindow;
import com.pelvivel.lw.ui.smallvideo.CommentConfig;
import com.pelvivel.lw.ui.smallvideo.adapter.CommentAdapter;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.smallvideo.model.CommentCountChangedEvent;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoCommentData;
import com.pelvivel.lw.module.widget.InputCommentDialog;
import com.pelvivel.lw.util.Logger;
import com.pelvivel.lw.util.ScreenUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CommentPopup {


    /**
     * Root of the inflated layout; it is passed to the window builder and searched for every child
     * view during setup.
     */
    private View                      contentView;
    private RecyclerView              commentRecycler;
    private boolean                   commentsEnabled;
    /**
     * The same list instance is handed to CommentAdapter, so it must be changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<SmallVideoCommentData.CommentData>    comments;
    /**
     * Page number sent with each request. It is package-private, so same-package classes can
     * change it. onCommentsLoaded resets it to 0 when a page comes back empty.
     */
    int                               pageIndex = 0;
    /**
     * Set true once a page returns no items; only refreshComments clears it.
     */
    boolean                           noMoreComments = false;
    CommentPopupWindow                popupWindow;
    Context context;
    InputCommentDialog.onInputDoneListener               inputDoneListener;

    static final String               TAG = "CommentPopup";

    public CommentPopup(Context context) {
        this.context = context;
        initPopup();
    }

    @SuppressLint("WrongConstant")
    private void initPopup() {
        comments = new ArrayList<>();
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_video_comment_info, null);
        commentRecycler =
                contentView.findViewById(R.id.small_pop_comment_recycler);
        commentRecycler.setLayoutManager(new LinearLayoutManager(context));
        CommentAdapter adapter = new CommentAdapter(context, comments);
        commentRecycler.setAdapter(adapter);

        // The title bar gets 7% of the screen height, e.g. (int)(2000 * 0.07) = 140 px on a 2000
        // px screen. The cast throws ClassCastException unless its parent is a LinearLayout.
        FrameLayout layout =
                contentView.findViewById(R.id.pop_comment_title_layout);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * 0.07);
        layout.setLayoutParams(layoutParams);

        commentRecycler.addOnScrollListener(new CommentScrollListener(this));
        ImageView commentClose =
                contentView.findViewById(R.id.small_pop_comment_close);
        commentClose.setOnClickListener(new CloseClickListener(this));
        EditText inputCommentEdit =
                contentView.findViewById(R.id.small_pop_input_comment_edit);
        TextView publishButton =
                contentView.findViewById(R.id.small_pop_publish);
        // Starts disabled because the input is empty; PublishButtonWatcher enables it once text is
        // typed.
        publishButton.setEnabled(false);
        inputCommentEdit.addTextChangedListener(new PublishButtonWatcher(this, publishButton));
        publishButton.setOnClickListener(new PublishClickListener(this, inputCommentEdit));
        CommentPopupWindow.PopupWindowBuilder builder = new CommentPopupWindow.PopupWindowBuilder(context);
        builder.setContentView(contentView);
        // Full width and 47% of the screen height, e.g. 940 px on a 2000 px screen.
        builder.setSize(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(context) * 0.47));
        builder.setAnimationStyle(R.style.AnimUp);
        popupWindow = builder.build();
        // ADJUST_RESIZE lets the window shrink above the soft keyboard so the input row stays
        // visible; STATE_UNCHANGED leaves the keyboard as it was when the popup opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        Logger.d(TAG, "small init comment pop view");
    }

    public boolean getCommentsEnabled() {
        return commentsEnabled;
    }

    public void show(View parentView) {
        // Guards against showing twice; the sheet is anchored to the bottom of the parent's window
        // with no offset.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setInputDoneListener(InputCommentDialog.onInputDoneListener listener) {
        this.inputDoneListener = listener;
    }

    public void refreshComments(String videoId) {
        // Paging state is reset before the request, so the fetch starts again from page 0 and an
        // earlier end-of-list marker no longer applies.
        noMoreComments = false;
        pageIndex = 0;
        requestComments(videoId, false);
    }

    public void requestComments(String videoId, final boolean loadMore) {
        Logger.d(TAG, "small refresh comment list pageIndex:" + pageIndex);
        // Asks for 30 comments at the current pageIndex, which is not advanced here. The loadMore
        // flag is only handed on to CommentsCallback together with this popup.
        BusinessRequest.requestVideoComment(videoId,
                30, pageIndex, new CommentsCallback(this, loadMore));
    }

    public void onCommentsLoaded(SmallVideoCommentData smallData) {
        // Both the window and the response must exist; otherwise the result is logged and dropped
        // with no UI change.
        if (popupWindow == null || smallData == null) {
            Logger.e(TAG, "---small videoCommentWindow or smallVideoCommentData is null ");
            return;
        }
        View popContentView = popupWindow.getContentView();
        TextView countTitle = popContentView.findViewById(R.id.small_pop_count_title_text);
        LinearLayout noCommentLayout = popContentView.findViewById(R.id.small_pop_video_item_no_comment);

        Logger.d(TAG, "----small page comment list ------" + smallData.getData().size() + " is nextPage:" + smallData.isNextPage());
        // A response not flagged as a next page replaces the list; a next-page response is
        // appended to what is already shown.
        if (!smallData.isNextPage()) {
            comments.clear();
        }
        // An empty page marks the end of the comments and sends pageIndex back to 0.
        if (smallData.getData().size() == 0) {
            noMoreComments = true;
            pageIndex = 0;
        }
        comments.addAll(smallData.getData());
        commentRecycler.getAdapter().notifyDataSetChanged();
        // The empty state is judged on the merged list, so an empty next page still leaves earlier
        // comments visible.
        if (comments.size() == 0) {
            noCommentLayout.setVisibility(View.VISIBLE);
        } else {
            noCommentLayout.setVisibility(View.GONE);
        }
        // The title shows the server total from getCount, not the number of loaded items.
        countTitle.setText(smallData.getCount() + "条评论");
        Logger.d(TAG, "----small comment list size------" + comments.size());
        CommentCountChangedEvent event = new CommentCountChangedEvent();
        event.setCommentCount(smallData.getCount());
        // Position is 0 when comments are enabled, otherwise the current position from
        // CommentConfig.
        int position = 0;
        if (!getCommentsEnabled()) {
            position = CommentConfig.INSTANCE.getCurrentPosition();
        }
        event.setPosition(position);
        EventBus.getDefault().post(event);
    }

    public void setCommentsEnabled(boolean enabled) {
        this.commentsEnabled = enabled;
    }
}
