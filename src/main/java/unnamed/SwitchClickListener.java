/*
 * One click handler is shared by launcher setup, photo framing, widgets, sidebar, video wallpaper
 * and weather screens: onClick reads the kind fixed at construction and runs a single branch
 * against the target. Branches write shared preferences, start or finish activities, dismiss
 * dialogs and play animations; for the photo frame, one branch composes, saves and returns
 * bitmaps. Each branch ends with its own return, so nothing falls through to the next case. The
 * listener keeps no state beyond its two final fields, and anything that persists between clicks
 * lives on the target, in static fields of other classes, or in preferences. Any kind without a
 * case of its own, whatever its value, runs the default weather-unit toggle.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.collection.widgetbox.MainActivity;
import com.collection.widgetbox.SelectWidgetActivity;
import com.collection.widgetbox.billing.PrimeProActivity;
import com.welrovan.videowallpaper.VideoPreviewActivity;
import com.welrovan.videowallpaper.VideoWallpaperActivity;
import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.midelor.photoframe.NewCropPhotoActivity;
import com.r.kkwidget.NiceWeatherWidgetView;
import com.r.kkwidget.RocketClearView;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherLoadingTermsView;
import com.r.launcher.cool.R;
import com.r.launcher.guide.LauncherGuideActivity;
import com.r.prime.PrimeCloseAdActivity;
import com.r.sidebar.SidebarEverywhereHandleOnclickDialog;
import com.r.slidingmenu.lib.SlidingMenu;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

/**
 * Routes clicks for many unrelated screens through one class. The kind picks the branch, and the
 * target must be the type that branch casts to, or the cast throws ClassCastException.
 * Kinds 4 (MoreAppsCountActivity), 5 (NativeRootView), 13 (a slice row's ProgressSlider, with its own
 * constructor) and 16 (ShortcutContainerView) are out: nothing creates them, and those classes are not in
 * the sources.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed; onClick switches on it, and any value without a case
     * reaches the default branch.
     */
    public final int kind;

    /**
     * May be null only for kind 3, whose branch checks it; every other branch dereferences the
     * cast target or one of its members.
     */
    public final Object target;


    public SwitchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Clearing every shape option before selecting the tapped view leaves only that
                // view marked among the options.
                LauncherGuideActivity launcherGuideActivity = (LauncherGuideActivity) obj;
                Iterator<View> it = launcherGuideActivity.shapeOptions.iterator();
                while (it.hasNext()) {
                    it.next().setSelected(false);
                }
                view.setSelected(true);
                // The tapped view is matched by identity against each option view, and the first
                // match stores its shape key. A view that matches none writes nothing but still
                // triggers the refresh below.
                if (view == launcherGuideActivity.contentLayout.circleOption) {
                    LauncherPrefs.setInternalIconShape(launcherGuideActivity, "circle");
                } else if (view == launcherGuideActivity.contentLayout.heartOption) {
                    LauncherPrefs.setInternalIconShape(launcherGuideActivity, "heart");
                } else if (view == launcherGuideActivity.contentLayout.roundSquareOption) {
                    LauncherPrefs.setInternalIconShape(launcherGuideActivity, "round_square");
                } else if (view == launcherGuideActivity.contentLayout.squircleOption) {
                    LauncherPrefs.setInternalIconShape(launcherGuideActivity, "squircle");
                } else if (view == launcherGuideActivity.contentLayout.shape4Option) {
                    LauncherPrefs.setInternalIconShape(launcherGuideActivity, "shape4");
                } else if (view == launcherGuideActivity.contentLayout.lemonOption) {
                    LauncherPrefs.setInternalIconShape(launcherGuideActivity, "lemon");
                } else if (view == launcherGuideActivity.contentLayout.teardropOption) {
                    LauncherPrefs.setInternalIconShape(launcherGuideActivity, "teardrop");
                } else if (view == launcherGuideActivity.contentLayout.iosRoundSquareOption) {
                    LauncherPrefs.setInternalIconShape(launcherGuideActivity, "ios_roundsq");
                }
                launcherGuideActivity.refreshIconLayout();
                return;
            case 1:
                LauncherLoadingTermsView launcherLoadingTermsView = (LauncherLoadingTermsView) obj;
                Activity activity = launcherLoadingTermsView.activity;
                // With enableHardwareIcon set, the guide screen opens and a follow-up runnable of
                // kind 9 is posted to run one second later. Otherwise this view hides itself and
                // shows brotherView when there is one.
                if (Utilities.enableHardwareIcon) {
                    Context context = launcherLoadingTermsView.getContext();
                    Canvas canvas = LauncherGuideActivity.previewCanvas;
                    context.startActivity(new Intent(context, LauncherGuideActivity.class));
                    launcherLoadingTermsView.postDelayed(new ActionRunnable5(this, 9), 1000);
                } else {
                    launcherLoadingTermsView.setVisibility(View.GONE);
                    View view2 = launcherLoadingTermsView.brotherView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                }
                Context context2 = launcherLoadingTermsView.getContext();
                int[] iArr = LauncherPrefs.defaultGridSpans;
                // Runs on both paths; commit() writes the flag synchronously before the sidebar is
                // considered.
                context2.getSharedPreferences("AppStartFirstActions", Context.MODE_PRIVATE).edit().putBoolean("IsFirstRunWelcome", false).commit();
                // The sliding sidebar is re-enabled only when the host is a Launcher and the
                // preference is true, which is also its value when it was never set.
                if ((activity instanceof Launcher) && PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_desktop_enable_side_bar", true)) {
                    ((SlidingMenu) ((Launcher) activity).slidingHelper.slidingMenu).setSlidingEnabled(true);
                }
                return;
            case 2:
                // Matches on a substring of the current fragment's simple class name, so any
                // fragment class whose name contains that text switches to tabsFragment; other
                // fragments leave the screen as it is.
                if (((MainActivity) obj).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName().contains("MineFragment")) {
                    MainActivity mainActivity = (MainActivity) obj;
                    mainActivity.showFragment(mainActivity.tabsFragment);
                    return;
                }
                return;
            case 3:
                androidx.appcompat.app.AlertDialog actionDialog = (androidx.appcompat.app.AlertDialog) obj;
                // A null dialog makes this click a no-op.
                if (actionDialog != null) {
                    actionDialog.dismiss();
                    return;
                }
                return;
            case 6:
                NewCropPhotoActivity newCropPhotoActivity = (NewCropPhotoActivity) obj;
                // change_photo calls launchChangePhoto and keeps the screen open. Any other id
                // finishes the activity, and action first builds, saves and returns the framed
                // photo.
                if (view.getId() == R.id.change_photo) {
                    newCropPhotoActivity.launchChangePhoto();
                } else {
                    if (view.getId() == R.id.action) {
                        Bitmap surfaceViewBitmap = newCropPhotoActivity.cropView.getSurfaceViewBitmap();
                        newCropPhotoActivity.previewBitmap = surfaceViewBitmap;
                        // Without a snapshot or a frame there is nothing to compose, so the user
                        // sees a toast and the activity closes without setting a result.
                        if (surfaceViewBitmap == null || newCropPhotoActivity.frameBitmap == null) {
                            ToastUtils.makeToast(newCropPhotoActivity, 0, "Something error happen").show();
                            newCropPhotoActivity.finish();
                            return;
                        }
                        // Cuts a frame-sized region from the centre of the snapshot: a 1080x1920
                        // snapshot with an 800x800 frame starts at x=(1080-800)/2=140 and
                        // y=(1920-800)/2=560. Bitmap.createBitmap throws IllegalArgumentException
                        // if the frame is larger than the snapshot in either dimension.
                        newCropPhotoActivity.cachedBitmap = Bitmap.createBitmap(surfaceViewBitmap, (surfaceViewBitmap.getWidth() - newCropPhotoActivity.frameBitmap.getWidth()) / 2, (newCropPhotoActivity.previewBitmap.getHeight() - newCropPhotoActivity.frameBitmap.getHeight()) / 2, newCropPhotoActivity.frameBitmap.getWidth(), newCropPhotoActivity.frameBitmap.getHeight());
                        newCropPhotoActivity.frameBitmap.getWidth();
                        newCropPhotoActivity.frameBitmap.getHeight();
                        Bitmap croppedPhoto = newCropPhotoActivity.cachedBitmap;
                        Bitmap frame = newCropPhotoActivity.frameBitmap;
                        Rect rect = new Rect(0, 0, newCropPhotoActivity.frameBitmap.getWidth(), newCropPhotoActivity.frameBitmap.getHeight());
                        // Masking is skipped when either bitmap is missing or the frame was
                        // recycled, and the crop then goes on unmasked.
                        if (!(croppedPhoto == null || frame == null || frame.isRecycled())) {
                            // Cut the frame's shape out of the cropped photo
                            int width = croppedPhoto.getWidth();
                            int height = croppedPhoto.getHeight();
                            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            Canvas canvas2 = new Canvas(createBitmap);
                            Paint paint = new Paint();
                            int frameWidth = frame.getWidth();
                            int frameHeight = frame.getHeight();
                            canvas2.drawBitmap(croppedPhoto, new Rect(0, 0, width, height), rect, paint);
                            Rect rect2 = new Rect(0, 0, frameWidth, frameHeight);
                            createBitmap.setHasAlpha(true);
                            // DST_OUT scales each photo pixel by one minus the frame's alpha:
                            // where the frame is opaque (alpha 255) the photo is erased, where it
                            // is transparent the photo stays, and alpha 128 leaves about half.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            canvas2.drawBitmap(frame, rect2, new Rect(0, 0, width, height), paint);
                            if (!croppedPhoto.isRecycled()) {
                                croppedPhoto.recycle();
                            }
                            croppedPhoto = createBitmap;
                        }
                        newCropPhotoActivity.previewBitmap = croppedPhoto;
                        // With a back image, the output takes the back image's size and draws the
                        // photo at the origin with the back image over it, so the back image's
                        // opaque areas cover the photo.
                        Bitmap bitmap4 = newCropPhotoActivity.backBitmap;
                        if (bitmap4 != null) {
                            newCropPhotoActivity.tempBitmap = Bitmap.createBitmap(bitmap4.getWidth(), newCropPhotoActivity.backBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas3 = new Canvas(newCropPhotoActivity.tempBitmap);
                            canvas3.drawBitmap(newCropPhotoActivity.previewBitmap, new Matrix(), (Paint) null);
                            canvas3.drawBitmap(newCropPhotoActivity.backBitmap, new Matrix(), (Paint) null);
                        } else {
                            // For every frameNumber except 16, the photo is fitted inside a
                            // frameSize square and then trimmed by 10 px in each dimension. For
                            // example, frameSize 600 and an 800x400 photo give scale min(0.75,
                            // 1.5)=0.75, so 600x300 becomes 590x290.
                            if (newCropPhotoActivity.frameNumber != 16) {
                                int frameSize = newCropPhotoActivity.frameHelper.frameSize;
                                int photoWidth = croppedPhoto.getWidth();
                                int photoHeight = croppedPhoto.getHeight();
                                float min = Math.min(((float) frameSize) / ((float) photoWidth), ((float) frameSize) / ((float) photoHeight));
                                newCropPhotoActivity.previewBitmap = Bitmap.createScaledBitmap(croppedPhoto, ((int) (((float) photoWidth) * min)) - 10, ((int) (((float) photoHeight) * min)) - 10, true);
                            }
                            Rect[] frameRects = newCropPhotoActivity.frameHelper.getFrameRects(newCropPhotoActivity.previewBitmap);
                            Rect rect3 = frameRects[0];
                            // f is frameSize over the preview's longer side, and each edge of the
                            // first rect from getFrameRects is divided by f and truncated. For
                            // example, frameSize 600 and a 590-wide preview give f of about 1.017,
                            // so a top of 100 becomes 98.
                            float f = ((float) newCropPhotoActivity.frameHelper.frameSize) / ((float) Math.max(newCropPhotoActivity.previewBitmap.getWidth(), newCropPhotoActivity.previewBitmap.getHeight()));
                            rect3.top = (int) (((float) rect3.top) / f);
                            rect3.right = (int) (((float) rect3.right) / f);
                            rect3.left = (int) (((float) rect3.left) / f);
                            rect3.bottom = (int) (((float) rect3.bottom) / f);
                            Rect rect4 = frameRects[1];
                            Rect rect5 = frameRects[2];
                            rect5.width();
                            rect5.height();
                            rect4.width();
                            rect4.height();
                            // The output is exactly the scaled first rect's size, and the null
                            // source rect below draws the whole preview stretched to fill it.
                            newCropPhotoActivity.tempBitmap = Bitmap.createBitmap(rect3.width(), rect3.height(), Bitmap.Config.ARGB_8888);
                            Canvas canvas4 = new Canvas(newCropPhotoActivity.tempBitmap);
                            Rect rect7 = new Rect(0, 0, rect3.width(), rect3.height());
                            new Rect(rect3.left, rect3.top, rect3.right, rect3.bottom);
                            canvas4.drawBitmap(newCropPhotoActivity.previewBitmap, (Rect) null, rect7, (Paint) null);
                        }
                        Bitmap bitmap5 = newCropPhotoActivity.tempBitmap;
                        Uri uri = newCropPhotoActivity.imageUri;
                        long currentTimeMillis = System.currentTimeMillis();
                        File file = new File(newCropPhotoActivity.getExternalCacheDir(), currentTimeMillis + "_crop.png");
                        try {
                            file.createNewFile();
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            // PNG is lossless, so the quality value of 100 has no effect; a write
                            // failure is only printed, and the result below is still returned.
                            bitmap5.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        File file2 = new File(newCropPhotoActivity.getExternalCacheDir(), currentTimeMillis + "_source.png");
                        try {
                            file2.createNewFile();
                            Objects.toString(uri);
                            // try-with-resources closes both streams even when the copy fails; the
                            // content is copied in 8 KB chunks until read reports the end of the
                            // stream.
                            try (FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                                 InputStream openInputStream = newCropPhotoActivity.getContentResolver().openInputStream(uri)) {
                            byte[] bArr = new byte[8192];
                            int read;
                            while ((read = openInputStream.read(bArr)) > 0) {
                                fileOutputStream2.write(bArr, 0, read);
                            }
                            fileOutputStream2.flush();
                            fileOutputStream2.close();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // Both file Uris are built and returned whether or not the writes above
                        // succeeded.
                        Uri fromFile = Uri.fromFile(file2);
                        Uri fromFile2 = Uri.fromFile(file);
                        Intent intent = new Intent();
                        intent.putExtra("selected_photo_file_path", fromFile);
                        intent.putExtra("selected_crop_photo_path", fromFile2);
                        // -1 is Activity.RESULT_OK; the caller receives the source copy under
                        // selected_photo_file_path and the crop under selected_crop_photo_path.
                        newCropPhotoActivity.setResult(-1, intent);
                        String saveBitmapAsPng = LauncherHelper.saveBitmap(newCropPhotoActivity, newCropPhotoActivity.tempBitmap);
                        EffectHelper effectHelper = newCropPhotoActivity.frameInfo;
                        // When frameInfo exists, the newly saved image replaces the first entry of
                        // its scratch list after deleteFile is called on the old entry, or becomes
                        // the only entry of an empty list. The source Uri then goes into
                        // maskPaint, and frameManager saves the config.
                        if (effectHelper != null) {
                            ArrayList arrayList = (ArrayList) effectHelper.scratch;
                            if (arrayList.size() > 0) {
                                newCropPhotoActivity.deleteFile((String) arrayList.get(0));
                                arrayList.set(0, saveBitmapAsPng);
                            } else {
                                arrayList.add(saveBitmapAsPng);
                            }
                            EffectHelper effectHelper2 = newCropPhotoActivity.frameInfo;
                            effectHelper2.maskPaint = fromFile;
                            effectHelper2.scratch = arrayList;
                            newCropPhotoActivity.frameManager.saveConfig(effectHelper2);
                        }
                        int i5 = RahmenWidgetView.DEFAULT_MODE;
                        // setPackage limits delivery to receivers inside this app's own package.
                        Intent intent2 = new Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT");
                        intent2.setPackage(newCropPhotoActivity.getPackageName());
                        newCropPhotoActivity.sendBroadcast(intent2);
                    }
                    newCropPhotoActivity.finish();
                }
                return;
            case 7:
                // The listener is registered before the activity starts, so the result has a
                // callback to reach.
                WidgetWeatherActivity.setUpdateListener(new WeatherResultCallback(this));
                WidgetWeatherActivity.launch(((NiceWeatherWidgetView) obj).getContext());
                return;
            case 8:
                OsDigitalClock intentLaunchView = (OsDigitalClock) obj;
                // With no clock intent the tap does nothing; if startActivity fails, for example
                // because no activity matches, the exception is swallowed silently.
                if (intentLaunchView.clockIntent != null) {
                    try {
                        intentLaunchView.getContext().startActivity(intentLaunchView.clockIntent);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                ((PrimeCloseAdActivity) obj).finish();
                return;
            case 10:
                ((PrimeProActivity) obj).finish();
                return;
            case 11:
                MemoryCleanWidget memoryCleanWidget = (MemoryCleanWidget) obj;
                ArrayList arrayList2 = memoryCleanWidget.particleList;
                // While the static showWidgetAnimation flag is true the tap is ignored.
                if (!MemoryCleanWidget.showWidgetAnimation) {
                    ArrayList arrayList3 = memoryCleanWidget.particles;
                    // The candidate grid is built once, on the first tap while the list is empty,
                    // and reused on later taps.
                    if (arrayList3.size() == 0) {
                        // Place particles on a 20x20 grid, skipping the cells covered by the rocket
                        int measuredWidth = memoryCleanWidget.getMeasuredWidth();
                        int measuredHeight = memoryCleanWidget.getMeasuredHeight();
                        // Cell size is a twentieth of the measured size, and the loops use
                        // multiples 1 to 19, giving up to 361 interior points; a 400 px wide
                        // widget yields x from 20 to 380 in 20 px steps.
                        int measuredWidth2 = measuredWidth / 20;
                        int measuredHeight2 = measuredHeight / 20;
                        Rect rect9 = new Rect();
                        memoryCleanWidget.rocketView.getHitRect(rect9);
                        int[] iArr2 = new int[2];
                        Utilities.mapCoordinatesToView(memoryCleanWidget.rocketView, memoryCleanWidget, iArr2);
                        // Shifts the rocket's hit rect by the negated offset that
                        // mapCoordinatesToView wrote into iArr2, so it can be tested against the
                        // grid points.
                        rect9.offset(-iArr2[0], -iArr2[1]);
                        for (int i6 = 1; i6 < 20; i6++) {
                            for (int i7 = 1; i7 < 20; i7++) {
                                AffineMatrix affineMatrix = new AffineMatrix();
                                affineMatrix.scaleX = (float) (i6 * measuredWidth2);
                                affineMatrix.scaleY = (float) (i7 * measuredHeight2);
                                affineMatrix.translateX = (float) rect9.centerX();
                                affineMatrix.translateY = (float) rect9.centerY();
                                // A point inside the rocket's rect is dropped; each kept point
                                // stores its grid position in scaleX/scaleY and the rocket's
                                // centre in translateX/translateY.
                                if (!rect9.contains((int) affineMatrix.scaleX, (int) affineMatrix.scaleY)) {
                                    affineMatrix.translateX = (float) rect9.centerX();
                                    affineMatrix.translateY = (float) rect9.centerY();
                                    arrayList3.add(affineMatrix);
                                }
                            }
                        }
                    }
                    // Each tap reshuffles the candidates and animates at most 17 of them, or fewer
                    // if the grid produced fewer.
                    arrayList2.clear();
                    Collections.shuffle(arrayList3);
                    for (int i8 = 0; i8 < 17 && i8 < arrayList3.size(); i8++) {
                        arrayList2.add(arrayList3.get(i8));
                    }
                    AnimatorSet animatorSet = new AnimatorSet();
                    for (int i9 = 0; i9 < arrayList2.size(); i9++) {
                        AffineMatrix affineMatrix2 = (AffineMatrix) arrayList2.get(i9);
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                        ofFloat.setDuration(700);
                        // Each particle runs for 700 ms and starts 200 ms after the one before, so
                        // the 17th starts at 3200 ms and ends at 3900 ms.
                        ofFloat.setStartDelay((long) (i9 * 200));
                        ofFloat.setInterpolator(new AccelerateInterpolator());
                        ofFloat.addUpdateListener(new AnimatorUpdateDispatch(affineMatrix2, 11));
                        animatorSet.play(ofFloat);
                    }
                    animatorSet.start();
                    MemoryCleanWidget.showRipples = true;
                    memoryCleanWidget.invalidate();
                    RocketClearView rocketClearView = memoryCleanWidget.rocketView;
                    // The wave value loops from 0 to waveMax every 2500 ms without end (repeat
                    // count -1 is ValueAnimator.INFINITE) at linear speed, and the animator is
                    // stored on the view.
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(rocketClearView, "wave", new float[]{0.0f, rocketClearView.waveMax}).setDuration(2500);
                    rocketClearView.waveAnimator = ofFloat2;
                    ofFloat2.setRepeatCount(-1);
                    rocketClearView.waveAnimator.setInterpolator(new LinearInterpolator());
                    rocketClearView.waveAnimator.start();
                    memoryCleanWidget.rocketView.setProgressWithAnim(1.0f);
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    // A 3 px side-to-side shake lasting 500 ms per run; repeat count 6 means 7
                    // runs, 3500 ms in all.
                    ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(memoryCleanWidget.rocketIcon, "translationX", new float[]{0.0f, -3.0f, 0.0f, 3.0f, 0.0f});
                    ofFloat3.setRepeatCount(6);
                    ofFloat3.setDuration(500);
                    animatorSet2.play(ofFloat3);
                    animatorSet2.addListener(new MultiAnimatorListener(memoryCleanWidget, 1));
                    animatorSet2.start();
                    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead
                    // of queuing behind them on the default serial executor.
                    new MemoryCleanTask(memoryCleanWidget).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
                    return;
                }
                return;
            case 12:
                ImageBinding imageBinding = (ImageBinding) obj;
                imageBinding.diceView.animate().cancel();
                // nextInt(6) yields 0 to 5, so the rolled face is 1 to 6; it is chosen before the
                // spin and handed to the end action with kind 9.
                int nextInt = new Random().nextInt(6) + 1;
                // 720 degrees is two full turns around the X axis over 800 ms.
                imageBinding.diceView.animate().rotationXBy(720.0f).setDuration(800).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new ActionRunnable4(nextInt, 9, this)).start();
                return;
            case 14:
                ((SelectWidgetActivity) obj).onBackPressed();
                return;
            case 15:
                ((Dialog) obj).dismiss();
                return;
            case 17:
                SidebarEverywhereHandleOnclickDialog sidebarEverywhereHandleOnclickDialog = (SidebarEverywhereHandleOnclickDialog) obj;
                int[] iArr3 = LauncherPrefs.defaultGridSpans;
                // Clears the first-time flag that kind 18 checks, so later handle clicks stop
                // opening this dialog, and then closes it.
                PreferenceManager.getDefaultSharedPreferences(sidebarEverywhereHandleOnclickDialog).edit().putBoolean("pref_sidebar_everywhere_handle_onclick_first", false).commit();
                sidebarEverywhereHandleOnclickDialog.finish();
                return;
            case 18:
                SidebarSwitchHandle sidebarSwitchHandle = (SidebarSwitchHandle) obj;
                Context context4 = sidebarSwitchHandle.service;
                int[] iArr4 = LauncherPrefs.defaultGridSpans;
                // The flag defaults to true, so until the dialog clears it a tap only opens the
                // dialog, and not while its static shown flag is set; the handle itself is left as
                // it is.
                if (PreferenceManager.getDefaultSharedPreferences(context4).getBoolean("pref_sidebar_everywhere_handle_onclick_first", true)) {
                    if (!SidebarEverywhereHandleOnclickDialog.shown) {
                        Intent intent4 = new Intent(context4, SidebarEverywhereHandleOnclickDialog.class);
                        // Intent.FLAG_ACTIVITY_NEW_TASK is required because this
                        // context is a service, not an activity.
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context4.startActivity(intent4);
                        return;
                    }
                    return;
                }
                // Once the first-time flag is cleared, a tap marks the handle hidden and cancels
                // any pending showRunnable.
                sidebarSwitchHandle.visible = false;
                sidebarSwitchHandle.handler.removeCallbacks(sidebarSwitchHandle.showRunnable);
                return;
            case 19:
                ((Toolbar) obj).collapseActionView();
                return;
            case 20:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) obj;
                if (videoPreviewActivity.videoView.isPlaying()) {
                    // getWallpaperInfo returns null for a static wallpaper, which is treated the
                    // same as another app's live wallpaper.
                    WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(videoPreviewActivity.getApplicationContext()).getWallpaperInfo();
                    // If this app's live wallpaper is not active, the path and name are saved and
                    // the system chooser opens. If it is active, a change_video broadcast is sent
                    // and the saved path and name are updated without the chooser.
                    if (wallpaperInfo == null || !wallpaperInfo.getPackageName().equals(videoPreviewActivity.getPackageName())) {
                        ScaleFactorUtils.saveVideoPath(videoPreviewActivity.previewActivity, videoPreviewActivity.videoPath);
                        ScaleFactorUtils.saveVideoName(videoPreviewActivity.previewActivity, videoPreviewActivity.fileName);
                        VideoWallpaperService.startWallpaperChooser(videoPreviewActivity.previewActivity);
                        Toast.makeText(videoPreviewActivity.previewActivity, R.string.first_set, 1).show();
                    } else {
                        videoPreviewActivity.sendBroadcast(new Intent("change_video"));
                        ScaleFactorUtils.saveVideoPath(videoPreviewActivity.previewActivity, videoPreviewActivity.videoPath);
                        ScaleFactorUtils.saveVideoName(videoPreviewActivity.previewActivity, videoPreviewActivity.fileName);
                        Toast.makeText(videoPreviewActivity.previewActivity, R.string.second_set, 1).show();
                    }
                    videoPreviewActivity.finish();
                    return;
                } else if (videoPreviewActivity.vipType != 1 || VideoWallpaperActivity.isPrimeUser) {
                    // The button stops accepting clicks, so repeat taps cannot start a second
                    // download from it.
                    videoPreviewActivity.downloadButton.setClickable(false);
                    VideoDownloadTask videoDownloadTask = new VideoDownloadTask();
                    videoDownloadTask.context = videoPreviewActivity;
                    videoDownloadTask.videoUrl = videoPreviewActivity.videoUrl;
                    videoDownloadTask.imageUrl = videoPreviewActivity.imageUrl;
                    videoDownloadTask.fileName = videoPreviewActivity.fileName;
                    videoDownloadTask.progressButton = videoPreviewActivity.downloadButton;
                    // The task holds the activity both as its context and through a WeakReference,
                    // and the activity keeps the task in downloadTask.
                    videoDownloadTask.activityRef = new WeakReference<>(videoPreviewActivity);
                    videoPreviewActivity.downloadTask = videoDownloadTask;
                    videoDownloadTask.execute(new String[0]);
                    videoPreviewActivity.getApplicationContext();
                    return;
                } else {
                    try {
                        Intent intent5 = new Intent();
                        intent5.setAction("PrimeActivity");
                        intent5.setPackage(videoPreviewActivity.previewActivity.getPackageName());
                        // If no activity handles the action, the exception is printed and the tap
                        // has no other effect.
                        videoPreviewActivity.startActivity(intent5);
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
            case 21:
                WidgetWeatherActivity.launch(((WeatherWidgetView3) obj).context);
                return;
            default:
                WeatherHolder weatherHolder = (WeatherHolder) obj;
                // The checkbox is toggled first and its new state decides the unit: checked stores
                // C and unchecked stores F, on both prefsEditor and the activity's unit field.
                weatherHolder.unitCheck.setChecked(!weatherHolder.unitCheck.isChecked());
                if (weatherHolder.unitCheck.isChecked()) {
                    // This branch does not commit prefsEditor itself.
                    weatherHolder.activity.prefsEditor.putString("unit", "C");
                    weatherHolder.activity.unit = "C";
                } else {
                    weatherHolder.activity.prefsEditor.putString("unit", "F");
                    weatherHolder.activity.unit = "F";
                }
                return;
        }
    }
}
