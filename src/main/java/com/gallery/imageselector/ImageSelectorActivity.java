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

    // --- the folder list (MultiTypeHolder kind 8) shows one folder's pictures ---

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

    // --- members the preview row's remove and crop buttons (ImageActionClickListener) use ---

    /** The position in the selection whose picture was sent to the crop screen (request 1000). */
    public int cropPosition;
    /** The crop's aspect and output size: the "aspectX"/"aspectY" extras, 0 leaves them to the crop screen. */
    public int aspectX;
    public int aspectY;
    /** Message 0, sent after the preview row removed a picture: shows the new count and redraws the grid. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), msg -> {
        if (msg.what == 0 && confirmView != null) {
            updateSelectCount();
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        return true;
    });

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        aspectX = getIntent().getIntExtra("aspectX", 0);
        aspectY = getIntent().getIntExtra("aspectY", 0);
        super.onCreate(savedInstanceState);
        folderRecyclerView = findViewById(com.r.launcher.cool.R.id.rv_folder);
    }

    /** Unmarks image in the grid once the preview row removed it from the selection. */
    public void deselect(Image image) {
        image.selected = false;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(images.indexOf(image));
        }
    }

    /** A finished crop (request 1000) marks the picture at cropPosition as cropped, so the preview row shows its crop file. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK && cropPosition >= 0 && cropPosition < cropItems.size()) {
            cropItems.get(cropPosition).cropped = true;
        }
    }

    // --- the media scan (TaskRunnable2 kind 21) hands its folders to the folder list (ActionRunnable kind 28) ---
    /** The media store's folders, as the folder list shows them; null until the scan has run. */
    public java.util.ArrayList<unnamed.ItemEvent> folders;

    // --- the folder list that ActionRunnable kind 28 fills once the scan has folders ---
    /** The list of folders above the picture grid (rv_folder of lib_media_selector). */
    public androidx.recyclerview.widget.RecyclerView folderRecyclerView;
    /** Set once the folder list has been filled. */
    public boolean folderListVisible;
}
