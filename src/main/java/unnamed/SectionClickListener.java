package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import android.preference.PreferenceManager;

import com.collection.dalnorio.customview.BorderSectionView;
import com.collection.dalnorio.customview.LaminationSectionView;
import com.r.kkwidget.clock.ClockSettingActivity;

/**
 * A click on a row of an edit-screen section (MultiTypeAdapter). kind 0: a border of a
 * BorderSectionView; kind 4: a lamination of a LaminationSectionView. The row becomes the
 * selection, and its name goes into the config being edited, which is posted to the edit screen
 * (the section's listener holds the config first and the SectionBinder second). kind 1: a clock
 * theme of ClockSettingActivity; it becomes the applied theme, saved for the widget being set
 * (or as the default one), and the clock widgets are told when the screen loses focus.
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

    public SectionClickListener(int position, ClockSettingActivity owner, ClockThemeItem item, RecyclerView.Adapter adapter) {
        this(owner, position, adapter, null, 1);
        this.item = item;
    }

    public ClockThemeItem item;

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ClockSettingActivity activity = (ClockSettingActivity) owner;
            for (Object theme : activity.getThemes()) {
                ((ClockThemeItem) theme).setApplied(false);
            }
            item.setApplied(true);
            activity.setSelectedIndex(position);
            activity.setThemeKey(item.getName());
            if (activity.getItemId() > 0) {
                activity.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE).edit()
                        .putString("pref_widget_clock_theme_key" + activity.getItemId(), item.getName()).apply();
            } else {
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putString("pref_widget_clock_theme_key", item.getName()).apply();
            }
            activity.setShouldNotify(true);
            adapter.notifyDataSetChanged();
            return;
        }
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
