/*
 * View holder that looks up its ImageView by id once when built; the getClass calls throw if the
 * view or the lookup result is null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.r.launcher.cool.R;

public final class ImageViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder3(View view) {
        super(view);
        view.getClass();
        View findViewById = view.findViewById(R.id.imageView);
        findViewById.getClass();
        this.imageView = (ImageView) findViewById;
    }
}
