package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// Holds the views of a list item: two text views, an icon and a root view
public final class ItemViewHolder {
   /**
    * Fields start null and are assigned from outside; nothing here checks them.
    */
   public View rootView;
   public ImageView iconView;
   public TextView titleView;
   public TextView subtitleView;
}
