/*
 * Click handler for an image row in MultiTypeAdapter whose owner is an ImageSelectorActivity,
 * acting on the picture at a fixed position. Type 0 removes the picture from the selection and the
 * owner's crop items, refreshes the adapter and posts a delayed handler message. Any other type
 * sets a PNG output path for that crop item and starts an external crop activity for result with
 * request code 1000. Both paths use position as an index into the static selectedImages list and
 * the owner's cropItems.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.gallery.imageselector.CropBitmapItem;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import java.io.File;

public final class ImageActionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter holder;
    public final Image image;
    public final int position;
    public final int type;

    public ImageActionClickListener(MultiTypeAdapter multiTypeAdapter, int i, Image image, int i2) {
        type = i2;
        holder = multiTypeAdapter;
        position = i;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        Image image = this.image;
        int position = this.position;
        MultiTypeAdapter multiTypeAdapter = holder;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the adapter's owner is not an
                // ImageSelectorActivity.
                ImageSelectorActivity owner = (ImageSelectorActivity) multiTypeAdapter.owner;
                try {
                    // The preview row lists selectedImages itself, so the picture leaves that
                    // list once, below.
                    owner.deselect(image);
                    // The size check keeps remove(position) off an empty list. Any exception in
                    // this block is caught and dropped, leaving the lists as far as they got.
                    if (ImageSelectorActivity.selectedImages.size() > 0) {
                        ImageSelectorActivity.selectedImages.remove(position);
                    }
                    owner.cropItems.remove(position);
                    multiTypeAdapter.notifyDataSetChanged();
                    // A message with what 0 reaches the owner's handler 100 ms later, after the
                    // adapter refresh.
                    owner.handler.sendEmptyMessageDelayed(0, 100L);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                ImageSelectorActivity owner2 = (ImageSelectorActivity) multiTypeAdapter.owner;
                owner2.cropPosition = position;

                StringBuilder builder = new StringBuilder().append(owner2.getExternalCacheDir().getAbsolutePath());
                // The default output folder is <external cache>/temp. From API 30 it is replaced
                // by Download/<package name> under external storage.
                String cacheDirPath = StringUtils2.concat(builder, File.separator, "temp");
                int cacheDirPath2 = Build.VERSION.SDK_INT;
                if (cacheDirPath2 >= 30) {
                    cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download" + File.separator + owner2.getPackageName();
                }
                // The file name combines "temp", the position and ".png", so each item gets its
                // own file and a second crop of the same item reuses the name.
                String path = StringUtils.concatWithNumber(position, "temp", ".png");
                ((CropBitmapItem) owner2.cropItems.get(position)).path = StringUtils2.concat(cacheDirPath, File.separator, path);
                Uri uriPath = image.contentUri;
                String filePath = image.path;
                int aspectX = owner2.aspectX;
                int aspectY = owner2.aspectY;
                String outputPath = StringUtils2.concat(cacheDirPath, File.separator, path);

                // The output folder is created before the crop app is asked to write into it.
                File file = new File(cacheDirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File(filePath);
                // If the source file is missing, a toast is shown and nothing is launched.
                if (!file2.exists()) {
                    toast.ToastUtil.makeToast(owner2, 0, "image file not found").show();
                } else {
                    if (uriPath == null) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            uriPath = FileProvider.getUriForFile(owner2, owner2.getPackageName() + ".provider", file2);
                        } else {
                            uriPath = Uri.fromFile(file2);
                        }
                    }
                    Intent crop = new Intent("com.android.camera.action.CROP");
                    // The read and write grants let the crop app open the source and write to the
                    // output URI.
                    crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    crop.setDataAndType(uriPath, "image/*");
                    crop.putExtra("crop", "true");
                    crop.putExtra("aspectX", aspectX);
                    crop.putExtra("aspectY", aspectY);
                    // outputX and outputY get the same numbers as the aspect ratio.
                    crop.putExtra("outputX", aspectX);
                    crop.putExtra("outputY", aspectY);
                    crop.putExtra("scale", true);
                    Uri outputUri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        outputUri = FileProvider.getUriForFile(owner2, owner2.getPackageName() + ".provider", new File(outputPath));
                        // On API 24 and later the output URI is also put in ClipData, which is how
                        // the grant flags above reach a URI passed only as an extra.
                        crop.setClipData(ClipData.newRawUri("output", outputUri));
                    } else {
                        outputUri = Uri.fromFile(new File(outputPath));
                    }
                    crop.putExtra("output", outputUri);
                    crop.putExtra("outputFormat", "PNG");
                    // The resolved component is not used. A missing crop app shows up when the
                    // start below fails and the "No app found" toast is shown.
                    crop.resolveActivity(owner2.getPackageManager());
                    try {
                        owner2.startActivityForResult(crop, 1000);
                        return;
                    } catch (Exception e) {
                        toast.ToastUtil.makeToast(owner2, 1, "No app found").show();
                        return;
                    }
                }
        }
    }
}
