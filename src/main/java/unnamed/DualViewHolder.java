/*
 * Abstract data-binding base. Its constructor passes the root view, a zero flag and the binding
 * component to ViewDataBinding, then keeps one extra overlay view for subclasses.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class DualViewHolder extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public final View overlayView;

    static {
        DEFAULT_FLAG = 0;
    }

    public DualViewHolder(DataBindingComponent bindingComponent, View root, View overlayView) {
        super(root, DEFAULT_FLAG, bindingComponent);
        this.overlayView = overlayView;
    }

}
