/*
 * A RecyclerView adapter for a video picker over a list of Image entries. Each cell loads a
 * 200x200 thumbnail with Glide and shows an mm:ss label for ".mp4" paths. It also gets a click
 * listener and shows its mask badge when the image is selected. unselectImage clears an image's
 * selection and hides the badge of its visible cell; cells bound later read the selected flag
 * again. The fields are not set in this class and must be filled before binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.VideoSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class VideoSelectorAdapter extends RecyclerView.Adapter {
    public VideoSelectorActivity activity;
    public ArrayList selectedImages;
    public ArrayList images;
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    public LauncherHostController selectionListener;
    public int maxSelectCount;
    public int pendingCount;
    public ArrayList selectedPaths;

    public static void setMaskVisible(ItemViewHolder10 holder, boolean task) {
        if (!task) {
            holder.badge.setVisibility(View.GONE);
        } else {
            holder.badge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The badge is hidden only on currently attached children whose adapter position equals the
     * image's list index. Cells off screen show the cleared flag when they are next bound.
     */
    public final void unselectImage(Image image) {
        image.selected = false;
        ArrayList selectedImages = this.selectedImages;
        selectedImages.remove(image);

        int pos = this.images.indexOf(image);
        if (pos >= 0) {
            // ArrayList.remove drops only the first occurrence, so an image listed twice stays
            // contained and its badge is left visible.
            if (!selectedImages.contains(image)) {
                // With no attached RecyclerView, only the data is changed.
                if (recyclerView == null) {
                    return;
                }

                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    RecyclerView recyclerView = this.recyclerView;
                    int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));

                    if (position == pos) {
                        RecyclerView parent = this.recyclerView;
                        RecyclerView.ViewHolder holder = parent.getChildViewHolder(parent.getChildAt(i));

                        if (holder instanceof ItemViewHolder10) {
                            setMaskVisible((ItemViewHolder10) holder, false);
                        }
                    }
                }
            }
        }

    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero items.
        return this.images == null ? 0 : this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder10 mHolder = (ItemViewHolder10) holder;
        final int index = position;
        if (this.images != null) {
            if (this.images.size() > 0) {
                Image image = (Image) this.images.get(index);
                image.getClass();

                try {
                    // Loads contentUri when present, otherwise path. Any exception while building
                    // or starting the request is caught and ignored, and binding continues.
                    com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(activity)
                            .load(image.contentUri == null ? image.path : image.contentUri)
                            .centerCrop().dontAnimate().override(200, 200).dontTransform();
                    requestBuilder.into(mHolder.icon);
                } catch (Exception exception) {
                }

                // The check is case-sensitive, so ".MP4" paths hide the duration label.
                if (((Image) this.images.get(index)).path.endsWith(".mp4")) {
                    mHolder.title.setVisibility(View.VISIBLE);

                    long duration = image.duration;
                    // Example: duration 125000 ms gives 2 minutes, padded to "02:". The seconds
                    // are (125000 % 60000) / 1000 = 5, padded to "05", so the label reads "02:05".
                    // Minutes of 10 or more are not padded, so 3600000 ms reads "60:00".
                    long min = duration / 60000L;
                    String text = min < 10L ? "0" : "";
                    String sec = "";
                    double floor = Math.floor((duration % 60000L) / 1000L);
                    int mSeconds = (int) floor;
                    text = text + min + ":";

                    if (mSeconds < 10)
                        sec = sec + "0";

                    mHolder.title.setText(text + sec + mSeconds);
                } else {
                    mHolder.title.setVisibility(View.GONE);
                }

                // The listener receives the adapter, the image and its bound position.
                mHolder.itemView.setOnClickListener(new ItemClickListener2(this, image, index));
                setMaskVisible(mHolder, ((Image) this.images.get(index)).selected);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent for layout params but not attached, since
        // RecyclerView attaches item views itself.
        View view = this.inflater.inflate(R.layout.adapter_video_item, parent, false);
        ItemViewHolder10 holder = new ItemViewHolder10(view);

        holder.icon = (ImageView) view.findViewById(R.id.iv_image);
        ImageView selection = (ImageView) view.findViewById(R.id.iv_select);
        holder.badge = (ImageView) view.findViewById(R.id.iv_masking);

        holder.title = (TextView) view.findViewById(R.id.video_length);
        return holder;
    }
}
