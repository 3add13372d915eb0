/*
 * One listener class serves three top-bar buttons, told apart by the mode fixed at construction.
 * Each click runs exactly one branch and returns.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

/** The drawer's top-bar buttons: 0 the microphone, 1 the search field, 2 the menu. */
public final class TabHostClickListener implements View.OnClickListener {
    public final AppsCustomizeTabHost tabHost;
    public final int mode;

    public TabHostClickListener(AppsCustomizeTabHost tabHost, int mode) {
        this.tabHost = tabHost;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Voice search, answered by whatever handles web searches by voice.
                try {
                    // NEW_TASK lets the start succeed even when the context is not an Activity.
                    tabHost.context.startActivity(new Intent(RecognizerIntent.ACTION_WEB_SEARCH)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    // With no voice-search handler installed, a toast replaces the crash.
                    Toast.makeText(tabHost.context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                // Only a Launcher context has a search panel; otherwise the tap does nothing.
                if (tabHost.context instanceof Launcher) {
                    ((Launcher) tabHost.context).showSearchPanel();
                }
                return;
            // Any mode other than 0 or 1 lands here, handing the tapped view to the menu popup.
            default:
                tabHost.menuButton.togglePopup(v);
        }
    }
}
