package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * Sets the drawable resId, loaded through the owner view's context, on imageView.
     */
    public static void setImageResource(View owner, int resId, ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(owner.getContext(), resId));
    }
}
