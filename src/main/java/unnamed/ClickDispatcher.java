/*
 * Handles clicks for many screens through one listener class. The constructor stores a target
 * object and an index, and onClick casts the target to the type that index expects. Each creator
 * must pair the index with the matching target type. Handlers finish activities with results, open
 * choosers and other activities, run animations, show color-picker dialogs and save settings.
 * Action 17 is the longest path: it crops, masks and frames a photo, writes it out, stores its
 * path and broadcasts an update.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.slice.SliceItem;

import com.collection.widgetbox.AppNotificationActivity;
import com.collection.widgetbox.guide.GuideActivity;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.lib.theme.view.DownLoadButton;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.midelor.colorpicker.ColorPickerLayout;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.midelor.photoframe.CropPhotoActivity;
import com.r.launcher.FolderExpandLayout;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.r.launcher.widget.FlipWidgetView;
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet;
import com.weather.widget.WidgetWeatherActivity;
import com.r.kkwidget.SamsungWeatherClockView;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import rounded.corners.roundcorner.AboutActivity;
import rounded.corners.roundcorner.CornerStyleActivity;

// Shared click listener; the action index selects which handler runs for the target object.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 3 and 24 have no case of their own, so those values reach the
     * default branch.
     */
    public final int action;

    /**
     * Cast in each branch to the type that branch needs; a type that does not match action throws
     * ClassCastException at click time.
     */
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Declared outside the switch so the catch blocks of action 8 can close the stream the try
        // opened.
        ByteArrayOutputStream byteArrayOutputStream = null;
        Object target = this.target;
        switch (action) {
            case 0:
                // Opens the app page for the about screen's own package name.
                ActivityUtils.openAppPage(view.getContext(), ((AboutActivity) target).getPackageName());
                return;
            case 1:
                ((androidx.appcompat.view.ActionMode) target).finish();
                return;
            case 2:
                // Fires the slice item's action with no context or intent; a cancelled
                // PendingIntent is only logged.
                try {
                    ((SliceItem) target).fireAction(null, null);
                    return;
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                ((AppNotificationActivity) target).onBackPressed();
                return;
            case 5:
                ((BadgeAppHolder) target).checkBox.performClick();
                return;
            case 6:
                int clickedId = view.getId();
                BaseGridAdapter baseGridAdapter = (BaseGridAdapter) target;
                Context context = baseGridAdapter.context;
                // The clicked view's id is stored on the adapter before the mode check, whatever
                // the mode.
                baseGridAdapter.clickedId = clickedId;
                int mode = baseGridAdapter.mode;
                // Mode 0 always opens the app chooser; mode 1 does so only for a view without a
                // tag; other modes do nothing.
                if (mode == 0) {
                    ArrayList componentNames = new ArrayList();
                    for (int index = 0; index < baseGridAdapter.appInfos.size(); index++) {
                        Objects.toString(baseGridAdapter.appInfos.get(index));
                        // Collects the component of each current app so the chooser opens with
                        // them, along with request code 4001 and the current item count.
                        componentNames.add(((FreeStyleAppInfo) baseGridAdapter.appInfos.get(index)).app.componentName);
                    }
                    ChoseAppsActivity.launch((Activity) context, componentNames, null, "Choose apps", 4001, baseGridAdapter.getItemCount());
                    FreeStyleView freeStyleView = baseGridAdapter.freeStyleView;
                    if (freeStyleView != null) {
                        // The static field records the view that started the chooser; it is left
                        // unchanged when the adapter has no view.
                        FreeStyleView.activeView = freeStyleView;
                        return;
                    }
                    return;
                } else if (mode == 1) {
                    // In mode 1 a tagged view carries the ComponentName of an app to start
                    // directly.
                    Object tag = view.getTag();
                    if (tag == null) {
                        ArrayList<ComponentName> componentNames = new ArrayList<>();
                        for (int index = 0; index < baseGridAdapter.appInfos.size(); index++) {
                            componentNames.add(((FreeStyleAppInfo) baseGridAdapter.appInfos.get(index)).app.componentName);
                        }
                        ChoseAppsActivity.launch((Activity) context, componentNames, null, "Choose apps", 4001, baseGridAdapter.getItemCount());
                        FreeStyleView freeStyleView = baseGridAdapter.freeStyleView;
                        if (freeStyleView != null) {
                            FreeStyleView.activeView = freeStyleView;
                            return;
                        }
                        return;
                    }
                    ComponentName componentName = (ComponentName) tag;
                    Intent launchIntent = new Intent();
                    // The app starts in its own task.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.setAction("android.intent.action.MAIN");
                    launchIntent.setComponent(componentName);
                    // A failed launch, such as a missing component, is swallowed and nothing is
                    // shown.
                    try {
                        context.startActivity(launchIntent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                CalendarWidget2 calendarWidget2 = (CalendarWidget2) target;
                // Flips the flag on each click and makes the adapter rebind so the list shows the
                // new state.
                calendarWidget2.initialized ^= true;
                calendarWidget2.adapter.notifyDataSetChanged();
                return;
            case 8:
                ChangeIconSelectActivity changeIconSelectActivity = (ChangeIconSelectActivity) target;
                // The view must be an ImageView holding a BitmapDrawable; these casts run before
                // the try, so any other drawable throws out of onClick.
                Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // Encodes as PNG at quality 100, and the bytes go back as the package_icon
                    // extra with result code -1, the platform's RESULT_OK.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    Intent iconIntent = new Intent();
                    iconIntent.putExtra("package_icon", byteArray);
                    changeIconSelectActivity.setResult(-1, iconIntent);
                    try {
                        // Each exit path closes the stream if it was opened and then finishes the
                        // activity; the Throwable branch rethrows after doing so.
                        byteArrayOutputStream.close();
                        changeIconSelectActivity.finish();
                        return;
                    } catch (Exception ignored) {
                        changeIconSelectActivity.finish();
                        return;
                    }
                } catch (Exception e) {
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    changeIconSelectActivity.finish();
                    return;
                } catch (Throwable th) {
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    changeIconSelectActivity.finish();
                    throw th;
                }
            case 9:
                com.r.launcher.ChoseAppsActivity choseAppsActivity = (com.r.launcher.ChoseAppsActivity) target;
                // The request code decides how the selection is returned; each branch that breaks
                // goes on to finish(), while the limit checks return early and leave the chooser
                // open.
                switch (choseAppsActivity.requestCode) {
                    case 33:
                        Intent appsIntent = new Intent();
                        // Request 33 returns the chosen package names as a string list.
                        appsIntent.putStringArrayListExtra("intent_key_apps", choseAppsActivity.packageNames);
                        choseAppsActivity.setResult(-1, appsIntent);
                        break;
                    case 34:
                    case 35:
                    case 36:
                        ArrayList<ComponentName> folderApps = choseAppsActivity.selectedApps;
                        // Requests 34 to 36 need at least two selected apps; with fewer, a toast
                        // is shown and the chooser stays open.
                        if (folderApps == null || folderApps.size() < 2) {
                            Toast.makeText(choseAppsActivity, R.string.new_drawer_folder_limit, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ArrayList<ComponentName> resultApps = choseAppsActivity.selectedApps;
                        if (resultApps == null) {
                            choseAppsActivity.setResult(0);
                            break;
                        } else {
                            Intent folderIntent = new Intent();
                            // The selected components go back under intent_key_apps with
                            // RESULT_OK.
                            folderIntent.putParcelableArrayListExtra("intent_key_apps", resultApps);
                            choseAppsActivity.setResult(-1, folderIntent);
                            break;
                        }
                    case 51:
                    case 68:
                    case 69:
                        choseAppsActivity.returnSelection();
                        break;
                    case 70:
                        ArrayList<ComponentName> kidZoneApps = choseAppsActivity.selectedApps;
                        // Request 70 allows at most five apps, a limit lifted on tablets; six or
                        // more on a phone shows a toast and returns.
                        if (kidZoneApps.size() > 5 && !choseAppsActivity.isTablet) {
                            Toast.makeText(choseAppsActivity, R.string.kidzone_app_select_limit, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        choseAppsActivity.returnSelection();
                        break;
                    case 71:
                        choseAppsActivity.returnSelection();
                        break;
                    // Any other request code sets no result before the activity finishes.
                    default:
                        break;
                }
                choseAppsActivity.finish();
                return;
            case 10:
                ((View) target).performClick();
                return;
            case 11:
                // Opens the picker with initial value -1 and alpha enabled; the choice comes back
                // through a DispatchListener built from this dispatcher with index 0.
                ColorPickerLayout.showColorPicker((ClockSettingActivity) target, -1, true, new DispatchListener(this, 0));
                return;
            case 12:
                ShapedCardView shapedCardView = (ShapedCardView) target;
                // Cancelling first makes a tap during a running spin start a new one from the
                // current angle instead of queueing behind it.
                shapedCardView.thumbnail.animate().cancel();
                shapedCardView.titleView.setVisibility(View.INVISIBLE);
                // Turns 720 degrees about the X axis over 800 ms; the end action is a
                // TaskRunnable5 built from this dispatcher with index 24.
                shapedCardView.thumbnail.animate().rotationXBy(720.0f).setDuration(800).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new TaskRunnable5(this, 24)).start();
                return;
            case 13:
                ((ColorPickerPalette) target).pickerDialog.showAdvancedDialog();
                return;
            case 14:
                ((com.midelor.colorpicker.ui.ColorPickerPalette) target).pickerDialog.showAdvancedDialog();
                return;
            case 15:
                ColorPickerDialogFragment2 colorPickerDialogFragment = ((com.android.colorpicker.ui.ColorPickerPalette) target).dialog;
                // The dialog uses the fragment's activity and the theme DialogThemeHelper picks
                // for it.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(colorPickerDialogFragment.getActivity(), DialogThemeHelper.getDialogTheme(colorPickerDialogFragment.getActivity()));
                Context dialogContext = materialAlertDialogBuilder.getContext();
                com.android.colorpicker.ColorPickerLayout colorPickerLayout = (com.android.colorpicker.ColorPickerLayout) ((LayoutInflater) dialogContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.advanced_colorpicker_layout, null);
                // The alpha slider appears only when the fragment shows transparency.
                colorPickerLayout.setAlphaSliderVisible(colorPickerDialogFragment.showTransparency);
                // With transparency shown, the stored color passes through unchanged; otherwise
                // its alpha is forced to ff.
                if (colorPickerDialogFragment.showTransparency) {
                    colorPickerLayout.setColor(colorPickerDialogFragment.selectedColor);
                } else {
                    // toHexString drops leading zeros, so an 8-digit string loses its two alpha
                    // digits and a 7-digit one its first digit; for example 0x80FF0000 gives
                    // 80ff0000, then ff0000, then #ffff0000.
                    String hexString = Integer.toHexString(colorPickerDialogFragment.selectedColor);
                    if (hexString.length() == 7) {
                        hexString = hexString.substring(1);
                    } else if (hexString.length() == 8) {
                        hexString = hexString.substring(2);
                    }
                    colorPickerLayout.setColor(Color.parseColor("#ff" + hexString));
                }
                materialAlertDialogBuilder.setView((View) colorPickerLayout);
                // Done hands the fragment and the layout to a DeleteWallpaperListener with index
                // 1, which reads the chosen color.
                materialAlertDialogBuilder.setPositiveButton(R.string.done, new DeleteWallpaperListener(1, colorPickerDialogFragment, colorPickerLayout));
                materialAlertDialogBuilder.show();
                return;
            case 16:
                CornerStyleActivity cornerStyleActivity = (CornerStyleActivity) target;
                int selectedStyle = cornerStyleActivity.styleAdapter.selectedStyle;
                // commit() writes at once, so the chosen style is stored before the preview
                // updates and the activity finishes.
                PreferenceManager.getDefaultSharedPreferences(cornerStyleActivity).edit().putInt("pref_style_selected", selectedStyle).commit();
                cornerStyleActivity.cornerPreview.setStyle(cornerStyleActivity.styleAdapter.selectedStyle);
                cornerStyleActivity.finish();
                return;
            case 17:
                CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) target;
                // The change_photo button opens the image picker and keeps the activity open; the
                // action button runs the crop below; any other id only finishes.
                if (view.getId() == R.id.change_photo) {
                    int pickRequestCode = CropPhotoActivity.pickRequestCode;
                    ViewUtils.launchImagePicker(cropPhotoActivity, new SchemaHolder(cropPhotoActivity, 16));
                } else {
                    if (view.getId() == R.id.action) {
                        try {
                            // When the crop view yields no bitmap, the handler returns without
                            // finishing, so the user stays on the screen.
                            cropPhotoActivity.croppedBitmap = cropPhotoActivity.cropView.getSurfaceViewBitmap();
                            if (cropPhotoActivity.croppedBitmap == null) {
                                return;
                            }
                            // Cuts a mask-sized region from the center of the crop and masks it;
                            // for example a 500x500 crop with a 300x300 mask starts at (100, 100).
                            cropPhotoActivity.croppedBitmap = CropPhotoActivity.applyMask(Bitmap.createBitmap(cropPhotoActivity.croppedBitmap, (cropPhotoActivity.croppedBitmap.getWidth() - cropPhotoActivity.maskBitmap.getWidth()) / 2, (cropPhotoActivity.croppedBitmap.getHeight() - cropPhotoActivity.maskBitmap.getHeight()) / 2, cropPhotoActivity.maskBitmap.getWidth(), cropPhotoActivity.maskBitmap.getHeight()), cropPhotoActivity.maskBitmap, new Rect(0, 0, cropPhotoActivity.maskBitmap.getWidth(), cropPhotoActivity.maskBitmap.getHeight()));
                            int frameResId = cropPhotoActivity.frameResId;
                            // A positive frame resource id wins over framePath; with neither,
                            // frameBitmap keeps whatever value it already held.
                            if (frameResId > 0) {
                                cropPhotoActivity.frameBitmap = BitmapFactory.decodeResource(cropPhotoActivity.getResources(), frameResId);
                            } else if (!TextUtils.isEmpty(cropPhotoActivity.framePath)) {
                                cropPhotoActivity.frameBitmap = BitmapFactory.decodeFile(cropPhotoActivity.framePath);
                            }
                            if (cropPhotoActivity.frameBitmap != null) {
                                // With a frame, the result takes the frame's size, and the masked
                                // photo is drawn at the origin beneath the frame.
                                cropPhotoActivity.resultBitmap = Bitmap.createBitmap(cropPhotoActivity.frameBitmap.getWidth(), cropPhotoActivity.frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(cropPhotoActivity.resultBitmap);
                                canvas.drawBitmap(cropPhotoActivity.croppedBitmap, new Matrix(), null);
                                canvas.drawBitmap(cropPhotoActivity.frameBitmap, new Matrix(), null);
                            } else {
                                // Except for frame type 16, the photo is scaled to fit iconSize
                                // and then made 10 pixels smaller in each dimension; for example
                                // iconSize 200 and a 400x300 bitmap give factor 0.5, then 200x150,
                                // then 190x140.
                                if (cropPhotoActivity.frameType != 16) {
                                    Bitmap sourceBitmap = cropPhotoActivity.croppedBitmap;
                                    int targetSize = cropPhotoActivity.shapeHelper.iconSize;
                                    int width = sourceBitmap.getWidth();
                                    int height = sourceBitmap.getHeight();
                                    float min = Math.min(((float) targetSize) / ((float) width), ((float) targetSize) / ((float) height));
                                    cropPhotoActivity.croppedBitmap = Bitmap.createScaledBitmap(sourceBitmap, ((int) (((float) width) * min)) - 10, ((int) (((float) height) * min)) - 10, true);
                                }
                                // The first of the returned rectangles bounds the region that is
                                // copied into the result.
                                Rect[] rects = cropPhotoActivity.shapeHelper.getContentBounds(cropPhotoActivity.croppedBitmap);
                                Rect rect = rects[0];
                                // The scale compares iconSize with the longer side, and below 1
                                // the bounds are divided by it; with iconSize 200 and a 400-pixel
                                // side, a left edge of 10 becomes 20.
                                float scale = ((float) cropPhotoActivity.shapeHelper.iconSize) / ((float) Math.max(cropPhotoActivity.croppedBitmap.getWidth(), cropPhotoActivity.croppedBitmap.getHeight()));
                                // Map the bounds back to the unscaled bitmap
                                if (scale < 1.0f) {
                                    rect.top = (int) (((float) rect.top) / scale);
                                    rect.right = (int) (((float) rect.right) / scale);
                                    rect.left = (int) (((float) rect.left) / scale);
                                    rect.bottom = (int) (((float) rect.bottom) / scale);
                                }
                                int right = rect.right;
                                // Right and bottom each grow by one, so the result's width and
                                // height each gain a pixel.
                                rect.right = right + 1;
                                int bottom = rect.bottom;
                                rect.bottom = bottom + 1;
                                int left = rect.left;
                                int top = rect.top;
                                Rect innerBounds = rects[1];
                                Rect outerBounds = rects[2];
                                outerBounds.width();
                                outerBounds.height();
                                innerBounds.width();
                                innerBounds.height();
                                // The result is exactly the size of the bounds, and the source
                                // region is drawn into it from the origin.
                                cropPhotoActivity.resultBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(cropPhotoActivity.resultBitmap);
                                Rect destRect = new Rect(0, 0, rect.width(), rect.height());
                                Rect srcRect = new Rect(left, top, right + 1, bottom + 1);
                                canvas.drawBitmap(cropPhotoActivity.croppedBitmap, srcRect, destRect, null);
                            }
                            Bitmap resultBitmap = cropPhotoActivity.resultBitmap;
                            // A PNG copy goes to four_bitmap.png in the external cache; a write
                            // failure is only logged, and the file's Uri is still added to
                            // cropUris.
                            File file = new File(cropPhotoActivity.getExternalCacheDir(), "four_bitmap.png");
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Uri photoUri = Uri.fromFile(file);
                            cropPhotoActivity.cropUris.add(photoUri);
                            // The path returned here is the one broadcast and stored in the frame
                            // data below.
                            String savedPath = LauncherHelper.saveBitmap(cropPhotoActivity, cropPhotoActivity.resultBitmap);
                            cropPhotoActivity.resultBitmap.getWidth();
                            cropPhotoActivity.resultBitmap.getHeight();
                            EffectHelper effectHelper = cropPhotoActivity.frameData;
                            // With frame data present, its first stored path is replaced by the
                            // new file after deleting the old file, or appended if none is stored,
                            // and the config is saved.
                            if (effectHelper != null) {
                                ArrayList paths = (ArrayList) effectHelper.scratch;
                                if (paths.size() > 0) {
                                    cropPhotoActivity.deleteFile((String) paths.get(0));
                                    paths.set(0, savedPath);
                                } else {
                                    paths.add(savedPath);
                                }
                                cropPhotoActivity.frameData.scratch = paths;
                                cropPhotoActivity.photoStore.saveConfig(cropPhotoActivity.frameData);
                            }
                            int defaultMode = RahmenWidgetView.DEFAULT_MODE;
                            // The broadcast carries the saved path and the frame type; setPackage
                            // limits delivery to receivers in this app's package.
                            Intent updateIntent = new Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT");
                            updateIntent.putExtra("photo_file_path", savedPath);
                            updateIntent.putExtra("type_frame", cropPhotoActivity.typeFrame);
                            Objects.toString(cropPhotoActivity.cropUris);
                            Objects.toString(cropPhotoActivity.photoUris);
                            int frameType = cropPhotoActivity.frameType;
                            // Frame types 12, 14, 17, 21, 25 and 26 send cropUris under both list
                            // keys; other types send photoUris only under
                            // selected_photo_file_path.
                            if (frameType == 12) {
                                updateIntent.putParcelableArrayListExtra("selected_crop_photo_path", cropPhotoActivity.cropUris);
                                updateIntent.putParcelableArrayListExtra("selected_photo_file_path", cropPhotoActivity.cropUris);
                            } else if (frameType == 14 || frameType == 17 || frameType == 21 || frameType == 25 || frameType == 26) {
                                updateIntent.putParcelableArrayListExtra("selected_crop_photo_path", cropPhotoActivity.cropUris);
                                updateIntent.putParcelableArrayListExtra("selected_photo_file_path", cropPhotoActivity.cropUris);
                            } else {
                                updateIntent.putParcelableArrayListExtra("selected_photo_file_path", cropPhotoActivity.photoUris);
                            }
                            updateIntent.setPackage(cropPhotoActivity.getPackageName());
                            cropPhotoActivity.sendBroadcast(updateIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    cropPhotoActivity.finish();
                }
                return;
            case 18:
                ((IconThemePickerFragment) target).showSetWallpaperDialog();
                return;
            case 19:
                CoinTossView2 coinTossView2 = (CoinTossView2) target;
                // The coin then spins two full turns in 800 ms.
                coinTossView2.resultView.setVisibility(View.GONE);
                coinTossView2.coinView.setVisibility(View.VISIBLE);
                // The end action is a TaskRunnable5 built from this dispatcher with index 28.
                coinTossView2.coinView.animate().rotationBy(720.0f).setDuration(800).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new TaskRunnable5(this, 28)).start();
                return;
            case 20:
                DownLoadButton downLoadButton = (DownLoadButton) target;
                OnItemSelectedListener onItemSelectedListener = downLoadButton.listener;
                // The click is passed on with the button's item only when a listener is set;
                // otherwise it is ignored.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(downLoadButton.item, view);
                    return;
                }
                return;
            case 21:
                ((AlertDialog) target).dismiss();
                return;
            case 22:
                FlipWidgetConfigBottomSheet.invokeShowEditWidgetTabContainer((FlipWidgetConfigBottomSheet) target);
                return;
            case 23:
                ((FlipWidgetView) target).showConfigSheet();
                return;
            case 25:
                FolderExpandLayout expandLayout = ((FolderHolder) target).expandLayout;
                ((Launcher) expandLayout.activity).onClick(expandLayout.folderIcon);
                return;
            case 26:
                FreeStyleView freeStyleView = (FreeStyleView) target;
                // Passes the view's style info and 48 dp converted to pixels for the current
                // display.
                FreeStyleSelectStyleActivity.start(freeStyleView.getContext(), freeStyleView.styleInfo, UiUtils.dpToPx(48.0f, freeStyleView.getResources().getDisplayMetrics()));
                return;
            case 27:
                // The Galaxy-style weather clock: it hears the weather screen's result.
                SamsungWeatherClockView galaxyWeatherWidget = (SamsungWeatherClockView) target;
                // The listener is set through a static method before the launch, so the widget is
                // registered before the weather screen starts.
                WidgetWeatherActivity.setUpdateListener(galaxyWeatherWidget);
                WidgetWeatherActivity.launch(galaxyWeatherWidget.getContext());
                return;
            case 28:
                ((GuideActivity) target).onBackPressed();
                return;
            default:
                // Every value without its own case lands here, including 3, 24 and any value above
                // 28, and the target is cast to GuideActivity.
                GuideActivity guideActivity = (GuideActivity) target;
                // Marks first_guide_pref as true, finishes the guide, then queues a DelayedAdInit
                // with index 5 on BackgroundExecutor.
                PrefsManager.getInstance(guideActivity).putBoolean(PrefsManager.getPrefsName(guideActivity), "first_guide_pref", true);
                guideActivity.finish();
                BackgroundExecutor.execute(new DelayedAdInit(5));
                return;
        }
    }
}
