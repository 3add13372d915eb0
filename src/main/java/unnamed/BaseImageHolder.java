/*
 * Data-binding base for a layout with a SmoothImageView and a thumbnail ImageView; its constructor
 * passes the root view, 0 and the scope holder to ViewDataBinding, then keeps both views.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;

import com.welrovan.cmnwidgetsdk.view.SmoothImageView;

public abstract class BaseImageHolder extends ViewDataBinding {
    public static final int VIEW_TYPE = 0;
    public final SmoothImageView image;
    public final ImageView thumbnail;

    public BaseImageHolder(ScopeHolder scopeHolder, View view, SmoothImageView smoothImageView, ImageView imageView) {
        super(view, 0, scopeHolder);
        this.image = smoothImageView;
        this.thumbnail = imageView;
    }
}
