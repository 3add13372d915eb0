/*
 * A card frame whose title, background and thumbnail views are public fields that the constructor
 * leaves null. Callers must assign titleView and bgImage before using the setters, which otherwise
 * throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

public final class ShapedCardView extends FrameLayout {

    public TextView titleView;
    public ImageView bgImage;
    public ImageView thumbnail;

    public ShapedCardView(Context context) {
        super(context);
    }

    public void setBgItem(Bitmap bitmapBg) {
        // The shape model gives all four corners the same dp_20 size, and the bitmap is set on the
        // drawable after it is built.
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        RoundedBitmapDrawable drawable =
                new RoundedBitmapDrawable(
                        builder
                                .setTopLeftCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20))
                                .setTopRightCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20))
                                .setBottomRightCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20))
                                .setBottomLeftCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20))
                                .build());
        drawable.bitmap = bitmapBg;
        bgImage.setImageDrawable(drawable);
        // Clearing the tint list stops any tint set on the ImageView from recolouring the bitmap.
        bgImage.setImageTintList(null);
    }

    public void setFontColor(int fontColor) {
        titleView.setTextColor(fontColor);
    }

    public void setTitle(String titleString) {
        titleView.setText(titleString);
    }
}
