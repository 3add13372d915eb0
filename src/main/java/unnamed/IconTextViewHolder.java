/*
 * Abstract data-binding class that keeps direct references to a bound layout's icon ImageView and
 * title TextView for subclasses to fill.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextViewHolder extends ViewDataBinding {

    public static final int VIEW_TYPE_DEFAULT;

    static {
        VIEW_TYPE_DEFAULT = 0;
    }

    public final ImageView iconView;

    public final TextView titleView;

    public IconTextViewHolder(Object _bindingComponent, View _root, ImageView iconView, TextView titleView) {
        super(_root, 0, _bindingComponent);

        this.iconView = iconView;
        this.titleView = titleView;
    }
}
