/*
 * Replaces the effect's pictures with images decoded from the picked uris, then rebuilds the
 * effect through exportEffect. The lists are changed while holding the activity's pendingList
 * lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.lib.liveeffect.PictureEffectSettingActivity;

import java.io.InputStream;
import java.util.List;

/**
 * Takes the pictures picked for a picture effect: at most maxPictures of them become the effect's
 * pictures (saved as PNG), and the previews are built again. Nothing picked changes nothing.
 */
public final class PickPictureCallback implements ActivityResultCallback<List<Uri>> {
    public final PictureEffectSettingActivity activity;
    public final int maxPictures;

    public PickPictureCallback(PictureEffectSettingActivity activity, int maxPictures) {
        this.activity = activity;
        this.maxPictures = maxPictures;
    }

    @Override
    public void onActivityResult(List<Uri> uris) {
        if (uris == null || uris.isEmpty()) {
            return;
        }
        synchronized (activity.pendingList) {
            // All three lists are cleared first, so a new pick replaces the earlier pictures. If
            // none of the new ones decodes, the lists stay empty and exportEffect is not called.
            activity.pictureItems.clear();
            activity.croppedItems.clear();
            activity.loadedItems.clear();
            for (Uri uri : uris) {
                // Only decoded pictures count toward the limit. With a limit of 3 and five uris
                // where the second fails, the first, third and fourth are kept.
                if (activity.pictureItems.size() >= maxPictures) {
                    break;
                }
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        activity.pictureItems.add(bitmap);
                        // A PNG format is added for each kept bitmap, so croppedItems stays
                        // index-aligned with pictureItems.
                        activity.croppedItems.add(Bitmap.CompressFormat.PNG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!activity.pictureItems.isEmpty()) {
            activity.exportEffect();
        }
    }
}
