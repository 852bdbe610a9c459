/*
 * A PopupWindow made focusable and configured through a builder that sets content, size and
 * animation on a single instance.
 */
package com.pelvivel.lw.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The comment popup's window. Focusable, so the comment field in it can take the keyboard.
 */
public class CommentPopupWindow extends PopupWindow {

    /**
     * Private, so windows come only from the builder.
     */
    private CommentPopupWindow(Context context) {
        super(context);
        // Focus lets the EditText in the content receive key input.
        setFocusable(true);
    }

    public static class PopupWindowBuilder {

        /**
         * Each setter changes this window at once, and build returns the same object every time.
         */
        private final CommentPopupWindow popupWindow;

        public PopupWindowBuilder(Context context) {
            popupWindow = new CommentPopupWindow(context);
        }

        public PopupWindowBuilder setContentView(View contentView) {
            popupWindow.setContentView(contentView);
            return this;
        }

        /**
         * Takes pixels or ViewGroup.LayoutParams size constants.
         */
        public PopupWindowBuilder setSize(int width, int height) {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            popupWindow.setAnimationStyle(animationStyle);
            return this;
        }

        public CommentPopupWindow build() {
            return popupWindow;
        }
    }
}
