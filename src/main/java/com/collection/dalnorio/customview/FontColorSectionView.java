package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.widgets.BaseWidgets;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.FontColorAdapter;

/**
 * The edit screen's font-colour row: one swatch per palette colour (FontColorAdapter), the selected
 * one checked. The palette is the providers' (BaseWidgets.colorPalette), so a widget view's
 * preview and its RemoteViews use the same colour for an index.
 */
public class FontColorSectionView extends SectionView {
    public static final ArrayList colors = new ArrayList();

    static {
        for (int color : new BaseWidgets().colorPalette) {
            colors.add(color);
        }
    }

    public int selectedColorIndex;
    /** Told of a newly picked colour (see OptionClickListener). */
    public Object fontColorListener;
    public final RecyclerView recyclerView;

    public FontColorSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_font, this, true);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new FontColorAdapter(this));
    }

    public int getSelectedColorIndex() {
        return selectedColorIndex;
    }

    public void setSelectedColorIndex(int index) {
        selectedColorIndex = index;
    }

    /** Selects the colour at index and redraws the swatches. */
    public void setValue(int index) {
        selectedColorIndex = index;
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void setListener(Object listener) {
        fontColorListener = listener;
    }

    // --- members SectionBinder (widgetbox) reads ---
    public int getValue() {
        return selectedColorIndex;
    }

    public Object getListener() {
        return fontColorListener;
    }
}
