/*
 * Carries a video's comment count and its list position over EventBus.
 */
package com.pelvivel.lw.module.smallvideo.model;

/**
 * Posted on EventBus when a video's comment count is known anew.
 */
public class CommentCountChangedEvent {

    private int commentCount;
    /**
     * Receivers compare it with CommentConfig's current position to ignore events for other
     * videos.
     */
    private int position;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
