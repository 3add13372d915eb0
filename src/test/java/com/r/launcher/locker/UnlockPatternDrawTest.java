/*
 * Drives the lock pattern views under Robolectric with synthetic touch events and checks what
 * reaches the pattern listener, what the saved state carries, and the whole settings flow around
 * choosing and using a pattern. laidOut gives a view a fixed 300-pixel square and a listener that
 * appends to the shared detected list. touch and draw turn cell digits or coordinates into down,
 * move and up events. The last test chains the settings, choose, unlock and security activities,
 * each built from the intent the one before it recorded.
 */
package com.r.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.PatternListener;

/** Drawing an unlock pattern: the cells crossed, in order, reach the listener as the pattern. */
@RunWith(RobolectricTestRunner.class)

public class UnlockPatternDrawTest {
    /**
     * Holds listener results in arrival order. JUnit makes a new instance for each test method, so
     * every test starts with an empty list and index 0 is its first result.
     */
    private final ArrayList<String> detected = new ArrayList<>();

    private LockPatternView laidOut() {
        LockPatternView view = new LockPatternView(RuntimeEnvironment.getApplication());
        view.setOnPatternListener(new PatternListener() {
            public void onPatternStart() { }
            // A clear is recorded as an empty string, which is what touchBetweenDotsClears expects
            // at index 0.
            public void onPatternCleared() { detected.add(""); }
            public void onPatternDetected(ArrayList list) { detected.add(LockPatternView.patternToString(list)); }
        });
        // Without measure and layout the view has no size to map touches onto. At 300 pixels each
        // of the three columns and rows spans about 100 pixels, which the fixed coordinates 50,
        // 150 and 250 in the first two tests rely on.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        return view;
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and meta state 0 means no modifier keys.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Dispatch is synchronous, so the event can go back to the pool right after it.
        e.recycle();
    }

    /** An L from the top-left dot down and right; jumping over the middle column takes it too. */
    @Test
    public void drawnCellsBecomeThePattern() {
        LockPatternView view = laidOut();
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 50, 150);
        touch(view, MotionEvent.ACTION_MOVE, 50, 250);
        // The lift at the bottom-right dot goes from cell 7 straight to cell 9, so the expected
        // 14789 holds both the crossed 8 and the 9 under the finger.
        touch(view, MotionEvent.ACTION_UP, 250, 250);
        assertEquals("14789", detected.get(0));

        LockPatternView.SavedState saved = (LockPatternView.SavedState) view.onSaveInstanceState();
        Parcel p = Parcel.obtain();
        saved.writeToParcel(p, 0);
        // Rewinds the parcel so that CREATOR reads from the start of what writeToParcel wrote.
        p.setDataPosition(0);
        LockPatternView.SavedState back = (LockPatternView.SavedState) LockPatternView.SavedState.CREATOR.createFromParcel(p);
        assertEquals("14789", back.serializedPattern);
    }

    /** A lifted finger that touched no dot is a clear, not an empty pattern. */
    @Test
    public void touchBetweenDotsClears() {
        LockPatternView view = laidOut();
        // (100, 100) is the corner shared by cells 1, 2, 4 and 5, away from every dot.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
        assertEquals("", detected.get(0));
        assertTrue(view.getPattern().isEmpty());
    }

    /** Draws the cells (digits 1-9, row by row) on a laid-out pattern view. */
    private static void draw(View v, String cells) {
        // Cell size is the content size split three ways. For example, with 300 pixels and no
        // padding, digit '5' gives c = 4, which is column 1 and row 1, centred at (150, 150).
        float cw = (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) / 3f;
        float ch = (v.getHeight() - v.getPaddingTop() - v.getPaddingBottom()) / 3f;
        for (int i = 0; i < cells.length(); i++) {
            int c = cells.charAt(i) - '1';
            touch(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    v.getPaddingLeft() + (c % 3 + 0.5f) * cw, v.getPaddingTop() + (c / 3 + 0.5f) * ch);
        }
        // The lift is sent at (-1, -1), off the view, so only the given digits are meant to be
        // crossed.
        touch(v, MotionEvent.ACTION_UP, -1, -1);
    }

    /**
     * From the settings' security entry: a pattern drawn twice and confirmed is stored; the unlock
     * screen then refuses another pattern and lets this one in to the security settings.
     */
    @Test
    public void chosenPatternUnlocksAndAWrongOneIsRefused() {
        com.r.launcher.setting.pref.SettingsActivity settings =
                Robolectric.buildActivity(com.r.launcher.setting.pref.SettingsActivity.class).setup().get();
        android.preference.Preference security = ((android.preference.PreferenceFragment) settings.currentFragment)
                .findPreference("pref_common_security_and_privacy");
        // With no pattern stored yet, the click shows a dialog, and its positive button leads on
        // to choosing one.
        security.getOnPreferenceClickListener().onPreferenceClick(security);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper so that the started intent is recorded before it is
        // read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = Shadows.shadowOf(settings).getNextStartedActivity();
        ChooseLockPattern choose = Robolectric.buildActivity(ChooseLockPattern.class, intent).setup().get();
        draw(choose.lockPatternView, "1478");
        // Drawn a second time as the confirmation, which must match the first drawing before the
        // footer button stores it.
        draw(choose.lockPatternView, "1478");
        choose.footerRightButton.performClick();
        assertEquals("1478", PreferenceManager.getDefaultSharedPreferences(choose).getString("pref_common_change_unlock_pattern", null));

        // Now that a pattern is stored, the same click starts the unlock screen directly, with no
        // dialog.
        security.getOnPreferenceClickListener().onPreferenceClick(security);
        Intent unlockIntent = Shadows.shadowOf(settings).getNextStartedActivity();
        UnlockPatternActivity unlock = Robolectric.buildActivity(UnlockPatternActivity.class, unlockIntent).setup().get();
        draw(unlock.findViewById(R.id.unlockPattern), "1235");
        assertFalse(unlock.isFinishing());
        draw(unlock.findViewById(R.id.unlockPattern), "1478");
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(unlock).getResultCode());
        // The unlock result is handed to the settings activity by hand under request code 1102,
        // and the settings activity answers by starting the security page.
        settings.onActivityResult(1102, Activity.RESULT_OK, null);
        Intent pageIntent = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(com.r.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity.class.getName(), pageIntent.getComponent().getClassName());

        // the apps picked for guest mode are stored where the launcher hides them in guest mode
        com.r.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity page =
                Robolectric.buildActivity(com.r.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity.class, pageIntent).setup().get();
        android.preference.Preference guest = page.settingsFragment.findPreference("pref_common_set_hidden_apps_for_guest_mode");
        guest.getOnPreferenceClickListener().onPreferenceClick(guest);
        assertEquals(71, Shadows.shadowOf(page).getNextStartedActivityForResult().requestCode);
        // Returns one package followed by ';' as the picked apps, under the extra key that the
        // page reads.
        page.onActivityResult(71, Activity.RESULT_OK, new Intent().putExtra("intent_key_apps", "com.example.camera;"));
        unnamed.AppInfo camera = new unnamed.AppInfo();
        camera.componentName = new android.content.ComponentName("com.example.camera", "com.example.camera.Main");
        java.util.ArrayList<unnamed.AppInfo> apps = new java.util.ArrayList<>(java.util.List.of(camera));
        // The static guest flag is set only around the call and reset afterwards, so later code
        // sees the default.
        com.r.launcher.Launcher.guestMode = true;
        com.r.launcher.Launcher.removeHiddenComponents(page, apps);
        com.r.launcher.Launcher.guestMode = false;
        assertTrue(apps.isEmpty());
    }
}
