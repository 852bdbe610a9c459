/*
 * Enum singleton holding the id and list position of the video whose comments are shown, shared by
 * the screen and the popup.
 */
package com.pelvivel.lw.ui.smallvideo;

/**
 * The video whose comments are shown: its id, and its position in the video list.
 */
public enum CommentConfig {
    INSTANCE;

    /**
     * Starts at 0 and is compared with each count event's position.
     */
    private int currentPosition;
    private String currentVideoId;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getCurrentVideoId() {
        return currentVideoId;
    }

    public void setCurrentVideoId(String currentVideoId) {
        this.currentVideoId = currentVideoId;
    }
}
