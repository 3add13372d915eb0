/*
 * Shows MagicFingerAdapter items in a horizontally scrolling grid with one row in landscape and
 * two in portrait. The adapter and layout manager are created in onFinishInflate, so the view must
 * come from layout inflation before onAttachedToWindow can read the adapter's items.
 */
package com.lib.liveeffect.fingerslideanim;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LauncherUtils3;
import unnamed.MagicFingerAdapter;
import unnamed.TaskRunnable3;

public class MagicFingerContainerView extends RecyclerView {
    public MagicFingerAdapter adapter;

    public final int spanCount;
    public static final int DEFAULT_SELECTION = 0;

    public MagicFingerContainerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicFingerContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation is read once at construction; a later rotation needs a new view to change
        // the row count.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 1;
        } else spanCount = 2;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When the adapter has items, it posts a TaskRunnable3 to run after the current layout
        // pass.
        if (LauncherUtils3.isNotEmpty(this.adapter.items)) {
            post(new TaskRunnable3(this, 18));
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        this.adapter = new MagicFingerAdapter(this, context);
        // Orientation 0 is horizontal, so spanCount sets the number of rows.
        setLayoutManager(new GridLayoutManager(getContext(), spanCount, 0, false));
        setAdapter(this.adapter);
    }

    public void setPreviewSelectItem(String name) {

    }
}
