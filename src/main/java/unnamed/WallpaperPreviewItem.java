/*
 * Abstract wallpaper picker entry whose thumbnail is a fixed Drawable supplied at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.r.launcher.cool.R;

public abstract class WallpaperPreviewItem extends WallpaperItemBase {
    public final Drawable drawable;

    public WallpaperPreviewItem(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final View createView(WallpaperPickerActivity activity, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.wallpaper_picker_item, parent, false);
        // The inflated view is stored in the inherited view field before the null check, so it is
        // kept even when no drawable is set.
        this.view = view;
        if (view != null) {
            Drawable thumb = drawable;
            // A null drawable leaves the inflated image view untouched. Otherwise dithering is
            // turned on before the drawable is attached.
            if (thumb != null) {
                thumb.setDither(true);
                ImageView image = view.findViewById(R.id.wallpaper_image);
                image.setImageDrawable(thumb);
            }
        }
        return view;
    }

}
