package com.gallery.imageselector;

import com.gallery.imageselector.entry.Image;
import java.util.ArrayList;

/** Picks pictures from the media store; see {@link MediaSelectorActivity} for extras and result. */
public class ImageSelectorActivity extends MediaSelectorActivity {
    /** The pictures picked on the screen that is open. */
    public static final ArrayList<Image> selectedImages = new ArrayList<>();

    @Override
    boolean isVideo() {
        return false;
    }

    @Override
    ArrayList<Image> selection() {
        return selectedImages;
    }

    // --- Preview of the last picked picture (ClickListener kind 15 sets these) ---
    public android.widget.ImageView previewView;
    public android.graphics.Bitmap previewBitmap;
    public android.view.View previewContainer;
    public Image selectedImage;
    public int selectedCount;

    // --- themes: the folder list (MultiTypeHolder kind 8) shows one folder's pictures ---

    /** The folder whose pictures the grid shows; null shows the whole media store. */
    public unnamed.ItemEvent currentFolder;

    public void selectFolder(unnamed.ItemEvent folder) {
        currentFolder = folder;
    }

    @Override
    public void refreshImages() {
        super.refreshImages();
        if (currentFolder != null) {
            images.clear();
            images.addAll(currentFolder.images);
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
