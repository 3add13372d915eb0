/*
 * Wallpaper picker tile that opens an image chooser. createView inflates the tile and tags the
 * view with this item. onClick prefers the activity's photo picker launcher; without it, it sends
 * a GET_CONTENT image intent with request code 5, first straight to the resolved activity, then
 * through a chooser when none resolves or the direct start throws.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.r.launcher.cool.R;

public final class ImagePickerItem extends WallpaperItemBase {

    @Override
    public final View createView(WallpaperPickerActivity wallpaperPickerActivity, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.wallpaper_picker_image_picker_item, viewGroup, false);
        view.setTag(this);
        return view;
    }

    @Override
    public final void onClick(WallpaperPickerActivity wallpaperPickerActivity) {
        // Use the activity's media picker launcher when available, otherwise fall back to GET_CONTENT
        if (UiUtils.photoPickerAvailable) {
            final ActivityResultLauncher<PickVisualMediaRequest> launcher = wallpaperPickerActivity.pickMediaLauncher;
            // The request sent is the image-only one.
            launcher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return;
        }
        final Intent setType = new Intent("android.intent.action.GET_CONTENT").setType("image/*");
        final ComponentName resolveActivity = setType.resolveActivity(wallpaperPickerActivity.getPackageManager());
        if (resolveActivity != null) {
            // Pins the intent to the resolved activity; the chooser below also wraps this same
            // intent.
            setType.setComponent(resolveActivity);
            try {
                wallpaperPickerActivity.startActivityForResult(setType, 5);
                return;
            } catch (Exception ex) {
            }
        }
        // Reached when no activity resolves or the direct start throws; chooser errors are also
        // ignored, so a failed launch does nothing visible.
        final Intent chooser = Intent.createChooser(setType, "");
        try {
            wallpaperPickerActivity.startActivityForResult(chooser, 5);
        } catch (Exception ex2) {
        }
    }
}
