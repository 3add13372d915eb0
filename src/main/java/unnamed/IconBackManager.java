package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.NodeBean;
import com.r.launcher.cool.R;

import java.util.ArrayList;

/**
 * The icon-back section of the icon theme picker, shaped like IconDecoratorPresenter: a strip of
 * icon-back options, each row item holding `columns` options stacked, and a debounced save of
 * the selection through the provider.
 */
public final class IconBackManager implements Releasable2, Observer {
    public IconShapeProvider provider;
    public Context appContext;
    public FragmentActivity activity;
    public LifecycleCoordinator coordinator;
    public ListHolder listHolder;
    public LifecycleOwner lifecycleOwner;
    /** Takes the edit sheet's scale and offsets for the selected option. */
    public FloatValueSink fetchListener;
    public ArrayList options;
    public ArrayList selectedOptions;
    public IconBackOption selectedOption;
    /** Options stacked in one row item; createView takes it from displayRows. */
    public int displayRows;
    public int columns;
    public RecyclerView container;
    public IconBackAdapter adapter;
    public View sectionView;
    public Runnable pendingRefresh;

    /**
     * Debounces saves: a pending one is cancelled and a new one runs 100 ms later, handing the
     * selection to the provider. Nothing is scheduled before createView or without a selection
     * list.
     */
    public static void update(IconBackManager m) {
        if (m.selectedOptions == null || m.sectionView == null) {
            return;
        }
        if (m.pendingRefresh != null) {
            m.sectionView.removeCallbacks(m.pendingRefresh);
        }
        m.pendingRefresh = () -> m.provider.load(m.selectedOptions, new MultiTypeHolder2(m, 2));
        m.sectionView.postDelayed(m.pendingRefresh, 100L);
    }

    public final View createView(Context context) {
        sectionView = LayoutInflater.from(context).inflate(R.layout.icon_back_section_view, null);
        container = sectionView.findViewById(R.id.icon_back_rv);
        columns = displayRows;
        container.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new IconBackAdapter(this);
        container.setAdapter(adapter);
        ((LiveData) listHolder.viewModel.getValue()).observe(lifecycleOwner, this);
        View editView = sectionView.findViewById(R.id.section_edit);
        // The layout may omit the edit view.
        if (editView != null) {
            editView.setOnClickListener(new ClickDispatcher3(this, 12));
        }
        return sectionView;
    }

    /** The list is rebuilt from the icon-mark nodes of the view models. */
    @Override
    public final void onChanged(Object o) {
        options.clear();
        IconBackOptionCollector collector = new IconBackOptionCollector(this);
        for (Object item : (ArrayList) o) {
            if (item instanceof NodeBean && ((NodeBean) item).getResources() instanceof IconMarkBean) {
                collector.accept(item);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void onStart() { }

    public final void onStop() { }

    public final void onSaveInstanceState(Bundle bundle) { }

    @Override
    public final void release() { }
}
