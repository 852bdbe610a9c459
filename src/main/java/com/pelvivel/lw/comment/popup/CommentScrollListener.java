/*
 * Loads the next page of comments when the user scrolls down to the bottom of the list.
 */
package com.pelvivel.lw.comment.popup;

import android.support.v7.widget.RecyclerView;

import com.pelvivel.lw.ui.smallvideo.CommentConfig;

/**
 * Asks for the next page of the current video when a downward scroll reaches the list's end.
 */
class CommentScrollListener extends RecyclerView.OnScrollListener {

    final CommentPopup popup;

    CommentScrollListener(CommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count; canScrollVertically(1) being false means the list is at its
        // end, and noMoreComments stops further requests.
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !popup.noMoreComments) {
            // Incremented before the request, so from index 0 the call asks for page 1.
            popup.pageIndex++;
            popup.requestComments(CommentConfig.INSTANCE.getCurrentVideoId(), true);
        }
    }
}
