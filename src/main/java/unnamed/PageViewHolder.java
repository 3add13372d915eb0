/*
 * RecyclerView holder exposing a nested RecyclerView and a PageIndicator, both left unset by the
 * constructor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.PageIndicator;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public PageIndicator pageIndicator;

    public PageViewHolder(View view) {
        super(view);
    }
}
