/*
 * Shows a deprecated wallpaper picker screen. onCreate inflates the layout, stores screen density
 * in AdUtils.scaleFactor, then fills the grid with a ListItemAdapter. Item clicks go to an
 * ItemClickDispatcher. The lifecycle overrides only call super.
 */
package com.r.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.GridView;

import com.r.launcher.cool.R;

import unnamed.AdUtils;
import unnamed.ItemClickDispatcher;
import unnamed.ListItemAdapter;

@Deprecated
public class KKLiveWallpaper extends Activity {
    public static final int[] wallpaperTitleIds = {R.string.wallpaper_kitkat, R.string.wallpaper_blur, R.string.wallpaper_multi_pictures, R.string.wallpaper_parallax};
    public static final int[] gridDrawableIds = {R.drawable.editmode_wallpaper_sys_grid};

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wallpaper);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen density is stored in the static AdUtils.scaleFactor before the grid adapter is
        // created.
        AdUtils.scaleFactor = displayMetrics.density;
        GridView gridView = (GridView) findViewById(R.id.kk_wallpaper_grid);
        // The adapter and click dispatcher each take this activity and a distinct int, 6 and 1.
        gridView.setAdapter(new ListItemAdapter(this, 6));
        gridView.setOnItemClickListener(new ItemClickDispatcher(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
}
