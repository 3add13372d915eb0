/*
 * A Runnable that loads the quote widget's current background image from disk and shows it, with
 * rounded corners, in the holder's bgImage view. The image path is the entry of imagePaths at
 * currentIndex. Kinds 0 and 1 only update the view. Any other kind also refreshes every placed
 * QuoteWidget through WidgetManager.updateWidget once the image is set.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.collection.widgetbox.widgets.QuoteWidget;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

public final class WidgetImageTask implements Runnable {

    public final int kind;
    public final WidgetQuoteView holder;

    public WidgetImageTask(WidgetQuoteView holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Without a view nothing happens, and the path is not even looked up.
                if (holder.bgImage != null) {
                    // decodeFile returns null when the file is missing or cannot be decoded, and
                    // then the current image is left untouched.
                    final Bitmap b = BitmapFactory.decodeFile((String) holder.imagePaths.get(holder.currentIndex));
                    if (b != null) {
                        // All four corners get the same size, read from R.dimen.dp_22 through
                        // ViewUtils2.dimensionPixelSize with the holder.
                        RoundedBitmapDrawable d = new RoundedBitmapDrawable(ShapeAppearanceModel
                                .builder()
                                .setTopLeftCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .setTopRightCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .setBottomRightCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .setBottomLeftCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .build());
                        d.bitmap = b;
                        holder.bgImage.setImageDrawable(d);
                        // Clearing the tint list lets the bitmap show its own colors instead of a
                        // tint set earlier on the view.
                        holder.bgImage.setImageTintList(null);
                    }
                }
                break;
            case 1:
                // Kind 1 runs the same steps as kind 0.
                if (holder.bgImage != null) {
                    final Bitmap b = BitmapFactory.decodeFile((String) holder.imagePaths.get(holder.currentIndex));
                    if (b != null) {
                        RoundedBitmapDrawable d = new RoundedBitmapDrawable(ShapeAppearanceModel
                                .builder()
                                .setTopLeftCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .setTopRightCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .setBottomRightCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .setBottomLeftCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .build());
                        d.bitmap = b;
                        holder.bgImage.setImageDrawable(d);
                        holder.bgImage.setImageTintList(null);
                    }
                }
                break;
            default:
                if (holder.bgImage != null) {
                    // The default branch decodes the same path, so a failed decode also skips the
                    // widget refresh below.
                    final Bitmap b = BitmapFactory.decodeFile((String) holder.imagePaths.get(holder.currentIndex));
                    if (b != null) {
                        RoundedBitmapDrawable d = new RoundedBitmapDrawable(ShapeAppearanceModel
                                .builder()
                                .setTopLeftCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .setTopRightCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .setBottomRightCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .setBottomLeftCornerSize(ViewUtils2.dimensionPixelSize(holder, R.dimen.dp_22))
                                .build());
                        d.bitmap = b;
                        holder.bgImage.setImageDrawable(d);
                        holder.bgImage.setImageTintList(null);
                        // Only after the view shows the new image is every QuoteWidget instance
                        // refreshed, using the holder's context.
                        Context context = holder.context;
                        AppWidgetManager appWidgetManager =
                                AppWidgetManager.getInstance(context);
                        // Ids are looked up for the QuoteWidget provider component. When no widget
                        // is placed the array is empty and no update runs.
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                                new ComponentName(context, QuoteWidget.class));
                        for (int id : appWidgetIds) {
                            WidgetManager.updateWidget(id, context);
                        }
                    }
                }
                break;
        }
    }
}
