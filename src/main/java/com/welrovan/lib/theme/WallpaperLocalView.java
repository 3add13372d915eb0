package com.welrovan.lib.theme;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import storage.StoragePaths;

/** The local tab of WallpaperTabActivity: the wallpapers saved in StoragePaths.rootPath. */
public class WallpaperLocalView extends FrameLayout {
    public final Context context;
    public final ArrayList<String> wallpaperPaths = new ArrayList<>();
    private RecyclerView recyclerView;

    public WallpaperLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setup() {
        recyclerView = new ThemeRecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The first tile picks an image from the gallery; a wallpaper's tile opens it in
        // WallpaperCropperActivity (ThemeClickListener2), which sets it.
        adapter = new unnamed.MultiTypeAdapter(this, 17);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public void refresh() {
        wallpaperPaths.clear();
        // The folder also holds the wallpaper configs; only the images (kept as JPEG, which the
        // cropper opens) are wallpapers.
        File[] files = new File(StoragePaths.rootPath).listFiles(file -> file.isFile() && file.getName().endsWith(".jpg"));
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                wallpaperPaths.add(file.getPath());
            }
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Keeps the image read from in among the local wallpapers as name.jpg; null when it is no image. */
    public static File saveLocal(java.io.InputStream in, String name) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap == null) {
            return null;
        }
        File file = new File(StoragePaths.rootPath, name + ".jpg");
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Sets the image file as the system wallpaper; false when it cannot be read or set. */
    public static boolean applyWallpaper(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return false;
        }
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
            return true;
        } catch (IOException e) {
            Log.e("WallpaperLocalView", "setBitmap failed", e);
            return false;
        }
    }

    public void release() {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
    }

    // --- members DispatchRunnable4 kind 2 uses (copying installed themes' wallpapers) ---

    /** The installed theme apps whose wallpapers DispatchRunnable4 kind 2 copies into the local folder. */
    public ArrayList themeList;

    /**
     * Adds one entry per theme app found; a package already listed (found through an earlier theme
     * action) is skipped. Each wallpaper is copied to StoragePaths.rootPath as "package.jpg", so it
     * shows in this tab on the next refresh.
     */
    public void addThemes(android.content.pm.PackageManager pm, java.util.List<android.content.pm.ResolveInfo> infos) {
        for (android.content.pm.ResolveInfo info : infos) {
            String pkg = info.activityInfo.packageName;
            boolean listed = false;
            for (Object o : themeList) {
                if (pkg.equals(((ThemeDataBeans) o).mThemePackageName)) {
                    listed = true;
                    break;
                }
            }
            if (listed) {
                continue;
            }
            ThemeDataBeans theme = new ThemeDataBeans();
            theme.mThemeName = info.loadLabel(pm).toString();
            theme.mThemePackageName = pkg;
            theme.mImgFilePath = new File(StoragePaths.rootPath, pkg + ".jpg").getPath();
            themeList.add(theme);
        }
    }

    // --- members MultiTypeAdapter mode 17, ThemeClickListener2 and ReceiverDispatcher use ---

    /** The activity the tab sits in (null when its context is none); the pick and crop start from it. */
    public final android.app.Activity activity = getContext() instanceof android.app.Activity ? (android.app.Activity) getContext() : null;

    /** A wallpaper tile: a third of the screen's width, in the screen's proportions. */
    public int itemWidth = getResources().getDisplayMetrics().widthPixels / 3;
    public int itemHeight = itemWidth * getResources().getDisplayMetrics().heightPixels
            / Math.max(1, getResources().getDisplayMetrics().widthPixels);

    /** Shown in a tile while its wallpaper loads. */
    public int placeholder = com.r.launcher.cool.R.drawable.icon_placeholder;

    /** The theme config in force, read again when the theme changes. */
    public String currentConfig = unnamed.ThemeConfigStore.getCurrentConfig();

    /** The receiver waiting for a theme change, registered on context; null when none is. */
    public android.content.BroadcastReceiver receiver;

    /** The list's adapter, told when the wallpapers or the config change. */
    public RecyclerView.Adapter<?> adapter;
}
