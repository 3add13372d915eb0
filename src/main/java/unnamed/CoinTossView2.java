package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

import java.util.Random;

/**
 * The digital wheel widget's card (DigitalWheelWidget). A tap (ClickDispatcher kind 19) hides the
 * result, spins the question mark and then (TaskRunnable5 kind 28) shows a random 0..100 in the
 * result text. coinView and placeholderView are the same question-mark image, under the names
 * those two steps read it by.
 */
public class CoinTossView2 extends FrameLayout {
    public Random random;
    public ImageView bgView;
    public TextView resultView;
    public ImageView coinView;
    public ImageView placeholderView;

    public CoinTossView2(Context context) {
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
