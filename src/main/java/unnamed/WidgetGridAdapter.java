/*
 * Shows widget configuration cards in a RecyclerView grid, sizing each card from the current
 * window's shortest side. The constructor computes cellSize once; onAttachedToRecyclerView stores
 * the RecyclerView, whose layout manager onBindViewHolder then reads for span counts. Item layouts
 * are chosen by the adapter-wide spanType, while card height is chosen per item from its type and
 * span.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.core.Bounds;
import androidx.window.layout.WindowMetricsCalculator;

import com.lib.request.Request;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.ArraysKt;

public final class WidgetGridAdapter extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    public final ArrayList widgets;
    public final Context context;
    public final int columnCount;
    public final String spanType;
    public final int cellSize;

    /**
     * The context must be an Activity, because it is cast to get the window metrics; anything else
     * throws ClassCastException.
     */
    public WidgetGridAdapter(ArrayList arrayList, Context context, int columnCount, String spanType) {
        super();
        this.widgets = arrayList;
        this.context = context;
        this.columnCount = columnCount;
        this.spanType = spanType;
        // Example: a 1080 by 2340 window at density 3 gives cellSize 1080 - 96 = 984 pixels.
        Bounds windowBounds = new Bounds(WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics((Activity) context).getBounds());
        // shortest side of the current window, less 32dp of margin
        this.cellSize = Math.min(windowBounds.toRect().width(), windowBounds.toRect().height())
                - (int) (32f * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final int getItemCount() {
        return this.widgets.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for onBindViewHolder, which reads its layout manager on every bind.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WidgetCardHolder holder = (WidgetCardHolder) viewHolder;
        WidgetCfgBean widgetCfgBean = (WidgetCfgBean) this.widgets.get(i);
        holder.titleView.setText(widgetCfgBean.getName());
        Objects.toString(holder.titleView.getText());
        ViewGroup.LayoutParams layoutParams = holder.widgetView.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        // A fallback square of about 109.3 dp, used when the layout manager is not a
        // GridLayoutManager.
        int itemWidth = (int)(109.3f * Resources.getSystem().getDisplayMetrics().density);
        int itemHeight;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager)layoutManager;
            int spanCount = grid.getSpanCount();
            itemHeight = this.cellSize / spanCount;
            // The width is the span size times the single-cell height: with cellSize 984 and 4
            // columns, a cell is 246 and a 4-span item is 984 wide.
            itemWidth = grid.getSpanSizeLookup().getSpanSize(i) * itemHeight;
            // the height follows the widget's aspect ratio; other spans keep a square cell
            if (ArraysKt.contains(WidgetEditConfig.widgetSetNames, widgetCfgBean.getType())) {
                // Types in widgetSetNames are the tallest, at 1.7 times the width, and win over
                // any span match.
                itemHeight = (int)(itemWidth * 1.7f);
            } else if (TextUtils.equals("4x1", widgetCfgBean.getSpan())) {
                itemHeight = (int)(itemWidth * 0.33f);
            } else if (TextUtils.equals("4x3", widgetCfgBean.getSpan())) {
                itemHeight = (int)(itemWidth * 0.8f);
            } else if (TextUtils.equals("4x2", widgetCfgBean.getSpan())) {
                // Example: a 4x2 card 984 wide gets 472 high, since 984 * 0.48 = 472.32 is
                // truncated.
                itemHeight = (int)(itemWidth * 0.48f);
            } else if (TextUtils.equals("4x4", widgetCfgBean.getSpan()) || TextUtils.equals("3x3", widgetCfgBean.getSpan())) {
                itemHeight = (int)(itemWidth * 1.0f);
            }
        } else {
            itemHeight = itemWidth;
        }
        // Spans not listed, such as 4x6, keep the single-cell height from above, so a card of span
        // size 2 ends up twice as wide as it is tall.
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        HashMap requestMap = Request.previewViews;
        int padding;
        // Quote cards get 12 dp of preview padding; every other category gets none.
        Request.Companion.setPreview(
            this.context, 
            holder.widgetView, 
            widgetCfgBean.getPreview_name(), 
            widgetCfgBean.getPreview(), 
            (TextUtils.equals("Quote", widgetCfgBean.getCategory())) ? (padding = (int)(12.0f * Resources.getSystem().getDisplayMetrics().density)) : (padding = 0), 
            null);
        // 0 and 8 are View.VISIBLE and View.GONE, so each badge shows only when its flag is set.
        holder.newView.setVisibility(widgetCfgBean.is_new() ? 0 : 8);
        holder.primeView.setVisibility(widgetCfgBean.getPrime() ? 0 : 8);
        // A new listener is built on every bind, so each click carries the current row's bean.
        holder.itemView.setOnClickListener(new ClickListener(22, this, widgetCfgBean));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The layout depends on the adapter's spanType, not on the item; 4x6 uses
        // grid_view_item_new_2, and an unknown type uses the generic grid_view_item_new.
        if(TextUtils.equals(this.spanType, "4x2")) {
            view = LayoutInflater.from(this.context).inflate(R.layout.grid_view_item_4x2_new, viewGroup, false);
        } else if(TextUtils.equals(this.spanType, "4x3")) {
            view = LayoutInflater.from(this.context).inflate(R.layout.grid_view_item_4x3_new, viewGroup, false);
        } else if(TextUtils.equals(this.spanType, "4x4")) {
            view = LayoutInflater.from(this.context).inflate(R.layout.grid_view_item_4x4_new, viewGroup, false);
        } else if(TextUtils.equals(this.spanType, "4x6")) {
            view = LayoutInflater.from(this.context).inflate(R.layout.grid_view_item_new_2, viewGroup, false);
        } else if(TextUtils.equals(this.spanType, "4x1")) {
            view = LayoutInflater.from(this.context).inflate(R.layout.grid_view_item_4x1, viewGroup, false);
        } else if(TextUtils.equals(this.spanType, "3x3")) {
            view = LayoutInflater.from(this.context).inflate(R.layout.grid_view_item_3x3_new, viewGroup, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.grid_view_item_new, viewGroup, false);
        }
        return new WidgetCardHolder(view);
    }
}
