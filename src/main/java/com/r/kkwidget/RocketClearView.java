package com.r.kkwidget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The memory-clean widget's round gauge behind the rocket: a circle filled from the bottom to `progress`
 * (0 empty, 1 full) whose surface is a wave. The widget runs `waveAnimator` over the "wave" property (the
 * wave's phase, 0 to waveMax) while it cleans, and moves the level with setProgressWithAnim.
 */
public class RocketClearView extends View {
    /** One full wave length in phase units: the "wave" property runs from 0 to this for one cycle. */
    public final float waveMax = (float) (2 * Math.PI);
    public ObjectAnimator waveAnimator;
    public ObjectAnimator progressAnimator;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private float wave;
    private float progress = 0.5f;

    public RocketClearView(Context context) {
        this(context, null);
    }

    public RocketClearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        ringPaint.setColor(Color.WHITE);
        fillPaint.setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));
    }

    public float getWave() {
        return wave;
    }

    public void setWave(float wave) {
        this.wave = wave;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** Moves the level from where it stands to progress over 500 ms. */
    public void setProgressWithAnim(float progress) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", this.progress, progress).setDuration(500);
        progressAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2f - ringPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        float level = cy + radius - 2 * radius * progress;
        float amplitude = radius * 0.06f;
        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 2) {
            double angle = (x - (cx - radius)) / (2 * radius) * 2 * Math.PI + wave;
            wavePath.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, fillPaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, ringPaint);
    }
}
