/*
 * Handles a tap on an image-grid cell and updates the adapter's selection and the holder's check
 * mark. Action 0 only ever adds an image, subject to the maximum count. Any other action toggles:
 * it unselects an image found in the list or matched by Uri, replaces the previous pick in
 * single-select mode, or adds the image unless the limit is reached, in which case it shows a
 * toast.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallery.imageselector.entry.Image;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class ImageSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final ImageGridAdapter adapter;
    public final Image image;
    public final ImageGridViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ArrayList selected = adapter.selectedImages;
                int limit = adapter.maxSelectCount;
                // With a limit of one and one image already chosen, the earlier image is
                // unselected before the limit check below runs.
                if (limit == 1 && selected.size() == 1) {
                    ImageGridAdapter.unselect(adapter, (Image) selected.get(0));
                }
                // A limit of 0 or less means no limit. With a limit of 9 and nine chosen, the
                // toast shows 9 and nothing is selected.
                if (limit > 0 && selected.size() >= limit) {
                    AppCompatActivity activity = adapter.activity;
                    ToastHelper.makeToast(activity, 0, activity.getResources().getString(R.string.toast_already_select_enough_pictures, Integer.valueOf(limit))).show();
                } else {
                    adapter.select(image);
                    ImageGridAdapter.setChecked(holder, true);
                }
                return;
            }
            default: {
                ArrayList list = adapter.selectedImages;
                int i = adapter.maxSelectCount;
                Uri itemId = image.uri;
                // Membership is decided by Image.equals; when that fails, the Uri set below
                // catches an equal image held as a different object.
                if (list.contains(image)) {
                    ImageGridAdapter.unselect(adapter, image);
                    ImageGridAdapter.setChecked(holder, false);
                } else if (adapter.selectedUris.contains(itemId)) {
                    // Every listed image with the same Uri is unselected and the Uri is dropped
                    // from selectedUris.
                    for (int index = 0; index < list.size(); index++) {
                        Image item = (Image) list.get(index);
                        if (item.uri.equals(itemId)) {
                            ImageGridAdapter.unselect(adapter, item);
                            ImageGridAdapter.setChecked(holder, false);
                            adapter.selectedUris.remove(itemId);
                        }
                    }
                } else if (adapter.singleSelectMode) {
                    // Single selection: clear the previous choice before selecting the new one
                    if (adapter.images != null && adapter.selectedImages.size() == 1) {
                        // The earlier pick's position in the full image list is looked up because
                        // its row belongs to a different holder than this one.
                        int indexOf = adapter.images.indexOf(adapter.selectedImages.get(0));
                        adapter.selectedImages.clear();
                        // Only the previous pick's row is refreshed, when that pick is in images.
                        if (indexOf != -1) {
                            adapter.notifyItemChanged(indexOf);
                        }
                    }
                    adapter.select(image);
                    ImageGridAdapter.setChecked(holder, true);
                } else if (i > 0 && adapter.selectedImages.size() >= i) {
                    Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.toast_already_select_enough_pictures, Integer.valueOf(i)), 0).show();
                } else {
                    adapter.select(image);
                    ImageGridAdapter.setChecked(holder, true);
                }
                return;
            }
        }
    }

    public ImageSelectionClickListener(ImageGridAdapter imageGridAdapter, Image image, ImageGridViewHolder imageGridViewHolder, int i) {
        this.action = i;
        this.adapter = imageGridAdapter;
        this.image = image;
        this.holder = imageGridViewHolder;
    }

}
