package com.lanriza.clean.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard shows or hides over an activity. A global layout listener on the
 * content view compares the visible window frame with the root view's height: more than a quarter
 * of it hidden counts as the keyboard.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        /**
         * @param keyboardHeight the keyboard's height in px, 0 when hidden
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View contentView;
    private KeyboardListener keyboardListener;
    private boolean isShow;

    public static KeyboardChangeListener create(Activity activity) {
        return new KeyboardChangeListener(activity);
    }

    private KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = contentView.getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.bottom;
        boolean show = keyboardHeight > rootHeight / 4;
        // Only changes are reported.
        if (show != isShow) {
            isShow = show;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }
}
