/*
 * RecyclerView adapter that shows one ImageView per drawable id in resIds, stretched to fill its
 * cell. The constructor attaches a spacing decoration sized from the shorter screen side, and each
 * new cell takes its size from the parent's measured height.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageGridAdapter extends RecyclerView.Adapter {
    public final int[] resIds;

    public ImageGridAdapter(final RecyclerView recyclerView, final int[] resIds) {
        final Context context = recyclerView.getContext();
        this.resIds = resIds;
        final int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The shorter display side is what SpacingDecoration receives, e.g. 1080 for a 1080x2340
        // screen.
        final int min = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        recyclerView.addItemDecoration(new SpacingDecoration(this, min));
    }

    @Override
    public final int getItemCount() {
        return this.resIds.length;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final ImageView imageView = ((ImageViewHolder)holder).imageView;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(this.resIds[n]);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final ImageView imageView = new ImageView(viewGroup.getContext());
        final int measuredHeight = viewGroup.getMeasuredHeight();
        // Cells are 0.56 of the parent's measured height wide, truncated: a 1000 px tall list
        // gives 560x1000 cells, and a parent not yet measured gives 0x0.
        imageView.setLayoutParams(new RecyclerView.LayoutParams((int)(measuredHeight * 0.56f), measuredHeight));
        final ImageViewHolder imageViewHolder = new ImageViewHolder(imageView);
        imageViewHolder.imageView = imageView;
        return imageViewHolder;
    }
}
