/*
 * A ListView that builds and installs its own ListItemAdapter, handing it this view, when
 * constructed. It also records whether the device was in landscape orientation at that moment.
 * getViewList returns the same mutable list created in the constructor, so callers can fill it.
 */
package com.r.sidebar;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ListView;

import com.r.slidingmenu.BaseContainer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemAdapter;

public class SampleListView extends ListView {
    public final Context context;
    public final ArrayList viewList;
    public ListItemAdapter listAdapter = null;
    public boolean isLandscape;

    public SampleListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The two-argument constructor delegates here with a style attribute of 0.
     */
    public SampleListView(Context context, AttributeSet attributeSet, int styleAttr) {
        super(context, attributeSet, styleAttr);
        boolean landscape = false;
        isLandscape = false;
        this.context = context;
        viewList = new ArrayList();
        listAdapter = new ListItemAdapter(this, 8);
        setAdapter(listAdapter);
        // Orientation is read only once, here, so isLandscape keeps this value for the life of the
        // instance.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        }
        isLandscape = landscape;
    }

    public List<BaseContainer> getViewList() {
        return viewList;
    }
}
