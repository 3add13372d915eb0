/*
 * RecyclerView holder for one icon pack page. It looks up the page's nested RecyclerView once,
 * when it is constructed.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class IconPackPageViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView pageContainer;

    public IconPackPageViewHolder(View view) {
        super(view);
        this.pageContainer = (RecyclerView) view.findViewById(R.id.icon_pack_page_container);
    }
}
