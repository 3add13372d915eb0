/*
 * Builds a plain AlertDialog around a single-line text field filled with colorInfo's first hex
 * code. Pressing OK checks the text with Color.parseColor and only then writes it into colorInfo
 * and invokes listener, while Cancel, unparsable text or a null colorInfo change nothing. The
 * fields are read again when OK is pressed, so values set after the dialog opens still apply.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galnerel.edit.studio.bean.ColorInfo;

import kotlin.jvm.functions.Function0;

/**
 * The icon studio's colour dialog: edits the first hex code of colorInfo (the caller's fill, changed
 * in place) and then tells the listener, which redraws from that fill. selectionMode 0 is a single
 * fixed colour.
 */
public class ColorSelectDialogFragment extends DialogFragment {
    public int selectionMode;
    public ColorInfo colorInfo;
    public Function0<?> listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setSingleLine(true);
        // A null colorInfo or an empty code list leaves the field blank.
        if (colorInfo != null && !colorInfo.getHexCode().isEmpty()) {
            input.setText(colorInfo.getHexCode().get(0));
        }
        return new AlertDialog.Builder(requireContext())
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String hex = input.getText().toString().trim();
                    try {
                        // The parsed value is thrown away, because the call only rejects bad
                        // input: for example "ff0000" without '#' throws, and the dialog closes
                        // without saving.
                        Color.parseColor(hex);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    if (colorInfo == null) {
                        return;
                    }
                    // Only the first code is replaced, and any later codes in the list are kept.
                    if (colorInfo.getHexCode().isEmpty()) {
                        colorInfo.getHexCode().add(hex);
                    } else {
                        colorInfo.getHexCode().set(0, hex);
                    }
                    if (selectionMode == 0) {
                        colorInfo.setType(0);
                    }
                    if (listener != null) {
                        listener.invoke();
                    }
                })
                .create();
    }
}
