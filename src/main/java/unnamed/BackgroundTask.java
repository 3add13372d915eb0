/*
 * Runnable that carries out one of several unrelated jobs, chosen by kind: refreshing a widget,
 * setting a wallpaper from a resource, forwarding a dispatch, choosing a quote-widget background
 * image, or sizing and loading a widget preview. The three argument fields are cast to different
 * types in each branch, so a caller must pair each kind with matching objects. Kinds with no case,
 * such as 2 or 3, make run() do nothing.
 */
package unnamed;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.collection.widgetbox.widgets.AppUsageStatesWidget;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.welrovan.lib.theme.widget.model.WidgetEntry;
import com.r.launcher.cool.R;

import java.util.Random;

import kotlin.text.StringsKt;

public final class BackgroundTask implements Runnable {
    public final int kind; // selects the task that run() performs
    /**
     * Receiver for the job; cast per kind to the widget, Resources, PendingDispatch,
     * WidgetQuoteView or view holder.
     */
    public final Object target;
    /**
     * Integer argument: app widget id, drawable resource id, first dispatch argument, requested
     * image index or preview resource id, depending on kind.
     */
    public final int index;
    /**
     * Second argument: AppWidgetManager, Context, dispatch value, SharedPreferences or
     * WidgetEntry, depending on kind.
     */
    public final Object payload;

    public BackgroundTask(Object launcher, int i, Object obj, int kind) {
        this.kind = kind;
        this.target = launcher;
        this.index = i;
        this.payload = obj;
    }

    /**
     * Stores the same three fields as the other constructor, with the arguments in a different
     * order.
     */
    public BackgroundTask(Object collectionInfo, Object activityResult, int requestCode, int kind) {
        this.kind = kind;
        this.target = collectionInfo;
        this.payload = activityResult;
        this.index = requestCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap bitmap = null;
        Object obj = null;
        switch (this.kind) {
            // Flips the widget's view_flipper back to its first child and pushes the views to the
            // widget id held in index.
            case 0:
                AppUsageStatesWidget lastInteraction = (AppUsageStatesWidget) this.target;
                int i = this.index;
                RemoteViews remoteViews = lastInteraction.views;
                remoteViews.setDisplayedChild(R.id.view_flipper, 0);
                ((AppWidgetManager) this.payload).updateAppWidget(i, remoteViews);
                return;
            // Decodes the resource, scales it to the screen and hands it to the wallpaper code; a
            // decode that throws leaves obj null, so the job stops without any effect.
            case 1:
                Resources resources = (Resources) this.target;
                Context context = (Context) this.payload;
                int i2 = this.index;
                try {
                    bitmap = BitmapFactory.decodeResource(resources, i2);
                    obj = bitmap;
                } catch (Exception unused) {
                }
                if (obj != null) {
                    try {
                        context.getResources();
                        PointF displaySize = WallpaperLoader.getScreenSize((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
                        Bitmap centerCropBitmap = WallpaperLoader.scaleToScreen(bitmap, displaySize);
                        WallpaperManager instance = WallpaperManager.getInstance(context.getApplicationContext());
                        TaskRunnable task = new TaskRunnable(instance, 25, displaySize, centerCropBitmap);
                        // On the main thread the wallpaper task is sent to BackgroundExecutor; on
                        // any other thread it runs inline before the following steps.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            BackgroundExecutor.execute(task);
                        } else {
                            task.run();
                        }
                        BitmapPool.getInstance(context).put(centerCropBitmap);
                        WallpaperLoader.applyWallpaper(context.getApplicationContext(), displaySize);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 4:
                ((PendingDispatch) this.target).handler.dispatch(this.index, this.payload);
                return;
            // With no image paths or no bgImage view there is nothing to show, so the job returns
            // at once.
            case 5:
                WidgetQuoteView widgetQuoteView = (WidgetQuoteView) this.target;
                int i5 = this.index;
                SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
                if (!widgetQuoteView.imagePaths.isEmpty() && widgetQuoteView.bgImage != null) {
                    // An index outside the list picks a random one; for example, index -1 with
                    // three paths gives 0, 1 or 2.
                    if (i5 >= 0 && i5 < widgetQuoteView.imagePaths.size()) {
                        widgetQuoteView.currentIndex = i5;
                    } else {
                        widgetQuoteView.currentIndex = new Random().nextInt(widgetQuoteView.imagePaths.size());
                    }
                    Bitmap bitmap2 = BitmapFactory.decodeFile((String) widgetQuoteView.imagePaths.get(widgetQuoteView.currentIndex));
                    // A file that fails to decode leaves both the view and the stored index
                    // unchanged.
                    if (bitmap2 != null) {
                        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
                        shapeBuilder.setTopLeftCornerSize(ViewUtils2.dimensionPixelSize(widgetQuoteView, R.dimen.dp_22));
                        shapeBuilder.setTopRightCornerSize(ViewUtils2.dimensionPixelSize(widgetQuoteView, R.dimen.dp_22));
                        shapeBuilder.setBottomRightCornerSize(ViewUtils2.dimensionPixelSize(widgetQuoteView, R.dimen.dp_22));
                        shapeBuilder.setBottomLeftCornerSize(ViewUtils2.dimensionPixelSize(widgetQuoteView, R.dimen.dp_22));
                        RoundedBitmapDrawable roundedBitmapDrawable = new RoundedBitmapDrawable(shapeBuilder.build());
                        roundedBitmapDrawable.bitmap = bitmap2;
                        widgetQuoteView.bgImage.setImageDrawable(roundedBitmapDrawable);
                        widgetQuoteView.bgImage.setImageTintList(null);
                        // Records the index actually shown, which after a random pick differs from
                        // the index passed in; apply() writes asynchronously.
                        sharedPreferences.edit().putInt("current_image_index", widgetQuoteView.currentIndex).apply();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                WidgetPreviewViewHolder holder = (WidgetPreviewViewHolder) this.target;
                int i6 = this.index;
                WidgetEntry info = (WidgetEntry) this.payload;
                int displaySpanX = info.getDisplaySpanX();
                int displaySpanY = info.getDisplaySpanY();
                View itemView = holder.itemView;
                AppCompatImageView imageView = holder.previewView;
                int width = itemView.getWidth();
                // Height follows the widget's span ratio: width 300 with spanX 2 and spanY 1 gives
                // 150. The multiplication is done in long to avoid int overflow, and a zero width
                // or spanX skips resizing.
                if (width > 0 && displaySpanX > 0) {
                    int i7 = (int) ((long) width * displaySpanY / displaySpanX);
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    // Layout params are reset only when the height actually changes, which avoids
                    // a needless relayout.
                    if (layoutParams.height != i7) {
                        layoutParams.height = i7;
                        itemView.setLayoutParams(layoutParams);
                    }
                }
                // A nonzero index is a resource to load with Glide and takes precedence over the
                // entry's preview URL.
                if (i6 != 0) {
                    Glide.with(imageView).load(i6).into(imageView);
                    return;
                }
                String previewUrl = info.getPreviewUrl();
                // A null or blank URL clears the image view, so no earlier preview stays shown.
                if (previewUrl == null || StringsKt.isBlank(previewUrl)) {
                    Glide.with(imageView).clear(imageView);
                    return;
                }
                Glide.with(imageView).load(info.getPreviewUrl()).into(imageView);
                return;
        }
    }
}
