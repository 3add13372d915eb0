/*
 * Turns drawables into square launcher icon bitmaps. createIconBitmap fits a drawable into the
 * Utilities.iconBoxHeight box with its aspect ratio kept, scales it about the centre and draws it
 * on the shared static canvas under that canvas's lock. The instance methods first normalise the
 * drawable to obtain that scale, reshaping bitmaps or rebuilding adaptive and layered icons, and
 * pass adaptive or layered results through the effect helper's blurBitmap. createShortcutIcon
 * builds a pinned shortcut's icon and badges it with its activity's or package's icon. Instances
 * are reused through a linked pool guarded by sPoolLock: obtain takes one or builds one, and
 * recycle pushes one back.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;

import com.r.launcher.FastBitmapDrawable;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;

public final class IconFactory {

    /**
     * Scratch rect holding a drawable's original bounds; it is used only while sCanvas is locked.
     */
    public static final Rect sTempRect = new Rect();
    /**
     * Shared by all static drawing. Each user locks on it and detaches its bitmap afterwards, so
     * no bitmap stays bound between calls.
     */
    public static final Canvas sCanvas = new Canvas();

    static {
        sCanvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
        sPoolLock = new Object();
    }

    public final Context context;
    /**
     * Per-instance canvas, used without a lock in the two createBitmap methods.
     */
    public final Canvas canvas = new Canvas();
    /**
     * Reshapes bitmap icons in normalizeDrawable; it is sized from iconSize.
     */
    public final IconShapeHelper iconCache;
    /**
     * Taken from the device profile's iconPixelSize, or 144 if reading the profile throws.
     */
    public int iconSize;

    /**
     * Created lazily on the first adaptive or layered result, then reused.
     */
    public EffectHelper shadowHelper;
    public IconAnalyzer iconHelper;

    /**
     * Link to the next pooled factory; it is non-null only while this instance sits in the pool.
     */
    public IconFactory nextInPool;

    /**
     * Head of the pool's linked list; null when the pool is empty.
     */
    public static IconFactory sPool;
    public static final Object sPoolLock;

    public IconFactory(Context applicationContext) {
        new Rect();

        this.context = applicationContext.getApplicationContext();
        this.context.getPackageManager();

        try {
            DeviceProfile2 deviceProfile2 = (DeviceProfile2) LauncherAppState.getInstance(this.context).profileHolder.profile;
            int densityBucket = deviceProfile2.densityBucket;
            this.iconSize = deviceProfile2.iconPixelSize;
        } catch (Exception e) {
            // Any failure here, including a profile of another type failing the cast, leaves
            // iconSize at 144.
            e.printStackTrace();
            this.iconSize = 144;
        }

        canvas.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
        // Must follow the iconSize assignment, because the shape helper is built with that size.
        iconCache = new IconShapeHelper(applicationContext, iconSize);
    }

    public static void drawBadge(Bitmap targetBitmap, Drawable badgeDrawable, Context context) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.profile_badge_size);
        Canvas canvas = sCanvas;
        // Locks sCanvas because every static caller draws on the same canvas.
        synchronized (canvas) {
            canvas.setBitmap(targetBitmap);
            // The badge fills the bottom-right square whose side is profile_badge_size, using the
            // width for both axes; e.g. width 192 and badge 48 give bounds 144 to 192.
            int width = targetBitmap.getWidth() - dimensionPixelSize;
            int width2 = targetBitmap.getWidth();
            badgeDrawable.setBounds(width, width, width2, width2);
            badgeDrawable.draw(canvas);
            canvas.setBitmap(null);
        }
    }

    /**
     * Returns a new square ARGB bitmap whose side is iconBoxHeight, or 48 dp when that is not
     * positive, with the drawable fitted inside it and scaled by scale about its centre.
     */
    public static Bitmap createIconBitmap(float scale, Context context, Drawable drawable) {
        Canvas canvas = sCanvas;
        synchronized (canvas) {
            int scaledSize = Utilities.iconBoxHeight;
            if (scaledSize <= 0) {
                scaledSize = (int) (48 * Resources.getSystem().getDisplayMetrics().density);
            }

            // A PaintDrawable is given the box as its intrinsic size, so it fills the box.
            if (drawable instanceof PaintDrawable) {
                PaintDrawable paintDrawable = (PaintDrawable) drawable;
                paintDrawable.setIntrinsicWidth(scaledSize);
                paintDrawable.setIntrinsicHeight(scaledSize);
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
                Bitmap bmp = bmpDrawable.getBitmap();
                // A bitmap with density 0 is given the display density, so its intrinsic size is
                // reported for this screen.
                if (bmp != null && bmp.getDensity() == 0) {
                    bmpDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }

            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();

            int scaledWidth = scaledSize;
            int scaledHeightTarget = scaledSize;

            // Keep the aspect ratio inside the square icon box
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                // E.g. a 200x100 drawable in a 144 box has ratio 2, so its height becomes 72 and
                // yShift is 36. Square or sizeless drawables fill the box.
                float ratio = ((float) intrinsicWidth) / ((float) intrinsicHeight);
                if (intrinsicWidth > intrinsicHeight) {
                    scaledHeightTarget = (int) (((float) scaledSize) / ratio);
                } else if (intrinsicHeight > intrinsicWidth) {
                    scaledWidth = (int) (((float) scaledSize) * ratio);
                }
            }

            Bitmap bmp = Bitmap.createBitmap(scaledSize, scaledSize, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bmp);

            int xShift = (scaledSize - scaledWidth) / 2;
            int yShift = (scaledSize - scaledHeightTarget) / 2;

            Rect tempRect = sTempRect;
            // The original bounds are saved here and restored after drawing, since setBounds
            // changes the caller's drawable.
            tempRect.set(drawable.getBounds());
            if (Utilities.isAndroid8OrLater && TinkAdapter.isAdaptiveIconDrawable(drawable)) {
                // Adaptive icons are inset evenly on all sides by the larger of a small fraction
                // of the box and the smaller centring shift, and are stretched to the larger
                // fitted side.
                int inset = Math.max((int) (scaledSize * 0.010416667F), Math.min(xShift, yShift));
                drawable.setBounds(inset, inset,
                        Math.max(scaledWidth, scaledHeightTarget) - inset,
                        Math.max(scaledWidth, scaledHeightTarget) - inset);
            } else {
                drawable.setBounds(xShift, yShift, scaledWidth + xShift, scaledHeightTarget + yShift);
            }

            canvas.save();
            // Scaling is about the box centre, so a scale below 1 leaves an even margin on all
            // sides.
            canvas.scale(scale, scale, scaledSize / 2, scaledSize / 2);
            drawable.draw(canvas);
            canvas.restore();
            drawable.setBounds(tempRect);
            // Unbinding the bitmap lets the next caller bind its own.
            canvas.setBitmap(null);
            return bmp;
        }
    }

    public static Bitmap createIconBitmapWithShadow(Drawable drawable, Context context) {
        float f;
        // Adaptive icons on Android 8 or later use EffectHelper.getMaxScale of an empty rect and
        // are then blurred; other drawables are drawn at scale 1 and returned as drawn.
        if (Utilities.isAndroid8OrLater && TinkAdapter.isAdaptiveIconDrawable(drawable)) {
            f = EffectHelper.getMaxScale(new RectF(0.0f, 0.0f, 0.0f, 0.0f));
        } else {
            f = 1.0f;
        }
        Bitmap createIconBitmap = createIconBitmap(f, context, drawable);
        return (Utilities.isAndroid8OrLater && TinkAdapter.isAdaptiveIconDrawable(drawable)) ?
                EffectHelper.getBlurInstance(context).blurBitmap(createIconBitmap) : createIconBitmap;
    }

    public static Bitmap createShortcutIcon(PinItemShortcut pinItemShortcutRequest, Context context) {
        LauncherAppState appState = LauncherAppState.getInstance(context);

        int density = appState.iconCache.density;

        Drawable drawable = null;
        // On Android 7.1 or later the icon comes from LauncherApps at the icon cache's density. A
        // SecurityException or IllegalStateException leaves it null, and the default icon for the
        // current user is used.
        if (Utilities.isAndroid7_1OrLater) {
            try {
                drawable = ((LauncherApps) LauncherApplication.instance.getSystemService(Context.LAUNCHER_APPS_SERVICE)).getShortcutIconDrawable(pinItemShortcutRequest.shortcutInfo, density);
            } catch (SecurityException | IllegalStateException e) {
                // fall back to the default icon below
            }
        }

        IconCache iconCache = appState.iconCache;
        Bitmap createIconBitmap;
        if (drawable != null) {
            RectF rectF = new RectF();
            IconAnalyzer analyzer = IconAnalyzer.getInstance(context);
            boolean isAndroid12 = Utilities.isAndroid12OrLater;
            // The scale is the smaller of the analyser's scale and the effect's max scale for
            // rectF after getScale has been given it.
            createIconBitmap = createIconBitmap(Math.min(analyzer.getScale(drawable, rectF, null, null), EffectHelper.getMaxScale(rectF)), context, drawable);
        } else {
            UserHandleCompat myUserHandle = UserHandleCompat.of(android.os.Process.myUserHandle());
            createIconBitmap = iconCache.getDefaultIcon(myUserHandle);
        }

        // The blurred bitmap is the one returned, and the badge is drawn into it.
        Bitmap blurImg = EffectHelper.getBlurInstance(context).blurBitmap(createIconBitmap);
        ComponentName componentName = pinItemShortcutRequest.shortcutInfo.getActivity();
        Bitmap bitmap;
        // With an activity, the badge is that activity's cached icon, or the user's default icon
        // when the entry has none; without one, the package icon is loaded.
        if (componentName != null) {
            UserHandleCompat.myUser();
            UserHandleCompat userHandle = UserHandleCompat.of(pinItemShortcutRequest.shortcutInfo.getUserHandle());
            new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(componentName);
            // The entry is read while holding the cache's lock.
            synchronized (iconCache) {
                IconEntry entry = iconCache.getEntry(componentName, null, userHandle, false, false);
                Utilities.stripSurroundingWhitespace(entry.title);
                bitmap = entry.icon;
                if (bitmap == null) {
                    bitmap = iconCache.getDefaultIcon(userHandle);
                }
            }
        } else {
            ShortcutItemInfo shortcutItemInfo = new ShortcutItemInfo(pinItemShortcutRequest.shortcutInfo.getPackage());
            iconCache.loadPackageIcon(shortcutItemInfo);
            bitmap = shortcutItemInfo.icon;
        }

        drawBadge(blurImg, new FastBitmapDrawable(bitmap), context);
        return blurImg;
    }

    public static IconFactory obtain(Context context) {
        synchronized (sPoolLock) {
            IconFactory iconFactory = sPool;
            // Pops the pool head under the lock and unlinks it from the rest of the list.
            if (iconFactory != null) {
                sPool = iconFactory.nextInPool;
                iconFactory.nextInPool = null;
                return iconFactory;
            }
        }
        // A new factory is built outside the lock when the pool is empty.
        return new IconFactory(context);
    }

    public final Bitmap createBitmapFromDrawable(BitmapDrawable drawable) {
        System.currentTimeMillis();

        // One-element out parameter that receives the scale from normalizeDrawable.
        float[] f = new float[1];
        Drawable normalizeDrawable = normalizeDrawable(drawable, null, f);
        Bitmap createIconBitmap = createIconBitmap(f[0], this.context, normalizeDrawable);
        // Only adaptive or layered results are blurred; bitmap and other icons are returned as
        // drawn.
        if (Utilities.isAndroid8OrLater && (normalizeDrawable instanceof AdaptiveIconDrawable || normalizeDrawable instanceof LayeredDrawable)) {
            Canvas canvas = this.canvas;
            canvas.setBitmap(createIconBitmap);
            if (this.shadowHelper == null) {
                this.shadowHelper = EffectHelper.getBlurInstance(this.context);
            }
            EffectHelper helper = this.shadowHelper;
            createIconBitmap = helper.blurBitmap(Bitmap.createBitmap(createIconBitmap));
            canvas.setBitmap(null);
        }

        System.currentTimeMillis();
        return createIconBitmap;
    }

    /**
     * Same steps as createBitmapFromDrawable, but str is passed through to shapeIconForComponent.
     */
    public final Bitmap createBitmapWithKey(Drawable drawable, String str) {
        System.currentTimeMillis();
        float[] f = new float[1];
        Drawable normalizeDrawable = normalizeDrawable(drawable, str, f);
        Bitmap createIconBitmap = createIconBitmap(f[0], this.context, normalizeDrawable);
        if (Utilities.isAndroid8OrLater && (normalizeDrawable instanceof AdaptiveIconDrawable || normalizeDrawable instanceof LayeredDrawable)) {
            Canvas canvas = this.canvas;
            canvas.setBitmap(createIconBitmap);
            if (this.shadowHelper == null) {
                this.shadowHelper = EffectHelper.getBlurInstance(this.context);
            }
            EffectHelper helper = this.shadowHelper;
            createIconBitmap = helper.blurBitmap(Bitmap.createBitmap(createIconBitmap));
            canvas.setBitmap(null);
        }
        System.currentTimeMillis();
        return createIconBitmap;
    }

    public final IconAnalyzer getIconHelper() {
        if (this.iconHelper == null) {
            this.iconHelper = new IconAnalyzer(this.context);
        }
        return this.iconHelper;
    }

    /**
     * Returns the drawable to draw and writes its scale to outScale[0], using one of three routes
     * tried in order.
     */
    public final Drawable normalizeDrawable(Drawable drawable, String str, float[] outScale) {
        if (drawable instanceof BitmapDrawable) {
            IconShapeHelper iconShapeHelper = this.iconCache;
            try {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                ShapeOptions shapeParams = new ShapeOptions();
                iconShapeHelper.getClass();
                Bitmap shapedBitmap = iconShapeHelper.shapeIconForComponent(str, str, bitmap, LauncherPrefs.getIconShape(), shapeParams);
                // A reshaped bitmap is returned only when it differs from the input. Otherwise, or
                // when shaping throws, the method falls through to the routes below.
                if (shapedBitmap != ((BitmapDrawable) drawable).getBitmap()) {
                    outScale[0] = getIconHelper().getScale(new BitmapDrawable(shapedBitmap), null, null, null);
                    return new BitmapDrawable(shapedBitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LauncherAppState.getInstance(this.context).getClass();
        boolean isAndroid8OrLater = Utilities.isAndroid8OrLater;
        if ((isAndroid8OrLater && (drawable instanceof AdaptiveIconDrawable)) || (drawable instanceof LayeredDrawable)) {
            Drawable background;
            Drawable foreground;
            if (isAndroid8OrLater && (drawable instanceof AdaptiveIconDrawable)) {
                AdaptiveIconDrawable adaptiveIconDrawable = (AdaptiveIconDrawable) drawable;
                background = adaptiveIconDrawable.getBackground();
                foreground = adaptiveIconDrawable.getForeground();
            } else {
                // A LayeredDrawable's first two layers are read as background and foreground.
                ComplexColor[] layers = ((LayeredDrawable) drawable).layerState.layers;
                background = (Drawable) layers[0].value;
                foreground = (Drawable) layers[1].value;
            }
            boolean[] maskShape = new boolean[1];
            // The pair is rewrapped in a new LayeredDrawable with 1x1 bounds before getScale
            // measures it against that drawable's maskPath.
            LayeredDrawable layered = new LayeredDrawable(background, foreground);
            Drawable result = layered;
            result.setBounds(0, 0, 1, 1);
            float g = getIconHelper().getScale(result, null, layered.maskPath, maskShape);
            outScale[0] = g;
            return result;
        }
        // Any other drawable is returned unchanged with its normalised scale.
        float h = getIconHelper().getNormalizedScale(drawable, null, null, null, true);
        outScale[0] = h;
        return drawable;
    }

    public final void recycle() {
        synchronized (sPoolLock) {
            // Pushes this factory onto the pool head. The caller must not use it afterwards or
            // recycle it again while it is pooled.
            this.nextInPool = sPool;
            sPool = this;
        }
    }
}
