/*
 * Caches the five child views of a row, looked up once by id. Two texts and two icons use platform
 * ids; the edit-query view uses an app id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

public final class ItemViewHolder8 {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final ImageView editQuery;

    /**
     * findViewById returns null for an absent id, so a layout lacking a child leaves that field
     * null.
     */
    public ItemViewHolder8(View view) {
        title = view.findViewById(android.R.id.text1);
        subtitle = view.findViewById(android.R.id.text2);
        icon = view.findViewById(android.R.id.icon1);
        secondaryIcon = view.findViewById(android.R.id.icon2);
        editQuery = view.findViewById(R.id.edit_query);
    }
}
