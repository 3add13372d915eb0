package com.welrovan.lib.theme;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import unnamed.ThemeConfigStore;

/**
 * The online tab of WallpaperTabActivity: the wallpapers of the config that WpaperConfigService
 * applied ("wallpapers": name, thumb, url). A click downloads the wallpaper into the local folder
 * and sets it as the home screen wallpaper.
 */
public class WallpaperOnLineView extends FrameLayout {
    public final Context context;
    public final ArrayList<ThemeDataBeans> wallpapers = new ArrayList<>();
    /** Cleared when the activity goes; a download finishing later then leaves the wallpaper. */
    public boolean running;
    private RecyclerView recyclerView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WallpaperOnLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** Builds the list the first time and reads the config again. */
    public void start() {
        running = true;
        if (recyclerView == null) {
            recyclerView = new ThemeRecyclerView(context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(new ThemeItemAdapter(wallpapers, this::download));
            addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        refresh();
    }

    public void refresh() {
        wallpapers.clear();
        try {
            JSONArray array = new JSONObject(ThemeConfigStore.getCurrentConfig()).optJSONArray("wallpapers");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ThemeDataBeans wallpaper = new ThemeDataBeans();
                wallpaper.mThemeName = item.optString("name");
                wallpaper.mImgUrl = item.optString("thumb", null);
                wallpaper.mImgZipUrl = item.optString("url", null);
                wallpaper.mPosition = i;
                wallpapers.add(wallpaper);
            }
        } catch (Exception e) {
            Log.w("WallpaperOnLineView", "no wallpaper config", e);
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void download(ThemeDataBeans wallpaper) {
        new Thread(() -> {
            File file = saveWallpaper(wallpaper);
            handler.post(() -> {
                if (file != null && running) {
                    WallpaperLocalView.applyWallpaper(context, file.getPath());
                }
            });
        }).start();
    }

    /** Saves the wallpaper among the local ones (StoragePaths.rootPath); null on failure. */
    public static File saveWallpaper(ThemeDataBeans wallpaper) {
        try (InputStream in = new URL(wallpaper.mImgZipUrl).openStream()) {
            return WallpaperLocalView.saveLocal(in, "wallpaper_" + wallpaper.mThemeName);
        } catch (Exception e) {
            Log.e("WallpaperOnLineView", "download failed", e);
            return null;
        }
    }
}
