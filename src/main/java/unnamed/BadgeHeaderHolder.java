package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/** The header row of the badge apps list: its check box selects or clears every app. */
public final class BadgeHeaderHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;

    public BadgeHeaderHolder(View itemView) {
        super(itemView);
    }
}
