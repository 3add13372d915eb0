package com.welrovan.lib.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.PhotoInfo;
import unnamed.ThemeConfigStore;

/**
 * The online tab of WallpaperTabActivity: the wallpapers of the config that WpaperConfigService
 * applied ("wallpapers": name, thumb, url). A click opens the wallpaper in WallpaperCropperActivity,
 * whose Apply sets it and keeps it among the local wallpapers.
 */
public class WallpaperOnLineView extends FrameLayout {
    public final Context context;
    public final ArrayList<ThemeDataBeans> wallpapers = new ArrayList<>();
    /** Set while the tab's activity is started; cleared when it goes. */
    public boolean running;
    private RecyclerView recyclerView;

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
            recyclerView.setAdapter(new ThemeItemAdapter(wallpapers, this::openCropper));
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

    /** Opens the wallpaper in WallpaperCropperActivity; "wallpaper_data" holds its preview URL (name) and image URL (path). */
    public void openCropper(ThemeDataBeans wallpaper) {
        PhotoInfo item = new PhotoInfo();
        item.name = wallpaper.mImgUrl;
        item.path = wallpaper.mImgZipUrl;
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(context, WallpaperCropperActivity.class).putExtra("wallpaper_data", item), 1);
        }
    }
}
