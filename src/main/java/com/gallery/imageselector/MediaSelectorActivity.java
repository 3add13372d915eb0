package com.gallery.imageselector;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gallery.imageselector.entry.Image;
import com.r.launcher.cool.R;
import java.util.ArrayList;

/**
 * The selector screen shared by {@link ImageSelectorActivity} and {@link VideoSelectorActivity}: lists the
 * media store's images or videos, newest first, in a grid; a tap selects or unselects one (up to the
 * "max_select_count" extra, 0 = no limit; "single" picks one and returns at once), and the confirm button
 * returns them: "select_result" / "is_select_images" (paths) and "is_select_images_uri" (content uris),
 * with the first uri also as the result's data.
 */
abstract class MediaSelectorActivity extends AppCompatActivity {
    public final ArrayList<Image> images = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView confirmView;
    /** The label that shows how many are picked out of maxCount (the confirm button). */
    public TextView countText;
    /** The "max_select_count" extra: how many may be picked, 0 = no limit. */
    public int maxCount;
    /** The crop state of each picked item, at the item's position in the selection. */
    public final ArrayList<CropBitmapItem> cropItems = new ArrayList<>();
    /** The "editable" extra: whether a picked image may be cropped from the preview row. */
    public boolean editable;

    abstract boolean isVideo();

    abstract ArrayList<Image> selection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_media_selector);
        selection().clear();
        cropItems.clear();
        maxCount = getIntent().getIntExtra("max_select_count", 0);
        editable = getIntent().getBooleanExtra("editable", false);
        recyclerView = findViewById(R.id.rv_image);
        confirmView = findViewById(R.id.btn_confirm);
        countText = confirmView;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new GridAdapter());
        confirmView.setOnClickListener(v -> confirm());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        refreshImages();
        updateSelectCount();
    }

    /** Reads the media store into {@link #images}; a refused or failing query leaves the list empty. */
    public void refreshImages() {
        images.clear();
        Uri collection = isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = isVideo()
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor c = getContentResolver().query(collection, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                long id = c.getLong(0);
                images.add(new Image(c.getString(1), c.getLong(2), c.getString(3), isVideo() ? c.getLong(4) : 0L,
                        ContentUris.withAppendedId(collection, id)));
            }
        } catch (RuntimeException e) {
            // no permission or no media store: an empty grid
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    void toggle(Image image) {
        ArrayList<Image> selected = selection();
        if (selected.contains(image)) {
            cropItems.remove(selected.indexOf(image));
            selected.remove(image);
            image.selected = false;
        } else {
            if (getIntent().getBooleanExtra("single", false)) {
                selected.add(image);
                cropItems.add(new CropBitmapItem());
                image.selected = true;
                confirm();
                return;
            }
            int max = getIntent().getIntExtra("max_select_count", 0);
            if (max > 0 && selected.size() >= max) {
                return;
            }
            selected.add(image);
            cropItems.add(new CropBitmapItem());
            image.selected = true;
        }
        recyclerView.getAdapter().notifyItemChanged(images.indexOf(image));
        updateSelectCount();
    }

    public void updateSelectCount() {
        int n = selection().size();
        confirmView.setEnabled(n > 0);
        int max = getIntent().getIntExtra("max_select_count", 0);
        confirmView.setText(n == 0 ? "OK" : max > 0 ? "OK (" + n + "/" + max + ")" : "OK (" + n + ")");
    }

    void confirm() {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Uri> uris = new ArrayList<>();
        for (Image image : selection()) {
            paths.add(image.path);
            uris.add(image.contentUri);
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("select_result", paths);
        result.putStringArrayListExtra("is_select_images", paths);
        result.putParcelableArrayListExtra("is_select_images_uri", uris);
        if (!uris.isEmpty()) {
            result.setData(uris.get(0));
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        setResult(uris.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        finish();
    }

    final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            int side = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Image image = images.get(position);
            ImageView view = (ImageView) holder.itemView;
            try {
                view.setImageBitmap(getContentResolver().loadThumbnail(image.contentUri, new Size(256, 256), null));
            } catch (Exception e) {
                view.setImageDrawable(null);
            }
            view.setAlpha(image.selected ? 0.5f : 1f);
            view.setOnClickListener(v -> toggle(image));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
