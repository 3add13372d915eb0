package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.customview.BorderSectionView;
import com.collection.dalnorio.customview.LaminationSectionView;

/**
 * A click on a row of an edit-screen section (MultiTypeAdapter). kind 0: a border of a
 * BorderSectionView; kind 4: a lamination of a LaminationSectionView. The row becomes the
 * selection, and its name goes into the config being edited, which is posted to the edit screen
 * (the section's listener holds the config first and the SectionBinder second).
 */
public final class SectionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public SectionClickListener(Object owner, int position, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.owner = owner;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        WidgetEditConfig config = null;
        SectionBinder binder = null;
        if (kind == 0) {
            BorderSectionView view = (BorderSectionView) owner;
            int previous = view.index;
            view.index = position;
            if (previous >= 0) {
                adapter.notifyItemChanged(previous);
            }
            adapter.notifyItemChanged(position);
            SwitchableHolder listener = (SwitchableHolder) view.listener;
            if (listener != null) {
                config = (WidgetEditConfig) listener.primary;
                binder = (SectionBinder) listener.secondary;
                config.border = view.nameAt(position);
            }
        } else {
            LaminationSectionView view = (LaminationSectionView) owner;
            int previous = view.index;
            view.index = position;
            if (previous >= 0) {
                adapter.notifyItemChanged(previous);
            }
            adapter.notifyItemChanged(position);
            ValuePair listener = (ValuePair) view.listener;
            if (listener != null) {
                config = (WidgetEditConfig) listener.first;
                binder = (SectionBinder) listener.second;
                config.lamination = view.nameAt(position);
            }
        }
        if (config != null) {
            config.dirty = true;
            if (binder.controller != null) {
                binder.controller.getDataEvent().setValue(config);
            }
        }
    }
}
