/*
 * Passes the typed comment to the popup's input listener and clears the field.
 */
package com.pelvivel.lw.comment.popup;

import android.view.View;
import android.widget.EditText;

/**
 * Hands the typed comment to the popup's listener, then empties the field.
 */
class PublishClickListener implements View.OnClickListener {

    final CommentPopup popup;
    final EditText inputCommentEdit;

    PublishClickListener(CommentPopup popup, EditText inputCommentEdit) {
        this.popup = popup;
        this.inputCommentEdit = inputCommentEdit;
    }

    @Override
    public void onClick(View view) {
        // The text is passed exactly as typed, with no trimming.
        popup.inputDoneListener.onInputDone(inputCommentEdit.getText().toString());
        // Cleared only after the listener returns, so the listener sees the full text.
        inputCommentEdit.setText("");
    }
}
