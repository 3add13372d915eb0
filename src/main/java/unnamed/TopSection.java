/*
 * Sets up the picker's top area in createView, which must run before the other methods do
 * anything: it inflates the layout, puts a wallpaper painter on the primary surface only, and
 * reads the system wallpaper's colours into wallpaperColor. onOffsetChanged then only changes the
 * alpha of the inflated view, and release does nothing.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.appbar.AppBarLayout;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The top of the icon theme picker: the wallpaper preview (drawn on two surfaces, which
 * MultiAnimatorListener hides while the picker animates), its loading spinner (shown by
 * NetworkWallpaperSection while a recommended wallpaper loads) and the wallpaper's colours, which
 * IconThemePickerFragment keeps when it closes. The preview fades as the app bar collapses.
 */
public final class TopSection implements Releasable2, AppBarLayout.OnOffsetChangedListener {
    public final FragmentActivity activity;
    public final LifecycleOwner lifecycleOwner;
    public final LazyComponentHolder stateHolder;
    public final LifecycleCoordinator coordinator;
    public View view;
    public SurfaceView primarySurface;
    public SurfaceView secondarySurface;
    public WallpaperColorWrap wallpaperColor;

    public TopSection(FragmentActivity activity, LifecycleOwner lifecycleOwner, LazyComponentHolder stateHolder, LifecycleCoordinator coordinator) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.stateHolder = stateHolder;
        this.coordinator = coordinator;
    }

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the caller attaches the returned view itself.
        view = LayoutInflater.from(context).inflate(R.layout.icon_theme_top_section, null);
        primarySurface = view.findViewById(R.id.preview_surface_primary);
        secondarySurface = view.findViewById(R.id.preview_surface_secondary);
        WallpaperManager manager = WallpaperManager.getInstance(context);
        primarySurface.getHolder().addCallback(new WallpaperPainter(manager));
        // When the system gives no colours, wallpaperColor is left untouched, which is null if
        // nothing set it earlier.
        WallpaperColors colors = manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        if (colors != null) {
            // The primary colour is always added and the other two only when present, so the list
            // holds one to three colours.
            ArrayList<Color> mainColors = new ArrayList<>();
            mainColors.add(colors.getPrimaryColor());
            if (colors.getSecondaryColor() != null) {
                mainColors.add(colors.getSecondaryColor());
            }
            if (colors.getTertiaryColor() != null) {
                mainColors.add(colors.getTertiaryColor());
            }
            // getColorHints exists only from API 31, so older devices pass 0 as the hints; the map
            // passed alongside starts empty.
            int hints = Build.VERSION.SDK_INT >= 31 ? colors.getColorHints() : 0;
            wallpaperColor = new WallpaperColorWrap(mainColors, new LinkedHashMap<>(), hints);
        }
        return view;
    }

    /** Fades the preview out as the app bar scrolls away (offset 0 shows it fully). */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // The range check avoids a division by zero when the app bar cannot scroll. For example, a
        // range of 200 and an offset of -50 give an alpha of 1 - 50/200 = 0.75.
        if (view != null && range > 0) {
            view.setAlpha(1.0f - Math.abs(verticalOffset) / (float) range);
        }
    }

    @Override
    public void release() {
    }

    /** Draws the home-screen wallpaper on the preview surface whenever the surface is (re)made. */
    private static final class WallpaperPainter implements SurfaceHolder.Callback {
        private final WallpaperManager manager;

        WallpaperPainter(WallpaperManager manager) {
            this.manager = manager;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Drawable wallpaper;
            try {
                // Without permission to read the wallpaper, nothing is drawn and the surface keeps
                // whatever it showed before.
                wallpaper = manager.getDrawable();
            } catch (SecurityException e) {
                return;
            }
            Canvas canvas = holder.lockCanvas();
            if (canvas == null || wallpaper == null) {
                // A canvas that was locked must still be posted even when there is no wallpaper to
                // draw, or the surface would stay locked.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
                return;
            }
            // The wallpaper is stretched to the surface's size, so its aspect ratio is not kept.
            wallpaper.setBounds(0, 0, width, height);
            wallpaper.draw(canvas);
            holder.unlockCanvasAndPost(canvas);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }
}
