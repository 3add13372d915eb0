package com.gallery.imageselector;

import com.gallery.imageselector.entry.Image;
import java.util.ArrayList;

import unnamed.ItemEvent;

/** Picks videos from the media store; see {@link MediaSelectorActivity} for extras and result. */
public class VideoSelectorActivity extends MediaSelectorActivity {
    /** The videos picked on the screen that is open. */
    public static final ArrayList<Image> selectedCache = new ArrayList<>();

    @Override
    boolean isVideo() {
        return true;
    }

    @Override
    ArrayList<Image> selection() {
        return selectedCache;
    }

    // --- selection strip and folder list (ItemClickListener2, ContextWrapperHandler) ---

    /** The crop state of each picked video, at the video's position in selectedCache. */
    public final ArrayList<CropBitmapItem> selectedList = cropItems;
    /** The adapter of the folder grid (VideoSelectorAdapter); null while the whole media store is shown. */
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    /** The media store's folders, as the folder list shows them. */
    public ArrayList<unnamed.ItemEvent> folders;
    /** True while one folder's videos are shown. */
    public boolean folderMode;
    /** Message 0: the selection changed, so the count label is redrawn. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), msg -> {
        updateSelectCount();
        return true;
    });

    /** Shows only the videos of folder. */
    public void showFolder(unnamed.ItemEvent folder) {
        folderMode = true;
        images.clear();
        images.addAll(folder.images);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Leaves the folder view: the whole media store is listed again. */
    public void closeFolder() {
        folderMode = false;
        refreshImages();
    }

    // --- SearchHolder.updateSelection keeps this list in step with selectedCache ---
    /** The videos picked on this screen. */
    public final ArrayList<Image> selectedImages = new ArrayList<>();
}
