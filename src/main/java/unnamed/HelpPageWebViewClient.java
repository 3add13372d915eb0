/*
 * Shows the activity's progress dialog while a page loads under cache mode -1 (LOAD_DEFAULT) and
 * dismisses it when the page finishes. On an error under that mode it switches to cache mode 1
 * (LOAD_CACHE_ELSE_NETWORK), reloads the failing URL and dismisses the dialog. The dialog lives on
 * the activity, so all three callbacks and later loads share one instance. Example: a network
 * failure flips the mode from -1 to 1, so the cached reload shows no dialog, and a second error
 * does not reload again.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.example.feedback_client.FeedbackFAQActivity;

/**
 * One client serves the help pages. Mode 0 expects FeedbackFAQActivity; mode 1 (the widget box's
 * help page) and any other mode expect the launcher util HelpActivity, and only the other modes
 * drive its back callback. A mode that does not match the activity's real class makes the casts
 * throw ClassCastException.
 */
public final class HelpPageWebViewClient extends WebViewClient {
    /**
     * Chooses the activity class that every callback casts to, and whether page finish updates the
     * back callback.
     */
    public final int mode;
    /**
     * Provides progressDialog in every mode; in the default mode it also provides webView and
     * backPressedCallback, which are read on each page finish.
     */
    public final AppCompatActivity mActivity;

    public HelpPageWebViewClient(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.mActivity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Dismissal checks for null as well as showing, because a page can finish without a dialog
        // ever being created, for instance when cache mode was not -1 at start.
        switch (this.mode) {
            case 0:
                FeedbackFAQActivity feedbackFAQActivity = (FeedbackFAQActivity) this.mActivity;
                Dialog dialog = feedbackFAQActivity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    feedbackFAQActivity.progressDialog.dismiss();
                }
                break;
            case 1:
                com.r.launcher.util.HelpActivity helpActivity = (com.r.launcher.util.HelpActivity) this.mActivity;
                Dialog dialog2 = helpActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    helpActivity.progressDialog.dismiss();
                }
                break;
            default:
                com.r.launcher.util.HelpActivity helpActivity2 = (com.r.launcher.util.HelpActivity) this.mActivity;
                Dialog dialog3 = helpActivity2.progressDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    helpActivity2.progressDialog.dismiss();
                }
                WebView helpWebView = helpActivity2.webView;
                // The back callback is enabled only while the WebView has history to return to,
                // and a null webView counts as having none. On the first page the callback is
                // therefore disabled and takes no part in back handling.
                helpActivity2.backPressedCallback.setEnabled(helpWebView != null && helpWebView.canGoBack());
                break;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                // A dialog appears only for loads under LOAD_DEFAULT. The cache-mode reload
                // started by onReceivedError therefore runs without one.
                if (webView.getSettings().getCacheMode() == -1) {
                    FeedbackFAQActivity feedbackFAQActivity = (FeedbackFAQActivity) this.mActivity;
                    // The dialog is created once per activity and reused on later loads. Style 0
                    // is the spinner style, and the dialog is cancelable so the user can close a
                    // load that hangs.
                    if (feedbackFAQActivity.progressDialog == null) {
                        ProgressDialog progressDialog = new ProgressDialog(feedbackFAQActivity);
                        feedbackFAQActivity.progressDialog = progressDialog;
                        progressDialog.setProgressStyle(0);
                        feedbackFAQActivity.progressDialog.setMessage("loading…");
                        feedbackFAQActivity.progressDialog.setCancelable(true);
                    }
                    feedbackFAQActivity.progressDialog.show();
                    break;
                } else {
                    return;
                }
            case 1:
                // Same flow as mode 0, with the dialog stored on HelpActivity instead.
                if (webView.getSettings().getCacheMode() == -1) {
                    com.r.launcher.util.HelpActivity helpActivity = (com.r.launcher.util.HelpActivity) this.mActivity;
                    if (helpActivity.progressDialog == null) {
                        ProgressDialog progressDialog2 = new ProgressDialog(helpActivity);
                        helpActivity.progressDialog = progressDialog2;
                        progressDialog2.setProgressStyle(0);
                        helpActivity.progressDialog.setMessage("loading…");
                        helpActivity.progressDialog.setCancelable(true);
                    }
                    helpActivity.progressDialog.show();
                    break;
                } else {
                    return;
                }
            default:
                // Same flow again for the other modes, which also use HelpActivity's dialog.
                if (webView.getSettings().getCacheMode() == -1) {
                    com.r.launcher.util.HelpActivity helpActivity2 = (com.r.launcher.util.HelpActivity) this.mActivity;
                    if (helpActivity2.progressDialog == null) {
                        ProgressDialog progressDialog3 = new ProgressDialog(helpActivity2);
                        helpActivity2.progressDialog = progressDialog3;
                        progressDialog3.setProgressStyle(0);
                        helpActivity2.progressDialog.setMessage("loading…");
                        helpActivity2.progressDialog.setCancelable(true);
                    }
                    helpActivity2.progressDialog.show();
                    break;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (this.mode) {
            case 0:
                // Only the first error under LOAD_DEFAULT triggers a reload. Because the mode is 1
                // from then on, a further error skips this block, and the load cannot loop.
                if (webView.getSettings().getCacheMode() == -1) {
                    webView.getSettings().setCacheMode(1);
                    webView.loadUrl(failingUrl);
                }
                // The dialog is dismissed whether or not a reload was started.
                FeedbackFAQActivity feedbackFAQActivity = (FeedbackFAQActivity) this.mActivity;
                Dialog dialog = feedbackFAQActivity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    feedbackFAQActivity.progressDialog.dismiss();
                    break;
                } else {
                    return;
                }
            case 1:
                // Same cache fallback as mode 0.
                if (webView.getSettings().getCacheMode() == -1) {
                    webView.getSettings().setCacheMode(1);
                    webView.loadUrl(failingUrl);
                }
                com.r.launcher.util.HelpActivity helpActivity = (com.r.launcher.util.HelpActivity) this.mActivity;
                Dialog dialog2 = helpActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    helpActivity.progressDialog.dismiss();
                    break;
                } else {
                    return;
                }
            default:
                if (webView.getSettings().getCacheMode() == -1) {
                    webView.getSettings().setCacheMode(1);
                    webView.loadUrl(failingUrl);
                }
                com.r.launcher.util.HelpActivity helpActivity2 = (com.r.launcher.util.HelpActivity) this.mActivity;
                Dialog dialog3 = helpActivity2.progressDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    helpActivity2.progressDialog.dismiss();
                    break;
                } else {
                    return;
                }
        }
    }
}
