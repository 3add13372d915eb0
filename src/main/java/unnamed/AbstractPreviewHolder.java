/*
 * Base data-binding class for a layout whose one exposed view is a preview ImageView. Subclasses
 * pass in the binding component, the root and that view.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;

public abstract class AbstractPreviewHolder extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final ImageView previewView;

    public AbstractPreviewHolder(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView previewView) {
        super(root, DEFAULT_FLAG, bindingComponent);
        this.previewView = previewView;
    }

}
