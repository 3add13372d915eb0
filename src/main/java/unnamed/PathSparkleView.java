/*
 * Each draw computes progress as wall-clock milliseconds since startTime divided by duration. It
 * cuts a growing segment and a later translucent tail from a fixed path scaled to the screen
 * width. After the traced point crosses the horizontal center, it draws a bitmap locked at that
 * height, with a pulsing scale and an alpha that fades in and then out. Once progress exceeds 3.5,
 * the timing state resets and the cycle repeats.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.DisplayMetrics;
import android.view.animation.CycleInterpolator;

import com.r.launcher.cool.R;

import java.util.Random;

// Traces a path across the screen and shows a pulsing particle bitmap once it passes the middle.
public final class PathSparkleView extends AnimatedView {

    public final int screenWidth;
    public final int particleSize;
    public final PathMeasure pathMeasure;
    /**
     * Elapsed time in units of duration; the reset check reads the previous frame's value before
     * the new value is stored.
     */
    public float progress;
    public final Path segment;
    public final Path tail;

    public final Paint strokePaint;
    public final Paint fadePaint;
    public final Paint glowPaint;

    public final Bitmap particleBitmap;
    public final CycleInterpolator interpolator;
    public long startTime;
    public int duration = 3000;
    public final Matrix matrix = new Matrix();
    public boolean started = false;
    public float anchorY = 0;
    public float startProgress = 0.0f;

    public PathSparkleView(Context context) {
        segment = new Path();
        tail = new Path();
        // Convert predefined path to Path
        String pathData = "m 0.25863388,55.024358 c 2.72566632,0.02417 5.45133252,0.04833 8.17699882,0.0725 1.3835383,-2.989344 1.8002833,2.631393 3.2967953,0.107538 2.181662,0.862922 0.141255,7.073391 1.013558,2.572378 0.480314,-4.294533 0.937247,-8.601038 1.015867,-12.925023 0.09144,7.559114 0.182882,15.118228 0.274323,22.677342 0.919025,-5.856941 1.409456,-11.938603 3.763397,-17.434246 2.656234,-2.052548 2.685848,4.498861 2.958043,6.200589 -0.06917,1.965206 0.495918,8.186301 2.65125,3.689783 1.719934,-1.67923 1.762058,-6.792818 3.840518,-6.766626 0.932504,3.884808 6.174833,0.683252 8.804846,2.727242 5.230992,-0.70492 8.384569,-5.69116 10.832273,-9.888407 1.972666,-1.822366 0.167447,-4.729042 -1.775875,-2.158572 -3.454873,2.94967 -3.812579,7.971419 -4.096678,12.209803 -0.648812,4.321343 2.977161,2.240151 4.087197,-0.16219 1.176251,-1.621775 4.027301,-5.689009 2.354073,-1.374881 -1.145941,1.795179 -0.383847,6.088602 1.657176,2.787155 2.245277,-1.861679 1.09431,-7.479197 -1.742349,-4.255398 1.535161,3.423663 6.238443,-4.044082 5.061453,0.972829 -0.779377,2.277511 1.081609,6.932697 2.514294,2.509658 0.209337,-2.437761 0.719637,-3.892596 3.43533,-2.912088 2.910064,-0.09166 0.816469,-4.854382 -0.522295,-1.227305 -1.927481,2.520832 -0.188165,6.783232 3.140595,4.114301 3.230501,-1.94802 6.849096,-1.86539 10.474139,-1.591172 2.230674,0.560284 5.107428,-0.588951 6.391747,-0.538489 0.481496,2.486481 2.285006,0.06721 2.887711,1.910078 0.787124,-3.863263 0.153077,-7.930477 0.812252,-11.809448 0.372374,7.313417 -0.209814,14.679983 0.529446,21.97546 1.312218,-2.079866 1.21937,-6.772679 1.937504,-9.926069 0.348876,-2.136087 1.300418,-10.092756 4.242058,-6.113456 1.96384,2.651115 1.863993,6.401699 2.800845,9.151813 1.247052,-2.730796 2.678282,-9.234724 6.340317,-4.701617 1.961387,0.313995 4.175937,-0.587027 6.232797,-0.556236";

        // Create Path from string
        Path basePath = androidx.core.graphics.PathParser.createPathFromPathData(pathData);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        Matrix transform = new Matrix();

        // Scale the 100-unit-wide path to the screen width
        float scaleX = screenWidth / 100f;
        float scaleY = scaleX; // Same scale to maintain aspect ratio

        transform.setScale(scaleX, scaleY);

        // Center the path vertically
        float translateY = (screenHeight - screenWidth) / 2;
        // Applied after the scale, so the offset is in pixels; the subtraction is divided as ints,
        // so a height of 2400 and a width of 1080 give 660.
        transform.postTranslate(0, translateY);

        basePath.transform(transform);

        // forceClosed is false, so the length is that of the open path; all segment and position
        // distances below are fractions of it.
        pathMeasure = new PathMeasure(basePath, false);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setMaskFilter(new BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL));
        float strokeWidth = UiUtils.dpToPx(3f, context.getResources().getDisplayMetrics());
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFFF3333);

        // Translucent paint for the trailing part of the path
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStrokeWidth(strokeWidth);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(0x55FF3333); // Translucent version of the stroke color
        glowPaint.setMaskFilter(new BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL));

        // Load particle love signal bitmap
        particleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.particle_love_signal);
        // Used only for the anchor offsets and the scale pivot; the bitmap is drawn at its decoded
        // size times the pulse scale.
        particleSize = UiUtils.dpToPx(32f, context.getResources().getDisplayMetrics());
        // One cycle per progress unit: the pulse is sin(2π·progress), so the scale below runs from
        // 0.6 to 1.0, for example 1.0 at progress 0.25 and 0.6 at 0.75.
        interpolator = new CycleInterpolator(1f);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Reset after animation completes (longer pause between animations)
        if (progress > 3.5f) {
            // The new duration is drawn from 2000 up to 3000 and then capped, so any random value
            // of 0.5 or more gives exactly 2500 ms; for example, 0.7 gives 2700, capped to 2500.
            progress = 0;
            startTime = 0;
            // Randomize duration between 2000 and 2500 ms
            duration = (int) Math.min(2500, new Random().nextFloat() * 1000 + 2000f);
            started = false;
            anchorY = 0;
            startProgress = 0;
        }

        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        progress = (float) (System.currentTimeMillis() - startTime) / duration;

        // Clear paths for reuse (avoid allocation)
        segment.reset();
        tail.reset();

        // Draw path segments
        float p = progress;
        if (progress > 1) {
            // Past 1, p is whatever CommonUtils.scaleOffset returns; the segment and tail use p,
            // while the particle position below uses raw progress.
            p = CommonUtils.scaleOffset(progress, 1f, 2f, progress);
        }

        // startP stays 0 while p is at most 1, so the segment grows from the path start; after
        // that its start advances, and getSegment clamps distances to the path length.
        float startP = Math.max(0, p - 1);
        pathMeasure.getSegment(pathMeasure.getLength() * startP,
                pathMeasure.getLength() * p, segment, true);

        float pos[] = new float[2];

        canvas.save();

        // The tail starts 1.15 path lengths behind p, so it only leaves the path start once p
        // passes 1.15; s and tailStart hold the same value.
        float span = p - 1.15f;
        float s = Math.max(0, span);
        float tailStartLength = s * pathMeasure.getLength();
        float tailStart = Math.max(0, span);
        pathMeasure.getSegment(pathMeasure.getLength() * tailStart,
                pathMeasure.getLength() * p, tail, true);

        if (p > 1) {
            canvas.drawPath(tail, glowPaint);
        }
        canvas.drawPath(segment, strokePaint);

        // Get position on path
        pathMeasure.getPosTan(pathMeasure.getLength() * progress, pos, null);

        // Check if position is beyond 50% of screen width
        if (!started && pos[0] > screenWidth / 2) {
            started = true;
            // Lock the particle at the current height
            anchorY = pos[1] - particleSize;
            startProgress = progress; // Record when fade-in started
        }

        if (started) {
            // Draw particle bitmap with fade-in
            canvas.translate(screenWidth / 2 - particleSize / 2, anchorY - particleSize);
            // Pulsing scale driven by the cycle interpolator
            float scale = 0.8f + 0.2f * this.interpolator.getInterpolation(progress);

            matrix.reset();
            // Scales about the center of a particleSize square. anchorY already subtracts
            // particleSize and the translate subtracts it again, so a traced y of 1000 with size
            // 84 puts the bitmap top at 832.
            matrix.setScale(scale, scale, particleSize / 2, particleSize / 2);

            // Disappear at the end: lower alpha as animation nears completion
            // Map tailStartLength (0 → length) to alpha (255 → 0)
            int alpha = (int) (255 - Math.min(255, tailStartLength * 255 / pathMeasure.getLength()));

            // Fade-in effect: gradually increase alpha in first 0.2 progress units
            if (startProgress > 0) {
                // During the first 0.2 progress units after the latch, this replaces the fade-out
                // value; for example, 0.1 units in gives 127. A startProgress of 0 skips it.
                float fadeInDuration = 0.2f;
                float fadeProgress = progress - startProgress;
                if (fadeProgress < fadeInDuration) {
                    alpha = (int) (fadeProgress * 255 / fadeInDuration);
                }
            }
            // Outside the fade-in, alpha falls as the tail start advances: p 1.5 gives s 0.35 and
            // alpha 165, and alpha reaches 0 once p is 2.15.
            fadePaint.setAlpha(alpha);

            canvas.drawBitmap(particleBitmap, matrix, fadePaint);
        }
        canvas.restore();
    }

    /**
     * Size changes are ignored; the path was scaled once from display metrics, not from the view
     * size.
     */
    @Override
    public final void onSizeChanged(int w, int h) {
    }

    @Override
    public final void onReset() {
    }

    /**
     * Pausing leaves startTime as it is, so elapsed wall-clock time keeps counting while paused.
     */
    @Override
    public final void onPause() {
    }

}
