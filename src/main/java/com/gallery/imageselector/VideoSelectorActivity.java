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

    // ---- upB: the folder list (TaskRunner3 kind 27 opens it, ContextWrapperHandler picks from it) ----
    /** The media folders, each an ItemEvent (its name and images); null until they are listed. */
    public ArrayList folders;
    /** Whether the list shows the folders instead of the media grid. */
    public boolean folderMode;

    /** Puts the folder's media in the grid. */
    public void showFolder(ItemEvent folder) {
        images.clear();
        if (folder != null && folder.images != null) {
            images.addAll(folder.images);
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Leaves the folder list for the media grid. */
    public void closeFolderList() {
        folderMode = false;
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 3));
        recyclerView.setAdapter(new GridAdapter());
    }
}
