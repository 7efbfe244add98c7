/*
 * Shows a string one character at a time: startTyping resets the view and posts characterAdder,
 * which adds a character every 50 ms by reposting itself until the whole string shows, then calls
 * the end listener.
 */
package com.torvevan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types its text out a character at a time.
 */
public class TypeWriter extends TextView {

    public interface TypingEndListener {
        void onTypingEnd();
    }

    private static final long CHARACTER_DELAY = 50;

    private CharSequence text = "";
    private int index;
    private TypingEndListener typingEndListener;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Example "Hi": "H" after 50 ms, "Hi" after 100 ms, then the listener runs.
            setText(text.subSequence(0, ++index));
            if (index < text.length()) {
                postDelayed(characterAdder, CHARACTER_DELAY);
            } else if (typingEndListener != null) {
                typingEndListener.onTypingEnd();
            }
        }
    };

    public TypeWriter(Context context) {
        super(context);
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextAnimationEndListener(TypingEndListener listener) {
        typingEndListener = listener;
    }

    public void startTyping(String text) {
        this.text = text == null ? "" : text;
        index = 0;
        setText("");
        // Cancels a pending step so restarting mid-typing does not run two chains.
        removeCallbacks(characterAdder);
        if (this.text.length() > 0) {
            postDelayed(characterAdder, CHARACTER_DELAY);
        } else if (typingEndListener != null) {
            typingEndListener.onTypingEnd();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain on detach; the end listener is then not called.
        removeCallbacks(characterAdder);
        super.onDetachedFromWindow();
    }
}
