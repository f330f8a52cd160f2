/*
 * A text view that, once started, is disabled and shows the seconds left, counting down once a
 * second. When the count ends or is stopped, it gets its first text back and is enabled again.
 */
package cn.com.jalmevan.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "get code" button: once started it counts down one second at a time and cannot be pressed
 * until it reaches zero or is stopped.
 */
public class CstCountDownTextView extends TextView {
    private int maxTime = 60;
    private CharSequence idleText;
    private CountDownTimer timer;

    public CstCountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text set when the view is built is kept as the text to show when idle.
        idleText = getText();
    }

    public void setMaxTime(int seconds) {
        maxTime = seconds;
    }

    public void onStartCountDown() {
        // Cancels any running timer first, so calling start again does not leave two timers
        // running.
        onStopCountDown();
        setEnabled(false);
        timer = new CountDownTimer(maxTime * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds, so 59400 ms becomes
                // (59400+999)/1000 = 60, and the last tick shows 1 rather than 0.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Finishing goes through the same reset as a manual stop, which restores the idle
                // text and enables the view.
                onStopCountDown();
            }
        };
        timer.start();
    }

    public void onStopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setText(idleText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Only the timer is cancelled here; the text and the disabled state stay as they were.
            timer.cancel();
        }
    }
}
