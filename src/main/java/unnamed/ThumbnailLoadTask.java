/*
 * Decodes a drawable resource on a background thread into a downsampled RGB_565 thumbnail and
 * caches it in the section view's LruCache. It then shows the bitmap in the holder's image view if
 * the holder still expects that resource. Both holder and view are weakly held, so if either is
 * gone the task skips its work.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;

import androidx.appcompat.widget.AppCompatImageView;

import com.collection.dalnorio.customview.BackgroundSectionView;
import com.r.launcher.cool.R;

import java.lang.ref.WeakReference;

public final class ThumbnailLoadTask extends AsyncTask {
    public final WeakReference<PhotoViewHolder> holderRef;
    public final WeakReference<BackgroundSectionView> viewRef;
    public final int targetSize;
    public int resourceId;

    public ThumbnailLoadTask(PhotoViewHolder holder, BackgroundSectionView section) {
        this.holderRef = new WeakReference<>(holder);
        this.viewRef = new WeakReference<>(section);
        // A dimension resource id, converted to pixels only when the task runs.
        this.targetSize = R.dimen.dp_40;
    }

    @Override
    public Object doInBackground(Object... params) {
        // The resource id comes as the one argument (CatalogAdapter's execute(pos)).
        Object[] objArray = params;

        // A task cancelled before it starts does no decoding.
        if (isCancelled()) return null;
        int resId = (Integer) objArray[0];
        this.resourceId = resId;

        BackgroundSectionView section = viewRef.get();
        // Taken once: the view drops its cache when it leaves the window, maybe while this runs.
        LruCache cache = section == null ? null : section.bitmapCache;
        if (cache == null) return null;

        int key = resId;
        int size = section.getResources().getDimensionPixelSize(targetSize);
        // 检查缓存
        long packedKey = (long) key << 16 | size;
        // The id is shifted 16 bits and ORed with the pixel size, then the high and low 32-bit
        // halves are XORed; id 3 with size 120 gives 196728.
        int cacheKey = (int) (packedKey ^ packedKey >>> 32);
        Bitmap cached = (Bitmap) cache.get(cacheKey);
        if (cached != null) {
            return cached;
        }

        try {
            // 计算合适的采样率
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(section.getResources(), key, options);

            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;

            // 计算适合的采样大小
            if (height > size || width > size) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // Doubles the sample size while both halves still reach the target; a 1000 by 800
                // image at size 120 ends at 4, giving about 250 by 200.
                while ((halfHeight / inSampleSize) >= size &&
                        (halfWidth / inSampleSize) >= size) {
                    inSampleSize *= 2;
                }
            }

            // 解码实际图片
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // RGB_565 drops alpha and uses two bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            Bitmap bitmap = BitmapFactory.decodeResource(section.getResources(), key, options);

            // 缓存结果
            if (bitmap != null) {
                cache.put(cacheKey, bitmap);
            }

            return bitmap;
        } catch (OutOfMemoryError e) {
            Log.e("BackgroundSectionView", "加载图片时内存不足", e);
            System.gc();
            // A null result makes onPostExecute fall back to the full resource.
            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        PhotoViewHolder holder = holderRef.get();
        BackgroundSectionView section = viewRef.get();

        // The bitmap is never recycled here: the shared cache still holds it for later binds.
        if (holder == null || section == null || isCancelled()) {
            return;
        }

        // 确保holder还在显示相同的资源
        if (holder.position == resourceId) {
            AppCompatImageView imageView = holder.thumbnail;

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(resourceId);
            }
        }
        // Cleared on every path past the early return, whether or not the image was set.
        holder.item = null;
    }
}
