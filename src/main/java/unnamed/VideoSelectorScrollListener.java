/*
 * Forwards every RecyclerView scroll event, both state changes and scroll offsets, to
 * VideoSelectorActivity.onListScrolled for the activity it was built with.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.VideoSelectorActivity;

public final class VideoSelectorScrollListener extends RecyclerView.OnScrollListener {
    public final VideoSelectorActivity me;

    public VideoSelectorScrollListener(VideoSelectorActivity videoSelectorActivity) {
        me = videoSelectorActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Also runs when scrolling stops, so the handler sees the final position.
        VideoSelectorActivity.onListScrolled(me);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        VideoSelectorActivity.onListScrolled(me);
    }
}
