/*
 * Builds the RemoteViews for one roll-photo app widget and pushes them, all inside the
 * constructor. It reads the widget's own SharedPreferences to pick a background for the stored
 * theme. It then either reloads up to ten photos from disk, when the date_change flag is set, or
 * reuses the bitmaps held in the shared ImageUtils.cache. Reloading goes through loadBitmaps,
 * which decodes, crops and rounds each existing file; the ten image slots are then filled
 * cyclically and the flag is cleared. Finally a click intent to the edit screen is attached and
 * AppWidgetManager receives the views.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.r.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

public final class PhotoWidgetUpdater {
    /**
     * Bitmaps for the ten image slots. When the loaded list fits, it replaces this list outright;
     * otherwise bitmaps are appended here.
     */
    public ArrayList photos = new ArrayList();
    /**
     * Maps a file path to its content Uri. It is filled only on API 29 in loadBitmaps, so each
     * path is resolved at most once per instance.
     */
    public final HashMap bitmapCache = new HashMap();
    public final Context context;
    /**
     * Number of image slots, image1 through image10, and also the cap on how many primary bitmaps
     * are kept.
     */
    public final int maxPhotos = 10;
    /**
     * Screen size in pixels, set just before loadBitmaps runs. loadBitmaps uses it as the decode
     * bound and uses the width as the crop base, so it must be set first.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * The single RemoteViews that every step writes into; it is pushed once, at the end.
     */
    public final RemoteViews views;

    /**
     * appWidgetId is the app widget id. photoPaths holds the primary photo paths, and
     * selectedPhotoPaths holds the selected photo paths, which are used only when
     * selected_enable is set.
     */
    public PhotoWidgetUpdater(Context context, AppWidgetManager appWidgetManager, int appWidgetId, ArrayList photoPaths, ArrayList selectedPhotoPaths) {
        Bitmap loadBitmapWithFilterAlt;
        this.context = context;
        this.views = new RemoteViews(context.getPackageName(), R.layout.roll_photos_widget_layout);
        // Preferences for this appWidgetId under the widget_data_ prefix. The theme, date_change,
        // selected_enable and update_time keys all live here.
        SharedPreferences sharedPreferences = StringUtils2.getWidgetPreferences(context, appWidgetId, 0, "widget_data_");
        // Themes 0 to 14 pick background1 to background15, each loaded with the dp_15 dimension. A
        // missing theme (-1) or any other value falls back to background1, the same as theme 0.
        switch (sharedPreferences.getInt("theme", -1)) {
            case 0:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background1, context, R.dimen.dp_15);
                break;
            case 1:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background2, context, R.dimen.dp_15);
                break;
            case 2:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background3, context, R.dimen.dp_15);
                break;
            case 3:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background4, context, R.dimen.dp_15);
                break;
            case 4:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background5, context, R.dimen.dp_15);
                break;
            case 5:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background6, context, R.dimen.dp_15);
                break;
            case 6:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background7, context, R.dimen.dp_15);
                break;
            case 7:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background8, context, R.dimen.dp_15);
                break;
            case 8:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background9, context, R.dimen.dp_15);
                break;
            case 9:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background10, context, R.dimen.dp_15);
                break;
            case 10:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background11, context, R.dimen.dp_15);
                break;
            case 11:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background12, context, R.dimen.dp_15);
                break;
            case 12:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background13, context, R.dimen.dp_15);
                break;
            case 13:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background14, context, R.dimen.dp_15);
                break;
            case 14:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background15, context, R.dimen.dp_15);
                break;
            default:
                loadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.background1, context, R.dimen.dp_15);
                break;
        }
        this.views.setImageViewBitmap(R.id.background, loadBitmapWithFilterAlt);
        // When date_change is set, the photos are reloaded from disk. Otherwise the bitmaps left
        // in ImageUtils.cache by an earlier run are reused without touching any files.
        if (sharedPreferences.getBoolean("date_change", false)) {
            // The shared cache is emptied first because it is refilled below from this run's
            // photos.
            ImageUtils.cache.clear();
            // The screen size must be known before loadBitmaps is called, because it uses the size
            // for decoding and cropping.
            this.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            ArrayList arrayListLoadBitmaps = loadBitmaps(photoPaths);
            int size;
            // size is the number of free slots left after the primary photos. Example: 3 loaded
            // bitmaps give size 7, and photos becomes that list. 12 loaded give size -2, so only
            // the first 10 are copied and no room is left for selected photos.
            if (arrayListLoadBitmaps.size() > 0) {
                int size2 = this.maxPhotos;
                size = size2 - arrayListLoadBitmaps.size();
                if (size >= 0) {
                    this.photos = arrayListLoadBitmaps;
                } else {
                    int i8 = 0;
                    while (i8 < size2) {
                        this.photos.add((Bitmap) arrayListLoadBitmaps.get(i8));
                        i8++;
                    }
                }
            } else {
                // No primary photo loaded, so all ten slots are free.
                size = this.maxPhotos;
            }
            // Fill the remaining slots with the selected photos
            if (size > 0 && sharedPreferences.getBoolean("selected_enable", false)) {
                ArrayList arrayListLoadBitmaps2 = loadBitmaps(selectedPhotoPaths);
                if (arrayListLoadBitmaps2.size() > 0) {
                    int i9 = 0;
                    // Takes at most size selected bitmaps, in order. Example: size 7 with 4
                    // selected adds all 4, while size 2 with 4 selected adds only the first 2.
                    while (i9 < size && i9 <= arrayListLoadBitmaps2.size() - 1) {
                        this.photos.add((Bitmap) arrayListLoadBitmaps2.get(i9));
                        i9++;
                    }
                }
            }
            // Slot k shows the photo at index k modulo the count, so a short list repeats. With 3
            // photos, the slots show 0,1,2,0,1,2,0,1,2,0.
            if (this.photos.size() > 0) {
                this.views.setImageViewBitmap(R.id.image1, (Bitmap) this.photos.get(0));
                this.views.setImageViewBitmap(R.id.image2, (Bitmap) this.photos.get(1 % this.photos.size()));
                this.views.setImageViewBitmap(R.id.image3, (Bitmap) this.photos.get(2 % this.photos.size()));
                this.views.setImageViewBitmap(R.id.image4, (Bitmap) this.photos.get(3 % this.photos.size()));
                this.views.setImageViewBitmap(R.id.image5, (Bitmap) this.photos.get(4 % this.photos.size()));
                this.views.setImageViewBitmap(R.id.image6, (Bitmap) this.photos.get(5 % this.photos.size()));
                this.views.setImageViewBitmap(R.id.image7, (Bitmap) this.photos.get(6 % this.photos.size()));
                this.views.setImageViewBitmap(R.id.image8, (Bitmap) this.photos.get(7 % this.photos.size()));
                this.views.setImageViewBitmap(R.id.image9, (Bitmap) this.photos.get(8 % this.photos.size()));
                this.views.setImageViewBitmap(R.id.image10, (Bitmap) this.photos.get(9 % this.photos.size()));
                // Keeps this run's bitmaps so that a later update without date_change can show
                // them again.
                ImageUtils.cache.addAll(this.photos);
            } else {
                // With nothing to show, four default pictures fill the ten slots in turn.
                Bitmap bitmapLoadBitmapWithFilterAlt = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.default_photo_1, context, R.dimen.dp_15);
                Bitmap bitmapLoadBitmapWithFilterAlt2 = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.default_photo_2, context, R.dimen.dp_15);
                Bitmap bitmapLoadBitmapWithFilterAlt3 = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.default_photo_3, context, R.dimen.dp_15);
                Bitmap bitmapLoadBitmapWithFilterAlt4 = ViewUtils.loadBitmapWithFilterAlt(context, R.drawable.default_photo_4, context, R.dimen.dp_15);
                this.views.setImageViewBitmap(R.id.image1, bitmapLoadBitmapWithFilterAlt);
                this.views.setImageViewBitmap(R.id.image2, bitmapLoadBitmapWithFilterAlt2);
                this.views.setImageViewBitmap(R.id.image3, bitmapLoadBitmapWithFilterAlt3);
                this.views.setImageViewBitmap(R.id.image4, bitmapLoadBitmapWithFilterAlt4);
                this.views.setImageViewBitmap(R.id.image5, bitmapLoadBitmapWithFilterAlt);
                this.views.setImageViewBitmap(R.id.image6, bitmapLoadBitmapWithFilterAlt2);
                this.views.setImageViewBitmap(R.id.image7, bitmapLoadBitmapWithFilterAlt3);
                this.views.setImageViewBitmap(R.id.image8, bitmapLoadBitmapWithFilterAlt4);
                this.views.setImageViewBitmap(R.id.image9, bitmapLoadBitmapWithFilterAlt);
                this.views.setImageViewBitmap(R.id.image10, bitmapLoadBitmapWithFilterAlt2);
            }
            // Clearing date_change sends later updates down the cache path until the flag is set
            // again. update_time records the current Calendar time of this reload.
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            editorEdit.putBoolean("date_change", false);
            editorEdit.putLong("update_time", Calendar.getInstance().getTimeInMillis()).apply();
        } else if (ImageUtils.cache.size() > 0) {
            // photos is empty here, so after addAll it holds exactly the cached bitmaps, at least
            // one of them. That keeps the modulo indexing below in range.
            this.photos.addAll(ImageUtils.cache);
            this.views.setImageViewBitmap(R.id.image1, (Bitmap) this.photos.get(0));
            this.views.setImageViewBitmap(R.id.image2, (Bitmap) this.photos.get(1 % this.photos.size()));
            this.views.setImageViewBitmap(R.id.image3, (Bitmap) this.photos.get(2 % this.photos.size()));
            this.views.setImageViewBitmap(R.id.image4, (Bitmap) this.photos.get(3 % this.photos.size()));
            this.views.setImageViewBitmap(R.id.image5, (Bitmap) this.photos.get(4 % this.photos.size()));
            this.views.setImageViewBitmap(R.id.image6, (Bitmap) this.photos.get(5 % this.photos.size()));
            this.views.setImageViewBitmap(R.id.image7, (Bitmap) this.photos.get(6 % this.photos.size()));
            this.views.setImageViewBitmap(R.id.image8, (Bitmap) this.photos.get(7 % this.photos.size()));
            this.views.setImageViewBitmap(R.id.image9, (Bitmap) this.photos.get(8 % this.photos.size()));
            this.views.setImageViewBitmap(R.id.image10, (Bitmap) this.photos.get(9 % this.photos.size()));
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), "com.collection.widgetbox.edit.EditActivity"));
        // Putting the widget id in the action keeps each widget's PendingIntent distinct, because
        // PendingIntent matching compares the action but not the extras. FLAG_UPDATE_CURRENT then
        // refreshes the extras of the intent that matches.
        intent.setAction("Update_action_" + appWidgetId);
        intent.putExtra("need_update_widget_id", appWidgetId);
        intent.putExtra("widget_name", "RollPhoto");
        intent.putExtra("widget_size", "4x3");
        intent.putExtra("CATEGORY", "RollPhoto");
        // FLAG_IMMUTABLE states the intent's mutability, which Android 12 and later require. The
        // click is bound to the whole roll_photo_widget view.
        this.views.setOnClickPendingIntent(R.id.roll_photo_widget, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Pushing the views last sends the background, every image and the click intent in one
        // update.
        appWidgetManager.updateAppWidget(appWidgetId, this.views);
    }

    /**
     * Passes allocator constant 1 to setAllocator; in the ImageDecoder API, that value selects
     * software bitmap memory.
     */
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    /**
     * Returns a new list with one processed bitmap per readable path, in input order. Missing
     * files and files that fail to decode are skipped, so the result can be shorter than the
     * input, and it is empty for empty input.
     */
    public final ArrayList loadBitmaps(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String filePath = (String) it.next();
            File file = new File(filePath);
            if (file.exists()) {
                String path = file.getPath();
                Bitmap bitmap = null;
                // Only on API 29 is the file first resolved to a content Uri and decoded with
                // ImageDecoder. Other versions go straight to the sampled file decode.
                if (Build.VERSION.SDK_INT == 29) {
                    HashMap map = this.bitmapCache;
                    Uri uri = (Uri) map.get(path);
                    // A Uri found earlier for the same path is reused. A null lookup is not
                    // stored, so it is tried again on the next call.
                    if (uri == null) {
                        uri = ImageUtils.getImageUri(this.context, path);
                        if (uri != null) {
                            map.put(path, uri);
                        }
                    }
                    if (uri != null) {
                        try {
                            // Any decode exception is swallowed and leaves bitmap null, which
                            // sends the file to the fallback decoder below.
                            bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.context.getContentResolver(), uri), new HeaderDecodedListener(1));
                        } catch (Exception unused) {
                        }
                    }
                }
                // The screen width feeds both the fallback decode bound and the crop, where it is
                // divided by 3.
                int i7 = this.screenWidth;
                if (bitmap == null) {
                    bitmap = ImageUtils.decodeSampledBitmap(i7, this.screenHeight, filePath);
                }
                if (bitmap != null) {
                    int i8 = R.dimen.dp_15;
                    Context context = this.context;
                    // Each bitmap is cropped with aspect constant 0.5765766 and a width of
                    // screenWidth / 3, for example 360 on a 1080-pixel-wide screen. It then gets
                    // corners rounded by the dp_15 dimension.
                    arrayList2.add(BitmapScaler.roundCorners(i8, context, ImageTransform.cropToAspect(bitmap, 0.5765766f, ((float) i7) / 3.0f)));
                }
            }
        }
        return arrayList2;
    }
}
