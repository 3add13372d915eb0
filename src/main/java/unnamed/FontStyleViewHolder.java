/*
 * Caches the row's font style name text and selected-state icon, found once by id in the item
 * view, so binding code can reuse them without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class FontStyleViewHolder extends RecyclerView.ViewHolder {
    public final ImageView selectedIcon;

    public final TextView styleName;

    public FontStyleViewHolder(View itemView) {
        super(itemView);
        this.styleName = (TextView) itemView.findViewById(R.id.font_style_name);
        this.selectedIcon = (ImageView) itemView.findViewById(R.id.item_selected);
    }
}
