/*
 * RecyclerView holder whose iconView field is not set by the constructor, so it stays null until
 * assigned.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.BubbleTextView;

/**
 * ViewHolder for an icon list item.
 */
public final class IconViewHolder3 extends RecyclerView.ViewHolder {
    public BubbleTextView iconView;

    public IconViewHolder3(View itemView) {
        super(itemView);
    }
}
