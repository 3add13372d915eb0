package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

/** One cell of ImageSelectAdapter's grid (lib_image_select_item): the image of one file. */
public final class ImageSelectViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageSelectViewHolder(View itemView) {
        super(itemView);
        this.imageView = (ImageView) itemView.findViewById(R.id.iv);
    }
}
