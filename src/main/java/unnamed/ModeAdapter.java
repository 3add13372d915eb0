package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.mask.IconMaskOption;
import com.r.launcher.EditModePagedView;

/**
 * One adapter for three small option grids, chosen by kind:
 * 0, the edit mode's desktop layouts (data holds {columns, rows} pairs; a tap applies one);
 * 1, one page of the icon mask section's options (a tap goes to ClickListener kind 13);
 * 2, one page of the icon stroke section's choices (a tap goes to ClickDispatcher4 kind 8).
 * For kinds 1 and 2, position is the page shown; each page holds columnCount * rowCount options.
 */
public final class ModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Desktop layouts as {columns, rows} (guess: the usual launcher grid sizes). */
    static final int[][] GRID_OPTIONS = {{4, 4}, {4, 5}, {4, 6}, {5, 5}, {5, 6}, {5, 7}, {6, 6}, {6, 7}};

    /** Stroke swatches in ClickDispatcher4's order for other packages: none, 0x88ffffff, white, blue, red, orange, auto-fit, custom. */
    static final int[] STROKE_COLORS = {0, -1996488705, -1, -15494146, -6233050, -1027922, 0, -1};

    public final int kind;
    public Object host;
    public Object data;
    public Context context;
    public Object controller;
    public BannerGrid banner;
    public DisplayMetrics metrics;
    public int selected;
    public int position;

    public ModeAdapter(EditModePagedView view) {
        this.kind = 0;
        this.host = view;
        this.context = view.getContext();
        this.data = GRID_OPTIONS;
    }

    public ModeAdapter(IconMaskSectionController controller, Context context, DisplayMetrics metrics) {
        this.kind = 1;
        this.controller = controller;
        this.context = context;
        this.metrics = metrics;
    }

    public ModeAdapter(BannerGrid banner, Context context) {
        this.kind = 2;
        this.banner = banner;
        this.context = context;
    }

    private int pageSize() {
        if (kind == 1) {
            IconMaskSectionController c = (IconMaskSectionController) controller;
            return c.columnCount * c.rowCount;
        }
        return banner.columnCount * banner.rowCount;
    }

    @Override
    public int getItemCount() {
        if (kind == 0) {
            return ((int[][]) data).length;
        }
        int size = kind == 1 ? ((IconMaskSectionController) controller).options.size() : banner.options.size();
        // The last page may hold fewer than a full page.
        return Math.max(0, Math.min(pageSize(), size - position * pageSize()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View view;
        if (kind == 0) {
            TextView text = new TextView(ctx);
            text.setGravity(Gravity.CENTER);
            view = text;
        } else {
            ImageView image = new ImageView(ctx);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = image;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        View view = holder.itemView;
        if (kind == 0) {
            int[] option = ((int[][]) data)[pos];
            ((TextView) view).setText(option[0] + " x " + option[1]);
            view.setSelected(pos == selected);
            view.setOnClickListener(new ClickDispatcher4(pos, 5, this));
            return;
        }
        int index = position * pageSize() + pos;
        ImageView image = (ImageView) view;
        if (kind == 1) {
            IconMaskOption option = (IconMaskOption) ((IconMaskSectionController) controller).options.get(index);
            image.setImageResource(option.drawableId);
            image.setSelected(((IconMaskSectionController) controller).pendingOptions.contains(option));
            image.setOnClickListener(new ClickListener(13, this, option));
            return;
        }
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(index < STROKE_COLORS.length ? STROKE_COLORS[index] : 0);
        swatch.setSize(48, 48);
        image.setImageDrawable(swatch);
        image.setSelected(index == banner.selectedStroke);
        image.setOnClickListener(new ClickDispatcher4(index, 8, this));
    }
}
