/*
 * Click handler for the app search view, with three behaviors chosen by mode: clear the query,
 * search the web for it, or search the app store for it. In either search path a failure shows the
 * same short toast instead of propagating.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.r.launcher.AppsSearchView;
import com.r.launcher.cool.R;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int mode;
    public final AppsSearchView searchView;

    public SearchViewClickListener(AppsSearchView appsSearchView, int i) {
        this.mode = i;
        this.searchView = appsSearchView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TextView textView = this.searchView.searchText;
                if (textView != null) {
                    textView.setText("");
                }
                // 4 is View.INVISIBLE, so the clicked view keeps its layout space while it is
                // hidden.
                view.setVisibility(4);
                return;
            case 1:
                AppsSearchView appsSearchView = this.searchView;
                Context context = appsSearchView.context;
                try {
                    StringBuilder sb = new StringBuilder();
                    // Appending the CharSequence to a StringBuilder turns the query text into a
                    // plain String.
                    sb.append(this.searchView.searchText.getText());
                    String obj = sb.toString();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Uri.encode escapes the query, so "a b" becomes "a%20b" in the q parameter.
                    intent.setData(Uri.parse("https://www.google.com/search?q=" + Uri.encode(obj)));
                    // With no package set, any app that handles web VIEW intents may open the URL.
                    intent.setPackage(null);
                    // If startActivitySafely returns false, the toast is shown with
                    // Toast.LENGTH_SHORT (0).
                    if (!LauncherUtils3.startActivitySafely(context, intent)) {
                        Toast.makeText(context, context.getString(R.string.no_google_play_toast), 0).show();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.no_google_play_toast), 0).show();
                    return;
                }
            default:
                AppsSearchView appsSearchView2 = this.searchView;
                Context context2 = appsSearchView2.context;
                try {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.searchView.searchText.getText());
                    // Store search is delegated to LauncherUtils3.openGooglePlaySearch, with the
                    // same toast if it throws.
                    LauncherUtils3.openGooglePlaySearch(context2, sb2.toString());
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(context2, context2.getString(R.string.no_google_play_toast), 0).show();
                    return;
                }
        }
    }
}
