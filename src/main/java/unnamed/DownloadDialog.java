package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.r.launcher.cool.R;

/**
 * Shown while an icon pack downloads (OptionClickListener kind 5): a spinning progress indicator
 * under the "Download" title. The download callback dismisses it when the pack is ready
 * (TaskRunnable4 kind 0).
 */
public final class DownloadDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressBar progress = new ProgressBar(requireContext());
        progress.setIndeterminate(true);
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.theme_download)
                .setView(progress)
                .create();
    }
}
