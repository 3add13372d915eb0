/*
 * Abstract data-binding holder that keeps direct references to the dock preview layout's recycler,
 * container, icon, action button and content frame. The constructor passes the root view and
 * binding component to ViewDataBinding together with DEFAULT_MODE.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DockPreviewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout container;
    public final ImageView iconView;
    public final ImageButton actionButton;
    public final FrameLayout contentLayout;

    /**
     * Passed to the superclass constructor as its int argument for every instance.
     */
    public static final int DEFAULT_MODE = 0;

    public DockPreviewBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, LinearLayout container, ImageView iconView, ImageButton actionButton, FrameLayout contentLayout) {
        super(view, DEFAULT_MODE, bindingComponent);
        this.recyclerView = recyclerView;
        this.container = container;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }
}
