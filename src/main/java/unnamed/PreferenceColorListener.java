/*
 * A preference change listener whose mode decides what listener really is. Modes 0 and 1 treat it
 * as a ClickDispatcher4 and apply the new color as the banner's stroke color. Any other mode
 * treats it as a WallpaperPickerActivity that saves the color, shows it and broadcasts it.
 * newValue must be an Integer in every branch, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.wallpaperpicker.WallpaperPickerActivity;

public final class PreferenceColorListener implements Preference.OnPreferenceChangeListener {
    public final int mode;
    public final View.OnClickListener listener;

    public PreferenceColorListener(int mode, View.OnClickListener onClickListener) {
        this.mode = mode;
        this.listener = onClickListener;
    }

    @Override // android.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (this.mode) {
            case 0:
            case 1:
                ClickDispatcher4 clickDispatcher4 = (ClickDispatcher4) this.listener;
                int intValue = ((Integer) newValue).intValue();
                BannerGrid bannerGrid = ((ModeAdapter) clickDispatcher4.target).banner;
                bannerGrid.strokeOption.strokeColor = intValue;
                BannerGrid.applyStrokeOption(bannerGrid);
                // Returning false tells the Preference not to store the new value itself; only the
                // banner's stroke option changes.
                return false;
            default:
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) this.listener;
                int unusedValue = WallpaperPickerActivity.M;
                int intValue2 = ((Integer) newValue).intValue();
                // commit() writes synchronously on the calling thread before the swatch and
                // broadcast update, and its result is ignored.
                PreferenceManager.getDefaultSharedPreferences(wallpaperPickerActivity.getApplicationContext()).edit().putInt("pref_desktop_kk_color_wallpaper", intValue2).commit();
                View view = wallpaperPickerActivity.colorWallpaperSwatch;
                // The swatch view may not exist yet, so it is only recolored when present.
                if (view != null) {
                    view.setBackgroundColor(intValue2);
                }
                Intent intent = new Intent("action_update_color_wallpaper");
                intent.putExtra("action_update_color_wallpaper_intent_key", intValue2);
                // setPackage limits the broadcast to this app's own package.
                intent.setPackage(wallpaperPickerActivity.getPackageName());
                wallpaperPickerActivity.sendBroadcast(intent);
                // Returning true lets the Preference store the value as well.
                return true;
        }
    }
}
