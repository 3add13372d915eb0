/*
 * Runs one short task chosen by the kind given at construction, against a single target whose type
 * that kind implies. Some kinds adjust UI state, such as finishing an activity, re-laying out
 * tabs, clearing an animation or detaching a shadow. Kinds 7 and 9 reschedule themselves to form
 * timed loops. Kind 16 rebuilds a photo frame widget preview from files on disk. Kinds 21, 23, 25
 * and 26 copy an applied icon setting into its preview row through a content provider, and kind 27
 * records a chosen icon theme and queues its wallpaper. The target is cast without a check, so
 * pairing a kind with the wrong type throws ClassCastException.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.collection.widgetbox.edit.EditActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.lib.liveeffect.fingerslideanim.FingerSlideAnimView;
import com.lib.request.Request;
import com.r.launcher.CellLayout;
import com.r.launcher.EditModePagedView;
import com.r.launcher.EditModeTabHost;
import com.r.launcher.FolderIcon;
import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;
import com.r.launcher.theme.IconThemeApplyActivity;
import com.r.switchwidget.util.DraggableGridView;
import com.dalnorio.lib.base.bean.Size;
import com.dalnorio.lib.framewidget.AddImageView;
import com.dalnorio.lib.framewidget.FrameWidgetBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Runs one of several small UI and settings tasks, selected by kind.
 * Kinds 0, 1, 3, 15, 17 and 19 are out: nothing creates them, and their targets (GridRefreshCallback,
 * ToggleDrawable, PressStateView, PendingRefresher, GuideSetDefaultActivity, HorizontalListView) are not in
 * the sources; so is kind 18, which only MultiAnimatorListener's guide type (out too) created.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects which case run() takes. Any value outside the cases does nothing.
     */
    public final int kind;
    /**
     * Object the chosen case acts on. Its required type differs per kind and is only enforced by
     * the cast in run().
     */
    public final Object target;


    /**
     * Generic constructor. The caller must pair kind with a target of the type that case casts to.
     */
    public ActionRunnable(final Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a kind 5 task, which reserves an app widget id for the given paged view when run.
     */
    public ActionRunnable(EditModePagedView editModePagedView, Bundle bundle, WidgetItemInfo widgetItemInfo) {
        this.kind = 5;
        this.target = editModePagedView;
    }

    @Override
    public final void run() {
        int offset;
        View view;
        // Each case returns right after its work, so no case falls through into the next.
        switch (this.kind) {
            case 4:
                ((EditActivity) this.target).finish();
                return;
            case 5:
                EditModePagedView editModePagedView = (EditModePagedView) this.target;
                // Reserves a fresh widget id from the launcher's widget host and keeps it on the
                // view as the pending id, overwriting any earlier pending id.
                editModePagedView.pendingWidgetId = editModePagedView.launcher.appWidgetHost.allocateAppWidgetId();
                return;
            case 6:
                EditModeTabHost editModeTabHost = (EditModeTabHost) this.target;
                // Forces the tab strip to lay out again, then makes the tabs container fully
                // opaque.
                editModeTabHost.tabWidget.requestLayout();
                editModeTabHost.tabsContainer.setAlpha(1.0f);
                return;
            case 7:
                EffectPreviewView effectPreviewView = (EffectPreviewView) this.target;
                // Saves the current Lottie progress as a float under the DecorationView
                // preferences, using apply() so the write does not block this thread.
                LottieAnimationView lottieAnimationView = effectPreviewView.lottieView;
                if (lottieAnimationView != null) {
                    float progress = lottieAnimationView.getProgress();
                    effectPreviewView.getContext().getSharedPreferences("DecorationView", Context.MODE_PRIVATE).edit().putFloat("lottie_progress", progress).apply();
                }
                // Reposting this same runnable every 50 ms turns the case into a loop that keeps
                // saving progress for as long as the view's handler is non-null.
                Handler handler = effectPreviewView.handler;
                if (handler != null) {
                    handler.postDelayed(this, 50L);
                    return;
                }
                return;
            case 9:
                FingerSlideAnimView fingerSlideAnimView = (FingerSlideAnimView) this.target;
                // Requests a redraw on each tick. While particles remain, the view's frame
                // runnable is posted again 10 ms later. Once the list is empty the animation is
                // stopped, which ends the loop.
                fingerSlideAnimView.postInvalidate();
                if (fingerSlideAnimView.particles.size() > 0) {
                    fingerSlideAnimView.postDelayed(fingerSlideAnimView.frameRunnable, 10L);
                    return;
                } else {
                    fingerSlideAnimView.stopAnimation();
                    return;
                }
            case 10:
                FingerprintHelper fingerprintHelper = (FingerprintHelper) this.target;
                // Passes the helper's current state to the static result handler.
                FingerprintHelper.handleResult(fingerprintHelper, fingerprintHelper.state);
                return;
            case 11:
                ((FolderIcon) this.target).suppressTouchAnimation = true;
                return;
            case 12:
                FolderShadowDrawer folderShadowDrawer = (FolderShadowDrawer) this.target;
                // Detaches the shadow drawer from its cell layout. It is removed from the layout's
                // shadow list if present, the layout reference is dropped, and the clip path is
                // then recomputed with no layout attached.
                CellLayout cellLayout = folderShadowDrawer.cellLayout;
                if (cellLayout != null) {
                    if (cellLayout.folderShadows.contains(folderShadowDrawer)) {
                        cellLayout.folderShadows.remove(folderShadowDrawer);
                    }
                }
                folderShadowDrawer.cellLayout = null;
                folderShadowDrawer.updateClipPath();
                return;
            case 16:
                // Rebuilds the frame widget preview from its bean. It resets the background
                // containers, loads the preview and border images, sizes the frame area and fills
                // it with one or several photo slots. Nothing happens when the bean is null.
                FramePhotoView framePhotoView = ((DownloadCallbackAdapter) this.target).photoView;
                final Context context = framePhotoView.mContext;
                final ImageView imageView = framePhotoView.photoView;
                FrameWidgetBean frameWidgetBean = framePhotoView.frameWidgetBean;
                if (frameWidgetBean != null) {
                    String download_url = frameWidgetBean.getDownload_url();
                    // Takes the text between the URL's last slash and last dot as the folder name,
                    // so a URL ending in /frame/spring.zip gives spring. Frame images are then
                    // looked up under res/frame_widget/<name> in the app's external files
                    // directory.
                    final String folderName = download_url.substring(download_url.lastIndexOf("/") + 1, download_url.lastIndexOf("."));
                    File file = new File(new File(context.getExternalFilesDir(null), "res").getAbsolutePath() + "/frame_widget/" + folderName);
                    final RelativeLayout relativeLayout = (RelativeLayout) framePhotoView.findViewById(R.id.rl_bg2);
                    // Clears every background container listed by the view before new content is
                    // added, so repeated runs do not stack old children.
                    for (int id : framePhotoView.bgContainerIds) {
                        ((ViewGroup) framePhotoView.findViewById(id)).removeAllViews();
                    }
                    try {
                        // The preview image is optional. If no preview file is found, or it does
                        // not decode, the background is left as it was.
                        File previewFile = Request.Companion.findPreviewFile(context, framePhotoView.frameWidgetBean.getFrame_name(), framePhotoView.frameWidgetBean.getFrame_preview());
                        if (previewFile != null) {
                            FileInputStream previewStream = new FileInputStream(previewFile);
                            Bitmap previewBitmap;
                            // The stream is closed in finally even when decoding throws.
                            try {
                                previewBitmap = BitmapFactory.decodeStream(previewStream);
                            } finally {
                                IoHelper.closeQuietly(previewStream);
                            }
                            if (previewBitmap != null) {
                                relativeLayout.setBackground(new BitmapDrawable(previewBitmap));
                                relativeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Unlike the preview, the border PNG must exist. A missing file throws
                        // FileNotFoundException, which skips every later step of this case and is
                        // only logged.
                        FileInputStream borderStream = new FileInputStream(new File(file, framePhotoView.frameWidgetBean.getFrame_back() + ".png"));
                        Bitmap borderBitmap;
                        try {
                            borderBitmap = BitmapFactory.decodeStream(borderStream);
                        } finally {
                            IoHelper.closeQuietly(borderStream);
                        }
                        if (borderBitmap != null) {
                            View borderView = framePhotoView.findViewById(R.id.border_photo);
                            borderView.setBackground(new BitmapDrawable(borderBitmap));
                            borderView.setVisibility(View.VISIBLE);
                        }
                        // Frame height is 150 dp converted with the system density. Width is the
                        // same as the height for a 2x2 span and 312 dp otherwise, so at density
                        // 2.0 the frame is 300 px high and 300 or 624 px wide.
                        final int height = (int) (150.0f * Resources.getSystem().getDisplayMetrics().density);
                        int width;
                        if (TextUtils.equals(framePhotoView.frameWidgetBean.getFrame_span(), "2x2")) {
                            width = height;
                        } else {
                            width = (int) (312.0f * Resources.getSystem().getDisplayMetrics().density);
                        }
                        // Layout params are changed in place, so the new size takes effect at the
                        // next layout pass.
                        relativeLayout.getLayoutParams().width = width;
                        relativeLayout.getLayoutParams().height = height;
                        // With no slot sizes, the frame shows a single photo view holding the
                        // first cropped image, if there is one. Otherwise one AddImageView is laid
                        // out per slot and the single view is hidden.
                        if (ActivityUtil.isNullOrEmpty(framePhotoView.frameWidgetBean.getSize())) {
                            imageView.setVisibility(View.VISIBLE);
                            // Cleared first so that a stale bitmap is not shown when there is no
                            // crop or the crop fails to decode.
                            imageView.setImageBitmap(null);
                            if (framePhotoView.frameWidgetBean.getFrame_item_crop().size() > 0) {
                                Uri uri = framePhotoView.frameWidgetBean.getFrame_item_crop().get(0);
                                if (uri != null) {
                                    Bitmap cropBitmap = BitmapFactory.decodeFile(uri.getPath());
                                    if (cropBitmap != null) {
                                        imageView.setImageBitmap(cropBitmap);
                                    }
                                }
                            }
                            imageView.setOnClickListener(new PreviewClickListener3(framePhotoView, 1));
                        } else {
                            relativeLayout.removeAllViews();
                            imageView.setVisibility(View.GONE);
                            // Each Size holds fractions of the frame. A slot with width 0.5 and x
                            // 0.25 in a 624 px wide frame is 312 px wide and starts 156 px from
                            // the left. The crop list is read at the same index, so it needs at
                            // least as many entries as there are sizes.
                            for (int index = 0; index < framePhotoView.frameWidgetBean.getSize().size(); index++) {
                                Size size = framePhotoView.frameWidgetBean.getSize().get(index);
                                final AddImageView addImageView = new AddImageView(context, null);
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (width * size.getWidth()), (int) (height * size.getHeight()));
                                addImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                Uri itemUri = framePhotoView.frameWidgetBean.getFrame_item_crop().get(index);
                                if (itemUri != null) {
                                    Bitmap itemBitmap = BitmapFactory.decodeFile(itemUri.getPath());
                                    if (itemBitmap != null) {
                                        addImageView.setImageBitmap(itemBitmap);
                                    }
                                }
                                layoutParams.addRule(10);
                                layoutParams.addRule(9);
                                // Offsets come from the slot's fractional x and y and are
                                // truncated to whole pixels, like the slot size.
                                layoutParams.leftMargin = (int) (size.getX() * width);
                                layoutParams.topMargin = (int) (size.getY() * height);
                                relativeLayout.addView(addImageView, layoutParams);
                                addImageView.setOnClickListener(new ClickDispatcher4(index, 7, framePhotoView));
                            }
                        }
                        // Gathers every AddImageView of the preview and sets drawAdd to false on
                        // each, before handing the background view and that list to a task on the
                        // main thread.
                        final ArrayList addViews = new ArrayList();
                        FramePhotoView.collectAddImageViews(framePhotoView, addViews);
                        for (int index = 0; index < addViews.size(); index++) {
                            ((AddImageView) addViews.get(index)).setDrawAdd(false);
                        }
                        final View background = framePhotoView.findViewById(R.id.rl_bg);
                        // The remaining work is posted to the main thread rather than done here.
                        MainThreadPoster.post(new WallpaperRunnable(framePhotoView, 10, background, addViews));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 20:
                ((Cell) this.target).view.clearAnimation();
                return;
            case 21:
                // Copies the applied name into its preview entry
                IconShapeProvider iconShapeProvider = (IconShapeProvider) this.target;
                // The helper's primary must be a GridControlResolver, which builds the content
                // URIs for both the applied key and the preview key.
                Dispatcher2 backHelper = iconShapeProvider.uriHelper;
                // Runs only when the grid_control provider was found (it supports previews);
                // otherwise the preview entry is left unchanged.
                if (((GridControlResolver) backHelper.primary).provider != null) {
                    // Reads the first column of the first row as the applied back name. An empty
                    // cursor or an empty name leaves the preview untouched.
                    Cursor backCursor = iconShapeProvider.resolver.query(((GridControlResolver) backHelper.primary).buildContentUri("icon_back_name"), null, null, null, null);
                    if (backCursor != null) {
                        if (backCursor.getCount() > 0 && backCursor.moveToFirst()) {
                            String backName = backCursor.getString(0);
                            if (!TextUtils.isEmpty(backName)) {
                                ContentValues backValues = new ContentValues();
                                backValues.put("name", backName);
                                iconShapeProvider.resolver.update(((GridControlResolver) backHelper.primary).buildContentUri("icon_back_name_preview"), backValues, null, null);
                            }
                        }
                        // The cursor is closed whether or not a name was copied. A null cursor
                        // means nothing is done.
                        backCursor.close();
                        return;
                    }
                    return;
                }
                return;
            case 22:
                MultiTaskRunnable2 taskRunnable = (MultiTaskRunnable2) this.target;
                ((ResultCallback4) taskRunnable.arg2).onResult((ItemInfo2) taskRunnable.arg1);
                return;
            case 23:
                IconDecoratorStore iconDecoratorStore = (IconDecoratorStore) this.target;
                // Performs the same copy as case 21, but for the decorator key, with the resolver
                // held in the helper's data field.
                SharedStateHolder decoratorHelper = iconDecoratorStore.uriHelper;
                if (((GridControlResolver) decoratorHelper.data).provider != null) {
                    Cursor decoratorCursor = iconDecoratorStore.resolver.query(((GridControlResolver) decoratorHelper.data).buildContentUri("icon_decorator_name"), null, null, null, null);
                    if (decoratorCursor != null) {
                        if (decoratorCursor.getCount() > 0 && decoratorCursor.moveToFirst()) {
                            String decoratorName = decoratorCursor.getString(0);
                            if (!TextUtils.isEmpty(decoratorName)) {
                                ContentValues decoratorValues = new ContentValues();
                                decoratorValues.put("name", decoratorName);
                                iconDecoratorStore.resolver.update(((GridControlResolver) decoratorHelper.data).buildContentUri("icon_decorator_name_preview"), decoratorValues, null, null);
                            }
                        }
                        decoratorCursor.close();
                        return;
                    }
                    return;
                }
                return;
            case 24:
                IconPackOptionState iconPackOptionState = (IconPackOptionState) this.target;
                // Marks the selected option as the applied one. No provider write happens here.
                iconPackOptionState.appliedOption = iconPackOptionState.selectedOption;
                return;
            case 25:
                IconShapeSaver iconShapeSaver = (IconShapeSaver) this.target;
                // Performs the same applied-to-preview copy for the icon shape, reached through
                // the db helper's resolver.
                GridControlDb gridControlDb = iconShapeSaver.dbHelper;
                if (gridControlDb.uriResolver.provider != null) {
                    Cursor shapeCursor = iconShapeSaver.resolver.query(gridControlDb.uriResolver.buildContentUri("icon_shape_name"), null, null, null, null);
                    if (shapeCursor != null) {
                        if (shapeCursor.getCount() > 0 && shapeCursor.moveToFirst()) {
                            String shapeName = shapeCursor.getString(0);
                            if (!TextUtils.isEmpty(shapeName)) {
                                ContentValues shapeValues = new ContentValues();
                                shapeValues.put("name", shapeName);
                                iconShapeSaver.resolver.update(gridControlDb.uriResolver.buildContentUri("icon_shape_name_preview"), shapeValues, null, null);
                            }
                        }
                        shapeCursor.close();
                        return;
                    }
                    return;
                }
                return;
            case 26:
                // This copy case has no provider check. Primary supplies the Context whose content
                // resolver is used, and secondary builds the URIs.
                SwitchableHolder switchableHolder = ((LauncherSettingsManager) this.target).store;
                Cursor strokeCursor = ((Context) switchableHolder.primary).getContentResolver().query(((GridControlResolver) switchableHolder.secondary).buildContentUri("icon_stroke_name"), null, null, null, null);
                if (strokeCursor != null) {
                    if (strokeCursor.getCount() > 0 && strokeCursor.moveToFirst()) {
                        String strokeName = strokeCursor.getString(0);
                        if (!TextUtils.isEmpty(strokeName)) {
                            ContentValues strokeValues = new ContentValues();
                            strokeValues.put("name", strokeName);
                            ((Context) switchableHolder.primary).getContentResolver().update(((GridControlResolver) switchableHolder.secondary).buildContentUri("icon_stroke_name_preview"), strokeValues, null, null);
                        }
                    }
                    strokeCursor.close();
                    return;
                }
                return;
            case 27:
                IconThemeApplyActivity iconThemeApplyActivity = (IconThemeApplyActivity) this.target;
                // Both the theme name and the package are saved before the package is opened, so
                // they stay stored even if loading its resources fails.
                LauncherPrefs.setThemeAppName(iconThemeApplyActivity, iconThemeApplyActivity.themeName);
                LauncherPrefs.setThemePackageName(iconThemeApplyActivity, iconThemeApplyActivity.themePackageName);
                String themePackage = iconThemeApplyActivity.themePackageName;
                try {
                    // Any failure to reach the theme
                    // package is caught below and only logged.
                    Context packageContext = iconThemeApplyActivity.createPackageContext(themePackage, Context.CONTEXT_IGNORE_SECURITY);
                    Resources resources = packageContext.getResources();
                    // The theme names its wallpaper indirectly: a string resource theme_wallpaper
                    // holds a drawable name, which is then resolved in the same package.
                    // getIdentifier returns 0 when a name is absent, and any failed lookup ends
                    // the case quietly.
                    int identifier = resources.getIdentifier("theme_wallpaper", "string", themePackage);
                    if (identifier > 0) {
                        String wallpaperName = resources.getString(identifier);
                        int drawableId = resources.getIdentifier(wallpaperName, "drawable", themePackage);
                        if (drawableId > 0) {
                            LauncherApplication launcherApplication = LauncherApplication.instance;
                            if (drawableId != 0) {
                                // Applying the wallpaper is posted to the main thread with the
                                // theme's resources, the drawable id and the application instance.
                                MainThreadPoster.post(new BackgroundTask(resources, drawableId, launcherApplication, 1));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 28:
                ImageSelectorActivity imageSelectorActivity = ((ImageSelectHolder) this.target).target;
                ArrayList folders = imageSelectorActivity.folders;
                // Runs only when at least one folder exists. It shows the folder list with a
                // vertical layout and a new adapter whose selection listener reports back to the
                // activity, then selects the first folder.
                if (folders != null && !folders.isEmpty()) {
                    ArrayList currentFolders = imageSelectorActivity.folders;
                    if (currentFolders != null && !currentFolders.isEmpty()) {
                        imageSelectorActivity.folderListVisible = true;
                        imageSelectorActivity.folderRecyclerView.setLayoutManager(new LinearLayoutManager(imageSelectorActivity));
                        FolderListAdapter folderListAdapter = new FolderListAdapter(imageSelectorActivity, imageSelectorActivity.folders, false);
                        folderListAdapter.selectionListener = new MultiTypeHolder(imageSelectorActivity, 8);
                        imageSelectorActivity.folderRecyclerView.setAdapter(folderListAdapter);
                    }
                    imageSelectorActivity.selectFolder((ItemEvent) imageSelectorActivity.folders.get(0));
                    return;
                }
                return;
            default:
                return;
        }
    }

}
