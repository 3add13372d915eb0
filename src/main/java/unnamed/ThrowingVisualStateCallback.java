/*
 * Visual-state callback whose onComplete always fails, because throw null raises a
 * NullPointerException.
 */
package unnamed;

import android.webkit.WebView;

public final class ThrowingVisualStateCallback extends WebView.VisualStateCallback {
    @Override // android.webkit.WebView.VisualStateCallback
    public final void onComplete(long j) {
        throw null;
    }
}
