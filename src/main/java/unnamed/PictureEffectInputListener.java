package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.r.launcher.cool.R;

/**
 * Handles text entered on the picture effect settings screen. mode chooses whether the text is a
 * picture count (0) or a size index (any other value).
 */
public final class PictureEffectInputListener implements StringFilter {

    public final int mode;

    public final PictureEffectSettingActivity activity;

    public PictureEffectInputListener(PictureEffectSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean accept(String text) {
        PictureEffectSettingActivity activity = this.activity;
        switch (mode) {
            case 0:
                // parseInt throws on non-numeric text. The text is trimmed here but not in the
                // size branch.
                int count = activity.pictureNumber = Integer.parseInt(text.trim());

                // Launch the image picker
                ActivityResultLauncher launcher = activity.pictureLauncher;
                // The request is for images only; the most pictures is the picker's own limit.
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                launcher.launch(request, null);

                // The toast appears only when neither the photo picker nor any pick-images
                // activity is available. The launch above has already happened either way.
                if (!WallpaperUtils.isPhotoPickerAvailable()) {
                    if (WallpaperUtils.resolvePickImagesActivity(activity) == null) {
                        String string = activity.getResources().getString(R.string.picture_effect_most_picture, count);
                        ScaleFactorUtils.makeToast(activity, 0, string)
                                .show();
                    }
                }
                // The count branch returns false, and the size branch returns true after applying
                // the change.
                return false;
            default:
                activity.sizeIndex = Integer.parseInt(text);
                activity.updateLiveEffect();
                return true;
        }
    }
}
