/*
 * RecyclerView view holder whose itemInfo field callers assign after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppItemHolder extends RecyclerView.ViewHolder {
    public IconBackItemLayout itemInfo;

    public AppItemHolder(View view) {
        super(view);
    }
}
