/*
 * Abstract data-binding class that keeps direct references to the views of an apps page layout, so
 * callers reach them without lookups. Every reference is final and set once in the constructor.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.r.launcher.widget.WidgetsContainerView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class AppsPageViewHolder extends ViewDataBinding {
    public static final int VIEW_TYPE;
    public final TextView titleView;
    public final FrameLayout contentFrame;
    public final ProgressBar progressBar;
    public final WidgetsContainerView widgetsContainer;
    public final SwipeRecyclerView recyclerView;
    public final View headerView;

    static {
        // VIEW_TYPE is fixed at 0 once, when the class is loaded.
        VIEW_TYPE = 0;
    }

    public AppsPageViewHolder(DataBindingComponent bindingComponent, View view, TextView textView, WidgetsContainerView widgetsContainerView, View view2, ProgressBar progressBar, FrameLayout frameLayout, SwipeRecyclerView recyclerView) {
        super(view, 0, bindingComponent);
        titleView = textView;
        widgetsContainer = widgetsContainerView;
        // view2 is kept as headerView, while view is the root handed to the superclass.
        headerView = view2;
        this.progressBar = progressBar;
        contentFrame = frameLayout;
        this.recyclerView = recyclerView;
    }
}
