/*
 * Colour option whose thumbnail tile is tinted from ColorOptionExtras preview colours. It stores a
 * source string and the preview info, and passes null as the superclass's first argument.
 * bindThumbnailTile tints each preview image with SRC_IN and pads it by selection state. It then
 * hides any empty-state icon and sets the tile's content description.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;
import com.r.launcher.cool.R;

import java.util.HashMap;

public final class WallpaperColorOption extends ColorOption {
    public final String source;
    public final ColorOptionExtras previewInfo;

    public WallpaperColorOption(HashMap<String, String> overlayPackages, boolean isDark, String source, ColorStyle style, int previewId, ColorOptionExtras previewInfo) {
        super((String)null, overlayPackages, isDark, style, previewId);
        this.source = source;
        this.previewInfo = previewInfo;
    }

    @Override
    public final String getSource() {
        return this.source;
    }

    @Override
    public final ColorPreviewInfo getPreviewInfo() {
        return this.previewInfo;
    }

    @Override
    public final int getLayoutResId() {
        return  R.layout.color_option;
    }

    @Override
    public final CharSequence getContentDescription(Context context) {
        return (CharSequence)(context.getString(R.string.wallpaper_color_title));
    }

    @Override
    public final void bindThumbnailTile(View view) {
        Resources res = view.getContext().getResources();
        ColorOptionExtras extras = this.previewInfo;

        int uiMode = res.getConfiguration().uiMode;

        int padding;
        // Activated tiles use the selected padding, and the chosen padding is applied equally on
        // all four sides below.
        if (view.isActivated()) {
            padding = res.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding_selected);
        } else {
            padding = res.getDimensionPixelSize(R.dimen.color_seed_option_tile_padding);
        }
        for (int idx = 0; idx < this.mPreviewColorIds.length; idx++) {


            ImageView preview = (ImageView) view.findViewById(this.mPreviewColorIds[idx]);
            // With load_custom_color set, tile 0 takes previewColors[0], tile 1 takes [3] and
            // every later tile takes [2], so previewColors needs at least four entries. Otherwise
            // tile i takes previewColors[i], and the array must be at least as long as
            // mPreviewColorIds.
            if(view.getContext().getResources().getBoolean(R.bool.load_custom_color)){
                if (idx == 0) {
                    // SRC_IN keeps the drawable's shape and replaces its colour with the given
                    // one.
                    preview.getDrawable().setColorFilter(extras.previewColors[0], PorterDuff.Mode.SRC_IN);
                }else if (idx == 1) {
                    preview.getDrawable().setColorFilter(extras.previewColors[3], PorterDuff.Mode.SRC_IN);
                }else {
                    preview.getDrawable().setColorFilter(extras.previewColors[2], PorterDuff.Mode.SRC_IN);
                }
            } else {
                preview.getDrawable().setColorFilter(extras.previewColors[idx], PorterDuff.Mode.SRC_IN);
            }
            preview.setPadding(padding, padding, padding, padding);

        }
        ImageView emptyIcon = view.findViewById(R.id.color_preview_empty);
        if(emptyIcon != null){
            emptyIcon.setVisibility(View.GONE);
        }

        // Uses the same string that getContentDescription returns.
        view.setContentDescription(view.getContext().getString(R.string.wallpaper_color_title));
    }
}
