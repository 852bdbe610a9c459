/*
 * Declares the callback that receives finished comment text.
 */
package com.pelvivel.lw.module.widget;

/**
 * Comment input. Its listener gets the text once the user publishes it.
 */
public class InputCommentDialog {

    public interface onInputDoneListener {
        void onInputDone(String content);
    }
}
