/*
 * Holds the views of one background list item. It looks up the plain and the selected image once,
 * so binding does not search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.r.launcher.cool.R;

public final class BackgroundViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final View root;
   public final ImageView background;
   public final ImageView selectedBackground;

   public BackgroundViewHolder(View root) {
      super(root);
      this.root = root;
      // If an id is missing, findViewById returns null and the field stays null. A view of another
      // type fails the cast.
      View backgroundView = root.findViewById(R.id.bg_item);
      this.background = (ImageView)backgroundView;
      View selectedView = root.findViewById(R.id.bg_item_selected);
      this.selectedBackground = (ImageView)selectedView;
   }
}
