/*
 * Click listener bound to one tab button of the wallpaper tab screen. Any click selects that
 * button's fixed tab index through selectTab.
 */
package tabs;

import android.view.View;

import com.welrovan.lib.theme.WallpaperTabActivity;

public final class WallpaperTabSwitchListener implements View.OnClickListener {
    public final WallpaperTabActivity activity;
    public final int tab;

    public WallpaperTabSwitchListener(WallpaperTabActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(tab);
    }
}
