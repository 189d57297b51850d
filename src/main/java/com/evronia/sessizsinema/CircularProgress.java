/*
 * Draws a round ring with 60 steps: first a faint full circle as the track, then an amber arc on
 * top of it. The arc starts at twelve o'clock and runs clockwise over progress/60 of the circle.
 * Any value of 60 or more fills the whole ring. setProgress stores the value and invalidates the
 * view, so onDraw runs again with it.
 */
package com.evronia.sessizsinema;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round's ring: the filled arc is progress out of the 60 ticks of a round (61 or more is a
 * full ring).
 */
public class CircularProgress extends View {

    private static final int TICKS = 60;

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Left package-private so tests can read it. Values above TICKS are stored as given; only the
     * drawing clamps them.
     */
    int progress = 0;

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 10 dp stroke converted to pixels, so a density of 2 gives 20 px.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.parseColor("#55ffffff"));
        // Copies anti-aliasing, stroke style and width from the track, which is why the arc's
        // colour must be set after this line.
        arc.set(track);
        arc.setColor(Color.parseColor("#ffc107"));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the view.
        float inset = track.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        // Multiplying by 360f first keeps the sweep in float. Progress 10 gives 3600f / 60 = 60
        // degrees, and 61 is clamped to 60, giving 360.
        canvas.drawArc(bounds, -90, 360f * Math.min(progress, TICKS) / TICKS, false, arc);
    }
}
