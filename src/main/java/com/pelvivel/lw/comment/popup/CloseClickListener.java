/*
 * Dismisses the popup's window on click.
 */
package com.pelvivel.lw.comment.popup;

import android.view.View;

/**
 * Closes the popup.
 */
class CloseClickListener implements View.OnClickListener {

    final CommentPopup popup;

    CloseClickListener(CommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Reaches the window through the popup's package-private field.
        popup.popupWindow.dismiss();
    }
}
