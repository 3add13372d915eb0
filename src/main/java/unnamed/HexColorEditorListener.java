package unnamed;

import android.view.KeyEvent;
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
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        textView.getClass();
        // Only action id 6 (IME_ACTION_DONE) is handled. Other actions return false, so default
        // handling still applies.
        if (i != 6) {
            return false;
        }
        // The keyboard is hidden before parsing, so it closes even when the input is rejected.
        Object systemService = textView.getContext().getSystemService("input_method");
        systemService.getClass();
        ((InputMethodManager) systemService).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        String inputHexValue = this.dialog.getHexValue().getText().toString();
        if (inputHexValue.length() <= 5 || inputHexValue.length() >= 10) {
            this.dialog.getHexValue().setTextColor(-65536);
            return true;
        }
        try {
            // Unparseable text turns the field red (-65536) and still consumes the action.
            int pickerColor = ColorPickerPreference.parseColor(inputHexValue.toString());
            this.dialog.onColorChanged(pickerColor);
            this.colorView.setColor(pickerColor, true);
            return true;
        } catch (IllegalArgumentException e) {
            this.dialog.getHexValue().setTextColor(-65536);
            return true;
        }
    }
}
