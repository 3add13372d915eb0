/*
 * Click listener for one tab button of the theme tab screen: a click selects the tab index fixed
 * at construction.
 */
package tabs;

import android.view.View;

import com.welrovan.lib.theme.ThemeTabActivity;

public final class TabSwitchListener implements View.OnClickListener {
    public final ThemeTabActivity activity;
    public final int tab;

    public TabSwitchListener(ThemeTabActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(tab);
    }
}
