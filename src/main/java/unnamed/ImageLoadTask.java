/*
 * AsyncTask with two modes, chosen by which constructor is used. Mode 0 decodes a drawable into a
 * Bitmap through the BorderSectionView's LruCache and shows it on a BorderHolder. Mode 1 parses a
 * raw resource as SVG and hands it to an SVGImageView. doInBackground produces the result, and
 * onPostExecute consumes it on the UI thread. Mode 0 reaches its target and view only through weak
 * references, so the task does not keep them alive.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.collection.dalnorio.customview.BorderSectionView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class ImageLoadTask extends AsyncTask {
    /**
     * 0 selects the bitmap path; any other value takes the SVG branch in both switches.
     */
    public final int mode;
    /**
     * In mode 0 this is a WeakReference to the BorderHolder; in mode 1 it is a plain Context. The
     * casts in each branch rely on this.
     */
    public final Object contextRef;
    public final int resId;
    public final Object viewRef;

   public ImageLoadTask(BorderHolder target, BorderSectionView view, int resId){
        this.mode = 0;
        this.resId = resId;
        this.contextRef = new WeakReference(target);
        this.viewRef = new WeakReference(view);
    }

   public ImageLoadTask(SVGImageView view, Context context, int resId){
        this.mode = 1;
        this.viewRef = view;
        this.contextRef = context;
        this.resId = resId;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:  
               ((Void[]) params).getClass();
        // Cancellation is checked before the view or decoder is touched.
        if (isCancelled()) {
            return null;
        }
        BorderSectionView view = (BorderSectionView) ((WeakReference) this.viewRef).get();
        if (view == null) {
            return null;
        }
        LruCache<Integer, Bitmap> cache = view.bitmapCache;
        Bitmap cached = (Bitmap) cache.get(this.resId);
        // A cache hit is returned as-is, so onPostExecute must not recycle any bitmap the cache
        // still holds.
        if (cached != null) {
            return cached;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4, halving memory at the cost of alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap decoded = BitmapFactory.decodeResource(view.getResources(), this.resId, options);
            if (decoded != null) {
                cache.put(this.resId, decoded);
            }
            return decoded;
        } catch (OutOfMemoryError e) {
            Log.e("BorderSectionView", "加载图片时内存不足", e);
            System.gc();
            return null;
        }
            default:  
              SVG svg;
        try {
            Resources resources = ((Context) this.contextRef).getResources();
            // The stream is closed in finally whether parsing succeeds or not. Only
            // SVGParseException becomes a null result.
            InputStream stream = resources.openRawResource(this.resId);
            try {
                svg = SVG.getFromInputStream(stream);
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        } catch (SVGParseException e) {
            Log.e("SVGImageView", String.format("Error loading resource 0x%x: %s", Integer.valueOf(this.resId), e.getMessage()));
            return null;
        }
        return svg;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
            	BorderSectionView view;
            	BorderHolder target;
                Bitmap bitmap = (Bitmap) obj;
                target = (BorderHolder) ((WeakReference) this.contextRef).get();
                view = (BorderSectionView) ((WeakReference) this.viewRef).get();
                // If the target or view is gone, or the task was cancelled, the bitmap is not shown
                // and is recycled only when the cache does not hold it.
                if ((target == null || view == null || isCancelled()) ? false : true) {
                    // Only show the bitmap if the target still expects this resource
                    if (target.getIndex() == this.resId) {
                        // A null bitmap falls back to letting the ImageView load the resource
                        // itself.
                        if (bitmap != null) {
                            target.getImageView().setImageBitmap(bitmap);
                        } else {
                            target.getImageView().setImageResource(this.resId);
                        }
                    } else if (bitmap != null && view.bitmapCache.get(this.resId) != bitmap) {
                        bitmap.recycle();
                    }
                    // The target's link to this task is cleared once the result has been handled.
                    target.setTask(null);
                    return;
                }
                // With the view gone, its cache can't be checked, so a non-null bitmap is
                // recycled.
                if (bitmap != null && (view == null || view.bitmapCache.get(this.resId) != bitmap)) {
                    bitmap.recycle();
                    return;
                }
                return;
            default:
            	SVGImageView svgView;
                SVG svg = (SVG) obj;
                svgView = (SVGImageView) this.viewRef;
                // Null means loading failed, and the view keeps its current content.
                if (svg != null) {
                    svgView.setSVG(svg);
                }
        }
    }
}
