/*
 * Routes a dialog button click to one of five actions chosen by an int type: saving drawer group
 * states, storing the drawer icon scale, applying or uninstalling an icon pack, and starting a
 * theme download from the installed or the online theme view. Callers pack the context each action
 * needs into one owner and three Object slots, and onClick casts them back to that branch's types.
 * Any type other than 0 to 3 falls to the download branch for the online view. Nothing is kept
 * between clicks except what each branch writes into the objects it was given.
 */
package unnamed;

import toast.ToastUtil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.r.launcher.AppsDrawerGroupsActivity;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.DrawerPreFragment;

import java.util.ArrayList;
import java.util.Iterator;

// Handles several dialog click listeners, selected by type
public final class DialogClickListener3 implements DialogInterface.OnClickListener {

    /**
     * type selects the onClick branch. The four Object fields are reinterpreted per branch, so
     * they are named by position only.
     */
    public final int type;

    // Generic fields to store context for any of the listener types
    public final Object owner;
    /**
     * Each branch casts these slots to its own types, so a mismatched combination fails with a
     * ClassCastException when the button is clicked, not when the listener is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes type to 4, which has no case of its own, so clicks run the default branch: owner is
     * the online view, first the theme, second the URL and third the target directory.
     */
    public DialogClickListener3(ThemeOnlineView themeOnlineView, ThemeDataBeans themeDataBeans, String url, String dir, Activity activity) {
        this.type = 4;
        this.owner = themeOnlineView;
        this.first = themeDataBeans;
        this.second = url;
        this.third = dir;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                AppsDrawerGroupsActivity appsDrawerGroupsActivity = (AppsDrawerGroupsActivity) this.owner;
                ImageView imageView = (ImageView) this.first;
                TabGroup tabGroup = (TabGroup) this.second;
                Context context = (Context) this.third;
                boolean z = false;
                int i2 = AppsDrawerGroupsActivity.DEFAULT_STATE;
                // state is flipped between 1 and 0, with any other value counting as not 1 and
                // becoming 1; the icon is shown selected exactly when the new state is 1.
                imageView.setSelected(tabGroup.state != 1);
                int i3 = tabGroup.state;
                if (i3 != 1) {
                    z = true;
                }
                tabGroup.state = z ? 1 : 0;
                ArrayList arrayList = appsDrawerGroupsActivity.groups;
                // With a null or empty group list the toggled state stays only in memory and
                // nothing is saved.
                if (arrayList != null && arrayList.size() != 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    Iterator it = appsDrawerGroupsActivity.groups.iterator();
                    while (it.hasNext()) {
                        TabGroup tabGroup2 = (TabGroup) it.next();
                        // Only editable groups are written, each as name;title;state;position; so
                        // one group named a with title A, state 1 and position 2 adds a;A;1;2; to
                        // the saved string.
                        if (tabGroup2.editable) {
                            stringBuffer.append(tabGroup2.name);
                            stringBuffer.append(";");
                            stringBuffer.append(tabGroup2.title);
                            stringBuffer.append(";");
                            stringBuffer.append(tabGroup2.state);
                            stringBuffer.append(";");
                            stringBuffer.append(tabGroup2.position);
                            stringBuffer.append(";");
                        }
                    }
                    LauncherPrefs.setDrawerGroups(context, stringBuffer.toString());
                    return;
                }
                return;
            }
            case 1: {
                DrawerPreFragment drawerPreFragment = (DrawerPreFragment) this.owner;
                Preference preference = (Preference) this.first;
                Activity activity = (Activity) this.second;
                SeekBar seekBar = (SeekBar) this.third;
                // Only the icon scale preference stores a value; the summary and the dismissal
                // below run for any preference.
                if (preference == drawerPreFragment.iconScalePref) {
                    // the seek bar starts at 50%
                    float scale = (float) ((seekBar.getProgress() + 50) / 100.0);
                    int[] prefValues = LauncherPrefs.intValues;
                    // Progress 30 gives (30 + 50) / 100 = 0.8, saved with commit, which writes
                    // synchronously before the dialog is dismissed.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_drawer_icon_scale", scale).commit();
                }
                // The summary uses the same offset of 50, so progress 30 reads 80%.
                preference.setSummary(seekBar.getProgress() + 50 + "%");
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                IconPackView iconPackView = (IconPackView) this.owner;
                String[] strArr = (String[]) this.first;
                ThemeDataBeans themeDataBeans = (ThemeDataBeans) this.second;
                String packageName = (String) this.third;
                int defaultIndex = IconPackView.DEFAULT_INDEX;
                // which indexes the label array shown in the dialog; the chosen label is matched
                // case-insensitively against the localized apply and uninstall strings, and any
                // other label does nothing.
                if (strArr[which].equalsIgnoreCase(iconPackView.context.getString(R.string.theme_apply))) {
                    Intent intent = new Intent("ACTION_APPLY_THEME");
                    intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                    intent.putExtra("EXTRA_THEME_PKG", themeDataBeans.mThemePackageName);
                    intent.putExtra("EXTRA_THEME_NAME", themeDataBeans.mThemeName);
                    // setPackage limits delivery of the apply broadcast to receivers in this app's
                    // own package.
                    intent.setPackage(iconPackView.context.getPackageName());
                    iconPackView.applyPackage = themeDataBeans.mThemePackageName;
                    iconPackView.context.sendBroadcast(intent);
                    ThemeBeanRegistry.applyThemeBeans(themeDataBeans);
                } else if (strArr[which].equalsIgnoreCase(iconPackView.context.getString(R.string.theme_uninstall))) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(iconPackView.context, R.style.LibTheme_MD_Dialog);
                    // Uninstall is not done here; it waits for the confirmation dialog, whose OK
                    // button passes 6, the package name and the theme to a
                    // MultiActionClickListener.
                    materialAlertDialogBuilder.setMessage(R.string.theme_uninstall_confirm_msg).setPositiveButton(android.R.string.ok, new MultiActionClickListener(iconPackView, 6, packageName, themeDataBeans)).setNegativeButton(android.R.string.cancel, null);
                    Drawable background = materialAlertDialogBuilder.getBackground();
                    // Corners are rounded only when the builder's background is a
                    // MaterialShapeDrawable; any other background is shown unchanged.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize(iconPackView.getResources().getDimension(R.dimen.round_corner_20));
                    }
                    materialAlertDialogBuilder.show();
                }
                return;
            }
            case 3: {
                ThemeInstalledView themeInstalledView = (ThemeInstalledView) this.owner;
                // Here the URL comes first and the theme last, the reverse of the default branch's
                // slot order.
                String url = (String) this.first;
                String dir = (String) this.second;
                ThemeDataBeans themeDataBeans = (ThemeDataBeans) this.third;
                ThemeDownloadViewModel themeDownloadViewModel = themeInstalledView.viewModel;
                // Without a view model the user gets an error toast and no download starts, but
                // the dialog is still dismissed.
                if (themeDownloadViewModel == null) {
                    Log.e("ThemeInstalledView", "ViewModel not initialized! Call setViewModelAndLifecycle() first");
                    ToastUtil.makeToast(themeInstalledView.context, 0, "Download failed: ViewModel not ready").show();
                } else {
                    // pendingTheme is set before startDownload, so it already names this theme
                    // when the download begins.
                    themeInstalledView.pendingTheme = themeDataBeans;
                    themeDownloadViewModel.startDownload(url, dir, themeDataBeans);
                }
                dialogInterface.dismiss();
                return;
            }
            default: {
                // Reached for type 4 and for every type without a case; it mirrors case 3 with the
                // theme in the first slot.
                ThemeOnlineView themeOnlineView = (ThemeOnlineView) this.owner;
                ThemeDataBeans themeDataBeans = (ThemeDataBeans) this.first;
                String url = (String) this.second;
                String dir = (String) this.third;
                int defaultPage = ThemeOnlineView.DEFAULT_PAGE;
                ThemeDownloadViewModel themeDownloadViewModel = themeOnlineView.viewModel;
                if (themeDownloadViewModel == null) {
                    Log.e("ThemeOnlineView", "ViewModel not initialized! Call setViewModelAndLifecycle() first");
                    ToastUtil.makeToast(themeOnlineView.context, 0, "Download failed: ViewModel not ready").show();
                } else {
                    themeOnlineView.pendingTheme = themeDataBeans;
                    themeDownloadViewModel.startDownload(url, dir, themeDataBeans);
                }
                dialogInterface.dismiss();
            }
        }
    }

    /**
     * type is not checked; any value outside 0 to 3 runs the default branch, so owner must then be
     * a ThemeOnlineView.
     */
    public DialogClickListener3(int type, Object owner, Object first, Object second, Object third) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
