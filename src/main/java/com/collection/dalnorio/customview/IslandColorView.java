package com.collection.dalnorio.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.widgets.BaseWidgets;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ColorAdapter;

/**
 * The edit screen's row of island colours: one swatch per colour (ColorAdapter), the selected one
 * checked. ColorAdapter saves the selected colour under "color" in the "IslandColorView"
 * preferences and broadcasts it as "ColorValue"; FloatingWindowService reads the same preference.
 */
public class IslandColorView extends SectionView {
    /** Black first (the island's default), then white, then the widgets' palette. */
    public static final ArrayList colors = new ArrayList();

    static {
        colors.add(0xff000000);
        colors.add(0xffffffff);
        int[] palette = new BaseWidgets().colorPalette;
        for (int i = 2; i < palette.length; i++) {
            colors.add(palette[i]);
        }
    }

    public int selectedIndex;
    public final SharedPreferences.Editor editor;
    public final RecyclerView recyclerView;

    public IslandColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SharedPreferences prefs = context.getSharedPreferences("IslandColorView", Context.MODE_PRIVATE);
        editor = prefs.edit();
        int index = colors.indexOf(prefs.getInt("color", 0xff000000));
        selectedIndex = Math.max(index, 0);
        LayoutInflater.from(context).inflate(R.layout.edititem_font, this, true);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new ColorAdapter(this));
    }
}
