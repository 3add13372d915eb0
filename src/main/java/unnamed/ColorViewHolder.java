/*
 * RecyclerView holder with a ColorView field that stays null until assigned; the constructor only
 * passes the item view up.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.views.ColorView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ColorView colorView;

    public ColorViewHolder(View view) {
        super(view);
    }
}
