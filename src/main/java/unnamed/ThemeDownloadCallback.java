/*
 * Kotlin callback for ThemePreviewActivity, with kind choosing between two behaviors. Kind 0 takes
 * a DownloadState and shows it on the preview screen: button state, percent progress and progress
 * bar visibility, and on success a refresh of theme info and actions; a failure shows a toast. Any
 * other kind takes a Throwable, prints it if present, and launches a ThemePreviewJob on the main
 * dispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.welrovan.lib.theme.view.DownLoadButton;
import com.welrovan.theme.store.ThemePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeDownloadCallback implements Function1<Object, Unit> {
    public final int kind;
    public final ThemePreviewActivity activity;

    public ThemeDownloadCallback(ThemePreviewActivity themePreviewActivity, int kind) {
        this.kind = kind;
        this.activity = themePreviewActivity;
    }

    @Override
    public final Unit invoke(Object object) {
        int kind = this.kind;
        ThemePreviewActivity themePreviewActivity = this.activity;
        switch (kind) {
            case 0: {
                DownloadState state = (DownloadState) object;
                if (state instanceof DownloadProgress) {
                    themePreviewActivity.getBinding().downloadButton.setState(1);
                    DownLoadButton button = themePreviewActivity.getBinding().downloadButton;
                    DownloadProgress started = (DownloadProgress) state;
                    int total = started.total;
                    // Integer percent with a guard: progress 3 of total 8 gives 300 / 8 = 37, and
                    // a total of 0 or less shows 0 instead of dividing by zero.
                    button.setDownLoadProgress(total > 0 ? started.progress * 100 / total : 0);
                    themePreviewActivity.getBinding().downloadProgress.setVisibility(View.VISIBLE);
                } else if (state instanceof ExtractingProgress) {
                    DownLoadButton button = themePreviewActivity.getBinding().downloadButton;
                    ExtractingProgress progress = (ExtractingProgress) state;
                    int total = progress.total;
                    // Extraction updates only the percent and leaves the button state and bar
                    // visibility as the download phase set them.
                    button.setDownLoadProgress(total > 0 ? progress.progress * 100 / total : 0);
                } else if (state instanceof DownloadSuccess) {
                    themePreviewActivity.getBinding().downloadButton.setState(2);
                    themePreviewActivity.getBinding().downloadProgress.setVisibility(View.GONE);
                    themePreviewActivity.refreshThemeInfo();
                    themePreviewActivity.refreshActions();
                    // The apply button is only ever made visible here, so when canApply is false
                    // it keeps whatever visibility it had before.
                    if (themePreviewActivity.canApply) {
                        themePreviewActivity.getBinding().applyButton.setVisibility(View.VISIBLE);
                    }
                } else if (state instanceof ErrorResult) {
                    // Failure returns the button to state 0 and shows the error message in a long
                    // toast.
                    themePreviewActivity.getBinding().downloadButton.setState(0);
                    themePreviewActivity.getBinding().downloadProgress.setVisibility(View.GONE);
                    Toast.makeText(themePreviewActivity, "Download failed: ".concat(((ErrorResult) state).getMessage()), Toast.LENGTH_LONG).show();
                } else {
                    // Any other state only hides the progress bar.
                    themePreviewActivity.getBinding().downloadProgress.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable throwable = (Throwable) object;
                // The argument may be null; the job below is launched either way.
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                // The job runs on the main dispatcher, so it runs on the UI thread and can touch
                // the activity's views.
                CoroutineLauncher.launch(themePreviewActivity, kotlinx.coroutines.Dispatchers.getMain(), null, new ThemePreviewJob(themePreviewActivity, null, 3), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
