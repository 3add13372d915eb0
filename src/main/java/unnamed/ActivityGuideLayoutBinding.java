package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * The binding of activity_guide_layout: the launcher guide screen, made of the icon-shape page and
 * the wallpaper bar that it includes, each with its own binding.
 */
public final class ActivityGuideLayoutBinding extends ViewDataBinding {
    public final ActivityGuideLayoutIconShapeBinding iconShapeLayout;
    public final ActivityGuideLayoutWallpaperBinding wallpaperLayout;

    public ActivityGuideLayoutBinding(View root) {
        super(root, 0, null);
        iconShapeLayout = new ActivityGuideLayoutIconShapeBinding(root.findViewById(R.id.guide_icon_shape_layout));
        wallpaperLayout = new ActivityGuideLayoutWallpaperBinding(root.findViewById(R.id.guide_wallpaper_layout));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
