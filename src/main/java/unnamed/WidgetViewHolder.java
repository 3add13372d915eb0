/*
 * RecyclerView view holder whose image, container, background image and title fields start null;
 * the constructor only passes the item view to the superclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WidgetViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public View container;
    public ImageView backgroundImage;

    public TextView titleText;

    public WidgetViewHolder(View itemView) {
        super(itemView);
    }

}
