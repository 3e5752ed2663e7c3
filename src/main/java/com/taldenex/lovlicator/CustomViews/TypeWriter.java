/*
 * A TextView that types out an array of lines over time. animateText resets lines, lineIndex and
 * text, then posts typingRunnable, a TypingStep built around this view, after initialDelay. The
 * delays and textListener are set before animateText is called.
 */
package com.taldenex.lovlicator.CustomViews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import tasks.TypingStep;

import callbacks.TypingListener;

public class TypeWriter extends AppCompatTextView {

    public TypingListener textListener;
    public void setTextListener(TypingListener textListener) {
        this.textListener = textListener;
    }


    public String[] lines;
    public String text;
    public int lineIndex;

    // Delay between each line
    public long lineDelay = 500;
    public long initialDelay = 0;

    /**
     * Created on the construction thread's looper, normally the main thread, so typing steps run
     * on the UI thread.
     */
    public final Handler handler = new Handler();

    public final TypingStep typingRunnable = new TypingStep(this, 5);

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialDelay(long delay) {
        this.initialDelay = delay;
    }

    public void setLineDelay(long delay) {
        lineDelay = delay;
    }

    /** Clears the text and types the lines, the first after initialDelay. */
    public void animateText(String[] lines) {
        this.lines = lines;
        lineIndex = 0;
        text = "";
        setText(text);
        // Cancels a step still pending from an earlier call, so two runs do not advance the same
        // lines and lineIndex at once.
        handler.removeCallbacks(typingRunnable);
        // With initialDelay at 0, the first step runs on the next pass of the message loop.
        handler.postDelayed(typingRunnable, initialDelay);
    }

}
