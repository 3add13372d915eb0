/*
 * Draws a panel background in one of two ways. It can draw a blurred or raw wallpaper bitmap
 * shaped by a background fill and covered by an overlay. Otherwise it draws a flat tint when blur
 * is off or no usable wallpaper is ready. The type passed in picks the colours and which
 * preference switches blur on; those keys name the dock (1), folder (2), widget (3) and search
 * (4). loadPreferences sets this state in the constructor, and onSharedPreferenceChanged keeps it
 * current and calls invalidateSelf. draw reads the shared ThemeImageCache on every call, so a
 * blurred copy stored there later shows on the next redraw.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.r.launcher.cool.R;

public final class BlurBackgroundDrawable extends Drawable implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * When non-null, draw stretches this bitmap over the bounds and skips blur, tint, corners and
     * the alpha check; the constructor sets it only on the UiUtils.isGoEdition path.
     */
    public Bitmap wallpaperBitmap = null;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    public final Path clipPath;
    public final ThemeImageCache config;
    /**
     * Above zero, shapes are drawn as the rounded clipPath; zero or below draws plain rectangles.
     */
    public float cornerRadius;
    /**
     * Packed colour int for the flat tint and the type 6 overlay while darkMode is set;
     * loadPreferences replaces it for types 6 and 7.
     */
    public int darkColor = 1342177280;
    public boolean darkMode;
    /**
     * Tracks the dark_mode value last taken in; see onSharedPreferenceChanged for what happens
     * while it differs from darkMode.
     */
    public boolean darkModeLoaded;
    public float extraOffsetX;
    public boolean fullyOpaque = true;
    public boolean blurDock;
    public boolean blurFolder;
    public int lightColor = 872415231;
    public boolean blurSearch;
    public boolean blurWidget;
    public final RectF boundsRect;
    public final Paint overlayPaint;
    /**
     * When non-zero, overrides the flat tint in draw and the overlay colour chosen on a dark_mode
     * change.
     */
    public int overlayColor = 0;
    public final Paint srcAtopPaint;
    public final SharedPreferences prefs;
    public final Rect paddingRect;
    public final int alpha;
    public final int type;
    /**
     * Created only off the Go edition; stays null if creating RenderScript or the blur intrinsic
     * throws.
     */
    public ScriptIntrinsicBlur blurScript;
    /**
     * The wallpaper is drawn at x = -translateX - extraOffsetX and y = min(0, -translateY). For
     * example, translateY 120 draws it at y -120, while translateY -30 is clamped to y 0.
     */
    public float translateX;
    public float translateY;
    public final Paint tintPaint;

    public BlurBackgroundDrawable(ThemeImageCache cache, float radius, int themeType) {
        Paint overlayPaintLocal = new Paint(1);
        this.overlayPaint = overlayPaintLocal;
        this.boundsRect = new RectF();
        this.clipPath = new Path();
        this.bitmapPaint = new Paint(3);
        this.srcAtopPaint = new Paint(3);
        this.backgroundPaint = new Paint(1);
        this.tintPaint = new Paint(1);
        this.paddingRect = new Rect();
        new Canvas();
        this.alpha = 255;
        this.config = cache;
        this.type = themeType;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(cache.context);
        // Runs after prefs is assigned, so saved preferences apply from the start.
        loadPreferences();
        // A failed registration is swallowed, after which preference changes no longer reach this
        // drawable.
        try {
            this.prefs.registerOnSharedPreferenceChangeListener(this);
        } catch (Exception e) {
        }
        this.cornerRadius = radius;
        // The Go edition uses a bundled pre-blurred drawable as wallpaperBitmap instead of
        // RenderScript; the cast throws unless that resource is a BitmapDrawable.
        if (UiUtils.isGoEdition) {
            Drawable blurWallpaper = config.context.getResources().getDrawable(R.drawable.wallpaper_default_blur_temple);
            wallpaperBitmap = ((BitmapDrawable) blurWallpaper).getBitmap();
        } else {
            int sampleSize = config.sampleSize;
            try {
                RenderScript rs2 = RenderScript.create(config.context);
                blurScript = ScriptIntrinsicBlur.create(rs2, Element.U8_4(rs2));
                blurScript.setRadius(this.config.blurRadius);
            } catch (Exception ignored) {
            }
        }
    }

    public final void loadPreferences() {
        // Reset on every call so flags from an earlier call never carry over into a type whose
        // case does not read them.
        blurDock = false;
        blurWidget = true;
        blurSearch = false;
        blurFolder = false;
        Paint overlay = overlayPaint;
        if (prefs != null) {
            // darkMode starts false on every load and the dark_mode key is not read here; type 6
            // is the only case that sets it true.
            darkMode = false;
            darkModeLoaded = false;
            switch (type) {
                case 1:
                    darkMode = false;
                    blurDock = prefs.getBoolean("preference_blur_dock", true);
                    break;
                case 2:
                    lightColor = 872415231;
                    overlay.setColor(lightColor);
                    blurFolder = prefs.getBoolean("preference_blur_folder", false);
                    break;
                case 3:
                    darkMode = false;
                    lightColor = 1526726655;
                    overlay.setColor(lightColor);
                    blurWidget = prefs.getBoolean("preference_blur_widget", true);
                    break;
                // Type 4 also skips the background shape in draw and gets its own overlay colours
                // on a dark_mode change.
                case 4:
                    darkMode = false;
                    ThemeImageCache cache = config;
                    if (cache.blurRequired && cache.blurredWallpaper == null) {
                        overlay.setColor(1441722094);
                    } else {
                        overlay.setColor(1441722094);
                    }
                    blurSearch = prefs.getBoolean("preference_blur_search", true);
                    break;
                case 5:
                    darkMode = false;
                    lightColor = 1509949439;
                    overlay.setColor(lightColor);
                    break;
                // Type 6 starts dark with darkColor 0, so draw fills its overlay in a fully
                // transparent colour until darkMode turns off.
                case 6:
                    darkColor = 0;
                    lightColor = 788529151;
                    darkMode = true;
                    overlay.setColor(lightColor);
                    break;
                case 7:
                    darkColor = 1610612736;
                    lightColor = 788529151;
                    overlay.setColor(1073741824);
                    break;
            }
        } else {
            // Reached whenever prefs is null.
            this.overlayPaint.setColor(1056964607);
        }
        this.overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        Paint paint = this.bitmapPaint;
        // SRC_IN keeps the wallpaper only where pixels already exist, which is how the background
        // shape drawn first gives it rounded corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint = this.srcAtopPaint;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Rebuilds the shared clipPath in place, so the result must be drawn before the next call;
     * draw rebuilds it for each rounded fill.
     */
    public final void buildRoundedPath(RectF rect, float radius) {
        Path path = this.clipPath;
        path.reset();
        float width = rect.width();
        Rect padding = this.paddingRect;
        // The width shrinks by the horizontal padding and stays centred on the rect. For example,
        // a rect from 0 to 200 with padding 10 on each side gives pathWidth 180, left 10 and right
        // 190. An empty paddingRect spans the full width.
        float pathWidth = width - padding.left - padding.right;
        rect.height();
        float left = rect.left - (pathWidth - rect.width()) / 2.0F;
        float right = pathWidth + left;
        float top = rect.top;
        float bottom = rect.bottom;
        float topInner = top + radius;
        float leftInner = left + radius;
        path.moveTo(left, topInner);
        path.quadTo(left, top, leftInner, top);
        float rightInner = right - radius;
        path.lineTo(rightInner, top);
        path.quadTo(right, top, right, topInner);
        float bottomInner = bottom - radius;
        path.lineTo(right, bottomInner);
        path.quadTo(right, bottom, rightInner, bottom);
        path.lineTo(leftInner, bottom);
        path.quadTo(left, bottom, left, bottomInner);
        path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        RectF bounds = this.boundsRect;
        // A fixed wallpaperBitmap takes priority and is stretched over bounds. Bounds come from
        // getBounds() while they are empty or when the size has changed.
        Bitmap defaultBitmap = this.wallpaperBitmap;
        if (defaultBitmap != null) {
            if (bounds.isEmpty() || bounds.width() != (float) this.getBounds().width()
                    || bounds.height() != (float) this.getBounds().height()) {
                bounds.set(0.0F, 0.0F, (float) this.getBounds().width(), (float) this.getBounds().height());
            }

            canvas.drawBitmap(defaultBitmap, null, bounds, null);
        } else if (this.fullyOpaque) {
            ThemeImageCache cache = this.config;
            Bitmap blurred = cache.blurredWallpaper;
            Bitmap wallpaper;
            if (blurred != null) {
                wallpaper = blurred;
            } else {
                wallpaper = cache.wallpaper;
            }

            Paint tint = this.tintPaint;
            Path path = this.clipPath;
            // Types 6 and 7 blur whatever the preferences say; type 5 and unknown types never blur
            // and fall through to the flat tint.
            boolean blurEnabled = this.type == 1 && this.blurDock || this.type == 2 && this.blurFolder
                    || this.type == 3 && this.blurWidget || this.type == 4 && this.blurSearch
                    || this.type == 6 || this.type == 7;

            // While the cache still needs a blurred copy that is not ready, the raw wallpaper is
            // not shown and the flat tint is drawn instead.
            if ((!cache.blurRequired || blurred != null) && wallpaper != null && blurEnabled) {
                float offsetX = -this.translateX - this.extraOffsetX;
                float offsetY = -this.translateY;
                bounds.isEmpty();
                // Reset from getBounds() each frame with the origin at 0,0, so shapes are placed
                // in the canvas' own coordinates.
                bounds.set(0.0F, 0.0F, (float) this.getBounds().width(), (float) this.getBounds().height());
                // Type 4 draws no background shape, so its SRC_IN bitmap is masked by whatever the
                // canvas already holds.
                if (this.type != 4) {
                    if (this.cornerRadius > 0.0F) {
                        this.buildRoundedPath(bounds, this.cornerRadius);
                        canvas.drawPath(path, this.backgroundPaint);
                    } else {
                        canvas.drawRect(bounds, this.backgroundPaint);
                    }
                }

                canvas.drawBitmap(wallpaper, offsetX, Math.min(0.0F, offsetY), this.bitmapPaint);
                Paint overlay = this.overlayPaint;
                // A zero overlay colour skips the fill; type 6 fills with tintPaint in darkColor
                // or lightColor instead of the overlay paint.
                if (overlay.getColor() != 0) {
                    Paint fill = overlay;
                    if (this.type == 6) {
                        fill = tint;
                        if (this.darkMode) {
                            fill.setColor(this.darkColor);
                        } else {
                            fill.setColor(this.lightColor);
                        }
                    }

                    if (this.cornerRadius > 0.0F) {
                        this.buildRoundedPath(bounds, this.cornerRadius);
                        canvas.drawPath(path, fill);
                    } else {
                        canvas.drawRect(bounds, fill);
                    }
                }
            } else {
                bounds.isEmpty();
                bounds.set(0.0F, 0.0F, (float) this.getBounds().width(), (float) this.getBounds().height());
                int color;
                if (this.darkMode) {
                    color = this.darkColor;
                } else {
                    color = this.lightColor;
                }

                if (this.overlayColor != 0) {
                    color = this.overlayColor;
                }

                tint.setColor(color);
                if (this.cornerRadius > 0.0F) {
                    this.buildRoundedPath(bounds, this.cornerRadius);
                    canvas.drawPath(path, tint);
                } else {
                    canvas.drawRect(bounds, tint);
                }
            }

        }
    }

    @Override
    public final int getAlpha() {
        return this.alpha;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Maps the key to a case code; other keys keep -1, skip every case and still reach
        // invalidateSelf. A null key is matched as an empty string so the switch cannot throw.
        byte option = -1;
        switch (key == null ? "" : key) {
            case "preference_blur_search":
                option = 2;
                break;
            case "dark_mode":
                option = 0;
                break;
            case "preference_blur_dock":
                option = 4;
                break;
            case "preference_blur_widget":
                option = 3;
                break;
            case "preference_blur_folder":
                option = 1;
        }

        switch (option) {
            case 0:
                // While darkMode and darkModeLoaded differ, a change only records the new value
                // and returns without redrawing. Type 6 loads with darkMode true and
                // darkModeLoaded false, so its first change is absorbed; if that change stored
                // true, the next one is applied.
                if (this.darkMode != this.darkModeLoaded) {
                    this.darkModeLoaded = this.prefs.getBoolean(key, false);
                    return;
                }

                this.darkMode = this.prefs.getBoolean(key, false);
                this.darkModeLoaded = this.darkMode;
                int color = 0;
                if (this.type == 4) {
                    if (this.darkMode) {
                        color = 218103808;
                    } else {
                        color = 234881023;
                    }
                } else if (this.darkMode) {
                    color = this.darkColor;
                } else {
                    color = this.lightColor;
                }

                PorterDuff.Mode mode;
                if (this.darkMode) {
                    mode = PorterDuff.Mode.OVERLAY;
                } else {
                    mode = PorterDuff.Mode.SCREEN;
                }

                this.overlayPaint.setXfermode(new PorterDuffXfermode(mode));
                if (this.overlayColor != 0) {
                    this.overlayPaint.setColor(this.overlayColor);
                } else {
                    this.overlayPaint.setColor(color);
                }
                break;
            case 1:
                this.blurFolder = this.prefs.getBoolean(key, false);
                break;
            case 2:
                this.blurSearch = this.prefs.getBoolean(key, true);
                break;
            case 3:
                this.blurWidget = this.prefs.getBoolean(key, true);
                break;
            case 4:
                this.blurDock = this.prefs.getBoolean(key, true);
        }

        this.invalidateSelf();
    }

    /**
     * Only records whether alpha is exactly 255; nothing is faded, and getAlpha keeps returning
     * 255.
     */
    @Override
    public final void setAlpha(int alpha) {
        this.fullyOpaque = alpha == 255;
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        try {
            super.setBounds(left, top, right, bottom);
        } catch (Throwable ignored) {
        }

    }

    /**
     * Colour filters are ignored.
     */
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
