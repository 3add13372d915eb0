package com.welrovan.lib.theme;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The installed tab of ThemeTabActivity: the launcher's own theme, theme apps (found by the theme
 * intents of the launchers whose themes it reads) and themes downloaded from the store. A click
 * selects a theme; ThemeTabActivity applies the selection when it is left.
 */
public class ThemeInstalledView extends FrameLayout implements unnamed.OnThemeItemClickListener {
    /** Theme intents whose apps count as installed themes. */
    static final String[] THEME_ACTIONS = {"com.r.launcher.themes", "com.gau.go.launcherex.theme", "org.adw.launcher.THEMES"};

    public final Context context;
    /** Package of the theme in use, as stored in pref_theme_package_name. */
    public String currentThemePackage;
    /** Package of the theme picked in this view; equals currentThemePackage until a click. */
    public String selectedThemePackage;
    public ThemeDataBeans pendingTheme;
    /** Runs downloads asked for from this view's dialogs; set by the hosting activity. */
    public unnamed.ThemeDownloadViewModel viewModel;
    public Dialog dialog;
    /** The launcher's built-in themes, shown before the others. */
    public final ArrayList<ThemeDataBeans> baseItems = new ArrayList<>();
    public final ArrayList<ThemeDataBeans> displayItems = new ArrayList<>();
    /** Package name to position in displayItems. */
    public final HashMap<String, Integer> themePositions = new HashMap<>();
    public ThemeRecyclerView recyclerView;

    public ThemeInstalledView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeInstalledView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setup() {
        selectedThemePackage = currentThemePackage;
        recyclerView = findViewById(R.id.theme_recycler_view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(new ThemeItemAdapter(displayItems, this::selectTheme));
        }
        refresh();
    }

    /** Reads the installed themes again. */
    public void refresh() {
        baseItems.clear();
        ThemeDataBeans own = new ThemeDataBeans();
        own.mThemeName = context.getString(R.string.app_name);
        own.mThemePackageName = context.getPackageName();
        baseItems.add(own);

        ArrayList<ThemeDataBeans> found = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (String action : THEME_ACTIONS) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), 0)) {
                String pkg = info.activityInfo.packageName;
                if (containsPackage(found, pkg)) {
                    continue;
                }
                ThemeDataBeans theme = new ThemeDataBeans();
                theme.mThemeName = info.loadLabel(pm).toString();
                theme.mThemePackageName = pkg;
                found.add(theme);
            }
        }
        File[] downloaded = new File(KKStoreTabHostActivity.getThemePath()).listFiles(File::isDirectory);
        if (downloaded != null) {
            // A store theme is unpacked under its name; the store's list names its package.
            ArrayList<ThemeDataBeans> store = ThemeOnlineView.parseThemes();
            for (File dir : downloaded) {
                ThemeDataBeans theme = new ThemeDataBeans();
                theme.mThemeName = dir.getName();
                theme.mThemePackageName = dir.getName();
                for (ThemeDataBeans listed : store) {
                    if (listed.mThemeName.trim().equals(dir.getName())) {
                        theme.mThemePackageName = listed.mThemePackageName;
                        theme.mImgUrl = listed.mImgUrl;
                    }
                }
                theme.mIsZipTheme = true;
                theme.mThemeFileLastModified = dir.lastModified();
                found.add(theme);
            }
        }
        loadThemes(found);
        displayItems.clear();
        displayItems.addAll(baseItems);
        displayItems.addAll(found);
        refreshList();
    }

    /** Hook for subclasses that add their own themes to the list found on the device. */
    public void loadThemes(ArrayList<ThemeDataBeans> beans) {
    }

    public boolean isThemeApplied(String packageName, ThemeDataBeans theme) {
        return packageName != null && packageName.equals(selectedThemePackage);
    }

    /** Marks the selected theme and updates positions and the list. */
    public void refreshList() {
        themePositions.clear();
        for (int i = 0; i < displayItems.size(); i++) {
            ThemeDataBeans theme = displayItems.get(i);
            theme.mPosition = i;
            theme.mIsApply = isThemeApplied(theme.mThemePackageName, theme);
            themePositions.put(theme.mThemePackageName, i);
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void selectTheme(ThemeDataBeans theme) {
        pendingTheme = theme;
        selectedThemePackage = theme.mThemePackageName;
        refreshList();
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
    }

    private static boolean containsPackage(ArrayList<ThemeDataBeans> list, String pkg) {
        for (ThemeDataBeans theme : list) {
            if (pkg.equals(theme.mThemePackageName)) {
                return true;
            }
        }
        return false;
    }

    // Added for DialogClickHandler2: the theme last applied from this view, whose
    // applied mark is cleared when another one is applied.
    public ThemeDataBeans appliedTheme;

    // Added for DispatchingObserver: the progress of a theme download started from
    // this view, shown in its dialog as the stage and percentage ("Downloading 40%").
    public static void showProgress(ThemeInstalledView view, String stage, int progress, int total) {
        view.dialog = progressDialog(view.context, view.dialog, stage, progress, total);
    }

    /** Shows the stage and percentage in dialog if it is a showing alert, else in a new one; returns it. */
    static Dialog progressDialog(Context context, Dialog dialog, String stage, int progress, int total) {
        String text = total > 0 ? stage + " " + (progress * 100L / total) + "%" : stage;
        if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setMessage(text);
            return dialog;
        }
        return new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                .setMessage(text)
                .setCancelable(false)
                .show();
    }

    /** Closes the download progress dialog. */
    public void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // Added for SettingsFragment2: the page as the theme fragment sets it up: the
    // loading spinner, the load state (0 while the scan runs, 1 once loaded), the applied theme
    // and the grid's click listener.
    public android.view.View loadingView;
    /** The grid's adapter, a ThemeListAdapter set by SettingsFragment2. */
    public RecyclerView.Adapter listAdapter;
    public int state;
    /** The themes the page shows: the same list as displayItems. */
    public final ArrayList<ThemeDataBeans> themes = displayItems;

    /** The theme in use; an empty name stands for the launcher's own theme. */
    public void setApply(String packageName) {
        currentThemePackage = android.text.TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName;
        selectedThemePackage = currentThemePackage;
    }

    public void updateState(int state) {
        this.state = state;
        if (loadingView != null) {
            loadingView.setVisibility(state == 0 ? VISIBLE : GONE);
        }
    }

    @Override
    public void onItemClick(int position, ThemeDataBeans theme) {
        selectTheme(theme);
    }
}
