/*
 * Routes many unrelated callbacks through one adapter object. The constructor stores a target and
 * an integer kind, and most interface methods cast target to the class that kind implies and run
 * that class's handling. Activity results, for instance, go to photo-widget crops, launcher icon
 * editing, a saved folder permission, photo-frame cropping or a settings crop request. String and
 * float callbacks update a clock, a calendar, decorations or glossy effects, and shortcut refresh
 * fills icon views and saves them in preferences. Several methods ignore kind entirely and assume
 * one fixed target type, so a target of the wrong class fails with ClassCastException at the first
 * cast.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;

import com.android.customization.model.iconback.IconBackOption;
import com.google.android.material.animation.AnimatableView;
import com.galnerel.edit.studio.MainActivity;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.midelor.photoframe.NewCropPhotoActivity;
import com.midelor.photoframe.SelectRahmenActivity;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.DesktopPreFragment;
import com.r.launcher.setting.fragment.FolderPreFragment;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.prime.PrimeCloseAdActivity;
import com.r.slidingmenu.BaseActivity;
import com.r.slidingmenu.BaseContainer;
import com.r.slidingmenu.lib.SlidingMenu;
import com.weather.widget.LiuDigtalClock;
import com.dalnorio.lib.calendar.CalendarWidget4x2View;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import kotlin.Pair;

/** Shared callback implementation; {@code kind} selects which behaviour applies to {@code target}. */
public final class ListenerAdapter implements ActivityResultCallback, ResultHandler, BitmapCallback, InsetsListener, FloatSetter, ResizeListener, ListResultCallback, AnimatableView.Listener, IconLoadListener, IconApplyListener {
    /**
     * Selects the branch inside onActivityResult, handle, refreshShortcutIcons and setFloat; any
     * value without its own case falls to that method's default branch, which assumes its own
     * target type.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime class must match what the chosen kind or
     * method casts it to, otherwise a ClassCastException is thrown.
     */
    public final Object target;

    /**
     * Both fields are final, so one instance keeps a single behaviour; another behaviour needs a
     * new adapter.
     */
    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Tears down sidebar work for a BaseActivity target, ignoring kind: it drops the pending click
     * callback, cancels loading in each container view and stops the system state view's refresh.
     * The state view is only reached when the side menu fragment and its item list are both
     * non-null.
     */
    public final void cleanUp() {
        BaseActivity activity = (BaseActivity) this.target;
        boolean sideBarEnabled = BaseActivity.sideBarEnabled;
        activity.slidingHelper.slidingMenu.removeCallbacks(activity.clickHandler);
        ThemeListHolder themeListHolder = activity.sideMenuFragment;
        if (themeListHolder != null) {
            themeListHolder.getClass();
            ArrayList arrayList = themeListHolder.items;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    View view = (View) it.next();
                    // Only BaseContainer items have loading to cancel; other views in the list are
                    // skipped.
                    if (view instanceof BaseContainer) {
                        ((BaseContainer) view).cancelLoading();
                    }
                }
                SidebarSystemStateView sidebarSystemStateView = themeListHolder.systemStateView;
                if (sidebarSystemStateView != null) {
                    // The flag is cleared and the refresh runnable removed from the handler, so a
                    // refresh already queued there does not run.
                    sidebarSystemStateView.isReceiverRegistered = false;
                    sidebarSystemStateView.handler.removeCallbacks(sidebarSystemStateView.refreshRunnable);
                }
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Every case returns after its own handling; the uri-based cases do nothing when the
        // delivered uri is null.
        switch (kind) {
            case 4: {
                // An OK result with a non-empty path list and uri list hands the first uri to the
                // widget's photo view.
                ActivityResult result = (ActivityResult) obj;
                Intent data = result.getData();
                // -1 is the value of Activity.RESULT_OK; the path list is only checked for being
                // non-empty, while the uri list supplies the image.
                if (result.getResultCode() == -1 && data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    ArrayList<Uri> uris = data.getParcelableArrayListExtra("select_result_uri");
                    if (paths != null && !paths.isEmpty() && uris != null && !uris.isEmpty()) {
                        ((ComposeWidgetView) target).onImageSelectorResultCompat(uris.get(0));
                    }
                }
                return;
            }
            case 9: {
                WidgetPhotoController widgetPhotoController = (WidgetPhotoController) target;
                ActivityResult activityResult = (ActivityResult) obj;
                activityResult.getClass();
                AppLogger.tag("ComposeWidgetView");
                // The result code is read once and serves both the log call and the check below.
                int resultCode = activityResult.getResultCode();
                LogPrinter.print();
                Pair pair = widgetPhotoController.pendingTarget;
                // The pending target is cleared on every path, so a later result can never land on
                // a stale slot.
                if (resultCode == Activity.RESULT_OK && pair != null) {
                    Intent intent = activityResult.getData();
                    Uri photoUri;
                    if (intent != null) {
                        Object extra;
                        // From API 34 the uri is read through ApiCompat; on older levels the
                        // untyped getParcelableExtra is used and anything that is not a Uri is
                        // treated as missing.
                        if (Build.VERSION.SDK_INT >= 34) {
                            extra = ApiCompat.getCropPhotoUri(intent);
                        } else {
                            Class<Uri> uriClass = Uri.class;
                            extra = intent.getParcelableExtra("selected_crop_photo_path");
                            if (!uriClass.isInstance(extra)) {
                                extra = null;
                            }
                        }
                        photoUri = (Uri) extra;
                    } else {
                        photoUri = null;
                    }
                    // A missing uri, from no data or a wrong extra type, is logged as an error and
                    // nothing is shown.
                    if (photoUri == null) {
                        AppLogger.tag("ComposeWidgetView");
                        AppLogger.e();
                        widgetPhotoController.pendingTarget = null;
                    } else {
                        widgetPhotoController.pendingTarget = null;
                        // The pending pair holds the ImageView to fill as its first component and
                        // the photo's string key as its second; both go to showCroppedPhoto.
                        ImageView imageView = (ImageView) pair.component1();
                        String photoKey = (String) pair.component2();
                        AppLogger.tag("ComposeWidgetView");
                        photoUri.toString();
                        LogPrinter.print();
                        widgetPhotoController.showCroppedPhoto(photoUri, imageView, photoKey);
                    }
                } else {
                    widgetPhotoController.pendingTarget = null;
                }
                return;
            }
            case 16: {
                Launcher launcher = (Launcher) target;
                Uri uri = (Uri) obj;
                // Read up front so the square size below can follow the default icon's width when
                // one exists.
                BitmapDrawable defaultIcon = Launcher.sDefaultIcon;
                if (uri != null) {
                    uri.toString();
                    // The picked image is cut to a centred square of the default icon's size and
                    // shown in the icon editor that is open.
                    ColorIconEditor editor = launcher.colorIconEditor;
                    if (editor != null) {
                        // try-with-resources closes the stream on every path; openInputStream's
                        // FileNotFoundException is an IOException, so an unreadable uri is logged
                        // rather than thrown. Nothing is read when no editor is open.
                        try (java.io.InputStream in = launcher.getContentResolver().openInputStream(uri)) {
                            Bitmap picked = android.graphics.BitmapFactory.decodeStream(in);
                            if (picked != null) {
                                // Example: with no default icon and an 800x600 pick, size is 600
                                // and extractThumbnail scales and crops the centre to 600x600;
                                // with a default icon 192 pixels wide the result is 192x192.
                                int size = defaultIcon != null ? defaultIcon.getBitmap().getWidth()
                                        : Math.min(picked.getWidth(), picked.getHeight());
                                editor.setIconBitmap(android.media.ThumbnailUtils.extractThumbnail(picked, size, size));
                            }
                        } catch (IOException e) {
                            Log.e("Launcher", "cannot read the picked icon image", e);
                        }
                    }
                }
                return;
            }
            case 18: {
                MainActivity mainActivity = (MainActivity) target;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    // The grant is persisted so the stored folder uri can still be opened after
                    // the app restarts; the uri string then goes under icon_studio_dir_uri in
                    // app_prefs, replacing any earlier choice.
                    mainActivity.getContentResolver().takePersistableUriPermission(uri, 3);
                    uri.toString();
                    mainActivity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("icon_studio_dir_uri", uri.toString()).apply();
                }
                return;
            }
            case 21: {
                NewCropPhotoActivity newCropPhotoActivity = (NewCropPhotoActivity) target;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    // The picked uri is wrapped in a one-element list and passed with the
                    // activity's current selection to applyImageSelection, after which the crop
                    // view's selection is cleared.
                    ArrayList selectedImagePaths = new ArrayList();
                    selectedImagePaths.add(uri);
                    newCropPhotoActivity.applyImageSelection(newCropPhotoActivity.selectedImagePaths, selectedImagePaths);
                    newCropPhotoActivity.cropView.clearSelection();
                }
                return;
            }
            case 26: {
                SelectRahmenActivity selectRahmenActivity = (SelectRahmenActivity) target;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    ArrayList selectedImages = new ArrayList();
                    selectedImages.add(uri);
                    // The crop screen gets the frame's id as widget_id and the single picked uri
                    // under is_select_images_uri; its result comes back to this activity with
                    // request code 24906.
                    Intent intent = new Intent(selectRahmenActivity, NewCropPhotoActivity.class);
                    intent.putExtra("widget_id", selectRahmenActivity.frameSpacing);
                    intent.putExtra("is_select_images_uri", selectedImages);
                    // The saved configuration for the same id is loaded first; when there is none
                    // the activity is asked to finish, and the crop screen is started after that
                    // either way.
                    EffectHelper savedConfig = new ControllerAdapter(selectRahmenActivity).loadSavedConfig(selectRahmenActivity.frameSpacing);
                    Objects.toString(savedConfig);
                    if (savedConfig == null) {
                        selectRahmenActivity.finish();
                    }
                    selectRahmenActivity.startActivityForResult(intent, 24906);
                }
                return;
            }
            default: {
                // Any kind not handled above lands here and assumes a SettingsActivity target.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Uri uri = (Uri) obj;
                int state = SettingsActivity.DEFAULT_INDEX;
                if (uri != null) {
                    // Only a desktop or folder preference fragment shown under the
                    // SETTINGS_FRAGMENT tag starts a crop; any other fragment, or none, ends the
                    // call with no effect.
                    Fragment findFragmentByTag = settingsActivity.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
                    if (findFragmentByTag instanceof DesktopPreFragment) {
                        DesktopPreFragment desktopPreFragment = (DesktopPreFragment) findFragmentByTag;
                        Drawable drawable = desktopPreFragment.getResources().getDrawable(R.drawable.portal_ring_inner_holo_dark);
                        // The drawable's intrinsic size is used both as the aspect ratio and as
                        // the output size, so a 96x96 drawable yields a square 96x96 PNG crop.
                        int intrinsicWidth = drawable.getIntrinsicWidth();
                        int intrinsicHeight = drawable.getIntrinsicHeight();
                        Intent cropIntent = new Intent("com.android.camera.action.CROP");
                        cropIntent.setDataAndType(uri, "image/*");
                        cropIntent.putExtra("crop", "true");
                        cropIntent.putExtra("aspectX", intrinsicWidth);
                        cropIntent.putExtra("aspectY", intrinsicHeight);
                        cropIntent.putExtra("outputX", intrinsicWidth);
                        cropIntent.putExtra("outputY", intrinsicHeight);
                        cropIntent.putExtra("scale", true);
                        cropIntent.putExtra("outputFormat", "PNG");
                        cropIntent.putExtra("return-data", true);
                        // The read grant lets the crop activity open the picked content uri.
                        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // temp.png in the hidden wallpapers directory is created, along with its
                        // parent directories, when missing; a failure is only printed and the crop
                        // is still launched.
                        File file = new File(AppUtils.INSTANCE.getHiddenWallpapersDir(), "temp.png");
                        if (!file.exists()) {
                            try {
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Started from the fragment's activity, so the result arrives in that
                        // activity with request code 2.
                        desktopPreFragment.getActivity().startActivityForResult(cropIntent, 2);
                        return;
                    } else if (findFragmentByTag instanceof FolderPreFragment) {
                        // Mirrors the desktop branch step for step; only the fragment supplying
                        // resources and the activity differ.
                        FolderPreFragment folderPreFragment = (FolderPreFragment) findFragmentByTag;
                        Drawable drawable = folderPreFragment.getResources().getDrawable(R.drawable.portal_ring_inner_holo_dark);
                        int intrinsicWidth = drawable.getIntrinsicWidth();
                        int intrinsicHeight = drawable.getIntrinsicHeight();
                        Intent cropIntent = new Intent("com.android.camera.action.CROP");
                        cropIntent.setDataAndType(uri, "image/*");
                        cropIntent.putExtra("crop", "true");
                        cropIntent.putExtra("aspectX", intrinsicWidth);
                        cropIntent.putExtra("aspectY", intrinsicHeight);
                        cropIntent.putExtra("outputX", intrinsicWidth);
                        cropIntent.putExtra("outputY", intrinsicHeight);
                        cropIntent.putExtra("scale", true);
                        cropIntent.putExtra("outputFormat", "PNG");
                        cropIntent.putExtra("return-data", true);
                        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        File file = new File(AppUtils.INSTANCE.getHiddenWallpapersDir(), "temp.png");
                        if (!file.exists()) {
                            try {
                                if (!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        folderPreFragment.getActivity().startActivityForResult(cropIntent, 2);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void handle(String str) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 3 ignores the string and only schedules work on the calendar view; every other kind
        // passes the string to the clock.
        switch (kind) {
            case 3: {
                CalendarWidget4x2View calendarWidget4x2View = (CalendarWidget4x2View) target;
                // post runs the runnable later on the view's UI thread rather than inside this
                // callback.
                calendarWidget4x2View.post(new LongPressRunnable(calendarWidget4x2View, 10));
                return;
            }
            default:
                // The helper is static and takes the clock explicitly, so the clock is the target
                // itself.
                LiuDigtalClock.setTimeText((LiuDigtalClock) target, str);
                return;
        }
    }

    /**
     * For kinds 22 and 28 the target is simply run on the calling thread; otherwise this refills a
     * LauncherShortcutView's icon slots from IconInfo2.pendingIcons and saves the chosen icons and
     * components to shared preferences.
     */
    public final void refreshShortcutIcons() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 22:
                ((CradleCacheTask) target).run();
                return;
            case 28:
                ((MultiTaskRunnable3) target).run();
                return;
            default: {
                LauncherShortcutView launcherShortcutView = (LauncherShortcutView) target;
                // With no pending icons, every non-null slot shows the placeholder drawable and
                // nothing is saved.
                if (IconInfo2.pendingIcons.isEmpty()) {
                    for (int i = 0; i < launcherShortcutView.iconViews.length; i++) {
                        ImageView imageView = launcherShortcutView.iconViews[i];
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.shortcut_round);
                        }
                    }
                    return;
                }
                // Prefer icons with distinct bitmaps; fall back to all icons when there are too few
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < IconInfo2.pendingIcons.size(); i++) {
                    Bitmap bitmap = ((IconInfo2) IconInfo2.pendingIcons.get(i)).icon;
                    if (!hashSet.contains(bitmap)) {
                        hashSet.add(bitmap);
                        arrayList.add(Integer.valueOf(i));
                    }
                }
                // Example: five pending icons whose bitmaps are A, A, B, C, D give distinct
                // indices 0, 2, 3, 4; with six slots that is too few, so all indices 0 to 4 are
                // used and one icon fills two slots.
                if (arrayList.size() < launcherShortcutView.iconViews.length) {
                    arrayList.clear();
                    for (int i = 0; i < IconInfo2.pendingIcons.size(); i++) {
                        arrayList.add(Integer.valueOf(i));
                    }
                    hashSet.clear();
                }
                // A fresh Random on each call gives a new order on every refresh.
                Collections.shuffle(arrayList, new Random());
                ArrayList arrayList2 = new ArrayList();
                int[] selectedIndices = new int[launcherShortcutView.iconViews.length];
                int slot = 0;
                while (true) {
                    ImageView[] imageViews = launcherShortcutView.iconViews;
                    if (slot >= imageViews.length) {
                        break;
                    }
                    if (imageViews[slot] != null) {
                        // The modulo wraps when slots outnumber indices: with five indices, slot 5
                        // reuses the first shuffled index. The list cannot be empty here because
                        // pendingIcons is not.
                        int iconIndex = ((Integer) arrayList.get(slot % arrayList.size())).intValue();
                        selectedIndices[slot] = iconIndex;
                        IconInfo2 iconInfo = (IconInfo2) IconInfo2.pendingIcons.get(iconIndex);
                        String key = LauncherShortcutView.buildKey(slot, iconInfo.iconName);
                        Bitmap cachedIcon = LauncherShortcutView.getCachedIcon(iconInfo.icon, key);
                        // A null cached bitmap leaves the slot's current image in place, but the
                        // slot still gets its click listener.
                        if (cachedIcon != null) {
                            launcherShortcutView.iconViews[slot].setImageBitmap(cachedIcon);
                        }
                        launcherShortcutView.iconViews[slot].setOnClickListener(new ThemeClickListener2(slot, 6, launcherShortcutView));
                        // Only non-null slots are recorded, so empty slots get no saved icon or
                        // component.
                        IndexedItem indexedItem = new IndexedItem();
                        indexedItem.index = slot;
                        indexedItem.item = iconInfo;
                        arrayList2.add(indexedItem);
                    }
                    slot++;
                }
                // This list is cleared before it is appended to, so it holds only names from
                // this refresh. The set built below removes duplicates and skips nulls.
                ArrayList componentNames = launcherShortcutView.componentNames;
                componentNames.clear();
                SharedPreferences.Editor edit = LauncherShortcutView.context.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE).edit();
                HashSet<String> hashSet2 = new HashSet<>();
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    IndexedItem indexedItem = (IndexedItem) it.next();
                    IconInfo2 iconInfo = indexedItem.item;
                    int index = indexedItem.index;
                    Bitmap icon = iconInfo.icon;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Each icon is stored as PNG bytes turned into Base64 text, since preferences
                    // hold only strings, sets and primitives.
                    icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                    // Preference keys are one-based: slot 0 is stored as app_icon_1, slot 2 as
                    // app_icon_3.
                    int position = index + 1;
                    edit.putString("app_icon_" + position, encodeToString);
                    // An icon without a component still saves its image but adds no component
                    // entry and no name.
                    if (iconInfo.component != null) {
                        edit.putString(StringUtils.indexedKey(position, "app_component_"), iconInfo.component.flattenToString());
                        componentNames.add(iconInfo.component.flattenToString());
                    }
                }
                // apply writes in the background; the icon editor is applied before the
                // selected_apps set is built.
                edit.apply();
                SharedPreferences.Editor edit2 = LauncherShortcutView.context.getSharedPreferences("selected_apps", Context.MODE_PRIVATE).edit();
                Iterator it2 = componentNames.iterator();
                while (it2.hasNext()) {
                    String componentName = (String) it2.next();
                    if (componentName != null) {
                        hashSet2.add(componentName);
                    }
                }
                // The stored maximum length is the full slot count, empty slots included, not the
                // number of names in the set.
                edit2.putStringSet("selected_apps_set", hashSet2);
                edit2.putInt("selected_apps_max_length", launcherShortcutView.iconViews.length);
                edit2.apply();
                return;
            }
        }
    }

    /**
     * Ignores kind and forwards the bitmap to a target that is itself a BitmapCallback.
     */
    @Override
    public final void onBitmap(Bitmap bitmap) {
        ((BitmapCallback) this.target).onBitmap(bitmap);
    }

    /**
     * Starts the target animator again each time this end callback fires, so the animation
     * repeats.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // Ignores kind: zeroes the view's top and bottom padding and puts the system bar top inset
        // on the activity's root binding view. The insets are returned unchanged, so child views
        // still receive them.
        PrimeCloseAdActivity primeCloseAdActivity = (PrimeCloseAdActivity) this.target;
        int noValue = PrimeCloseAdActivity.NO_VALUE;
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), 0);
        View contentView = primeCloseAdActivity.binding.getRoot();
        contentView.setPadding(contentView.getPaddingLeft(), insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top, contentView.getPaddingRight(), 0);
        return insetsCompat;
    }

    @Override
    public final void onError(Throwable throwable) {
        // Load errors are only logged; a null throwable is skipped and the options list is left as
        // it was.
        if (throwable != null) {
            Log.e("OptionsFecthedListener", "Error loading options", throwable);
        }
    }

    @Override
    public final void onSuccess(List list) {
        // Replaces the manager's options with the loaded list and selects the first; an empty list
        // clears the options but keeps the previous selection. The adapter is only notified once
        // it exists.
        IconBackManager iconBackManager = (IconBackManager) this.target;
        ArrayList arrayList = iconBackManager.options;
        arrayList.clear();
        arrayList.addAll(list);
        if (arrayList.size() > 0) {
            iconBackManager.selectedOption = (IconBackOption) arrayList.get(0);
        }
        IconBackAdapter adapter = iconBackManager.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setFloat(String str, float f) {
        // Kind 7 edits a decoration and refreshes its list adapter; any other kind edits a
        // GlossyEditFragment's effect without notifying an adapter. A null key throws
        // NullPointerException at getClass before the switch.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7: {
                DecorationConfigFragment decorationConfigFragment = (DecorationConfigFragment) target;
                str.getClass();
                // Slider values are mapped from their UI range onto the decoration's own range
                switch (str) {
                    case "vertical_dist":
                        // Examples: vertical_dist 75 gives an offset of 0.25 and 50 gives 0; angle
                        // 270 gives a rotation of 90; scale 50 gives 1.0 and 0 gives 0.5; opacity
                        // passes through unchanged.
                        decorationConfigFragment.getDecoration().getOffset().setDy((f - 50.0f) / 100.0f);
                        break;
                    case "angle":
                        decorationConfigFragment.getDecoration().setRotation(f - 180.0f);
                        break;
                    case "scale":
                        decorationConfigFragment.getDecoration().setScale((f + 50.0f) / 100.0f);
                        break;
                    case "horizon_dist":
                        decorationConfigFragment.getDecoration().getOffset().setDx((f - 50.0f) / 100.0f);
                        break;
                    case "opacity":
                        decorationConfigFragment.getDecoration().setOpacity(f);
                        break;
                    default:
                        break;
                }
                decorationConfigFragment.getDecoration().getRotation();
                decorationConfigFragment.getDecoration().getScale();
                decorationConfigFragment.getDecoration().getOpacity();
                // An unknown key changes nothing, but the list adapter is still notified.
                decorationConfigFragment.getDecorationListAdapter().notifyDataSetChanged();
                return;
            }
            default: {
                GlossyEditFragment settingsFragment = (GlossyEditFragment) target;
                str.getClass();
                switch (str) {
                    case "radius":
                        // Example: radius 150 becomes 0.5 and 100 becomes 0; angle 200 becomes 20;
                        // any other key leaves the effect unchanged.
                        settingsFragment.getEffectInfo().setRadius((f - 100.0f) / 100.0f);
                        break;
                    case "angle":
                        settingsFragment.getEffectInfo().setAngle(f - 180.0f);
                        break;
                    case "opacity":
                        settingsFragment.getEffectInfo().setOpacity(f);
                        break;
                    default:
                        break;
                }
                settingsFragment.getEffectInfo().getAngle();
                settingsFragment.getEffectInfo().getRadius();
                settingsFragment.getEffectInfo().getOpacity();
                return;
            }
        }
    }


    // --- IconInfo2's finished icon load (LongPressRunnable kind 5) reaches the shortcut refresh.
    @Override
    public void applyAppIconsToWidget() {
        // Runs on the caller's thread, and kind still decides whether a task runs or the shortcut
        // view is refilled.
        refreshShortcutIcons();
    }
}
