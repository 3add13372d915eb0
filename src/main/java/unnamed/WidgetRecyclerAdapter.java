/*
 * Binds a list of widget configuration beans to card views in a RecyclerView. The constructor
 * works out itemWidth from the window's shorter side; onBindViewHolder uses it with the grid's
 * span counts to size each preview, then loads the preview, shows or hides the action icon and
 * prime badge and attaches a click listener carrying the bean. onAttachedToRecyclerView must run
 * before any bean with a preview is bound, because binding reads the stored recyclerView's layout
 * manager.
 */
package unnamed;

import android.app.Activity;
import androidx.window.core.Bounds;
import androidx.window.layout.WindowMetricsCalculator;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.ArraysKt;

public final class WidgetRecyclerAdapter
extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<WidgetCfgBean> items;
    public RecyclerView recyclerView;
    public final int itemWidth;
    public final int selectedIndex;

    public WidgetRecyclerAdapter(Context context, ArrayList<WidgetCfgBean> items) {
        // A null list becomes an empty one, so getItemCount returns 0.
        if (items == null) {
            items = new ArrayList();
        }
        this.items = items;
        if (context == null) {
            Log.e("ViewPagerFragment", "Context is null in WidgetRecyclerAdapter");
            // A null context never yields an adapter: the IllegalArgumentException is thrown (the
            // throw null after it is never reached).
            ApiCompat2.throwIllegalArgument("Context cannot be null");
            throw null;
        }
        // Only the application context is kept, but the passed context is still cast to Activity
        // for window metrics, so a context that is not an Activity throws ClassCastException.
        this.context = context.getApplicationContext();
        this.selectedIndex = -1;
        Bounds bounds = new Bounds(WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics((Activity) context).getBounds());
        // The shorter window side minus 32 dp. Example: a 1080 × 2400 px window at density 2.75
        // gives 1080 − 88 = 992.
        this.itemWidth = Math.min(bounds.toRect().width(), bounds.toRect().height()) - (int)(32.0f * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        WidgetCardHolder widgetCardHolder = (WidgetCardHolder)viewHolder;
        ArrayList<WidgetCfgBean> list = this.items;
        int n2 = 0;
        // A bad position or a missing list logs and returns, and the holder keeps whatever it was
        // last bound to.
        if (list == null || n < 0 || n >= list.size()) {
            ArrayList<WidgetCfgBean> list2 = this.items;
            if (list2 != null) {
                n2 = list2.size();
            }
            StringBuilder stringBuilder = new StringBuilder().append("Invalid position or data: position=").append(n).append(", size=");
            Log.e("ViewPagerFragment", stringBuilder.append(n2).toString());
            return;
        }

        WidgetCfgBean bean = (WidgetCfgBean)this.items.get(n);
        if (bean == null) {
            Log.e("ViewPagerFragment", "WidgetCfgBean is null at position ".concat(String.valueOf(n)));
            return;
        }

        TextView title = widgetCardHolder.titleView;
        ImageView actionIcon = widgetCardHolder.actionIcon;
        title.setText(bean.getName());
        Objects.toString(widgetCardHolder.titleView.getText());
        if (actionIcon != null) {
            actionIcon.setVisibility(View.VISIBLE);
        }
        // The action icon is shown by default and hidden for the WidgetSet, 4x1, Game and Quote
        // categories, or otherwise for the types X-Panel3 to X-Panel6.
        if (TextUtils.equals(bean.getCategory(), "WidgetSet") || TextUtils.equals(bean.getCategory(), "4x1") || TextUtils.equals(bean.getCategory(), "Game") || TextUtils.equals(bean.getCategory(), "Quote")) {
            if (actionIcon != null) {
                actionIcon.setVisibility(View.GONE);
            }
        } else if ((TextUtils.equals(bean.getType(), "X-Panel3") || TextUtils.equals(bean.getType(), "X-Panel4") || TextUtils.equals(bean.getType(), "X-Panel5") || TextUtils.equals(bean.getType(), "X-Panel6")) && actionIcon != null) {
            actionIcon.setVisibility(View.GONE);
        }

        // Without a preview, the image keeps its previous size and no preview is requested.
        if (!TextUtils.isEmpty(bean.getPreview())) {
            ViewGroup.LayoutParams layoutParams = widgetCardHolder.widgetView.getLayoutParams();
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            // A layout manager that is not a grid gets a square of 109.3 dp per side.
            int width = (int)(109.3f * Resources.getSystem().getDisplayMetrics().density);
            int height;
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
                // The base height is itemWidth divided by half the span count, and the width is
                // the item's span size times that height over 2; the span count must be at least 2
                // so n3 is not zero. Example: itemWidth 992, span count 4 and span size 4 give
                // height 496 and width 992; the height then becomes 1686 for a widget set name,
                // 793 for 4x3 or 327 for 4x1, and otherwise stays 496.
                int n3 = gridLayoutManager.getSpanCount() / 2;
                height = this.itemWidth / n3;
                width = gridLayoutManager.getSpanSizeLookup().getSpanSize(n) * height / 2;
                if (ArraysKt.contains(WidgetEditConfig.widgetSetNames, bean.getType())) {
                    height = (int)((float)width * 1.7f);
                } else if (TextUtils.equals("4x3", bean.getSpan())) {
                    height = (int)((float)width * 0.8f);
                } else if (TextUtils.equals("4x1", bean.getSpan())) {
                    height = (int)((float)width * 0.33f);
                }
            } else {
                height = width;
            }

            layoutParams.width = width;
            layoutParams.height = height;
            HashMap hashMap = Request.previewViews;
            ImageView imageView = widgetCardHolder.widgetView;
            String previewName = bean.getPreview_name();
            String string2 = bean.getPreview();
            // Quote cards get 12 dp rounded corners; all other cards get none.
            int radius = TextUtils.equals("Quote", bean.getCategory()) ? (int)(12.0f * Resources.getSystem().getDisplayMetrics().density) : 0;
            Request.Companion.setPreview(this.context, imageView, previewName, string2, radius, null);
        }
        widgetCardHolder.newView.setVisibility(View.GONE);
        // n2 is still 0 on this path, so prime beans show the badge (VISIBLE) and all others get 8
        // (GONE).
        widgetCardHolder.primeView.setVisibility(bean.getPrime() ? n2 : 8);
        // ClickListener kind 28 receives this adapter and the bound bean.
        widgetCardHolder.itemView.setOnClickListener(new ClickListener(28, this, bean));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Every view type inflates the same layout, and the view is not attached to the parent
        // here because RecyclerView adds it itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.grid_view_item_new_2, viewGroup, false);
        return new WidgetCardHolder(view);
    }
}
