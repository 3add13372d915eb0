/*
 * Abstract data-binding base that exposes a layout's icon, container and two RecyclerViews as
 * final fields, all supplied once through the constructor. The root view and the binding component
 * go to ViewDataBinding together with a constant 0.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DrawerItemViewHolder extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final AppCompatImageView icon;

    public final LinearLayout container;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public DrawerItemViewHolder(
            Object component, View root, AppCompatImageView icon,
            LinearLayout container, RecyclerView primaryList, RecyclerView secondaryList) {
        super(root, 0, component);
        this.icon = icon;
        this.container = container;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }
}
