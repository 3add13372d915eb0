/*
 * Frame layout that shows a photo-based background. refreshPhotos copies paths from the shared
 * ImageUtils cache, or starts a background task when that cache is empty. loadBitmaps turns a list
 * of paths into scaled, corner-rounded bitmaps: on API 29 it tries ImageDecoder with a cached
 * content Uri, and otherwise it uses sampled decoding. setTheme picks a built-in rounded
 * background for the image view, and a broadcast receiver is registered on attach and unregistered
 * on detach.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.r.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class PhotoBackgroundView extends FrameLayout {
    /**
     * Shared by all instances, this map links file paths to content Uris. Only successful lookups
     * are stored, and nothing here removes entries.
     */
    public static final HashMap uriCache = new HashMap();
    public Context context;
    public Handler handler;
    public boolean rolling;

    public BroadcastDispatcher receiver;

    public ArrayList photos;
    public ArrayList pendingPaths;
    /**
     * Used as the target width for decoding and as the basis for the scaled bitmap width.
     */
    public int size;
    public int style;
    public CatalogAdapter settings;
    public int height;
    public Boolean enabled;
    public ImageView imageView;
    public ArrayList items;

    public PhotoBackgroundView(Context context) {
        super(context);
        this.context = context;
    }

    public final void refreshPhotos() {
        ArrayList cache = ImageUtils.cache;
        // When the shared cache has entries, photos is replaced in place with them; otherwise a
        // worker thread (code 5) starts and photos is left untouched here.
        if (cache.size() > 0) {
            photos.clear();
            photos.addAll(cache);
        } else {
            new Thread(new TaskRunner3(this, 5)).start();
        }
    }

    public static void configureDecoder(ImageDecoder decoder) {
        // Allocator value 1 is ImageDecoder.ALLOCATOR_SOFTWARE, so decoded bitmaps live in
        // ordinary memory rather than as hardware bitmaps.
        decoder.setAllocator(1);
    }

    public static ArrayList loadBitmaps(PhotoBackgroundView view, ArrayList photos) {
        int width = view.size;
        Context context = view.context;
        ArrayList result = new ArrayList();
        for (String photo : (ArrayList<String>) photos) {
            File file = new File(photo);
            // Paths whose files no longer exist are skipped, so the result can be shorter than the
            // input and its indices need not line up with it.
            if (!file.exists()) continue;
            String path = file.getPath();
            Bitmap bitmap = null;
            // The ImageDecoder route runs only on API 29 exactly; every other version goes
            // straight to sampled decoding.
            if (Build.VERSION.SDK_INT == 29) {
                HashMap cache = uriCache;
                Uri uri = (Uri) cache.get(path);
                // A failed lookup is not cached, so a path with no Uri is looked up again on each
                // call.
                if (uri == null) {
                    uri = ImageUtils.getImageUri(context, path);
                    if (uri != null) {
                        cache.put(path, uri);
                    }
                }

                if (uri != null) {
                    try {
                        ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                        // Any decode failure is swallowed, leaving bitmap null so that the sampled
                        // fallback below runs.
                        bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener(0));
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }

            // This fallback also covers API 29 when no Uri was found or decoding threw.
            if (bitmap == null) {
                bitmap = ImageUtils.decodeSampledBitmap(width, view.height, photo);
            }

            if (bitmap != null) {
                // The scaling target is a third of the view width in float math; for example, size
                // 900 gives 300.
                Bitmap scaled = BitmapUtils2.scaleToRatio(bitmap, 0.5891089f, (float) (width / 3.0f));
                scaled = BitmapScaler.roundCorners(R.dimen.dp_15, context, scaled);
                result.add(scaled);
            }
        }
        return result;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new receiver is made on every attach, and the detach below unregisters the one from
        // the latest attach.
        BroadcastDispatcher receiver = new BroadcastDispatcher(this, 29);
        this.receiver = receiver;
        Context context = this.context;
        // Both actions are delivered to the same receiver.
        ReceiverCompat.registerReceiver(context, receiver, new IntentFilter("roll_photos_changed"), 4);
        ReceiverCompat.registerReceiver(context, receiver, new IntentFilter("switch_change"), 4);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This relies on onAttachedToWindow having stored the receiver; the framework pairs each
        // detach with an earlier attach.
        this.context.unregisterReceiver(this.receiver);
    }

    public void setStyle(int style) {
    }

    /**
     * Styles 0 to 14 select background1 to background15, each rounded with the dp_20 radius
     * resource; any other value falls back to background1. For example, style 7 shows background8.
     */
    public void setTheme(int style) {
        Context context = this.context;
        ImageView iv = this.imageView;
        Bitmap bitmap;
        switch (style) {
            case 0:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background1, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 1:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background2, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 2:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background3, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 3:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background4, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 4:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background5, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 5:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background6, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 6:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background7, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 7:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background8, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 8:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background9, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 9:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background10, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 10:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background11, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 11:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background12, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 12:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background13, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 13:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background14, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            case 14:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background15, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
            default:
                bitmap = BitmapScaler.createRoundedBitmap(context, R.drawable.background1, R.dimen.dp_20);
                iv.setImageBitmap(bitmap);
                break;
        }
    }
}
