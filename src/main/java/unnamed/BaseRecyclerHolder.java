/*
 * Data-binding base for a layout built around one RecyclerView; the constructor passes the root
 * view, 0 and the scope holder to ViewDataBinding and keeps the list.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerHolder extends ViewDataBinding {

    public static final int VIEW_TYPE = 0;
    public final RecyclerView mRecyclerView;

    public BaseRecyclerHolder(ScopeHolder scopeHolder, View view, RecyclerView recyclerView) {
        super(view, 0, scopeHolder);
        this.mRecyclerView = recyclerView;
    }
}
