/*
 * Routes the answer of a comment page request back into the popup, tagging whether that page
 * should be appended.
 */
package com.pelvivel.lw.comment.popup;

import com.pelvivel.lw.module.business.BusinessCallback;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoCommentData;
import com.pelvivel.lw.util.Logger;

/**
 * Hands a loaded page to the popup, marked as a next page when it was asked for to append.
 */
class CommentsCallback implements BusinessCallback<SmallVideoCommentData> {

    final CommentPopup popup;
    final boolean loadMore;

    CommentsCallback(CommentPopup popup, boolean loadMore) {
        this.popup = popup;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(SmallVideoCommentData data) {
        // Set before handing over, since the server never fills nextPage.
        data.setNextPage(loadMore);
        popup.onCommentsLoaded(data);
    }

    @Override
    public void onFailure(Exception e) {
        // A failure is only logged; the popup's list stays as it was.
        Logger.e(CommentPopup.TAG, "small comment list request failed: " + e);
    }
}
