/*
 * Loads icon bitmaps off the main thread and binds them to image views by position. The
 * constructor resolves the Resources of the package named by title once per item view and keeps
 * them in the view's iconResources. doInBackground waits while the view's loadPaused flag is set,
 * then fills a key-to-bitmap map from the shared weak-reference iconCache or by reading each key
 * as a resource id. onPostExecute walks labelViews and keys in parallel, showing each found bitmap
 * and disabling views whose icon is absent.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.r.launcher.cool.R;
import com.r.launcher.desktop.IconSingleListItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class IconLoaderTask extends AsyncTask {
    public final IconSingleListItemView itemView;
    /**
     * Weak references to image views; entry i shows the icon for entry i of keys.
     */
    public final ArrayList labelViews;
    /**
     * Icon keys, each parsed as a decimal resource id in the package whose Resources the
     * constructor loads.
     */
    public final ArrayList keys;
    public final int index;

    public IconLoaderTask(IconSingleListItemView itemView, int layoutId, ArrayList keys, ArrayList labelViews, String title) {
        super();
        this.itemView = itemView;
        this.index = layoutId;
        this.labelViews = labelViews;
        this.keys = keys;
        IconSingleListItemView parent = itemView;
        // The Resources are resolved once and reused by later tasks for the same view; if the
        // package is not found the field stays null and every uncached icon of the task comes out
        // null.
        if (parent.iconResources == null) {
            PackageManager pm = parent.context.getPackageManager();
            PackageManager pmm = pm;
            try {
                String str = title;
                String pkgStr = str;
                Resources r = pmm.getResourcesForApplication(pkgStr);
                parent.iconResources = r;
            } catch (PackageManager.NameNotFoundException ex) {
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] args = (String[])params;
        IconSingleListItemView listener = this.itemView;
        // wait until the view allows loading again
        synchronized (listener.lock) {
            // Both conditions are rechecked after each wake-up, so an interrupt or spurious
            // wake-up just waits again, while a cancel lets the task continue once it is woken.
            while (listener.loadPaused && !this.isCancelled()) {
                try {
                    listener.lock.wait();
                } catch (InterruptedException exc) {
                }
            }
        }
        HashMap ret = null;
        ArrayList keys = this.keys;
        // A null key list or a cancel returns null, which onPostExecute treats as nothing to bind.
        if (keys != null && !this.isCancelled()) {
            int count = this.keys.size();
            HashMap map = new HashMap(count);
            for (int i = 0; i < count; i++) {
                String icon = (String)this.keys.get(i);
                Bitmap cached;
                // A hit needs a cache entry, a live referent and an unrecycled bitmap; failing any
                // check falls through to a fresh load.
                if (this.itemView.iconCache.get(icon) != null
                        && (cached = (Bitmap)((WeakReference)this.itemView.iconCache.get(icon)).get()) != null
                        && !cached.isRecycled()) {
                    map.put(icon, cached);
                } else {
                    IconSingleListItemView item = this.itemView;
                    Bitmap bitmap;
                    try {
                        if (item.iconResources != null && icon != null) {
                            item.context.getResources().getDimension(R.dimen.app_icon_size);
                            // A key that is not a number throws NumberFormatException, caught
                            // below as a null bitmap; key "0" yields null without any lookup.
                            int resId = Integer.parseInt(icon);
                            if (resId != 0) {
                                Resources icons2 = item.iconResources;
                                Drawable d2 = null;
                                try {
                                    // A missing id leaves d2 null, which is still passed on to
                                    // drawableToBitmap.
                                    d2 = icons2.getDrawableForDensity(resId, item.iconDensity);
                                } catch (Resources.NotFoundException ex) {
                                }
                                bitmap = Utilities.drawableToBitmap(d2, item.context);
                            } else {
                                bitmap = null;
                            }
                        } else {
                            bitmap = null;
                        }
                    } catch (Exception | Error e) {
                        bitmap = null;
                    }
                    // A missing icon is left out of the map, so onPostExecute clears only its
                    // view. The stored WeakReference to null reads as a miss on later
                    // lookups, so the icon is tried again.
                    if (bitmap == null || bitmap.isRecycled()) {
                        this.itemView.iconCache.put(icon, new WeakReference(null));
                        continue;
                    }
                    this.itemView.iconCache.put(icon, new WeakReference(bitmap));
                    map.put(icon, bitmap);
                }
            }
            ret = map;
        }
        return ret;
    }

    @Override
    public final void onPostExecute(Object obj) {
        HashMap bitmaps = (HashMap)obj;
        int i = 0;
        // A cancelled task binds nothing and hands null to the superclass.
        boolean cancelled = this.isCancelled();
        if (!cancelled) {
        } else {
            bitmaps = null;
        }
        boolean hasBitmaps = bitmaps != null;
        if (hasBitmaps) {
            boolean hasLabels = this.labelViews != null;
            if (hasLabels) {
                for (i = 0; i < this.labelViews.size(); i++) {
                    WeakReference ref = (WeakReference)this.labelViews.get(i);
                    if ((ref != null) && (ref.get() != null)) {
                        ImageView img = (ImageView)ref.get();
                        Bitmap bm = null;
                        // bitmaps is non-null only when keys was non-null, so keys can be read
                        // here; a view past the end of keys gets no bitmap and is cleared.
                        if (i < this.keys.size()) {
                            String keyName = (String)this.keys.get(i);
                            bm = (Bitmap)bitmaps.get(keyName);
                        }
                        boolean imgNull = img == null;
                        // Clearing also drops the click listener, so a view without an icon cannot
                        // be tapped.
                        if (imgNull || (bm == null)) {
                            img.setEnabled(false);
                            img.setOnClickListener(null);
                            img.setImageBitmap(null);
                        } else {
                            img.setImageBitmap(bm);
                            img.setEnabled(true);
                        }
                    }
                }
            }
        }
        super.onPostExecute(bitmaps);
    }
}
