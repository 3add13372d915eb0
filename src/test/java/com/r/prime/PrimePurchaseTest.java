package com.r.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.r.launcher.setting.pref.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityUtil;

/** The settings' main page opens the prime screen; it offers the purchase, which stays unpaid with the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrimePurchaseTest {

    @Test
    public void settingsOpenPrimeOfferAndPurchaseStaysUnpaid() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent started = shadowOf(settings).getNextStartedActivity();
        // The guide's bring-to-front screen may come first.
        while (started != null && !PrimeActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(PrimeActivity.class.getName(), started.getComponent().getClassName());

        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, prime.oneTimeBuyText.getVisibility());
        assertEquals(View.VISIBLE, prime.yearSubContainer.getVisibility());

        prime.oneTimeBuyText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ActivityUtil.isPremium(prime));
        assertFalse(prime.isFinishing());
    }
}
