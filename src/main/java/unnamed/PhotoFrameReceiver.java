/*
 * One receiver class serves two owners, chosen by kind. Kind 0 holds a wallpaper engine and reacts
 * to power-save changes. Kind 1 holds a photo section view and handles photo-frame broadcasts. For
 * the update action, the first selected Uri is decoded, its corners are rounded, and it is shown
 * when the broadcast's frame type matches the view's photoUri. After that, if the view has a
 * selected-photo listener whose edit config frameType equals that photoUri, the config's photo
 * path and the shared selected-path key are set or reset, a per-frame list may be appended and
 * saved, and the section is updated.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.collection.dalnorio.customview.PhotoSectionView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class PhotoFrameReceiver extends BroadcastReceiver {
    /**
     * 0 selects the power-save branch of onReceive and any other value selects the photo-frame
     * branch. Only the constructors set it.
     */
    public final int kind;
    public final Object owner;
    /**
     * Kind 0 keeps its PowerManager here. Kind 1 starts with null and replaces it with the
     * selected-photo list from each update broadcast.
     */
    public Object extra;
    
    /**
     * Builds a kind 0 receiver: owner is the wallpaper engine, and the PowerManager is queried for
     * power-save state.
     */
    public PhotoFrameReceiver(final LiveWallpaperEngine owner, final PowerManager extra) {
        super();
        this.kind = 0;
        this.owner = owner;
        this.extra = extra;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.kind) {
            case 0: {
                // Power-save mode changed: stop tilt tracking, or resume the gravity sensor.
                final LiveWallpaperEngine engine = (LiveWallpaperEngine)this.owner;
                final boolean powerSave = ((PowerManager)this.extra).isPowerSaveMode();
                // The flag is recorded whatever the visibility, but the sensors are changed only
                // while the engine is visible.
                engine.powerSaveMode = powerSave;
                if (powerSave && engine.isVisible()) {
                    engine.unregisterSensor();
                    final LiveWallpaperRenderer renderer = engine.renderer;
                    // sin(0.0) is 0, so both tilt values are reset to zero before setTilt(0, 0) is
                    // applied.
                    renderer.tiltX = (float)Math.sin(0.0);
                    renderer.tiltY = (float)Math.sin(0.0);
                    engine.renderer.setTilt(0.0f, 0.0f);
                }
                else if (!engine.powerSaveMode && engine.isVisible()) {
                    final GravitySensorListener sensorListener = engine.gravitySensorListener;
                    // ready stops the gravity listener from being registered twice. The rate
                    // argument 1 is SensorManager.SENSOR_DELAY_GAME.
                    if (sensorListener != null && !sensorListener.ready) {
                        sensorListener.sensorManager.registerListener(sensorListener, sensorListener.gravitySensor, 1);
                        sensorListener.ready = true;
                    }
                }
                return;
            }
            default: {
                final PhotoSectionView photoSectionView = (PhotoSectionView)this.owner;
                final ImageView deleteView = photoSectionView.deleteView;
                final ImageView photoView = photoSectionView.photoView;
                String photoFilePath;
                // Only this action reads the photo extras. Any other action leaves the UI alone
                // here and moves on with an empty path.
                if (TextUtils.equals(intent.getAction(), "com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
                    photoFilePath = intent.getStringExtra("photo_file_path");
                    final String stringExtra = intent.getStringExtra("type_frame");
                    this.extra = intent.getParcelableArrayListExtra("selected_photo_file_path");
                    intent.getParcelableArrayListExtra("selected_crop_photo_path");
                    // The first Uri in the list is decoded through MediaStore. A missing or empty
                    // list throws here before any view changes.
                    final Uri uri = (Uri)((ArrayList)this.extra).get(0);
                    final ContentResolver contentResolver = context.getContentResolver();
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    final Bitmap roundedBitmap = BitmapUtils4.roundCorners(R.dimen.dp_20, context, bitmap);
                    // Only the view whose photoUri equals the broadcast frame type changes. Any
                    // other view hides its delete button.
                    if (TextUtils.equals(stringExtra, photoSectionView.photoUri)) {
                        // Frames 14, 12, 15 and 16 hide the whole container (8 is View.GONE) and
                        // do not show the bitmap.
                        if (stringExtra.equals("Frame14") || stringExtra.equals("Frame12") || stringExtra.equals("Frame15") || stringExtra.equals("Frame16")) {
                            photoSectionView.container.setVisibility(8);
                        }
                        else {
                            photoView.setImageBitmap(roundedBitmap);
                            deleteView.setVisibility(0);
                            // For Frame17 and Frame21 when a listener is present, the photo is
                            // shown but the photo view stops taking clicks. The edit config and
                            // the shared key are reset to their default values, and the section
                            // view shows the placeholder. The block below can then overwrite that
                            // reset when the config's frameType matches.
                            if ((stringExtra.equals("Frame17") || stringExtra.equals("Frame21")) && photoSectionView.selectedPhotoListener != null) {
                                photoView.setClickable(false);
                                final MultiRoleHandler multiRoleHandler = (MultiRoleHandler)photoSectionView.selectedPhotoListener;
                                final WidgetEditConfig holder = (WidgetEditConfig)multiRoleHandler.holder;
                                holder.photoPath = "photo_path_def";
                                PhotoSettings.SELECTED_PHOTO_PATH_KEY = "selected_photo_path_def";
                                final SectionWidgetManager target = (SectionWidgetManager)multiRoleHandler.target;
                                target.section.getInstance().update(holder);
                                final PhotoSectionView sectionView = (PhotoSectionView)target.sectionView;
                                sectionView.deleteView.setVisibility(8);
                                sectionView.photoView.setImageResource(R.mipmap.selected_photo_ic);
                            }
                        }
                    }
                    else {
                        deleteView.setVisibility(8);
                    }
                }
                else {
                    // With another action, extra still holds the list from the previous update
                    // broadcast, if any, and that list is read below when present.
                    photoFilePath = "";
                }
                // This block runs for every broadcast that reaches this branch, not only the
                // update action, as long as a listener is set.
                if (photoSectionView.selectedPhotoListener != null) {
                    final String photoUri = photoSectionView.photoUri;
                    // Takes the first element of the most recently received list. It is null only
                    // if no update broadcast has arrived yet.
                    final Parcelable parcelable = this.extra != null ? (Parcelable)((ArrayList)this.extra).get(0) : null;
                    final MultiRoleHandler multiRoleHandler2 = (MultiRoleHandler)photoSectionView.selectedPhotoListener;
                    final SectionWidgetManager target2 = (SectionWidgetManager)multiRoleHandler2.target;
                    final WidgetEditConfig widgetEditConfig = (WidgetEditConfig)multiRoleHandler2.holder;
                    // Nothing is saved or updated unless the edit config's frameType equals this
                    // view's photoUri.
                    if (TextUtils.equals(photoUri, widgetEditConfig.frameType) && TextUtils.equals(photoUri, widgetEditConfig.frameType)) {
                        // A missing or empty path, which every other action produces, resets the
                        // config and the shared key to their default values and shows the
                        // placeholder icon.
                        if (TextUtils.isEmpty(photoFilePath)) {
                            widgetEditConfig.photoPath = "photo_path_def";
                            PhotoSettings.SELECTED_PHOTO_PATH_KEY = "selected_photo_path_def";
                            final PhotoSectionView sectionView2 = (PhotoSectionView)target2.sectionView;
                            sectionView2.deleteView.setVisibility(8);
                            sectionView2.photoView.setImageResource(R.mipmap.selected_photo_ic);
                        }
                        else {
                            widgetEditConfig.photoPath = photoFilePath;
                            // Only the update action reaches this point, so the string form of the
                            // first selected Uri becomes the shared key.
                            PhotoSettings.SELECTED_PHOTO_PATH_KEY = parcelable.toString();
                            // Frames 12, 14 and 15 each have their own named list, and frames 17
                            // to 21, 25 and 26 share a fourth. The key is appended to the loaded
                            // list and saved back. Other frames save nothing.
                            if (photoUri.equals("Frame12")) {
                                target2.itemList = SectionWidgetManager.loadList(target2, "selectedPhotoList");
                                target2.itemList.add(PhotoSettings.SELECTED_PHOTO_PATH_KEY);
                                SectionWidgetManager.saveList(target2, target2.itemList, "selectedPhotoList");
                            }
                            else if (photoUri.equals("Frame14")) {
                                target2.itemList = SectionWidgetManager.loadList(target2, "selectedPhotoList2");
                                target2.itemList.add(PhotoSettings.SELECTED_PHOTO_PATH_KEY);
                                SectionWidgetManager.saveList(target2, target2.itemList, "selectedPhotoList2");
                            }
                            else if (photoUri.equals("Frame15")) {
                                target2.itemList = SectionWidgetManager.loadList(target2, "selectedPhotoList3");
                                target2.itemList.add(PhotoSettings.SELECTED_PHOTO_PATH_KEY);
                                SectionWidgetManager.saveList(target2, target2.itemList, "selectedPhotoList3");
                            }
                            else if (photoUri.equals("Frame17") || photoUri.equals("Frame18") || photoUri.equals("Frame19") || photoUri.equals("Frame20") || photoUri.equals("Frame21") || photoUri.equals("Frame25") || photoUri.equals("Frame26")) {
                                target2.itemList = SectionWidgetManager.loadList(target2, "selectedPhotoList4");
                                target2.itemList.add(PhotoSettings.SELECTED_PHOTO_PATH_KEY);
                                SectionWidgetManager.saveList(target2, target2.itemList, "selectedPhotoList4");
                            }
                        }
                        // The section is refreshed with the config whether the path was set or
                        // reset.
                        target2.section.getInstance().update(widgetEditConfig);
                        return;
                    }
                    TextUtils.equals(photoUri, widgetEditConfig.frameType);
                }
            }
        }
    }
    
    /**
     * Builds a kind 1 receiver bound to a photo section view. extra stays null until the first
     * update broadcast.
     */
    public PhotoFrameReceiver(final PhotoSectionView owner) {
        super();
        this.kind = 1;
        this.owner = owner;
    }
}
