/*
 * Opens the advanced colour picker from a plain activity, presses Done, and checks that the
 * callback gets the starting colour 0x80FF0000 unchanged. With the flag true, the 0x80 alpha
 * survives.
 */
package com.midelor.colorpicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The advanced picker dialog: Done hands back the colour it was opened on, alpha dropped or kept. */
@RunWith(RobolectricTestRunner.class)

public class ColorPickerDialogTest {

    @Test
    public void doneReturnsPickedColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The Material theme is set before showColorPicker builds its dialog, which takes its look
        // from this activity.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        int[] picked = new int[1];
        ColorPickerLayout.showColorPicker(activity, 0x80FF0000, true, color -> picked[0] = color);
        // Idling lets the dialog finish showing before its button is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click runs any work posted to the main thread before the result is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0x80FF0000, picked[0]);
    }
}
