/*
 * Gson fills one page of comments, plus the total count, from a comment list answer.
 */
package com.pelvivel.lw.module.smallvideo.model;

import java.util.ArrayList;

/**
 * One page of a video's comments, with the video's total comment count. nextPage is not sent by
 * the server: the client marks a page it asked for to append.
 */
public class SmallVideoCommentData {

    /**
     * The video's total comment count, not the size of this page.
     */
    private int count;
    /**
     * Null if the answer has no data field.
     */
    private ArrayList<CommentData> data;
    /**
     * False unless a caller sets it.
     */
    private boolean nextPage;

    public int getCount() {
        return count;
    }

    public ArrayList<CommentData> getData() {
        return data;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public static class CommentData {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
