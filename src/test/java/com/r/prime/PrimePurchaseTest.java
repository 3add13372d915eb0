package com.r.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Base64;
import android.view.View;

import com.r.launcher.setting.pref.SettingsActivity;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityUtil;
import unnamed.PurchaseSecurity;
import unnamed.ns;

/**
 * The settings' main page opens the prime screen, which starts billing: it offers the purchase,
 * which stays unpaid with the billing stand-in, and restores an owned one; only then do the
 * settings' prime-only entries open for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimePurchaseTest {

    @After
    public void unpaid() {
        ns.clearPaidForTest();
        PurchaseSecurity.publicKey = null;
    }

    /** The settings, and the prime screen they open. */
    private static PrimeActivity openPrime(SettingsActivity settings) {
        Intent started = shadowOf(settings).getNextStartedActivity();
        // The guide's bring-to-front screen may come first.
        while (started != null && !PrimeActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(settings).getNextStartedActivity();
        }
        return openPrime(started);
    }

    /** The prime screen started with started, once billing has answered. */
    public static PrimeActivity openPrime(Intent started) {
        assertEquals(PrimeActivity.class.getName(), started.getComponent().getClassName());
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class, started).setup().get();
        // Billing starts off the main thread; its answers come on it.
        for (int i = 0; i < 500 && prime.loadingDialog != null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return prime;
    }

    /** A tap on the settings' colour-mode entry, prime-only; true when it sent the user to the prime screen. */
    private static boolean primeScreenFor(SettingsActivity settings) {
        PreferenceFragment main = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        Preference colorMode = main.findPreference("color_mode");
        colorMode.getOnPreferenceClickListener().onPreferenceClick(colorMode);
        Intent next = shadowOf(settings).getNextStartedActivity();
        return next != null && PrimeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void settingsOpenPrimeOfferAndPurchaseStaysUnpaid() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PrimeActivity prime = openPrime(settings);
        assertNull(prime.loadingDialog);
        assertEquals(View.VISIBLE, prime.oneTimeBuyText.getVisibility());
        assertEquals(View.VISIBLE, prime.yearSubContainer.getVisibility());

        prime.oneTimeBuyText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ActivityUtil.isPremium(prime));
        assertFalse(prime.isFinishing());
        assertTrue(primeScreenFor(settings));
    }

    @Test
    public void closeLeavesThePrimeScreen() {
        PrimeActivity prime = openPrime(Robolectric.buildActivity(SettingsActivity.class).setup().get());
        com.r.launcher.HideAppsTest.touch(prime.findViewById(com.r.launcher.cool.R.id.close));
        assertTrue(prime.isFinishing());
    }

    @Test
    public void ownedPurchaseIsRestored() throws Exception {
        ownPurchase();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PrimeActivity prime = openPrime(settings);
        assertTrue(ActivityUtil.isPremium(prime));
        assertFalse(primeScreenFor(settings));
    }

    /** Play holds a purchase of prime, signed with a licensing key of the test's own; the test undoes it after, as unpaid() does. */
    public static void ownPurchase() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair key = generator.generateKeyPair();
        PurchaseSecurity.publicKey = Base64.encodeToString(key.getPublic().getEncoded(), Base64.NO_WRAP);
        String purchase = "{\"productId\":\"cool_r_launcher_subs_yearly\",\"purchaseToken\":\"token\",\"acknowledged\":true}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key.getPrivate());
        signer.update(purchase.getBytes(StandardCharsets.UTF_8));
        ns.setPaidForTest(purchase, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
    }
}
