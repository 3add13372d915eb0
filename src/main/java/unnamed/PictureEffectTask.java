/*
 * Runnable for a picture live-effect settings screen whose step is chosen by action; pictures,
 * lists and settings all live on the activity, so each step works on that shared state. Step 2
 * rebuilds the processed pictures for the current effect and saves previews, then posts the
 * default step to the UI thread, which dismisses the dialog and refreshes the effect. Step 0 saves
 * original and processed pictures and the effect's settings to preferences, then posts step 1,
 * which dismisses the dialog, broadcasts the change within the app's own package and finishes the
 * activity. Step 3 only dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.r.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class PictureEffectTask implements Runnable {
    // Selects which step run() performs
    public final int action;
    public final PictureEffectSettingActivity activity;
    public final Dialog dialog;

    /**
     * id2 becomes action; values 0 to 3 pick their own branch and any other value runs the last
     * one, which dismisses the dialog and calls updateLiveEffect.
     */
    public PictureEffectTask(PictureEffectSettingActivity activity, Dialog dialog, int id2) {
        this.action = id2;
        this.activity  = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (action){
            case 0:
                PictureEffectSettingActivity pictureEffectSettingActivity = this.activity;
                Dialog dialog = this.dialog;
                ArrayList arrayList = pictureEffectSettingActivity.pendingList;
                StringBuilder sb = new StringBuilder();
                for (int i3 = 0; i3 < pictureEffectSettingActivity.pictureItems.size(); i3++) {
                    // Each original picture i is saved as origin<i>.png unless croppedItems has an
                    // entry at i: that entry becomes the compress format, and a JPEG entry also
                    // switches the name to origin<i>.jpg. E.g. two pictures with croppedItems
                    // [JPEG] give origin0.jpg as JPEG and origin1.png as PNG.
                    String str = pictureEffectSettingActivity.picturePath + File.separator + "origin" + i3 + ".png";
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    if (pictureEffectSettingActivity.croppedItems.size() > i3 && (compressFormat = (Bitmap.CompressFormat) pictureEffectSettingActivity.croppedItems.get(i3)) == Bitmap.CompressFormat.JPEG) {
                        str = pictureEffectSettingActivity.picturePath + File.separator + "origin" + i3 + ".jpg";
                    }
                    PictureEffectSettingActivity.saveBitmap(str, (Bitmap) pictureEffectSettingActivity.pictureItems.get(i3), compressFormat);
                    sb.append(str);
                    sb.append(";");
                }
                String str2 = pictureEffectSettingActivity.effectName;
                String sb2 = sb.toString();
                PrefsManager prefs = PrefsManager.getInstance(pictureEffectSettingActivity);
                // The ';'-joined path list keeps a trailing ';', such as
                // dir/origin0.jpg;dir/origin1.png;, and goes under a key ending in the effect
                // name, so each effect keeps its own pictures.
                prefs.putString(PrefsManager.getPrefsName(pictureEffectSettingActivity), "pref_picture_effect_picture_path_origin_" + str2, sb2);
                StringBuilder sb3 = new StringBuilder();
                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                    // Processed pictures from pendingList are saved as PNG under plain index
                    // names, 0.png, 1.png and so on, in the same folder as the originals.
                    String str3 = pictureEffectSettingActivity.picturePath + File.separator + Integer.toString(i4) + ".png";
                    PictureEffectSettingActivity.saveBitmap(str3, (Bitmap) arrayList.get(i4), Bitmap.CompressFormat.PNG);
                    sb3.append(str3);
                    sb3.append(";");
                }
                String str4 = pictureEffectSettingActivity.effectName;
                PrefsManager prefs2 = PrefsManager.getInstance(pictureEffectSettingActivity);
                prefs2.putString(PrefsManager.getPrefsName(pictureEffectSettingActivity), "pref_photo_effect_name", str4);
                // The processed-path key is written only when there is at least one processed
                // picture; with none, whatever that key held before is left as it was.
                if (arrayList.size() > 0) {
                    String str5 = pictureEffectSettingActivity.effectName;
                    String sb4 = sb3.toString();
                    PrefsManager prefs3 = PrefsManager.getInstance(pictureEffectSettingActivity);
                    prefs3.putString(PrefsManager.getPrefsName(pictureEffectSettingActivity), "pref_picture_effect_picture_path_" + str5, sb4);
                }
                String str6 = pictureEffectSettingActivity.effectName;
                int i5 = pictureEffectSettingActivity.selectedScreen;
                PrefsManager prefs4 = PrefsManager.getInstance(pictureEffectSettingActivity);
                // putInt takes the value first, then the preferences name and the key; screen,
                // edge, picture count and size are each stored under a key ending in the effect
                // name.
                prefs4.putInt(i5, PrefsManager.getPrefsName(pictureEffectSettingActivity), "pref_picture_effect_display_screen_" + str6);
                String str7 = pictureEffectSettingActivity.effectName;
                int i6 = pictureEffectSettingActivity.edgeIndex;
                PrefsManager prefs5 = PrefsManager.getInstance(pictureEffectSettingActivity);
                prefs5.putInt(i6, PrefsManager.getPrefsName(pictureEffectSettingActivity), "pref_picture_effect_edge_" + str7);
                String str8 = pictureEffectSettingActivity.effectName;
                int i7 = pictureEffectSettingActivity.pictureNumber;
                PrefsManager prefs6 = PrefsManager.getInstance(pictureEffectSettingActivity);
                prefs6.putInt(i7, PrefsManager.getPrefsName(pictureEffectSettingActivity), "pref_picture_effect_picture_number_" + str8);
                String str9 = pictureEffectSettingActivity.effectName;
                ArrayList arrayList2 = pictureEffectSettingActivity.shapeIds;
                PrefsManager prefs7 = PrefsManager.getInstance(pictureEffectSettingActivity);
                String prefsName = PrefsManager.getPrefsName(pictureEffectSettingActivity);
                StringBuilder sb5 = new StringBuilder();
                // Shape ids are joined the same way, e.g. [0, 3] becomes "0;3;".
                for (int i8 = 0; i8 < arrayList2.size(); i8++) {
                    sb5.append(arrayList2.get(i8));
                    sb5.append(";");
                }
                try {
                    // The shape key is removed from the default shared preferences and committed
                    // before the new list is written; a throw in either call is printed and
                    // skipped, so the new list may not be stored while the steps after still run.
                    PreferenceManager.getDefaultSharedPreferences(pictureEffectSettingActivity).edit()
                            .remove("pref_picture_effect_shape_" + str9).commit();
                    prefs7.putString(prefsName, "pref_picture_effect_shape_" + str9, sb5.toString());
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                String str10 = pictureEffectSettingActivity.effectName;
                int i9 = pictureEffectSettingActivity.sizeIndex;
                PrefsManager prefs8 = PrefsManager.getInstance(pictureEffectSettingActivity);
                prefs8.putInt(i9, PrefsManager.getPrefsName(pictureEffectSettingActivity), "pref_picture_effect_size_paper" + str10);
                // The follow-up that dismisses the dialog and finishes the activity is handed to
                // the UI thread as step 1.
                pictureEffectSettingActivity.runOnUiThread(new PictureEffectTask(pictureEffectSettingActivity, dialog, 1));
                return;
            case 1:
                PictureEffectSettingActivity pictureEffectSettingActivity2 = this.activity;
                Dialog dialog2 = this.dialog;
                ArrayList arrayList3 = PictureEffectSettingActivity.edgeOptions;
                // Stops if the activity is finishing or destroyed, so nothing is dismissed,
                // broadcast or finished after it has gone.
                if (pictureEffectSettingActivity2.isFinishing() || pictureEffectSettingActivity2.isDestroyed()) {
                    return;
                }
                try {
                    // Any exception from dismiss is swallowed; a null dialog ends up here too,
                    // since the resulting NullPointerException is caught.
                    dialog2.dismiss();
                } catch (Exception unused) {
                }
                // The broadcast is limited to this app's own package and carries gridColumns as
                // extra_tab.
                Intent intent = new Intent("action_change_live_effect_item");
                intent.setPackage(pictureEffectSettingActivity2.getPackageName());
                intent.putExtra("extra_tab", pictureEffectSettingActivity2.gridColumns);
                pictureEffectSettingActivity2.sendBroadcast(intent);
                pictureEffectSettingActivity2.finish();
                return;
            case 2:
                PictureEffectSettingActivity activity = this.activity;
                Dialog dialog3 = this.dialog;
                // The whole rebuild and preview save hold the pendingList lock, so code
                // synchronizing on the same list never sees it half filled.
                synchronized (activity.pendingList) {
                    activity.pendingList.clear();
                    // Works on copies of pictureItems and loadedItems, so the loop is not affected
                    // by items added to or removed from the activity's lists meanwhile;
                    // pictureItems decides how many pictures are processed.
                    ArrayList arrayList4 = new ArrayList<>(activity.pictureItems);
                    ArrayList arrayList5 = new ArrayList<>(activity.loadedItems);
                    arrayList4.size();
                    arrayList5.size();
                    for (int i = 0; i < arrayList4.size(); i++) {
                        Bitmap bitmap = null;
                        // Only picture_disc, picture_paper, picture_bubbles, pendulums and
                        // cube_photo can produce a bitmap; for any other effect name every bitmap
                        // stays null and pendingList ends up empty.
                        if (TextUtils.equals(activity.effectName, "picture_disc")) {
                            bitmap = PictureEffectSettingActivity.applyEffectEdge(activity.edgeIndex, activity, (Bitmap) arrayList4.get(i));
                        } else if (TextUtils.equals(activity.effectName, "picture_paper") || TextUtils.equals(activity.effectName, "picture_bubbles") || TextUtils.equals(activity.effectName, "pendulums") || TextUtils.equals(activity.effectName, "cube_photo")) {
                            if (LauncherUtils3.isNotEmpty(activity.shapeIds)) {
                                // A shape id is drawn at random from shapeIds for each picture, so
                                // pictures can get different shapes; id 0 crops to a circle, any
                                // other id masks with the icon of the matching shape entry.
                                int intValue = (Integer) activity.shapeIds.get(new Random().nextInt(activity.shapeIds.size()));
                                if (intValue == 0) {
                                    // Loaded item i is preferred when loadedItems reaches index i,
                                    // else original picture i is used; the same choice is made for
                                    // every mask and blur below.
                                    if (i < arrayList5.size()) {
                                        bitmap = LauncherUtils3.circleBitmap((Bitmap) arrayList5.get(i), false);
                                    } else {
                                        bitmap = LauncherUtils3.circleBitmap((Bitmap) arrayList4.get(i), false);
                                    }
                                } else {
                                    // Find the shape entry whose id matches the chosen shape
                                    String shapeId = "" + intValue;
                                    ItemEntry item = null;
                                    Iterator iterator = activity.shapeItems.iterator();
                                    while (iterator.hasNext()) {
                                        ItemEntry candidate = (ItemEntry) iterator.next();
                                        if (TextUtils.equals(shapeId, candidate.key)) {
                                            item = candidate;
                                            break;
                                        }
                                    }
                                    // If no entry matches, bitmap stays null and the picture is
                                    // left out. The entry's icon is decoded as a drawable resource
                                    // for the mask.
                                    if (item != null) {
                                        // The icon is decoded and copied into a mutable ARGB_8888
                                        // bitmap before being passed as the mask.
                                        Bitmap copy = BitmapFactory.decodeResource(activity.getResources(), item.iconRes).copy(Bitmap.Config.ARGB_8888, true);
                                        if (i < arrayList5.size()) {
                                            bitmap = PictureEffectSettingActivity.maskBitmap((Bitmap) arrayList5.get(i), copy);
                                        } else {
                                            bitmap = PictureEffectSettingActivity.maskBitmap((Bitmap) arrayList4.get(i), copy);
                                        }
                                    }
                                }
                            } else if (TextUtils.equals(activity.effectName, "cube_photo")) {
                                // cube_photo without any shape ids falls back to the square mask
                                // drawable; the other listed effects get no bitmap in that case.
                                Resources resources = activity.getResources();
                                Bitmap copy2 = BitmapFactory.decodeResource(resources, R.drawable.ic_picture_mask_square).copy(Bitmap.Config.ARGB_8888, true);
                                if (i < arrayList5.size()) {
                                    bitmap = PictureEffectSettingActivity.maskBitmap((Bitmap) arrayList5.get(i), copy2);
                                } else {
                                    bitmap = PictureEffectSettingActivity.maskBitmap((Bitmap) arrayList4.get(i), copy2);
                                }
                            }
                        }
                        // Only cube_photo pictures get the optional stroke frame and the blurred
                        // backdrop.
                        if (bitmap != null && TextUtils.equals(activity.effectName, "cube_photo")) {
                            if (activity.currentStroke != null) {
                                // A stroke draws onto a new bitmap of the same size: first a
                                // coloured silhouette of the picture, then the picture itself
                                // inset by 6 px on every side, which leaves a 6 px coloured border
                                // where the picture is opaque.
                                Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(createBitmap);
                                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                                Paint paint = new Paint();
                                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                int i2 = activity.currentStroke.type;
                                // Type 0 tints the whole picture with colors[0] via SRC_IN and
                                // type 1 uses a gradient; any other type draws no silhouette, so
                                // only the inset picture lands on a transparent canvas.
                                if (i2 != 0) {
                                    if (i2 == 1) {
                                        // The gradient runs from the top-left to the bottom-right
                                        // corner; a non-zero mode rotates it by that many degrees
                                        // about the centre, and DST_IN keeps it only where the
                                        // picture has alpha.
                                        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight(), activity.currentStroke.colors, activity.currentStroke.positions, Shader.TileMode.CLAMP);
                                        if (activity.currentStroke.mode != 0) {
                                            Matrix matrix = new Matrix();
                                            linearGradient.getLocalMatrix(matrix);
                                            matrix.postRotate((float) activity.currentStroke.mode, ((float) rect.width()) / 2.0f, ((float) rect.height()) / 2.0f);
                                            linearGradient.setLocalMatrix(matrix);
                                        }
                                        paint.setShader(new ComposeShader(linearGradient, new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP), PorterDuff.Mode.DST_IN));
                                        canvas.drawRect(rect, paint);
                                        // Clearing the shader here, and the colour filter in the
                                        // other branch, keeps the inset draw below from being
                                        // tinted.
                                        paint.setShader(null);
                                    }
                                } else {
                                    paint.setColorFilter(new PorterDuffColorFilter(activity.currentStroke.colors[0], PorterDuff.Mode.SRC_IN));
                                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                                    paint.setColorFilter(null);
                                }
                                // Example: a 100x100 picture is redrawn into (6,6)-(94,94), 88x88,
                                // over its 100x100 silhouette.
                                rect.left += 6;
                                rect.top += 6;
                                rect.bottom -= 6;
                                rect.right -= 6;
                                canvas.setDensity(bitmap.getDensity());
                                canvas.drawBitmap(bitmap, (Rect) null, rect, paint);
                                bitmap = createBitmap;
                            }
                            // A blurred copy of the same source picture is made; when it is not
                            // null, it and the current bitmap go to applyEdgeFrame, whose result
                            // replaces the bitmap, otherwise the picture is kept without a
                            // backdrop.
                            Bitmap decodeResource = i < arrayList5.size() ? AdUtils.blurBitmap(activity, (Bitmap) arrayList5.get(i), 8, 8) : AdUtils.blurBitmap(activity, (Bitmap) arrayList4.get(i), 8, 8);
                            if (decodeResource != null) {
                                bitmap = PictureEffectSettingActivity.applyEdgeFrame(decodeResource, bitmap, 0.0f, -0.1f);
                            }
                        }
                        // Null bitmaps are dropped, so pendingList can hold fewer pictures than
                        // pictureItems and its indexes need not match picture indexes.
                        if (bitmap != null) {
                            activity.pendingList.add(bitmap);
                        }
                    }
                    // picturePaths is reallocated only when missing or of a different length, and
                    // every slot is overwritten below, so no old path is left in it.
                    if (activity.picturePaths == null || activity.picturePaths.length != activity.pendingList.size()) {
                        activity.picturePaths = new String[activity.pendingList.size()];
                    }
                    for (int i10 = 0; i10 < activity.pendingList.size(); i10++) {
                        // Previews are saved as preview0.png, preview1.png and so on, one per
                        // processed picture.
                        String str11 = activity.picturePath + File.separator + "preview" + i10 + ".png";
                        activity.picturePaths[i10] = str11;
                        PictureEffectSettingActivity.saveBitmap(str11, (Bitmap) activity.pendingList.get(i10), Bitmap.CompressFormat.PNG);
                    }
                }
                // Dismissing the dialog and refreshing the live effect are handed to the UI thread
                // as the default step.
                activity.runOnUiThread(new PictureEffectTask(activity, dialog3, 4));
                return;
            case 3:
                Activity activity2 = this.activity;
                Dialog dialog4 = this.dialog;
                ArrayList arrayList6 = PictureEffectSettingActivity.edgeOptions;
                // Same finishing or destroyed guard and swallowed dismiss as step 1, with nothing
                // after it.
                if (activity2.isFinishing() || activity2.isDestroyed()) {
                    return;
                }
                try {
                    dialog4.dismiss();
                } catch (Exception unused2) {
                }
                return;
            default:
                PictureEffectSettingActivity pictureEffectSettingActivity3 = this.activity;
                Dialog dialog5 = this.dialog;
                ArrayList arrayList7 = PictureEffectSettingActivity.edgeOptions;
                if (pictureEffectSettingActivity3.isFinishing() || pictureEffectSettingActivity3.isDestroyed()) {
                    return;
                }
                // Unlike steps 1 and 3 this one checks the dialog for null before dismissing it,
                // then refreshes the live effect.
                if (dialog5 != null) {
                    try {
                        dialog5.dismiss();
                    } catch (Exception unused3) {
                    }
                }
                pictureEffectSettingActivity3.updateLiveEffect();
                return;
        }
    }
}
