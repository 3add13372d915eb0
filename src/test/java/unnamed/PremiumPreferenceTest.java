/*
 * Checks PremiumPreferenceClickListener when prime has not been bought. A click on any preference
 * is reported as handled, the wrapped listener is never called, and com.r.prime.PrimeActivity is
 * started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A premium-only setting: without prime a click goes to the prime screen, never to the setting's own listener. */
@RunWith(RobolectricTestRunner.class)

public class PremiumPreferenceTest {
    @Test
    public void clickWithoutPrimeOpensPrimeScreenOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda record the call, since lambdas may capture only
        // effectively final locals.
        boolean[] reached = {false};
        PremiumPreferenceClickListener listener = new PremiumPreferenceClickListener(activity, p -> reached[0] = true);

        // A true return means the click counts as handled, so the preference does not go on to its
        // own default action.
        assertTrue(listener.onPreferenceClick(new Preference(activity)));
        assertFalse(reached[0]);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.r.prime.PrimeActivity", started.getComponent().getClassName());
    }
}
