/*
 * Opens the close-ad screen and taps its watch text; with no reward ad available it expects a
 * toast and an open screen.
 */
package com.r.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The close-ad screen asks for a reward ad; none comes, so it says so and stays open. */
@RunWith(RobolectricTestRunner.class)
public class PrimeCloseAdTest {

    @Test
    public void watchAdWithNoAdSaysSoAndGoesOn() {
        PrimeCloseAdActivity screen = Robolectric.buildActivity(PrimeCloseAdActivity.class).setup().get();
        // Work the screen posts during setup runs here, before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        screen.binding.watchText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text includes its trailing space, because the comparison is exact.
        assertEquals("No reward Ad for now, please try later ", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
