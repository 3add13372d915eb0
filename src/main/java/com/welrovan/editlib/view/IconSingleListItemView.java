/*
 * Implements a list row that inflates a layout of FrameLayout-wrapped ImageViews and fills them
 * with icons drawn from another package's resources. loadIcons shows placeholders and starts an
 * IconLoadTask for a row position, after needsReload has cancelled any task for a different
 * position. The task turns each key into a resource id and decodes it into a bitmap off the main
 * thread, reusing a weakly referenced cache that is shared by every load of this view. It then
 * sets the bitmaps on the views. setPauseWork and the shared lock let a caller hold the decoding
 * while it is paused.
 */
package com.welrovan.editlib.view;

import com.r.launcher.cool.R;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BitmapUtils;

public class IconSingleListItemView extends LinearLayout
{
    private LinearLayout itemContainer;
    private Context context;
    private Resources pkgResources;
    /**
     * This default is used unless the itemLayout attribute overrides it.
     */
    private int layoutRes = R.layout.icon_single_list_item;
    private int columnNum = 5;
    /**
     * Holds a density in dpi that is passed to getDrawableForDensity, not a size in pixels.
     */
    private int iconSize;
    /**
     * Maps a key string to a WeakReference of a Bitmap; an entry stays after its bitmap is
     * collected, and the map is read and written from background tasks.
     */
    private HashMap bitmapCache = new HashMap();
    /**
     * Holds the most recent task; needsReload compares its position with the one requested.
     */
    private IconLoadTask loadTask;
    /**
     * While this is true, loadBitmaps blocks on lock before decoding anything.
     */
    protected boolean pauseWork = false;
    private final Object lock = new Object();

    public IconSingleListItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public IconSingleListItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconSingleListItemView, defStyle, 0);
        this.layoutRes = a.getResourceId(R.styleable.IconSingleListItemView_itemLayout, this.layoutRes);

        this.columnNum = a.getInt(R.styleable.IconSingleListItemView_columnNum, this.columnNum);

        a.recycle();

        initView();
    }

    private void initView()
    {
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this view as the root attaches the layout under it, and the layout's
        // first child must be a LinearLayout, or the cast below fails.
        inflater.inflate(this.layoutRes, this);

        this.itemContainer = ((LinearLayout)getChildAt(0));

        this.iconSize = computeIconSize(this.context);
    }

    public void loadIcons(int position, ArrayList keys, String pkgName, View.OnClickListener listener)
    {
        if (!needsReload(position))
            return;

        int simpleViewNum = this.itemContainer.getChildCount();
        // When there are more keys than slots, nothing is changed and loadTask still holds the
        // earlier task, which may already be cancelled.
        if (simpleViewNum < keys.size()) {
            return;
        }
        ArrayList imageViews = new ArrayList(simpleViewNum);
        for (int i = 0; i < simpleViewNum; ++i)
        {
            View v = this.itemContainer.getChildAt(i);
            if ((v instanceof FrameLayout)) {
                // The first child of each FrameLayout is taken as its ImageView; children that are
                // not FrameLayouts are skipped.
                ImageView iv = (ImageView)((FrameLayout)v).getChildAt(0);

                // Only slots that have a key get the listener and the placeholder; the remaining
                // slots are cleared.
                if (i < keys.size()) {
                    iv.setOnClickListener(listener);
                    iv.setImageResource(R.drawable.icon_placeholder);
                }
                else {
                    iv.setImageBitmap(null);
                }

                // Weak references keep the task from holding the views alive after the row is
                // discarded.
                imageViews.add(new WeakReference(iv));
            }
        }

        this.loadTask = new IconLoadTask(position, keys, imageViews, pkgName);
        // The String[] itself becomes the varargs array, so the cast in doInBackground succeeds;
        // its contents are never read.
        this.loadTask.execute(new String[0]);
    }

    public int getColumnNum() {
        return this.columnNum;
    }

    /**
     * Returns true when there is no task yet, or when the position differs, in which case the old
     * task is cancelled with interruption. For example, with a task for row 3, a call for 3
     * returns false even if that task has finished, and a call for 4 cancels it and returns true.
     */
    public boolean needsReload(int position)
    {
        if (this.loadTask == null)
            return true;

        if (position != this.loadTask.position)
            this.loadTask.cancel(true);
        else {
            return false;
        }
        return true;
    }

    public void setPauseWork(boolean pauseWork)
    {
        synchronized (this.lock) {
            this.pauseWork = pauseWork;
            // Waiters are woken only on unpause, and each one rechecks pauseWork in its loop.
            if (!pauseWork)
                this.lock.notifyAll();
        }
    }

    class IconLoadTask extends AsyncTask
    {
        ArrayList views;
        ArrayList keys;
        String packageName;
        int position;

        public IconLoadTask(int position, ArrayList keys, ArrayList imageViews, String pkgName)
        {
            this.position = position;
            this.views = imageViews;
            this.keys = keys;
            this.packageName = pkgName;
            // pkgResources is fetched only while it is null, so the first package that resolves is
            // used for every later load, whatever pkgName is passed.
            if (IconSingleListItemView.this.pkgResources == null) {
                PackageManager pkgManager = IconSingleListItemView.this.context.getPackageManager();
                try
                {
                    IconSingleListItemView.this.pkgResources = pkgManager.getResourcesForApplication(this.packageName);
                }
                catch (PackageManager.NameNotFoundException localNameNotFoundException)
                {
                }
            }
        }

        protected HashMap loadBitmaps(String[] inParams)
        {
            synchronized (IconSingleListItemView.this.lock) {
                // cancel(true) interrupts the wait; the interruption is caught, and isCancelled
                // then ends the loop.
                while ((IconSingleListItemView.this.pauseWork) && (!isCancelled()))
                    try {
                        IconSingleListItemView.this.lock.wait();
                    }
                    catch (InterruptedException localInterruptedException)
                    {
                    }
            }

            // A null result makes showBitmaps leave every view unchanged.
            if ((this.keys == null) || (isCancelled())) {
                return null;
            }
            int keyNum = this.keys.size();
            HashMap bitmaps = new HashMap(keyNum);
            for (int i = 0; i < keyNum; ++i) {
                String drawableKey = (String)this.keys.get(i);

                Bitmap cached;
                // A cache hit needs an entry, a reference that has not been cleared, and a bitmap
                // that is not recycled; anything else is decoded again.
                if ((IconSingleListItemView.this.bitmapCache.get(drawableKey) != null) && ((cached = (Bitmap)((WeakReference)IconSingleListItemView.this.bitmapCache.get(drawableKey)).get()) != null) && (!cached.isRecycled()))
                {
                    bitmaps.put(drawableKey, cached);
                }
                else {
                    Bitmap bmp = decodeBitmap(drawableKey);
                    if (bmp == null) {
                        // A failed key is left out of the map, so showBitmaps clears only its slot.
                        // The null-holding entry counts as a miss next time, so decoding is
                        // retried.
                        IconSingleListItemView.this.bitmapCache.put(drawableKey, new WeakReference(null));
                        continue;
                    }
                    // A recycled bitmap is treated like a failed decode.
                    if (bmp.isRecycled())
                    {
                        IconSingleListItemView.this.bitmapCache.put(drawableKey, new WeakReference(null));
                        continue;
                    }

                    IconSingleListItemView.this.bitmapCache.put(drawableKey, new WeakReference(bmp));
                    bitmaps.put(drawableKey, bmp);
                }
            }
            return bitmaps;
        }

        public Drawable loadDrawable(Resources res, int icon)
        {
            Drawable d = null;

            try {
                // The request uses iconSize as the density, so on a 320 dpi screen the 480 dpi
                // variant of the resource is requested.
                d = res.getDrawableForDensity(icon, IconSingleListItemView.this.iconSize, null);
            }
            catch (Resources.NotFoundException localNotFoundException)
            {
            }

            return d;
        }

        public Bitmap decodeBitmap(String key)
        {
            try {
                if ((IconSingleListItemView.this.pkgResources == null) || (key == null))
                    return null;
                IconSingleListItemView.this.context.getResources().getDimension(R.dimen.item_icon_size);
                // Keys are decimal resource ids: a non-numeric key throws, which is caught and
                // gives null, and "0" gives null without any lookup.
                int res = Integer.parseInt(key);
                if (res != 0) {
                    Drawable drawable = loadDrawable(IconSingleListItemView.this.pkgResources, res);
                    return BitmapUtils.drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }

                return null;
            }
            catch (Exception localException)
            {
            }
            catch (Error localError)
            {
            }

            return null;
        }

        protected void showBitmaps(HashMap result)
        {
            if (isCancelled()) {
                result = null;
            }

            if ((result != null) && (this.views != null)) {
                for (int i = 0; i < this.views.size(); ++i) {
                    WeakReference ref = (WeakReference)this.views.get(i);
                    if ((ref != null) && (ref.get() != null)) {
                        ImageView imageView = (ImageView)ref.get();
                        Bitmap bmp = null;
                        // Views past the last key get no bitmap and fall into the branch that
                        // clears them.
                        if (i < this.keys.size())
                            bmp = (Bitmap)result.get((String)this.keys.get(i));

                        if ((imageView != null) && (bmp != null)) {
                            imageView.setImageBitmap(bmp);
                            imageView.setEnabled(true);
                        }
                        else
                        {
                            // A slot whose key failed is disabled and loses its listener, so
                            // tapping it does nothing.
                            imageView.setEnabled(false);
                            imageView.setOnClickListener(null);
                            imageView.setImageBitmap(null);
                        }
                    }
                }
            }



            super.onPostExecute(result);
        }

        @Override
		protected Object doInBackground(Object[] params)
        {
            // Runs on the background thread, including any wait while paused.
            return loadBitmaps((String[])params);
        }

        @Override
		protected void onPostExecute(Object result)
        {
            // Runs on the main thread, where the views can be changed.
            showBitmaps((HashMap)result);
        }
    }

    // Maps the screen density to the next higher density bucket used for loading icons.
    public static int computeIconSize(Context context)
    {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int density = displayMetrics.densityDpi;
        switch (density) {
        case DisplayMetrics.DENSITY_LOW:
            // For example, a 120 dpi (low) screen loads icons from the 160 dpi bucket, and TV's
            // 213 dpi shares the high bucket's 320.
            return 160;

        case DisplayMetrics.DENSITY_MEDIUM:
            return 240;

        case DisplayMetrics.DENSITY_TV:
        case DisplayMetrics.DENSITY_HIGH:
            return 320;

        case DisplayMetrics.DENSITY_XHIGH:
            return 480;

        case DisplayMetrics.DENSITY_XXHIGH:
            return 640;
        }

        // Any other density gets 1.5 times its value, rounded; 400 dpi gives 400 × 1.5 + 0.5 =
        // 600.5, which truncates to 600.
        return (int)(density * 1.5F + 0.5F);
    }
}
