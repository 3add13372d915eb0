/*
 * Host view with a BubbleTextView label filling the whole view and an optional icon view centred
 * above it, sized from the label's top compound drawable. onMeasure takes the full given size,
 * pads the label so a cell-height band is vertically centred, then positions and measures the icon
 * to match. onWidgetLayoutChanged resizes the icon to a square based on that drawable. labelView
 * must be set before measuring, since onMeasure uses it even when iconView is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.r.launcher.BubbleTextView;
import com.r.launcher.LauncherKKWidgetHostView;

public abstract class ShortcutWidgetHostView extends LauncherKKWidgetHostView {

    public BubbleTextView labelView;
    public View iconView;
    public Context appContext;

    public ShortcutWidgetHostView(Context context) {
        super(context);
    }

    /**
     * Makes the icon view a square as wide as the label's top compound drawable, shrunk to 90%
     * when icon shapes are enabled; a failed preference read leaves the full width. Example: a 120
     * px drawable gives a 108 px square.
     */
    @Override
    public final void onWidgetLayoutChanged(Object item, int lpWidth, int lpHeight, int maxGridWidth, int maxGridHeight) {
        if (iconView != null) {
            BubbleTextView bubbleTextView = labelView;
            Drawable icon = bubbleTextView.getCompoundDrawables()[1];
            int width = icon.getBounds().width();
            ViewGroup.LayoutParams lp = iconView.getLayoutParams();
            try {
                if (LauncherPrefs.isIconShapeEnabled(getContext())) {
                    width *= 0.9f;
                }
            } catch (Exception e) {
                // ignore
            }
            lp.width = width;
            lp.height = width;
            iconView.setLayoutParams(lp);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Takes the spec sizes as its own size whatever their mode, then measures the label at that
     * exact size and the icon at its own size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        DeviceProfile2 deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(getContext()).profileHolder.profile;

        int labelHeight = Math.min(getMeasuredHeight(), deviceProfile.cellHeight);

        BubbleTextView labelView = this.labelView;
        ViewGroup.LayoutParams labelLayoutParams = labelView.getLayoutParams();
        labelLayoutParams.width = width;

        labelLayoutParams.height = height;
        // Example: a height of 300 px with a profile cell height of 200 px gives a label band of
        // 200 px and a top padding of (300 - 200) / 2 = 50 px; when the height is below the cell
        // height the padding is 0.
        int donePaddingTop = (int) Math.max(0.0f, (float) (height - labelHeight) / 2.0f);
        // Half the profile's edge margin pads each side; the bottom padding stays 0.
        int donePaddingHorizontal = (int) (deviceProfile.edgeMargin / 2.0f);

        String buildModel = Build.BRAND;
        if (TextUtils.equals("com.r.launcher.cool", "com.welrovan.gsl") && LauncherPrefs.isPersistentSearchBar(getContext())) {
            if (TextUtils.equals(buildModel, "HONOR") || TextUtils.equals(buildModel, "Huawei")) {
                donePaddingTop -= Utilities.dpToPx(3f, getResources().getDisplayMetrics());
            }
        }

        labelView.setPadding(donePaddingHorizontal, donePaddingTop, donePaddingHorizontal, 0);

        int labelWidthSpec = MeasureSpec.makeMeasureSpec(labelLayoutParams.width, MeasureSpec.EXACTLY);
        int labelHeightSpec = MeasureSpec.makeMeasureSpec(labelLayoutParams.height, MeasureSpec.EXACTLY);
        this.labelView.measure(labelWidthSpec, labelHeightSpec);

        if (this.iconView != null) {
            FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
            // Gravity value 1 is Gravity.CENTER_HORIZONTAL, so the icon is centred across the
            // width.
            iconLayoutParams.gravity = 1;
            // The icon's top margin is the label's top padding less 1 dp; with icon shapes on, 5%
            // of the icon height is added, e.g. 5 px for a 100 px icon.
            iconLayoutParams.topMargin = donePaddingTop - Utilities.dpToPx(1.0f, getResources().getDisplayMetrics());
            try {
                if (LauncherPrefs.isIconShapeEnabled(getContext())) {
                    int currentHeight = iconLayoutParams.height;
                    if (currentHeight != 0) {
                        iconLayoutParams.topMargin = (int) ((currentHeight * 0.05f) + (float) iconLayoutParams.topMargin);
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            labelView = this.labelView;
            Drawable iconDrawable = labelView.getCompoundDrawables()[1];
            int iconWidth = iconDrawable.getBounds().width();
            int iconShapeWidth = iconLayoutParams.width;
            // -1 is MATCH_PARENT; each dimension left at MATCH_PARENT falls back to the drawable's
            // width.
            if (iconShapeWidth == -1) {
                iconShapeWidth = iconWidth;
            }

            int iconWidthSpec = MeasureSpec.makeMeasureSpec(iconShapeWidth, MeasureSpec.EXACTLY);
            int iconHeight = iconLayoutParams.height;
            if (iconHeight == -1) {
                iconHeight = iconWidth;
            }
            int iconHeightSpec = MeasureSpec.makeMeasureSpec(iconHeight, MeasureSpec.EXACTLY);
            iconView.measure(iconWidthSpec, iconHeightSpec);
        }
    }
}
