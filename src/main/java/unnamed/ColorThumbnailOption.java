/*
 * A color option whose thumbnail shows an empty placeholder instead of color samples.
 * bindThumbnailTile tints every preview color drawable with color 0 in SRC_IN mode, which makes it
 * fully transparent, hides the colors group and shows the ic_color_none_empty image. The option
 * counts as active only while themed icons are turned off.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.r.launcher.cool.R;

import java.util.HashMap;

public final class ColorThumbnailOption extends BundleColorOption {
    @Override
    public final void bindThumbnailTile(View view) {
        // Walks the base class's mPreviewColorIds; each id must resolve to an ImageView that has a
        // drawable, or this throws NullPointerException.
        int index = 0;
        while (true) {
            int[] ids = this.mPreviewColorIds;
            if (index < ids.length) {
                ((ImageView) view.findViewById(ids[index])).getDrawable().setColorFilter(0, PorterDuff.Mode.SRC_IN);
                index++;
            } else {
                ImageView imageView = (ImageView) view.findViewById(R.id.color_preview_colors_group);
                if (imageView != null) {
                    // Either view may be absent from the layout.
                    imageView.setVisibility(View.GONE);
                }
                // When the empty-state view exists it is made visible and given the none icon.
                ImageView imageView2 = (ImageView) view.findViewById(R.id.color_preview_empty);
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView2.setImageResource(com.r.launcher.cool.R.drawable.ic_color_none_empty);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final boolean isActive(OptionState optionState) {
        // The option state must be a ThemeColorManager, or the cast throws; its context selects
        // the LauncherWidgetManager that is asked.
        return !LauncherWidgetManager.getThemedInstance(((ThemeColorManager) optionState).context).isThemedIconEnabled();
    }

    public final boolean isPrimeOption() {
        return false;
    }

    public ColorThumbnailOption(String str, HashMap hashMap, ColorStyle colorStyle, int index, BundlePreview styler) {
        super(str, hashMap, colorStyle, index, styler);
    }
}
