/*
 * Data-binding base for a layout that shows four shape preview images. The constructor stores the
 * four ImageViews in fixed fields, so the layout code can reach each preview slot directly.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ShapePreviewViewHolder extends ViewDataBinding {
    public static final int DEFAULT_STYLE = 0;
    public final ImageView firstImage;
    public final ImageView fourthImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    public ShapePreviewViewHolder(DataBindingComponent bindingComponent, View view, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage) {
        super(view, 0, bindingComponent);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }
}
