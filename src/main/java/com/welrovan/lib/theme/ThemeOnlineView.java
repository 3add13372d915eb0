package com.welrovan.lib.theme;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.lib.theme.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.IoHelper;

/**
 * The online tab of ThemeTabActivity: the themes listed in the config that ThemeConfigService
 * stored ("themes": theme_id, theme_name, package_name, preview_url, zip_url, new_hot_type). A
 * click downloads the theme's zip and unpacks it into the store's theme folder.
 */
public class ThemeOnlineView extends FrameLayout {
    public static final int DEFAULT_PAGE = 0;

    public final Context context;
    public final Context hostContext;
    public final ArrayList<ThemeDataBeans> themes = new ArrayList<>();
    public ThemeDataBeans pendingTheme;
    /** Runs downloads asked for from this view's dialogs; set by the hosting activity. */
    public unnamed.ThemeDownloadViewModel viewModel;
    public Dialog dialog;
    public ThemeRecyclerView recyclerView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ThemeOnlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.hostContext = context;
    }

    public void setup() {
        recyclerView = new ThemeRecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(new ThemeItemAdapter(themes, this::download));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    /** Shown again: the list is read again, since the service may have stored a newer config. */
    public void onShown() {
        refresh();
    }

    public void refresh() {
        themes.clear();
        themes.addAll(parseThemes());
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** The themes of the stored config; empty when there is none or it cannot be read. */
    public static ArrayList<ThemeDataBeans> parseThemes() {
        ArrayList<ThemeDataBeans> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(ThemeConfigService.readConfigFile()).optJSONArray("themes");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ThemeDataBeans theme = new ThemeDataBeans();
                theme.mThemeId = item.optInt("theme_id");
                theme.mThemeName = item.optString("theme_name");
                theme.mThemePackageName = item.optString("package_name");
                theme.mImgUrl = item.optString("preview_url", null);
                theme.mImgZipUrl = item.optString("zip_url", null);
                theme.mNewHotType = item.optInt("new_hot_type");
                theme.mIsZipTheme = true;
                theme.mPosition = i;
                list.add(theme);
            }
        } catch (Exception e) {
            Log.w("ThemeOnlineView", "no theme config", e);
        }
        return list;
    }

    /** Downloads the theme's zip off the main thread; listeners learn of it by broadcast. */
    public void download(ThemeDataBeans theme) {
        pendingTheme = theme;
        new Thread(() -> {
            boolean done = downloadTheme(theme);
            handler.post(() -> {
                if (done) {
                    ThemeConfigService.notifyThemeStateChanged((android.content.ContextWrapper) context.getApplicationContext(), false);
                }
            });
        }).start();
    }

    /**
     * Unpacks the theme zip into getThemePath()/theme_name, where ThemeDownloadActivity and the
     * theme's apply (DialogClickHandler2) look for it; false on any failure.
     */
    public static boolean downloadTheme(ThemeDataBeans theme) {
        if (theme.mImgZipUrl == null || theme.mThemePackageName == null) {
            return false;
        }
        File dir = new File(KKStoreTabHostActivity.getThemePath(), theme.mThemeName.trim());
        File zip = new File(dir.getParentFile(), dir.getName() + ".zip");
        try {
            dir.mkdirs();
            try (InputStream in = new URL(theme.mImgZipUrl).openStream()) {
                ThemeConfigService.copyStream(in, new FileOutputStream(zip));
            }
            String root = dir.getCanonicalPath();
            try (ZipFile zipFile = new ZipFile(zip)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File out = new File(dir, entry.getName());
                    IoHelper.checkPathInside(out, root);
                    if (entry.isDirectory()) {
                        out.mkdirs();
                    } else {
                        out.getParentFile().mkdirs();
                        ThemeConfigService.copyStream(zipFile.getInputStream(entry), new FileOutputStream(out));
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("ThemeOnlineView", "download failed", e);
            return false;
        } finally {
            zip.delete();
        }
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // Added for DispatchingObserver: the progress of a theme download started from
    // this view, shown in its dialog as the stage and percentage ("Downloading 40%").
    public static void showProgress(ThemeOnlineView view, String stage, int progress, int total) {
        view.dialog = ThemeInstalledView.progressDialog(view.context, view.dialog, stage, progress, total);
    }

    /** Closes the download progress dialog. */
    public void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // Added for SettingsFragment2: cleared when the fragment is destroyed; while set,
    // showing the online page reads the stored config again.
    public boolean active = true;

    public void onSelected() {
        if (active) {
            refresh();
        }
    }

    // --- IconLoadTask2 kind 17 hands the loaded themes to these ---
    /** Shown while the themes load; null when there is none. */
    public android.view.View loadingView;
    /** The themes' list adapter (a ThemeListAdapter); null when there is none. */
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
}
