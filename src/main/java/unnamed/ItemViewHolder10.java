/*
 * Holds the badge, icon and title views of a list item. The constructor leaves them null for
 * callers to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder10 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public ImageView badge;
   public ImageView icon;
   public TextView title;

   public ItemViewHolder10(View itemView) {
      super(itemView);
   }
}
