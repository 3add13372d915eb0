package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an icon-pack choice list: a click on it (ClickListener2 kind 5) hands the row's
 * IconPackItem to callback.
 */
public final class SelectHolder extends RecyclerView.ViewHolder {
    /** Told of the chosen pack; ClickListener2 invokes it as a LambdaDispatcher2. */
    public final Object callback;

    public SelectHolder(View itemView, Object callback) {
        super(itemView);
        this.callback = callback;
    }
}
