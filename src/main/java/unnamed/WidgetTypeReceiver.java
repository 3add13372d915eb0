/*
 * Receives a broadcast for the main activity and, depending on kind, does one of two things. It
 * either turns the intent's "type" extra into a widget tab index and selects that tab, or it
 * finishes the activity. The tab path stores the index on the activity and, when the tabs fragment
 * already has a view, also on the fragment along with a delayed selection.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.collection.widgetbox.MainActivity;

public final class WidgetTypeReceiver extends BroadcastReceiver {
    // 0 selects the widget tab named in the intent, any other value finishes the activity.
    public final int kind;
    public final MainActivity activity;

    public WidgetTypeReceiver(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int tabIndex;
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                String type = intent.getStringExtra("type");
                // The value -1 means no tab: a missing extra or a type matching none of the
                // substrings below keeps it, and the broadcast is then ignored.
                tabIndex = -1;
                if (type != null) {
                    // Substring checks run in a fixed order and the first hit wins, all
                    // case-sensitive except the 4x1/4X1 pair. Example: "Weather4x1" contains "4x1"
                    // and gets 2, not 6, and "ClockWeather" gets 3. Matches give 1 to 19, never 0.
                    if (type.contains("WidgetSet")) {
                        tabIndex = 1;
                    } else if (type.contains("4x1") || type.contains("4X1")) {
                        tabIndex = 2;
                    } else if (type.contains("Clock")) {
                        tabIndex = 3;
                    } else if (type.contains("Calendar")) {
                        tabIndex = 4;
                    } else if (type.contains("Countdown")) {
                        tabIndex = 5;
                    } else if (type.contains("Weather")) {
                        tabIndex = 6;
                    } else if (type.contains("Frame") || type.contains("RollPhoto")) {
                        tabIndex = 7;
                    } else if (type.contains("X-Panel") || type.contains("X_Panel")) {
                        tabIndex = 8;
                    } else if (type.contains("Battery")) {
                        tabIndex = 9;
                    } else if (type.contains("Island")) {
                        tabIndex = 10;
                    } else if (type.contains("Quote")) {
                        tabIndex = 11;
                    } else if (type.contains("Shortcut")) {
                        tabIndex = 12;
                    } else if (type.contains("SuperFolder")) {
                        tabIndex = 13;
                    } else if (type.contains("GIF")) {
                        tabIndex = 14;
                    } else if (type.contains("Usage")) {
                        tabIndex = 15;
                    } else if (type.contains("Music")) {
                        tabIndex = 16;
                    } else if (type.contains("Todo")) {
                        tabIndex = 17;
                    } else if (type.contains("Effect")) {
                        tabIndex = 18;
                    } else if (type.contains("Game")) {
                        tabIndex = 19;
                    }
                } else {
                    tabIndex = -1;
                }
                if (tabIndex >= 0) {
                    // Saved on the activity before the fragment is checked, so the index is kept
                    // even when the fragment or its view does not exist yet.
                    mainActivity.pendingTab = tabIndex;
                    if (mainActivity.tabsFragment != null && mainActivity.tabsFragment.getView() != null) {
                        WidgetTabFragment tabsFragment = mainActivity.tabsFragment;
                        tabsFragment.pendingTab = tabIndex;
                        tabsFragment.selectTabDelayed(tabIndex);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Finishes only when the intent names this app's package exactly; TextUtils.equals
                // treats a null intent package as unequal to a non-null package name.
                if (TextUtils.equals(intent.getPackage(), mainActivity.getPackageName())) {
                    mainActivity.finish();
                    return;
                }
                return;
        }
    }
}
