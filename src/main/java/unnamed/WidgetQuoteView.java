/*
 * Shows a quote widget whose background is one of a set of PNG images unpacked from a cached zip,
 * with a random image picked on the first construction of each day and on request. The constructor
 * picks one of three layouts from the number in the class name. Styles 1 and 2 load the images,
 * restore or reroll the index kept in "quote_widget_prefs", register a receiver for the refresh
 * action and arm a repeating alarm that broadcasts it at local midnight. Style 3 only shows a
 * fixed rounded default image. Index changes are saved, then handed to tasks posted to the main
 * looper, and a static count of attached views keeps the shared alarm until the last view
 * detaches.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatViewInflater;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class WidgetQuoteView extends FrameLayout implements WidgetEditListener {
    /**
     * Position in imagePaths of the image shown; it is saved under "current_image_index" each time
     * it is chosen, except for the random fallback in the constructor.
     */
    public int currentIndex = 0;
    public ImageView bgImage;
    public TextView titleView;
    public final Context context;
    /**
     * Sorted absolute paths of the unpacked PNGs, null until extractImages completes; the list is
     * replaced as a whole, and volatile makes a list built on another thread visible to readers.
     */
    public volatile ArrayList imagePaths;
    public BroadcastDispatcher refreshReceiver;
    private boolean receiverRegistered;
    /**
     * Shared by every instance: it counts attaches of views that have an alarm, so the shared
     * midnight alarm is cancelled only when the count falls to zero.
     */
    private static int attachedCount = 0;

    /**
     * Layout variant 1 to 3, taken from the digits of the class name; 3 is the static variant that
     * skips images, preferences, receiver and alarm.
     */
    public final int style;


    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;

    public WidgetQuoteView(Context context, String clsName) {
        super(context);
        this.context = context;
        final int[] layoutIds = new int[]{
                R.layout.quote_widget_layout_1_preview,
                R.layout.quote_widget_layout_2_preview,
                R.layout.quote_widget_layout_3_preview
        };
        // For example "Quote2" becomes 2 and inflates layoutIds[1]; a name that leaves anything
        // but 1, 2 or 3 throws here or at the array lookup below.
        style = Integer.parseInt(clsName.replace("Quote", ""));
        AppCompatViewInflater iconFactory2 = new AppCompatViewInflater();
        // The inflater comes from the themed wrapper, so the preview layout is inflated under
        // Theme.AppCompat.Light.
        Context context2 = new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light);
        LayoutInflater layoutInflaterFrom = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflaterFrom.setFactory2(new LayoutFactory(iconFactory2, 5));
        layoutInflaterFrom.inflate(layoutIds[this.style - 1], this, true);
        if (style == 1 || style == 2) {
            bgImage = (ImageView) findViewById(R.id.iv_bg);
            titleView = (TextView) findViewById(R.id.iv_text);
            bgImage.setOnClickListener(new ClickDispatcher3(this, 20));
        } else if (style == 3) {
            bgImage = (ImageView) findViewById(R.id.iv_bg);
            titleView = (TextView) findViewById(R.id.iv_text);
            setDefaultBackground();
        }

        if (style == 3) {
            return;
        }

        String cacheFolder = "quote_images";
        File cacheDir = new File(context.getCacheDir(), cacheFolder);
        if (!cacheDir.exists()) cacheDir.mkdirs();
        // A cached zip is unpacked right here, on the constructing thread; otherwise a
        // TaskRunnable on a new thread gets the zip target and folder, so imagePaths may still be
        // null for the date checks below.
        File zipFile = new File(cacheDir, "daily_quote.zip");
        if (zipFile.exists()) {
            extractImages(zipFile, cacheDir);
        } else {
            if (style != 3) {
                Thread th = new Thread(new TaskRunnable(this, 23, zipFile, cacheDir));
                th.start();
            }
        }

        if (style != 3) {
            SharedPreferences prefs = context.getSharedPreferences("quote_widget_prefs", Context.MODE_PRIVATE);
            Calendar now = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so the 5th of March gives year*10000 + 2*100 + 5, a
            // value ending in 0205; each day still gets its own key because the month stays below
            // 12 and the day below 100.
            int today = now.get(Calendar.YEAR) * 10000 + now.get(Calendar.MONTH) * 100 + now.get(Calendar.DATE);

            int lastDate = prefs.getInt("last_update_date", -1);
            // A new day rerolls the index; if the images are not listed yet, updateDailyIndex only
            // records the date, and that day's later constructions take the else branch.
            if (lastDate != today) {
                updateDailyIndex(prefs, today);
            } else {
                if (style != 3) {
                    int savedIdx = prefs.getInt("current_image_index", -1);
                    // With no list yet the result is -1 and nothing is posted, even if an index
                    // was saved; with a list, a missing or out-of-range index becomes a random one
                    // that is not written back.
                    if (savedIdx < 0 || imagePaths == null || savedIdx >= imagePaths.size()) {
                        if (imagePaths != null && !imagePaths.isEmpty()) {
                            savedIdx = new Random().nextInt(imagePaths.size());
                        } else {
                            savedIdx = -1;
                        }
                    }
                    if (savedIdx >= 0) {
                        currentIndex = savedIdx;
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        WidgetImageTask task = new WidgetImageTask(this, 1);
                        mainHandler.post(task);
                    }
                }
            }
        }

        if (style == 3) {
            return;
        }

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        refreshReceiver = new BroadcastDispatcher(this, 26);

        IntentFilter filter = new IntentFilter("com.collection.dalnorio.REFRESH_QUOTE");
        ReceiverCompat.registerReceiver(context, refreshReceiver, filter, 4);
        receiverRegistered = true;
        int alarmRequestCode = 1001;
        // Every instance builds the same PendingIntent, with the same action and request code
        // 1001. So setRepeating replaces one shared alarm, which is cancelled only once no
        // instance is attached.
        alarmIntent = PendingIntent.getBroadcast(context, alarmRequestCode, new Intent("com.collection.dalnorio.REFRESH_QUOTE"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // One day in milliseconds: 24*60*60*1000 = 86,400,000, the same as
        // AlarmManager.INTERVAL_DAY, which is used when the alarm is re-armed on attach.
        long interval = 24 * 60 * 60 * 1000;
        long triggerAt = getNextMidnightTime();

        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, interval, alarmIntent);
        }
    }

    /**
     * Returns today's local 00:00, moved one day ahead when it is not in the future; today's
     * midnight is never after the current time, so a call at 14:30 yields tomorrow 00:00.
     */
    private long getNextMidnightTime() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long midnightTime = midnight.getTimeInMillis();
        // 如果当前时间已晚于今日 00:00，则设为明天 00:00
        if (midnightTime <= System.currentTimeMillis()) {
            midnight.add(Calendar.DAY_OF_YEAR, 1);
            midnightTime = midnight.getTimeInMillis();
        }
        return midnightTime;
    }

    /**
     * Unpacks every .png entry (case-insensitive) into destFolder, publishes the sorted paths,
     * copies them into preferences as "image_paths_0", "image_paths_1" and so on, and posts a
     * BackgroundTask with the saved index to the main looper. On an IOException only a log line is
     * written and nothing is posted.
     */
    public final void extractImages(File zipFile, File destFolder) {
        if (style == 3) {
            return;
        }
        try (ZipFile zip = new ZipFile(zipFile)) {
            // A fresh list replaces any earlier one once it is complete. If an IOException happens
            // partway, the earlier list is kept.
            ArrayList<String> paths = new ArrayList<>();

            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                String name = entry.getName().toLowerCase();
                if (!name.endsWith(".png")) {
                    continue;
                }

                File outFile = new File(destFolder, entry.getName());
                // Skip entries that would be written outside the destination folder
                if (!outFile.getCanonicalPath().startsWith(destFolder.getCanonicalPath() + File.separator)) {
                    continue;
                }
                // Copies in 4096-byte chunks until read returns -1; an existing file with the same
                // name is overwritten.
                try (InputStream in = zip.getInputStream(entry);
                     FileOutputStream out = new FileOutputStream(outFile)) {
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
                }
                paths.add(outFile.getAbsolutePath());
            }
            zip.close();

            // String order lets an index name the same file on each run; it puts "img10.png"
            // before "img2.png".
            Collections.sort(paths);
            imagePaths = paths;
            SharedPreferences prefs = context.getSharedPreferences("quote_widget_prefs", Context.MODE_PRIVATE);
            int savedIdx = prefs.getInt("current_image_index", -1);
            if (style != 3) {
                SharedPreferences.Editor editor = prefs.edit();
                for (int i = 0; i < imagePaths.size(); i++) {
                    editor.putString("image_paths_" + i, (String) imagePaths.get(i));
                }
                editor.apply();
            }

            Handler mainHandler = new Handler(Looper.getMainLooper());
            BackgroundTask task = new BackgroundTask(this,  savedIdx, prefs, 5);
            mainHandler.post(task);
        } catch (IOException e) {
            Log.e("QuoteWidgetView", "Extract failed: " + e.getMessage());
        }
    }

    /**
     * Records today as the last update date; when images exist it also draws a random index, saves
     * it and posts WidgetImageTask mode 0 to show it. The new index may equal the previous one.
     */
    public final void updateDailyIndex(SharedPreferences prefs, int today) {
        if (style == 3) {
            return;
        }
        if (imagePaths == null || imagePaths.isEmpty()) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putInt("last_update_date",  today);
            ed.apply();
        } else {
            currentIndex = new Random().nextInt(imagePaths.size());
            SharedPreferences.Editor ed = prefs.edit();
            ed.putInt("last_update_date", today);
            ed.putInt("current_image_index", currentIndex);
            ed.apply();

            Handler mainHandler = new Handler(Looper.getMainLooper());
            WidgetImageTask task = new WidgetImageTask(this, 0);
            mainHandler.post(task);
        }
    }

    public final void setDefaultBackground() {
        // Guarded because style 3 calls this right after findViewById, which returns null when the
        // layout has no R.id.iv_bg view.
        if (this.bgImage == null) return;
        ShapeAppearanceModel build = ShapeAppearanceModel.builder().setTopLeftCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22))
                .setTopRightCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22))
                .setBottomRightCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22))
                .setBottomLeftCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22)).build();
        RoundedBitmapDrawable roundedDrawable = new RoundedBitmapDrawable(build);
        roundedDrawable.bitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.frame_47_def_img);
        this.bgImage.setImageDrawable(roundedDrawable);
    }

    /**
     * Switches to a random image other than the current one and saves the choice; with fewer than
     * two images it does nothing, since no different image exists.
     */
    public final void showNextImage() {
        if (imagePaths == null || imagePaths.isEmpty() || imagePaths.size() <= 1 ) {
            return;
        }
        Random random = new Random();
        int newIndex;
        // Draws again while the pick equals currentIndex; with two images each draw repeats with
        // chance 1/2, so about two draws are expected, and an index left from a longer list is
        // accepted at once.
        do {
            newIndex = random.nextInt(imagePaths.size());
        }  while (newIndex == currentIndex && imagePaths.size() > 1);
        currentIndex = newIndex;
        SharedPreferences prefs = context.getSharedPreferences("quote_widget_prefs", Context.MODE_PRIVATE);
        prefs.edit().putInt("current_image_index", currentIndex).apply();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        WidgetImageTask task = new WidgetImageTask(this, 2);
        mainHandler.post(task);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach, which cleared the flag; right after the constructor the
        // flag is already set, so the receiver is not registered twice.
        if (refreshReceiver != null && !receiverRegistered) {
            ReceiverCompat.registerReceiver(context, refreshReceiver, new IntentFilter("com.collection.dalnorio.REFRESH_QUOTE"), 4);
            receiverRegistered = true;
        }
        if (alarmManager != null && alarmIntent != null) {
            attachedCount++;
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, getNextMidnightTime(), AlarmManager.INTERVAL_DAY, alarmIntent);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // as after a second detach; that case is ignored.
        if (refreshReceiver != null) {
            receiverRegistered = false;
            try {
                context.unregisterReceiver(refreshReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (alarmManager != null && alarmIntent != null) {
            attachedCount--;
            // The clamp keeps the count from going negative when detaches outnumber attaches, so
            // the next attach brings it back to 1.
            if (attachedCount <= 0) {
                attachedCount = 0;
                alarmManager.cancel(alarmIntent);
            }
        }
    }

    /**
     * Shows the given bitmap with the same 22dp rounded corners and clears any image tint so the
     * bitmap's own colours show; bgImage is expected to be set.
     */
    public void setBgItem(Bitmap bitmap) {
        ShapeAppearanceModel build = ShapeAppearanceModel.builder().setTopLeftCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22))
                .setTopRightCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22))
                .setBottomRightCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22))
                .setBottomLeftCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22)).build();
        RoundedBitmapDrawable roundedDrawable = new RoundedBitmapDrawable(build);
        roundedDrawable.bitmap = bitmap;
        this.bgImage.setImageDrawable(roundedDrawable);
        bgImage.setImageTintList(null);
    }

    /** color is the editor's palette index, looked up in FontColorSectionView.colors; negative keeps the colour. */
    public void setFontColor(int color) {
        if (this.titleView != null && color > -1) {
            this.titleView.setTextColor(((Number) com.collection.dalnorio.customview.FontColorSectionView.colors.get(color)).intValue());
        }
    }

    public void setPhotoPath(String path) {
        if (this.bgImage == null || TextUtils.isEmpty(path)) {
            return;
        }
        // This marker value loads no file: the background setBgItem(String) drew just before
        // (WidgetWrapView.applyConfig), the default one for "bg_def", stays, as on the face.
        if (TextUtils.equals(path, "photo_path_def")) {
            return;
        }

        Bitmap bitmap =LauncherHelper.loadBitmap(context, path);
        if (bitmap == null) {
            return;
        }
        ShapeAppearanceModel build = ShapeAppearanceModel.builder().setTopLeftCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22))
                .setTopRightCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22))
                .setBottomRightCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22))
                .setBottomLeftCornerSize(ViewUtils2.dimensionPixelSize(this, R.dimen.dp_22)).build();
        RoundedBitmapDrawable roundedDrawable = new RoundedBitmapDrawable(build);
        roundedDrawable.bitmap = bitmap;
        this.bgImage.setImageDrawable(roundedDrawable);
        bgImage.setImageTintList(null);
    }

    public void setTitle(String str) {
        if (this.titleView != null) {
            this.titleView.setText(str);
        }
    }

    // WidgetEditListener (WidgetWrapView's "QuoteN" preview): the quote view shows its own daily
    // image, title, photo and font colour (above), and a background tile decoded by its drawable
    // name as CalendarWidgetView2 does ("bg_def" draws its own); the other settings do not apply.
    @Override public void setBgItem(String bgItem) {
        // A name such as "bg_12" is resolved as a drawable of this package and converted by
        // BitmapUtils3.toBitmap; "bg_def" does not match the digits pattern and takes the else
        // branch, and any other string is ignored. A "bg_N" with no such drawable gives identifier
        // 0, and getDrawable then throws.
        if (bgItem.matches("bg_\\d+")) setBgItem(BitmapUtils3.toBitmap(getResources().getDrawable(getResources().getIdentifier(bgItem, "drawable", getContext().getPackageName()), null), 0, 0, 7));
        else if (bgItem.equals("bg_def")) setDefaultBackground();
    }
    @Override public void setBorder(String border) { }
    @Override public void setCalendar(boolean calendar) { }
    @Override public void setDate(String date) { }
    @Override public void setDifficulty(int difficulty) { }
    @Override public void setEditConfig(PhotoSettings editConfig) { }
    @Override public void setFontScan(int fontScan) { }
    @Override public void setIconCount(int count) { }
    @Override public void setIconCountSmall(int count) { }
    @Override public void setIcons(ArrayList<android.content.ComponentName> icons) { }
    @Override public void setLamination(String lamination) { }
    @Override public void setRemainDays(int days) { }
    @Override public void setSelectedPhotoPath(String path) { }
    @Override public void setTransparency(int transparency) { }
    @Override public void setWidgetCfgBean(com.dalnorio.lib.base.bean.WidgetCfgBean bean) { }
}
