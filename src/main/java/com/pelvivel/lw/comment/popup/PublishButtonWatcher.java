/*
 * Keeps the comment publish button's enabled state and text color in step with whether the input
 * holds any characters, reading color resources through the owning popup's context.
 */
package com.pelvivel.lw.comment.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.pelvivel.beilei.R;

class PublishButtonWatcher implements TextWatcher {

    final CommentPopup popup;
    final TextView publishButton;

    PublishButtonWatcher(CommentPopup popup, TextView publishButton) {
        this.popup = popup;
        this.publishButton = publishButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any character counts, whitespace included: a single space enables the button and turns
        // it orange, while clearing the field disables it and greys it again.
        if (editable.toString().length() > 0) {
            publishButton.setEnabled(true);
            publishButton.setTextColor
                    (popup.context.getResources().getColor(R.color.color_FF6C23));
        } else {
            publishButton.setEnabled(false);
            publishButton.setTextColor
                    (popup.context.getResources().getColor(R.color.color_BFBFBF));
        }
    }
}
