/*
 * A RecyclerView view holder that adds nothing beyond the wrapped item view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(View view){
        super(view);
    }

}
