/*
 * Shows a slice's actions as a row of at most five tappable icons inside a frame. bindActions
 * rebuilds the row from a list of SliceActionData. An action with both an input child and an image
 * child becomes an icon plus a hidden, frame-filling RemoteInputView, but only when its
 * RemoteInput allows free-form text. Any other action uses its own icon and action item.
 * createIconView builds and appends each icon, and the tint field colors the tintable ones.
 */
package unnamed;

import android.app.RemoteInput;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.SliceItem;
import androidx.slice.widget.RemoteInputView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class SliceActionRow extends FrameLayout {
    /**
     * Both sizes are converted from dp to pixels once in the constructor. At density 3.0, for
     * example, 48 dp becomes 144 px and 12 dp becomes 36 px.
     */
    public final int iconPadding;
    public final int iconSize;
    public final LinearLayout iconContainer;
    /**
     * Starts as opaque black and is replaced only through setColor.
     */
    public int tint = -16777216;

    public SliceActionRow(Context context) {
        super(context);
        this.iconSize = (int) TypedValue.applyDimension(1, 48.0f, context.getResources().getDisplayMetrics());
        this.iconPadding = (int) TypedValue.applyDimension(1, 12.0f, context.getResources().getDisplayMetrics());
        LinearLayout linearLayout = new LinearLayout(context);
        this.iconContainer = linearLayout;
        // The row is horizontal, fills the frame's width and wraps its height.
        linearLayout.setOrientation(0);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        addView(linearLayout);
    }

    /**
     * Returns the new icon already attached to the row, so callers only need to add a click
     * listener.
     */
    public final ImageView createIconView(IconCompat iconCompat, boolean tintable) {
        ImageView imageView = new ImageView(getContext());
        int padding = this.iconPadding;
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(iconCompat.loadDrawable(getContext()));
        if (tintable) {
            ActivityUtils.setImageTint(imageView, ColorStateList.valueOf(this.tint));
        }
        imageView.setBackground(FileUtils.getThemeDrawable(getContext(), 16843534));
        // The tag records whether this icon takes the row tint.
        imageView.setTag(Boolean.valueOf(tintable));
        // Every icon has weight 1, so spare width is split evenly between the icons.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.iconSize, this.iconSize, 1.0f);
        this.iconContainer.addView(imageView, layoutParams);
        return imageView;
    }

    private void setColor(int color) {
        // Icons created after this call pick up the new tint in createIconView.
        this.tint = color;
        for (int index = 0; index < this.iconContainer.getChildCount(); index++) {
            View child = this.iconContainer.getChildAt(index);
            if (((Integer) child.getTag()).intValue() == 0) {
                ActivityUtils.setImageTint((ImageView) child, ColorStateList.valueOf(this.tint));
            }
        }
    }

    public final void bindActions(int color, ArrayList arrayList) {
        boolean flag;
        boolean tintable;
        SliceActionRow sliceActionRow = this;
        // Clearing the frame also drops RemoteInputView overlays left from the last bind. The
        // emptied row is then re-added as the frame's first child.
        removeAllViews();
        sliceActionRow.iconContainer.removeAllViews();
        sliceActionRow.addView(sliceActionRow.iconContainer);
        // A color of -1 keeps the current tint, so opaque white, which is also -1, cannot be set
        // through this method.
        if (color != -1) {
            sliceActionRow.setColor(color);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SliceActionData actionData = (SliceActionData) it.next();
            // Once five icons exist the method returns, so any further actions are skipped and the
            // visibility step at the end is not reached.
            if (sliceActionRow.iconContainer.getChildCount() >= 5) {
                return;
            }
            SliceItem sliceItem = actionData.sliceItem;
            SliceItem sliceItem2 = actionData.actionItem;
            SliceItem findChildItemWithHints = GeneralUtils.findChildItemWithHints(sliceItem, "input", null, null);
            SliceItem findChildItemWithHints2 = GeneralUtils.findChildItemWithHints(sliceItem, "image", null, null);
            // Both an input child and an image child are needed for the remote-input path. If only
            // one is found, the action falls to the plain-icon branch.
            if (findChildItemWithHints != null && findChildItemWithHints2 != null) {
                RemoteInput remoteInput = (RemoteInput) findChildItemWithHints.d;
                // If the input does not allow free-form text, this action adds nothing.
                if (remoteInput.getAllowFreeFormInput()) {
                    // An image item whose a contains "no_tint" keeps its own colors. Otherwise the
                    // icon takes the row tint.
                    if (!AdUtils.contains(findChildItemWithHints2.a, "no_tint")) {
                        tintable = true;
                    } else {
                        tintable = false;
                    }
                    ImageView createIconView = sliceActionRow.createIconView((IconCompat) findChildItemWithHints2.d, tintable);
                    createIconView.setOnClickListener(new DispatchClickListener(sliceActionRow, 0, sliceItem2, findChildItemWithHints));
                    // Read after any setColor call above, so the overlay background matches the
                    // current tint.
                    int backgroundColor = sliceActionRow.tint;
                    RemoteInputView remoteInputView = (RemoteInputView) LayoutInflater.from(sliceActionRow.getContext()).inflate(R.layout.abc_slice_remote_input, sliceActionRow, false);
                    remoteInputView.setTag(RemoteInputView.k);
                    // The overlay starts invisible but is laid out to fill the whole frame over
                    // the icon row.
                    remoteInputView.setVisibility(4);
                    sliceActionRow.addView(remoteInputView, new FrameLayout.LayoutParams(-1, -1));
                    remoteInputView.setBackgroundColor(backgroundColor);
                }
            } else {
                IconCompat iconCompat = actionData.icon;
                // Actions with no icon or no action item are skipped.
                if (iconCompat != null && sliceItem2 != null) {
                    // Only image mode 0 makes the icon tintable.
                    if (actionData.imageMode == 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    ImageView createIconView2 = sliceActionRow.createIconView(iconCompat, flag);
                    createIconView2.setOnClickListener(new ClickDispatcher(sliceItem2, 2));
                }
            }
        }
        if (getChildCount() != 0) {
            flag = true;
        } else {
            flag = false;
        }
        setVisibility(flag ? 0 : 8);
    }
}
