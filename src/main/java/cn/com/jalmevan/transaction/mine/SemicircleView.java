/*
 * Draws a half-ring gauge: a translucent white track over the top half of a circle, a white arc
 * covering min(score, max)/max of it, and the score as text. setCreditScore stores the numbers and
 * calls invalidate; onDraw recomputes the geometry from the current size.
 */
package cn.com.jalmevan.transaction.mine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half-circle gauge of the credit score: the grey track, the blue part for score / max, and the
 * score in the middle.
 */
public class SemicircleView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int score;
    private int max = 100;

    public SemicircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke and text size scale with density: 10 and 40 density units.
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(10 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40 * density);
        textPaint.setColor(Color.WHITE);
    }

    public void setCreditScore(int score, int max) {
        this.score = score;
        // A max of zero or below becomes 100, keeping onDraw from dividing by zero.
        this.max = max > 0 ? max : 100;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = arcPaint.getStrokeWidth();
        // A half circle needs width 2r and height r. For example, 300×200 px with a 20 px stroke
        // gives r = 130 and a centre of (150, 180).
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() - stroke;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, 180, 180, false, arcPaint);
        arcPaint.setColor(Color.WHITE);
        // The score is capped at max, so 75 of 100 sweeps 135° and 150 of 100 stops at 180°.
        canvas.drawArc(oval, 180, 180f * Math.min(score, max) / max, false, arcPaint);
        canvas.drawText(String.valueOf(score), cx, cy - radius / 3, textPaint);
    }
}
