/*
 * Base binding for layouts that hold one RecyclerView. It passes zero observed fields to
 * ViewDataBinding and exposes the list view to subclasses.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final RecyclerView recyclerView;

    public RecyclerBindingBase(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        super(view, 0, dataBindingComponent);
        this.recyclerView = recyclerView;
    }
}
