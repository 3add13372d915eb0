package com.welrovan.lib.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView that the theme and icon pack lists are shown in. */
public class ThemeRecyclerView extends RecyclerView {
    public ThemeRecyclerView(Context context) {
        super(context);
    }

    public ThemeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
