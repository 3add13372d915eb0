/*
 * Holds one RecyclerView row; the constructor leaves both image slots and the container null for
 * the creating code to fill.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView iconView;
    public LinearLayout container;

    public ItemViewHolder2(View view){
        super(view);
    }
}
