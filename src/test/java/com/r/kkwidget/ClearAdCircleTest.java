/*
 * Inflates the charging popup and takes its ring view, lays it out at 200x200, sets a start value
 * and a new sweep angle, and forces the sweep animator to its end before drawing onto a bitmap.
 * The draw has no assertion; it passes as long as drawing at the final angle throws nothing.
 */
package com.r.kkwidget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The charging popup's ring, inflated from its layout, animates to the swept angle and draws it. */
@RunWith(RobolectricTestRunner.class)

public class ClearAdCircleTest {

    @Test
    public void sweepAnimationEndsOnTheNewAngleAndDraws() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View popup = LayoutInflater.from(parent.getContext()).inflate(R.layout.charging_popup_ad, parent, false);
        ClearAdCircle circle = popup.findViewById(R.id.clear_circle_icon);
        circle.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        circle.layout(0, 0, 200, 200);

        circle.setCurrentValue(200f);
        circle.setCurrentSweepAngle(90f);
        // Setting the sweep angle keeps the earlier current value, 200, as the old angle the
        // animation starts from.
        assertEquals(200f, circle.getOldSweepAngle(), 0f);
        // start followed by end jumps the animator to its last frame, so currentValue lands on 90
        // without any looper time.
        circle.sweepAnimator.start();
        circle.sweepAnimator.end();

        assertEquals(90f, circle.currentValue, 0f);
        circle.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }
}
