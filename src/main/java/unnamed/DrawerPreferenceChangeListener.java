/*
 * Reacts to changes in four drawer settings, with the branch fixed by the type given at
 * construction. The animation mode is saved and sets the label color. The auto-fit switch toggles
 * the label color picker. The blur switch is refused under a live wallpaper and otherwise drives
 * the icon background prefs, either at once or after a delay. The slide orientation toggles the
 * transition effect pref and sets its own summary. Every branch works on preference fields held by
 * the fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.colorpicker.ColorPickerPreference;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.DrawerPreFragment;

public final class DrawerPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	/**
	 * Selects the branch in onPreferenceChange: 0 is the transition animation, 1 is label
	 * auto-fit, 2 is wallpaper blur, and any other value is slide orientation.
	 */
	public final int type;
	public final DrawerPreFragment fragment;

	public DrawerPreferenceChangeListener(DrawerPreFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		switch (type) {
			case 0:
				{
					{
						Activity activity = fragment.getActivity();
						Object newValue2 = newValue;
						String mode = (String) newValue2;
						int[] gridInfo = LauncherPrefs.defaultGridSpans;
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
						editor.putString("pref_drawer_transition_animation", mode);
						// commit writes the mode synchronously, so it is stored before the method
						// returns.
						editor.commit();
					}
					{
						Object newValue2 = newValue;
						CharSequence text = (CharSequence) newValue2;
						// Example: "Circle" or "CircleSpeedy" gives true and a black label color;
						// any other mode gives white.
						boolean circle = !TextUtils.equals(text, "Circle") && !TextUtils.equals(text, "CircleSpeedy") ? false : true;
						boolean isCircleAnimation = circle;
						if (fragment.iconLabelColorPref != null) {
							ColorPickerPreference colorPref = fragment.iconLabelColorPref;
							int color = isCircleAnimation ? fragment.getResources().getColor(android.R.color.black) : fragment.getResources().getColor(android.R.color.white);
							colorPref.setColor(color);
						}
					}
					break;
				}
			case 1:
				{
					{
						TwoStatePreference autoFitPref = fragment.iconLabelAutoFitPref;
						Object newValue2 = newValue;
						// The color picker is enabled only while auto-fit is off, so true checks
						// the switch and disables the picker.
						boolean isNotAutoFitColor = (boolean) (Boolean) newValue2;
						autoFitPref.setChecked(isNotAutoFitColor);
						fragment.iconLabelColorPref.setEnabled(!isNotAutoFitColor);
					}
					break;
				}
			case 2:
				{
					Activity activity = fragment.getActivity();
					// blurring is refused while a live wallpaper is set
					if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
						Object newValue2 = newValue;
						if ((boolean) (Boolean) newValue2) {
							Context context = fragment.mContext;
							int defaultValue = DrawerPreFragment.DEFAULT_VALUE;
							// A non-null WallpaperInfo means a live wallpaper is active, so
							// turning blur on is undone, the background prefs are re-enabled and
							// false is returned.
							if (WallpaperManager.getInstance(context).getWallpaperInfo() != null) {
								if (fragment.iconBgColorPref != null) {
									Preference colorPref = fragment.iconBgColorPref;
									colorPref.setEnabled(true);
								}
								if (fragment.iconBgTransparentPref != null) {
									Preference transparentPref = fragment.iconBgTransparentPref;
									transparentPref.setEnabled(true);
								}
								fragment.blurWallpaperPref.setChecked(false);
								Context toastContext = fragment.mContext;
								Toast toast = Toast.makeText(toastContext, toastContext.getResources().getString(R.string.blur_wallpaper_bg_tip), 1);
								toast.show();
								return false;
							}
						}
						// Accepted changes, including turning blur off, are handed to
						// DelayedPreferenceChange after 500 ms on the decor view's queue.
						activity.getWindow().getDecorView().postDelayed(new DelayedPreferenceChange(this, newValue), 500L);
					} else {
						// Without a window the enabled state is set right away: blur on disables
						// both icon background prefs and blur off enables them.
						Object newValue2 = newValue;
						if ((boolean) (Boolean) newValue2) {
							Context context = fragment.mContext;
							int defaultValue = DrawerPreFragment.DEFAULT_VALUE;
							if (WallpaperManager.getInstance(context).getWallpaperInfo() != null) {
								fragment.blurWallpaperPref.setChecked(false);
								Context toastContext = fragment.mContext;
								Toast toast = Toast.makeText(toastContext, toastContext.getResources().getString(R.string.blur_wallpaper_bg_tip), 1);
								toast.show();
								return false;
							}
							if (fragment.iconBgColorPref != null) {
								Preference pref = fragment.iconBgColorPref;
								pref.setEnabled(false);
							}
							if (fragment.iconBgTransparentPref != null) {
								Preference pref = fragment.iconBgTransparentPref;
								pref.setEnabled(false);
							}
						} else {
							if (fragment.iconBgColorPref != null) {
								Preference pref = fragment.iconBgColorPref;
								pref.setEnabled(true);
							}
							if (fragment.iconBgTransparentPref != null) {
								Preference pref = fragment.iconBgTransparentPref;
								pref.setEnabled(true);
							}
						}
					}
					break;
				}
			default:
				{
					String value = newValue.toString();
					// Only the first entry of the orientation values array keeps the transition
					// effect pref enabled; every other value disables it.
					String slideOrientationVertical = fragment.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[0];
					if (TextUtils.equals(value, slideOrientationVertical)) {
						fragment.transitionEffectPref.setEnabled(true);
					} else {
						fragment.transitionEffectPref.setEnabled(false);
					}
					Activity activity = fragment.getActivity();
					Object newValue3 = newValue;
					String orientation = (String) newValue3;
					// The summary is built from the incoming value, because the preference has not
					// stored it yet while this listener runs.
					preference.setSummary(DrawerPreFragment.getSlideOrientationSummary(activity, orientation));
				}
		}
		// True accepts the new value; only the refused blur cases return false, so the preference
		// keeps its old state.
		return true;
	}
}
