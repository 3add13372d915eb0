package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** An app row of the badge apps list: icon, name, the check box that shows its badge, a divider. */
public final class BadgeAppHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView name;
    public CheckBox checkBox;
    public View divider;

    public BadgeAppHolder(View itemView) {
        super(itemView);
    }
}
