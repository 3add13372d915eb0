/*
 * Handles clicks on list items for three screens, with mode choosing the action. Mode 0 opens a
 * colour picker for one colour of an RGBLightSettingActivity. Mode 1 adds a video to a
 * VideoSelectorAdapter's selection, keeping the selected list, the Image flags and the selection
 * listener in step. Any other mode removes an entry from a VideoSelectorActivity's selected lists.
 * owner, position and item are fixed at construction and read on each click.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.VideoSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.lib.liveeffect.rgbLight.RGBLightSettingActivity;
import com.midelor.colorpicker.ColorPickerLayout;

import java.io.File;
import java.util.ArrayList;

public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * Only the general constructor can set 0 or another value; any value other than 0 and 1 takes
     * the removal branch.
     */
    public final int mode;
    public final Object owner;
    public final int position;
    public final Object item;

    /**
     * Builds the mode 1 listener, where index is the position in adapter.images.
     */
    public ItemClickListener2(VideoSelectorAdapter videoSelectorAdapter, Image image, int index) {
        this.mode = 1;
        this.owner = videoSelectorAdapter;
        this.item = image;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        Object item = this.item;
        Object owner = this.owner;
        int index = this.position;
        switch (this.mode) {
            case 0: {
                RGBLightSettingActivity settingActivity = (RGBLightSettingActivity) owner;
                // Opens the picker preset to the colour at index, and the result goes to a
                // DispatchListener built from this listener and 4.
                ColorPickerLayout.showColorPicker(settingActivity, settingActivity.colors[index], false, new DispatchListener(this, 4));
                return;
            }
            case 1: {
                VideoSelectorAdapter adapter = (VideoSelectorAdapter) owner;
                VideoSelectorActivity activity = adapter.activity;
                // pendingCount is the cap on the selection: 0 or less means no cap, and 1 means
                // single choice.
                int MAX_COUNT = adapter.pendingCount;
                ArrayList<Image> currentImages = adapter.selectedImages;
                // A click on an item already flagged selected does nothing; this branch never
                // deselects.
                if (!((Image) item).selected) {
                    Image position = (Image) adapter.images.get(index);
                    // The file must still exist on disk; otherwise a toast is shown and nothing
                    // changes.
                    if (new File(position.path).exists()) {
                        // In single-choice mode the previous selection is dropped first.
                        if (MAX_COUNT == 1 && currentImages.size() == 1) {
                            Image prev = currentImages.get(0);
                            currentImages.remove(prev);
                            prev.selected = false;
                            LauncherHostController listener = adapter.selectionListener;
                            if (listener != null) {
                                listener.updateSelection(prev, false, currentImages.size());
                            }
                            // The mask is cleared only on rows currently laid out as children of
                            // the RecyclerView whose holders are ItemViewHolder10.
                            int prevIndex = adapter.images.indexOf(prev);
                            if (prevIndex >= 0 && adapter.recyclerView != null) {
                                for (int i = 0; i < adapter.recyclerView.getChildCount(); i++) {
                                    if (adapter.recyclerView.getChildAdapterPosition(adapter.recyclerView.getChildAt(i)) == prevIndex) {
                                        RecyclerView.ViewHolder viewHolder = adapter.recyclerView.getChildViewHolder(adapter.recyclerView.getChildAt(i));
                                        if (viewHolder instanceof ItemViewHolder10) {
                                            VideoSelectorAdapter.setMaskVisible((ItemViewHolder10) viewHolder, false);
                                        }
                                    }
                                }
                            }
                        }
                        // Example: with pendingCount 3 and three videos selected, another click
                        // shows "Already selected 3 videos". If the image is already flagged
                        // selected, the method returns without a toast.
                        if (MAX_COUNT > 0 && (currentImages.size() >= MAX_COUNT || position.selected)) {
                            if (!position.selected) {
                                ScaleFactorUtils.makeText(activity, 0, "Already selected " + MAX_COUNT + " videos").show();
                                return;
                            }
                            return;
                        }
                        // maxSelectCount holds the clicked index, which notifyItemChanged then
                        // reads to redraw that row.
                        adapter.maxSelectCount = index;
                        adapter.selectedPaths.add(Integer.valueOf(index));
                        position.selected = true;
                        currentImages.add(position);
                        LauncherHostController listener2 = adapter.selectionListener;
                        if (listener2 != null) {
                            // The listener gets the image, true and the new count, the counterpart
                            // of the false call made when a single-choice selection is replaced.
                            listener2.updateSelection(position, true, currentImages.size());
                        }
                        adapter.notifyItemChanged(adapter.maxSelectCount);
                        return;
                    }
                    ScaleFactorUtils.makeText(activity, 0, "File not found or invalid").show();
                    return;
                }
                return;
            }
            default: {
                MultiTypeAdapter typeAdapter = (MultiTypeAdapter) owner;
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) typeAdapter.owner;
                // Any exception inside, such as an index past a list's end, skips the remaining
                // steps without a message.
                try {
                    // Each list is shortened only when non-empty, and index must be valid for both
                    // selectedList and selectedCache.
                    if (videoSelectorActivity.selectedList.size() > 0) {
                        videoSelectorActivity.selectedList.remove(index);
                    }
                    VideoSelectorAdapter videoSelectorAdapter2 = (VideoSelectorAdapter) videoSelectorActivity.adapter;
                    if (videoSelectorAdapter2 != null) {
                        videoSelectorAdapter2.unselectImage((Image) item);
                    }
                    ArrayList<Image> cachedList = VideoSelectorActivity.selectedCache;
                    if (cachedList.size() > 0) {
                        cachedList.remove(index);
                    }
                    typeAdapter.notifyDataSetChanged();
                    // The list is redrawn at once, and message 0 reaches the activity's handler
                    // 100 ms later.
                    videoSelectorActivity.handler.sendEmptyMessageDelayed(0, 100L);
                } catch (Exception unused) {
                }
                return;
            }
        }
    }

    /**
     * General constructor; mode decides which types onClick casts owner and item to.
     */
    public ItemClickListener2(Object owner, int index, Object item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = index;
        this.item = item;
    }
}
