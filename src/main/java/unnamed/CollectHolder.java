package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A collection card: date, text, photo and the collect toggle icon. */
public final class CollectHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView contentText;
    public ImageView photoView;
    public ImageView icon;

    public CollectHolder(View itemView) {
        super(itemView);
    }
}
