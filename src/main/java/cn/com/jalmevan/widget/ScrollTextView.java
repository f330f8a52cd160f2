/*
 * A single-line text view that steps through a list of texts every 3 seconds while scrolling is
 * running. The index of the text on show also picks which listener a tap calls. setTextContent
 * replaces both lists and goes back to the first text. The step runnable re-posts itself on the
 * main thread until it is stopped or the view is detached.
 */
package cn.com.jalmevan.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line notice that shows its texts in turn, every few seconds; a tap runs the click action
 * of the text shown.
 */
public class ScrollTextView extends TextView {
    private static final long INTERVAL = 3000;
    /**
     * The main looper makes the step runnable run on the UI thread, where it can change the text.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> texts = new ArrayList<>();
    private final List<OnScrollClickListener> listeners = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.size() > 1) {
                // Wraps around: with 3 texts, index 2 moves to (2+1)%3 = 0.
                show((index + 1) % texts.size());
                // Re-posts itself only while there is more than one text, so the chain stops once
                // the list shrinks to one or none.
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener list can be shorter than the text list or hold nulls; in those
                // cases a tap does nothing.
                if (index < listeners.size() && listeners.get(index) != null) {
                    listeners.get(index).onClick();
                }
            }
        });
    }

    public void setTextContent(List<String> textList, List<OnScrollClickListener> clickListeners) {
        texts.clear();
        listeners.clear();
        if (textList != null) {
            texts.addAll(textList);
        }
        if (clickListeners != null) {
            listeners.addAll(clickListeners);
        }
        // Always returns to the first text; an empty list shows an empty string.
        show(0);
    }

    private void show(int position) {
        index = position;
        // An index outside the list shows empty text instead of failing.
        setText(position < texts.size() ? texts.get(position) : "");
    }

    public void startTextScroll() {
        // Removing first means repeated starts never run two step chains at once.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stopTextScroll() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the chain, so no runnable stays posted to the handler.
        stopTextScroll();
        super.onDetachedFromWindow();
    }

    public interface OnScrollClickListener {
        void onClick();
    }
}
