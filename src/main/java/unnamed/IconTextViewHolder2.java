/*
 * Data-binding base for a layout with one icon and one title; both views are taken in the
 * constructor and kept as final fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextViewHolder2 extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public final ImageView iconView;
    public final TextView titleView;

    public IconTextViewHolder2(DataBindingComponent dataBindingComponent, View root, ImageView imageView, TextView textView) {
        // The root view and the binding component go to ViewDataBinding along with a literal 0.
        super(root, 0, dataBindingComponent);

        this.iconView = imageView;
        this.titleView = textView;
    }
}
