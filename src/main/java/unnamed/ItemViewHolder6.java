/*
 * RecyclerView holder whose binding is left null by the constructor and assigned by its creator.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder6 extends RecyclerView.ViewHolder {
   public ItemBinding6 binding;

   public ItemViewHolder6(View itemView) {
      super(itemView);
   }
}
