package unnamed;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.android.customization.model.color.ColorOption;
import com.r.launcher.cool.R;

import java.util.Map;

/**
 * A preset colour bundle of the colour picker ("color_bundles" of the bundle package): a title,
 * the overlay packages it applies, its style and the swatches of its tile, which alternate between
 * the bundle's primary and secondary colour for the current (dark or light) theme.
 */
public class BundleColorOption extends ColorOption {
    public final BundlePreview previewInfo;

    public BundleColorOption(String title, Map<String, String> overlayPackages, ColorStyle style, int index,
            BundlePreview previewInfo) {
        super(title, overlayPackages, false, style, index);
        this.previewInfo = previewInfo;
    }

    @Override
    public void bindThumbnailTile(View view) {
        boolean darkTheme = (view.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        for (int idx = 0; idx < mPreviewColorIds.length; idx++) {
            ImageView preview = view.findViewById(mPreviewColorIds[idx]);
            if (preview == null || preview.getDrawable() == null) {
                continue;
            }
            int color = idx % 2 == 0 ? previewInfo.primaryColor(darkTheme) : previewInfo.secondaryColor(darkTheme);
            preview.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        View emptyIcon = view.findViewById(R.id.color_preview_empty);
        if (emptyIcon != null) {
            emptyIcon.setVisibility(View.GONE);
        }
        view.setContentDescription(mTitle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.color_option;
    }

    @Override
    public ColorPreviewInfo getPreviewInfo() {
        return previewInfo;
    }

    @Override
    public String getSource() {
        return "preset";
    }
}
