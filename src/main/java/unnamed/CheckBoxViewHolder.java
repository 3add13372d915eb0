/*
 * RecyclerView view holder for a row with a check box; the constructor does not set the checkBox
 * field, so the creator must assign it before binding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public AppCompatCheckBox checkBox;

    public CheckBoxViewHolder(View containerView) {
        super(containerView);
    }
}
