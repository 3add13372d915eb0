package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.feedback_client.FeedbackFAQActivity;

/**
 * Keeps the FAQ pages inside the activity's WebView and shows a progress dialog while a page loads.
 */
public final class FeedbackWebViewClient extends WebViewClient {
    public final FeedbackFAQActivity activity;
    public final int kind;

    public FeedbackWebViewClient(FeedbackFAQActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.isFinishing()) return;
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("Loading...");
        }
        activity.progressDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
