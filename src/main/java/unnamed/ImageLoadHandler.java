/*
 * Starts an image load once the target size is known, building a DragController2 request that
 * carries the image view, listener, activity, fade flag and placeholder. A null size point loads
 * at the view's own size through ImageLoader.load, after first showing a colour placeholder if the
 * view is empty. A non-null point becomes a screen rectangle from RectUtils, adjusted for the
 * activity, and is passed with a layout-direction flag to RectScaler.dispatchScaledRect.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.widget.ImageView;

public final class ImageLoadHandler implements SizeReadyListener {
    public final Activity activity;
    public final boolean fadeIn;
    public final ImageView imageView;
    public final LoadCallback listener;
    public final ImageLoader loader;
    public final int placeholderColor;
    public final ColorDrawable placeholderDrawable;

    public ImageLoadHandler(ImageLoader imageLoader, Activity activity, ImageView imageView,
        int resColor, LoadCallback imageLoadListener, boolean z, ColorDrawable drawable) {
        this.loader = imageLoader;
        this.activity = activity;
        this.imageView = imageView;
        this.placeholderColor = resColor;
        this.listener = imageLoadListener;
        this.fadeIn = z;
        this.placeholderDrawable = drawable;
    }

    @Override
    public final void onSizeReady(Point point) {
        int abs;
        int abs2;
        boolean z;
        if (point == null) {
            // On this path z means the view had no drawable yet. It becomes the request's fade
            // flag in place of the fadeIn field.
            z = this.imageView.getDrawable() == null;
            ColorDrawable colorDrawable = new ColorDrawable(this.placeholderColor);
            if (z) {
                this.imageView.setImageDrawable(colorDrawable);
                LoadCallback imageLoadListener = this.listener;
                if (imageLoadListener != null) {
                    imageLoadListener.onPlaceholderSet();
                }
            }
            // Uses the measured size once the view is laid out. Otherwise it takes the absolute
            // layout-param value, so MATCH_PARENT (-1) becomes 1 and WRAP_CONTENT (-2) becomes 2.
            if (this.imageView.getWidth() > 0) {
                abs = this.imageView.getWidth();
            } else {
                abs = Math.abs(this.imageView.getLayoutParams().width);
            }
            if (this.imageView.getHeight() > 0) {
                abs2 = this.imageView.getHeight();
            } else {
                abs2 = Math.abs(this.imageView.getLayoutParams().height);
            }
            ImageLoader imageLoader = this.loader;
            ImageView imageView = this.imageView;
            LoadCallback imageLoadListener2 = this.listener;
            DragController2 request = new DragController2();
            request.fadeIn = z;
            request.imageView = imageView;
            request.listener = imageLoadListener2;
            request.activity = this.activity;
            request.placeholder = colorDrawable;
            imageLoader.load(abs, abs2, request);
            return;
        }
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        Rect rect =
                RectUtils.buildRect(point, TaggedHolder.getInstance().getRealScreenSize(defaultDisplay));
        RectUtils.adjustRect(this.activity, rect);
        RectScaler scaler = LauncherHelper.getSharedInstance().createScaler();
        // Layout direction 1 is right-to-left, so z tells the scaler whether the layout is RTL.
        if (this.activity.getResources().getConfiguration().getLayoutDirection() == 1) {
            z = true;
        } else {
            z = false;
        }
        ImageLoader imageLoader2 = this.loader;
        ImageView imageView2 = this.imageView;
        boolean z2 = this.fadeIn;
        LoadCallback imageLoadListener3 = this.listener;
        ColorDrawable colorDrawable2 = this.placeholderDrawable;
        // Unlike the null-point path, this request uses the fadeIn field and the constructor's
        // placeholder drawable instead of a new drawable built from placeholderColor.
        DragController2 request2 = new DragController2();
        request2.imageView = imageView2;
        request2.fadeIn = z2;
        request2.listener = imageLoadListener3;
        request2.activity = this.activity;
        request2.placeholder = colorDrawable2;
        // getClass throws NullPointerException if createScaler returned null, which happens before
        // the static dispatch runs.
        scaler.getClass();
        RectScaler.dispatchScaledRect(imageLoader2, 1.0f, rect, z, request2);
    }
}
