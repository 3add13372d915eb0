/*
 * Contract for a list adapter that takes items, reports counts and a view type, returns a View or
 * a Point2F per position, and accepts selection, loading state, an icon view and refresh calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public interface AppListAdapter {
    public abstract void refresh();

    public abstract void setItems(ArrayList items);

    public abstract int getItemCount();

    public abstract int getViewType();

    public abstract View getItem(int position);

    public abstract void setIconView(ImageView iconView);

    public abstract void setLoading(boolean loading);

    public abstract int getSize();

    public abstract void setSelection(int selection);

    public abstract Point2F getHolder(int position);
}
