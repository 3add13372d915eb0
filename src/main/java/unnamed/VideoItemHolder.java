package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/** The views of one row of the video wallpaper list. */
public final class VideoItemHolder {
    public ShapeableImageView imageView;
    public TextView viewsView;
    public TextView nameView;
    public ImageView primeTag;
}
