package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

/**
 * The dice widget's card (RollDiceWidgetView). A tap (SwitchClickListener kind 12) spins diceView
 * and then shows the rolled face, numberRes[face - 1].
 */
public class ImageBinding extends FrameLayout {
    public int[] numberRes;
    public ImageView bgView;
    public ImageView diceView;

    public ImageBinding(Context context) {
        super(context);
    }

    /** Null clears the background (transparent or photo backgrounds). */
    public void setBgItem(Bitmap bitmap) {
        if (bitmap == null) {
            bgView.setImageDrawable(null);
            return;
        }
        // Every corner is rounded to dp_20, as on the other widget box cards.
        RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).build());
        drawable.bitmap = bitmap;
        bgView.setImageDrawable(drawable);
        bgView.setImageTintList(null);
    }
}
