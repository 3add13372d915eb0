/*
 * Section view that shows a grid of background choices, eight per row, in a RecyclerView fed by a
 * CatalogAdapter. The constructor builds two parallel lists, drawable resource ids and background
 * names, so that one index gives both the resource and its name. setBackground turns a name into
 * that index and asks the adapter to redraw. A bitmap LruCache sized from the heap is created with
 * the view, dropped along with the adapter and layout manager when the view leaves the window, and
 * rebuilt on the next attach.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.BackgroundListener;
import unnamed.CatalogAdapter;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;

public class BackgroundSectionView extends SectionView {
    public static final int DEFAULT_POSITION = 0;

    public ArrayList backgroundNames;
    public ArrayList backgroundResIds;
    public RecyclerView recyclerView;
    public BackgroundListener backgroundListener;
    /**
     * Index of the current choice into both backgroundNames and backgroundResIds; it is 0 until
     * setBackground runs, and -1 if the last name given matched no entry.
     */
    public int selectedIndex;
    public LruCache bitmapCache;
    public boolean isInitialized;
    /** Set for the fixed-background styles, whose list lacks the second and third options. */
    public boolean limited;
    public CatalogAdapter backgroundAdapter;

    public BackgroundSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.backgroundResIds = new ArrayList();
        this.backgroundNames = new ArrayList();
        this.isInitialized = false;
        LayoutInflater.from(context).inflate(R.layout.edititem_bg, this, true);
        this.recyclerView = this.findViewById(R.id.rv_editable_items);
        // The cache limit is one eighth of the maximum heap in kilobytes: a 256 MB heap gives
        // 262144 / 8 = 32768.
        long maxMemoryKb = Runtime.getRuntime().maxMemory() / 1024L;
        int memoryKb = (int) maxMemoryKb;
        this.bitmapCache = new LruCache(memoryKb / 8);
        this.backgroundAdapter = new CatalogAdapter(this, context, 0);
        // Entry 0 is the bg_none drawable. It is followed by the ids that getIdentifier finds for
        // i from 53 down to 1, where getIdentifier returns 0 for a name with no matching drawable.
        this.backgroundResIds.add(R.drawable.bg_none);
        for (int i = 53; i >= 1; --i) {
            String drawableName = StringUtils.prefixed(i, "bg_");
            int resId = this.getResources().getIdentifier(drawableName, "drawable", this.getContext().getPackageName());
            this.backgroundResIds.add(resId);
        }
        // Names follow the same order as the ids, with "bg_def" first and then "bg_53" to "bg_1".
        // Both lists hold 54 entries, and index 1 pairs the name "bg_53" with the id looked up for
        // 53.
        this.backgroundNames.add("bg_def");
        for (int i = 53; i >= 1; --i) {
            this.backgroundNames.add("bg_" + i);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 8);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(this.backgroundAdapter);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemViewCacheSize(20);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(1048576);
        ViewGroup.LayoutParams layoutParams = this.recyclerView.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the grid grows to fit its rows.
        layoutParams.height = -2;
        this.recyclerView.setLayoutParams(layoutParams);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(this, 0));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView.setLayoutManager(null);
            this.recyclerView.setDrawingCacheEnabled(false);
            this.recyclerView.removeAllViewsInLayout();
        }
        if (this.bitmapCache != null) {
            this.bitmapCache.evictAll();
            this.bitmapCache = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null cache means onDetachedFromWindow has run, so the cache, layout manager and
        // adapter are put back. On the first attach after construction the cache already exists
        // and nothing is redone.
        if (this.bitmapCache == null) {
            this.bitmapCache = new LruCache((int) (Runtime.getRuntime().maxMemory() / 1024L) / 8);
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 8));
            this.recyclerView.setAdapter(this.backgroundAdapter);
            this.recyclerView.setDrawingCacheEnabled(true);
        }
    }

    public void setBackground(String background) {
        // indexOf gives -1 when the name is not in the list.
        this.selectedIndex = this.backgroundNames.indexOf(background);
        this.backgroundAdapter.notifyDataSetChanged();
    }
}
