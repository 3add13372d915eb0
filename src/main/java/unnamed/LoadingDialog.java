/*
 * Builds a dialog that cannot be cancelled and whose only content is the inflated loading layout,
 * with no title and no buttons.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.r.launcher.cool.R;

/**
 * The waiting dialog that PrimeActivity shows while a purchase query runs.
 */
public final class LoadingDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set on the fragment so that back presses and taps outside do not dismiss the dialog.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setView(LayoutInflater.from(requireContext()).inflate(R.layout.loading_dialog_view, null))
                .create();
    }
}
