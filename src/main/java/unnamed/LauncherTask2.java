/*
 * Runs one launcher job chosen by type, using two untyped object slots whose meaning depends on
 * that type and one boolean that either picks a branch or records state. Type 0 shows an ad on a
 * Launcher, type 1 finishes a drag dropped on the delete target, type 2 redraws theme-link
 * shortcut icons in a view group, optionally with a red badge, type 5 passes one lifecycle event
 * to an action queue, and any type outside 0 to 5 hands a finished wallpaper load back to the crop
 * activity. Each branch casts the slots, so callers must pass matching objects or run throws
 * ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.r.launcher.BubbleTextView;
import com.r.launcher.DeleteDropTarget;
import com.r.launcher.FastBitmapDrawable;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

// Runnable that performs one of several launcher tasks, selected by type. Kinds 3 and 4 were taken out
// (nothing creates them; see their case).
public final class LauncherTask2 implements Runnable {
    /**
     * Selects the branch in run; it cannot change after construction.
     */
    public final int type;

    /**
     * Holds the main object for the branch: the activity, drag state, view group, action queue or
     * pending load.
     */
    public final Object payload;
    /**
     * Holds the second object for the branch: the ad item, drop target, Launcher, lifecycle event
     * or crop activity.
     */
    public final Object target;
    /**
     * Chooses the ad kind for type 0, skips the drop handling for type 1, turns on the badge for
     * type 2, is the load outcome for the default branch, and marks type 5 as done.
     */
    public boolean flag;

    /**
     * Always builds a type 0 task; the activity must also be a Launcher, since run casts it to
     * one.
     */
    public LauncherTask2(boolean loadAllApps, AppCompatActivity activity, AdItem adItem) {
        this.type = 0;
        flag = loadAllApps;
        payload = activity;
        target = adItem;
    }

    /**
     * Note the order: the first argument goes to target and the third to payload.
     */
    public LauncherTask2(Object loadAllApps, boolean onIconClick, Object target, int type) {
        this.type = type;
        this.target = loadAllApps;
        flag = onIconClick;
        payload = target;
    }

    /**
     * Same slot order as the constructor above, with the boolean last.
     */
    public LauncherTask2(Object loadAllApps, Object mItemSelected, boolean orderChanged, int type){
        this.type = type;
        this.target = loadAllApps;
        this.payload = mItemSelected;
        this.flag = orderChanged;
    }

    /**
     * Builds a type 5 task; the null checks fail here rather than inside run, and flag starts
     * false.
     */
    public LauncherTask2(ActionQueue mActionQueue, Lifecycle.Event mAction) {
        this.type = 5;
        Objects.requireNonNull(mActionQueue);
        Objects.requireNonNull(mAction);
        payload = mActionQueue;
        target = mAction;
    }

    @Override
    public final void run() {
        switch (type) {
        case 0: {
            AppCompatActivity activity = (AppCompatActivity) payload;
            if (flag) {
                // The interstitial path calls onAdFinished straight away without waiting for any
                // listener.
                LevelPlayAdsManager.getInstance().showInterstitial();
                ((Launcher) payload).onAdFinished();
            } else {
                AdItem ad = (AdItem) target;
                // showAd returns null when no ad could be shown; the attempt is recorded either
                // way.
                ad = AdManager.getInstance(activity).showAd(ad, activity, ((Launcher) payload).dragLayer);
                AdUtils.recordAdAttempt(activity);

                if (ad != null) {
                    // The listener gets this task, so the ad can call back into it later.
                    ad.setListener(new AdRewardListener(this, 1));
                } else {
                    ((Launcher) payload).onAdFinished();
                    Toast.makeText(activity, "Can't not get sponsored content", Toast.LENGTH_SHORT).show();
                }
            }
        }
        break;
        case 1: {
            DragState d = (DragState) payload;
            DeleteDropTarget deleteDropTarget = (DeleteDropTarget) target;
            // When flag is true the item is not deleted, but the drag source is still told that
            // the drop succeeded.
            if (!flag) {
                deleteDropTarget.launcher.prepareForDrop();
                DeleteDropTarget.handleDrop(deleteDropTarget, d);
            }
            // getClass() has no other effect here than throwing NullPointerException if
            // dragController is null.
            deleteDropTarget.launcher.dragController.getClass();
            d.dragSource.onDropCompleted(deleteDropTarget, d, true, true);
        }
        break;
        case 2: {
            Launcher launcher = (Launcher) target;
            ViewGroup group = (ViewGroup) payload;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = group.getChildAt(i);
                Object tag = view.getTag();
                // Only shortcut views are touched; all other children keep their icons.
                if (tag instanceof ShortcutInfo2) {
                    ShortcutInfo2 info = (ShortcutInfo2) tag;
                    if (TextUtils.equals("THEME", "THEME")) {
                        Intent intent = ((ShortcutInfo2) tag).intent;
                        BitmapDrawable original = Launcher.sDefaultIcon;
                        if (intent != null) {
                            Uri uri = intent.getData();
                            if (uri != null) {
                                String host = uri.getHost();
                                String scheme = uri.getScheme();
                                // Scheme and host are lower-cased before comparing, so a theme
                                // link matches whatever its case.
                                if (host != null && scheme != null && TextUtils.equals(scheme.toLowerCase(), "com.r.launcher.cool") && TextUtils.equals(host.toLowerCase(), "kk_theme")) {
                                    BubbleTextView bubbleTextView = (BubbleTextView) view;
                                    // Container -100 gets the desktop icon scale; every other
                                    // container keeps scale 1.
                                    float scale = info.container == -100 ? LauncherPrefs.getDesktopIconScale(launcher) : 1;
                                    Bitmap themeIcon = BitmapHelper.scaleBitmap(info.getIcon(launcher.appState.iconCache), scale);

                                    // Badge sizes below follow both the global icon scale and this
                                    // container scale.
                                    float mIconSize = LauncherPrefs.getIconScale(launcher) * scale;
                                    boolean mEnableRtl = Utilities.isAndroid12OrLater;
                                    if (flag && themeIcon != null) {
                                        // Draw a red "N" badge in the top-right corner of the icon
                                        if (!themeIcon.isMutable()) {
                                            // Canvas.setBitmap accepts only mutable bitmaps, so an
                                            // immutable icon is drawn on a mutable copy.
                                            themeIcon = themeIcon.copy(Bitmap.Config.ARGB_8888, true);
                                        }
                                        int iconSize = themeIcon.getWidth();
                                        Canvas sharedCanvas = Utilities.sharedCanvas;
                                        Paint mPaint = new Paint();
                                        final int newIconBadgeColor = 0XffFF0000;

                                        sharedCanvas.setBitmap(themeIcon);

                                        DisplayMetrics displayMetrics = launcher.getResources().getDisplayMetrics();
                                        // The small text size in sp is turned into pixels,
                                        // rounded, then scaled with the icon.
                                        int newIconSize = (int) (Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, launcher.getResources().getInteger(R.integer.config_text_size_small), displayMetrics)) * mIconSize);
                                        int newIconPaddingDP = launcher.getResources().getInteger(R.integer.config_text_padding_scale);
                                        // Padding is half a unit dimension in pixels, times the
                                        // configured padding count and the icon scale.
                                        float newIconPadding = (float) (DeviceUtils.dpToPx(Utilities.unitDimension, displayMetrics) / 2.0 * newIconPaddingDP * mIconSize);

                                        mPaint.setColor(newIconBadgeColor);

                                        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
                                        textPaint.setColor(0xFFFFFFFF);
                                        textPaint.setTextSize(newIconSize);
                                        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

                                        float textWidth = Utilities.measureTextWidth(textPaint, "N");
                                        Paint.FontMetrics fm = textPaint.getFontMetrics();
                                        // The text height is taken as the absolute value of ascent
                                        // plus descent, so for ascent -15 and descent 4 it is 11.
                                        int newIconBadgeTextSize = (int) Math.abs(fm.ascent + fm.descent);

                                        float newIconBadgeRadius = newIconBadgeTextSize * Utilities.badgeRadiusScale;
                                        float xRadius = iconSize - newIconBadgeRadius;
                                        // The fill is shrunk by the padding so that the border
                                        // stroke later fills that gap.
                                        float circleRadius = newIconBadgeRadius - newIconPadding;
                                        // draw circle
                                        sharedCanvas.drawCircle(xRadius, newIconBadgeRadius, circleRadius, mPaint);
                                        // draw text
                                        double badgeCenter = newIconBadgeRadius;
                                        // This centres the glyph on the circle: for a 192 px icon,
                                        // a radius of 24 and a text width of 10, x is 192 - 5 - 24
                                        // = 163, which is 5 left of the centre at 168.
                                        float textStart = (float) (iconSize - textWidth / 2.0 - badgeCenter);
                                        // The baseline sits half the text height below the circle
                                        // centre, so the letter is centred on it vertically.
                                        float textStartY = (float) (newIconBadgeTextSize / 2.0 + badgeCenter + 0.5);
                                        sharedCanvas.drawText("N", textStart, textStartY, textPaint);

                                        // add border
                                        textPaint.setStyle(Paint.Style.STROKE);
                                        // The stroke is centred on radius R minus padding and is
                                        // two paddings wide, so its outer edge ends exactly at the
                                        // badge radius R.
                                        textPaint.setStrokeWidth(newIconPadding * 2.0f);
                                        textPaint.setColor(newIconBadgeColor);
                                        sharedCanvas.drawCircle(xRadius, newIconBadgeRadius, circleRadius, textPaint);
                                    }
                                    // The view gets the rescaled icon even when no badge was
                                    // drawn.
                                    bubbleTextView.setCompoundDrawablesWithIntrinsicBounds(null, new FastBitmapDrawable(themeIcon), null, null);
                                }
                            }
                        }
                    }
                }
            }
        }
        break;
        case 3:
        case 4:
            // Taken out: nothing creates kinds 3 and 4. Kind 3 cleaned the widget-preview cache
            // through a preview manager (LauncherAppState.previewManager with its database, package versions and
            // removal), IconKey and SparseSetMap, none of which are in the sources; kind 4 ended the workspace
            // load through a missing Launcher.finishLoadingWorkspace.
            break;
        case 5: {
            // The flag keeps the event from being performed more than once if this task runs
            // again.
            if (!flag) {
                ActionQueue actionQueue = (ActionQueue) payload;
                Lifecycle.Event flatMapParams = (Lifecycle.Event) target;
                actionQueue.perform(flatMapParams);
                flag = true;
            }
        }
        break;
        default: {
            PendingTaskState pendingTaskState = (PendingTaskState) payload;
            WallpaperCropActivity wallpaperCropActivity = (WallpaperCropActivity) target;
            // The current request ends with flag as its outcome; an overtaken one hands its image on.
            if (pendingTaskState == wallpaperCropActivity.currentLoadRequest) {
                wallpaperCropActivity.onLoadRequestComplete(pendingTaskState, flag);
            } else {
                // A stale request's bitmap is passed on for reuse instead of being shown.
                wallpaperCropActivity.addReusableBitmap(pendingTaskState.result);
            }
        }
        break;
        }
    }
}
