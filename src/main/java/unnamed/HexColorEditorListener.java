/*
 * Handles the Done action of the hex field in ColorPickerDialogFragment5. It hides the soft
 * keyboard, checks the typed text and, on success, sends the parsed color to both the dialog and
 * the ColorPickerView. Bad input turns the field red and leaves the color unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView;

public final class HexColorEditorListener implements TextView.OnEditorActionListener {
    public final ColorPickerView colorView;
    public final ColorPickerDialogFragment5 dialog;

    public HexColorEditorListener(ColorPickerDialogFragment5 dialogFragment, ColorPickerView colorPickerView) {
        dialog = dialogFragment;
        colorView = colorPickerView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // If the TextView is null, getClass throws NullPointerException here.
        textView.getClass();
        // Only IME_ACTION_DONE is handled. Other actions return false, so default
        // handling still applies.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The keyboard is hidden before validation, so it closes even when the input is rejected
        // below.
        Object systemService = textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.getClass();
        ((InputMethodManager) systemService).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        String inputHexValue = this.dialog.getHexValue().getText().toString();
        // Only lengths 6 to 9 reach the parser. For example, a 3-character or a 10-character entry
        // is marked red at once.
        if (inputHexValue.length() <= 5 || inputHexValue.length() >= 10) {
            this.dialog.getHexValue().setTextColor(Color.RED);
            return true;
        }
        try {
            // Unparseable text turns the field red and still consumes the action.
            int pickerColor = ColorPickerPreference.parseColor(inputHexValue.toString());
            // The same color goes first to the dialog and then to the picker view, so both show
            // the typed value.
            this.dialog.onColorChanged(pickerColor);
            this.colorView.setColor(pickerColor, true);
            return true;
        } catch (IllegalArgumentException e) {
            this.dialog.getHexValue().setTextColor(Color.RED);
            return true;
        }
    }
}
