package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.MultiTypeAdapter;
import unnamed.SpacingItemDecoration;

/**
 * The edit screen's lamination row (MultiTypeAdapter mode 12), the selected one marked. A
 * lamination is named by its drawable's name ("lamination_none"...), the value
 * WidgetEditConfig.lamination keeps.
 */
public class LaminationSectionView extends SectionView {
    public static final ArrayList laminations = new ArrayList();

    static {
        laminations.add(R.drawable.lamination_none);
        laminations.add(R.drawable.lamination_1);
        laminations.add(R.drawable.lamination_2);
        laminations.add(R.drawable.lamination_3);
    }

    /** Position of the selected lamination; -1 when the value names none of them. */
    public int index;
    /** The config and binder a pick is posted to (ValuePair: config first, binder second). */
    public Object listener;
    public final RecyclerView recyclerView;

    public LaminationSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_bg, this, true);
        recyclerView = findViewById(R.id.rv_editable_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new MultiTypeAdapter(this, 12));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, 6));
    }

    /** The name of the lamination at position. */
    public String nameAt(int position) {
        return getResources().getResourceEntryName((Integer) laminations.get(position));
    }

    /** The selected name; null when none is selected. */
    public String getValue() {
        return index < 0 || index >= laminations.size() ? null : nameAt(index);
    }

    /** Selects the lamination with this name. */
    public void setValue(String lamination) {
        index = -1;
        for (int i = 0; i < laminations.size(); i++) {
            if (nameAt(i).equals(lamination)) {
                index = i;
            }
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
