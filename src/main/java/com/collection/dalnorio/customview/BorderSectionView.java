package com.collection.dalnorio.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.MultiTypeAdapter;
import unnamed.SpacingItemDecoration;

/**
 * The edit screen's border row: one preview a border (MultiTypeAdapter mode 3), the selected one
 * marked. A border is named by its preview drawable's name ("border_none", "border_2"...), the value
 * WidgetEditConfig.border keeps and the widget views resolve their own border art from.
 */
public class BorderSectionView extends SectionView {
    public static final ArrayList borders = new ArrayList();

    static {
        borders.add(R.drawable.border_none);
        borders.add(R.drawable.border_1);
        borders.add(R.drawable.border_2);
        borders.add(R.drawable.border_3);
        borders.add(R.drawable.border_a);
    }

    /** Previews decoded off the main thread (ImageLoadTask), by drawable id; an eighth of the heap in KB. */
    public LruCache<Integer, Bitmap> bitmapCache = new LruCache<>((int) (Runtime.getRuntime().maxMemory() / 1024L) / 8);
    /** Position of the selected border; -1 when the value names none of them. */
    public int index;
    /** The config and binder a pick is posted to (SwitchableHolder: config first, binder second). */
    public Object listener;
    public final RecyclerView recyclerView;

    public BorderSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_bg, this, true);
        recyclerView = findViewById(R.id.rv_editable_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new MultiTypeAdapter(this, 3));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, 1));
    }

    /** The name of the border at position. */
    public String nameAt(int position) {
        return getResources().getResourceEntryName((Integer) borders.get(position));
    }

    /** The selected name; null when none is selected. */
    public String getValue() {
        return index < 0 || index >= borders.size() ? null : nameAt(index);
    }

    /** Selects the border with this name. */
    public void setValue(String border) {
        index = -1;
        for (int i = 0; i < borders.size(); i++) {
            if (nameAt(i).equals(border)) {
                index = i;
            }
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
