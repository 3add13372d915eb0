/*
 * Runs one of many unrelated actions picked by an integer opcode, casting the stored target and
 * argument to whatever types that case expects. The cases save launcher item positions, build and
 * attach a scaled workspace preview for a theme, show and store billing prices, copy picked photos
 * and broadcast them, fill shortcut and folder widget slots from pending icons, decode and apply
 * wallpapers, and forward Guava, font and executor callbacks. Some cases chain: opcode 12 builds a
 * new instance with opcode 13 and posts it to the main looper, and opcode 19 runs its target and
 * then asks the executor to start the next task. The caller must pair each opcode with matching
 * target and argument types, or run() fails with a ClassCastException. Opcodes 11, 18, 22 and any
 * value without a case do nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.SelectWidgetActivity;
import com.collection.widgetbox.billing.PrimeProActivity;
import com.collection.dalnorio.widgets.WidgetWrapView;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.lib.parallax.wallpaper.PreviewGLSurfaceView;
import com.lib.request.PrefUtils;
import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.Folder;
import com.r.launcher.FolderIcon;
import com.r.launcher.InsettableFrameLayout;
import com.r.launcher.LauncherModel;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;
import com.r.prime.PrimeActivity;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The three fields are final and set once in the constructor, so one instance can be posted to a
 * Handler or executor and run later on whatever thread picks it up, always doing the same action.
 */
public final class IconLoadTask2 implements Runnable {
    /**
     * Picks the branch in run(); a value with no matching case makes run() return without doing
     * anything.
     */
    public final int opcode;
    /**
     * Meaning depends on the opcode; in cases 4 and 8 the argument is the activity and the target
     * is a list, the reverse of most other cases.
     */
    public final Object argument;
    public final Object target;

    /**
     * Parameter order is opcode, target, argument, which differs from the field order above; case
     * 12 relies on this when it passes the listener as target and the point as argument.
     */
    public IconLoadTask2(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Opcode 24: the target must be a Workspace and the argument a list of ItemInfo2. Each item's
     * screen and cell coordinates are written to its own favorites row through the
     * ContentResolver, one update call per item with no batching. An empty list makes no calls,
     * and an update that throws stops the loop with earlier rows already written.
     */
    private final void updateCellPositions() {
        Workspace workspace = (Workspace) this.target;
        ArrayList<ItemInfo2> items = (ArrayList<ItemInfo2>) this.argument;
        Context context = workspace.getContext();
        HandlerThread handlerThread = LauncherModel.workerThread;
        if (items.size() > 0) {
            ContentResolver cr = context.getContentResolver();
            for (int i = 0; i < items.size(); i++) {
                ItemInfo2 info = (ItemInfo2) items.get(i);
                // The URI names a single row by item id, so the update needs no selection clause
                // or arguments.
                Uri uri = FavoritesContract.getContentUri(info.id);
                ContentValues values = new ContentValues();
                // The column keys screen, cellX and cellY must match the provider's schema;
                // screenId is stored as a Long and the cells as Integers.
                values.put("screen", Long.valueOf(info.screenId));
                values.put("cellX", Integer.valueOf(info.cellX));
                values.put("cellY", Integer.valueOf(info.cellY));
                cr.update(uri, values, null, null);
            }
        }
    }

    /**
     * Opcode 23: hands the WidgetCfgBean to the view's base widget. When getBaseWidget() returns
     * null the config is dropped here, not kept for later.
     */
    private final void applyWidgetConfig() {
        WidgetWrapView widgetWrapView = (WidgetWrapView) this.target;
        WidgetCfgBean config = (WidgetCfgBean) this.argument;
        WidgetEditListener widgetEditListener = widgetWrapView.getBaseWidget();
        if (widgetEditListener != null) {
            widgetEditListener.setWidgetCfgBean(config);
        }
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        // There is no default branch, so an opcode without a case leaves run() silently.
        switch (this.opcode) {
            // Opcode 0: the target is a PreviewGLSurfaceView and the argument a MotionEvent. Work
            // happens only when the view has a renderer; the event is recycled inside that check,
            // so with no renderer the event is not recycled here.
            case 0: {
                PreviewGLSurfaceView view = (PreviewGLSurfaceView) target;
                MotionEvent event = (MotionEvent) argument;
                int[] location = view.screenLocation;
                LiveWallpaperRenderer renderer = view.renderer;
                if (renderer != null) {
                    // getLocationOnScreen writes into the view's own screenLocation array in
                    // place, so the view sees the refreshed position without a new array.
                    view.getLocationOnScreen(location);
                    for (Object layer : (ArrayList) renderer.layers) {
                        // targets take no action on this event
                    }
                    event.recycle();
                }
                break;
            }
            // Opcode 1: builds an off-screen launcher workspace for a theme preview. Unless the
            // params are marked destroyed, it inflates folders and shortcuts, binds widgets, lays
            // the root out at full device size, scales it into the preview bounds, stores it in a
            // static map and broadcasts an update. The ready-queue step after the block runs in
            // both cases.
            case 1: {
                LoadThemeOverlayTask task = (LoadThemeOverlayTask) target;
                Context context = (ThemeContext) argument;
                ThemePreviewParams params = task.params;
                WorkspaceLayout layoutData = task.layoutData;
                ArrayMap widgetViews = task.widgetViews;
                int previewHeight = params.height;
                // When the preview is already destroyed no views are built, but the follow-up
                // runnable further down is still run or queued.
                if (!params.destroyed) {
                    LauncherPreviewContext launcher = new LauncherPreviewContext(context, params.deviceConfig);
                    System.currentTimeMillis();
                    ArrayList currentItems = new ArrayList<>();
                    ArrayList otherItems = new ArrayList<>();
                    ArrayList currentWidgets = new ArrayList<>();
                    ArrayList otherWidgets = new ArrayList<>();
                    HashMap screens = launcher.screenViews;
                    // splitByScreen sends items whose screen has a view in screenViews into the
                    // current lists and the rest into the other lists; only the current lists are
                    // rendered below.
                    ScreenIdSet screenIds = ScreenIdSet.wrap((Set) screens.keySet());
                    WorkspaceUtils.splitByScreen(screenIds, (ArrayList) layoutData.workspaceItems, currentItems, otherItems);
                    WorkspaceUtils.splitByScreen(screenIds, (ArrayList) layoutData.appWidgets, currentWidgets, otherWidgets);
                    for (ItemInfo2 item : (ArrayList<ItemInfo2>) currentItems) {
                        int itemType = item.itemType;
                        LayoutInflater inflater = launcher.inflater;
                        // Item types 0 and 1 take the shortcut branch, type 2 builds a folder, and
                        // every other type is skipped in this loop.
                        if (itemType != 0 && itemType != 1) {
                            if (itemType == 2) {
                                FolderInfo folderInfo = (FolderInfo) item;
                                // Inflated with no parent and without attaching, so the view is
                                // added to its screen only later through addItemToScreen.
                                FolderIcon icon = (FolderIcon) inflater.inflate(R.layout.folder_icon, null, false);
                                icon.setClipToPadding(false);
                                icon.folderIconName = (BubbleTextView) icon.findViewById(R.id.folder_icon_name);
                                icon.folderIconName.setText(folderInfo.title);
                                icon.previewBackground = (ImageView) icon.findViewById(R.id.preview_background);
                                // A folder icon takes the size of an app icon of the preview's grid.
                                DeviceProfile2 folderGrid = launcher.deviceProfile;
                                ViewGroup.MarginLayoutParams layoutParams =
                                        (ViewGroup.MarginLayoutParams) icon.previewBackground.getLayoutParams();
                                // The product is cast to int, so the preview square is truncated
                                // to whole pixels; an iconPixelSize of 144 gives a 144 by 144
                                // preview background.
                                layoutParams.height = layoutParams.width = (int) (folderGrid.iconPixelSize * 1.0F);
                                // Both styles are looked up by the folder's id, so each folder
                                // keeps its own appearance in the preview.
                                folderInfo.previewStyle = FolderInfo.readPreviewStyle(launcher, folderInfo.id);
                                folderInfo.backgroundStyle = FolderInfo.readBackgroundStyle(launcher, folderInfo.id);
                                icon.setTag(folderInfo);
                                icon.folderInfo = folderInfo;
                                icon.launcher = launcher;
                                // If the format string or lookup throws, the exception is dropped
                                // and the icon just has no content description.
                                try {
                                    icon.setContentDescription(String.format(launcher.getString(R.string.folder_name_format),
                                            folderInfo.title));
                                } catch (Exception ignored) {
                                }
                                Folder folder = Folder.fromXml(launcher, inflater);
                                folder.launcher = launcher;
                                // -1 marks that no color is stored, so a stored value of -1 is
                                // treated the same way and the folder keeps its default
                                // background.
                                int backgroundColor = PreferenceManager.getDefaultSharedPreferences(launcher)
                                        .getInt("pref_folder_background_color", -1);
                                if (backgroundColor != -1) {
                                    folder.setFolderBackground(backgroundColor);
                                }
                                folder.setDragController(null);
                                // The folder and icon point at each other before bind(folderInfo),
                                // and the icon is added as a listener on folderInfo afterwards, so
                                // later changes to folderInfo reach this icon.
                                folder.setFolderIcon(icon);
                                icon.folder = folder;
                                folder.bind(folderInfo);
                                icon.setPreviewBackground(folderInfo);
                                icon.dropHelper = new FolderMetrics(launcher, icon);
                                folderInfo.addListener(icon);
                                icon.folderIconName.setIconInvisible(1.0F);
                                icon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                // A folder with animatePending set is shown in its expanded layout
                                // in the preview.
                                if (folderInfo.animatePending) {
                                    icon.showExpandLayout();
                                }
                                launcher.addItemToScreen(icon, folderInfo);
                            }
                        } else {
                            ShortcutInfo2 shortcut = (ShortcutInfo2) item;
                            // The parent CellLayout is looked up with an Integer key made by
                            // truncating screenId to int; if no view is found the inflate runs
                            // with a null parent.
                            BubbleTextView view = (BubbleTextView) inflater.inflate(R.layout.application,
                                    (CellLayout) screens.get(Integer.valueOf((int) shortcut.screenId)), false);
                            view.applyShortcutIcon(shortcut,
                                    LauncherAppState.getInstance(launcher.context).iconCache, -100);
                            long container = shortcut.container;
                            // Only shortcuts whose container is -100 or -101 are added to a
                            // screen; others get a view that is never attached.
                            if (container == -100L || container == -101L) {
                                launcher.addItemToScreen(view, shortcut);
                            }
                        }
                    }
                    for (ItemInfo2 item : (ArrayList<ItemInfo2>) currentWidgets) {
                        int itemType = item.itemType;
                        // Only widget item types 4 and 5 are bound, and none at all when
                        // widgetViews is null.
                        if (itemType != 4 && itemType != 5 || widgetViews == null) {
                            continue;
                        }
                        // A failure binding one widget is printed and the loop moves on to the
                        // next widget.
                        try {
                            launcher.bindWidget((AppWidgetItem) item, widgetViews);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    DeviceProfile2 grid = launcher.deviceProfile;
                    int width = grid.screenWidth;
                    int height = grid.screenHeight;
                    InsettableFrameLayout root = launcher.previewLayout;
                    // The root is laid out once at the full device screen size, made visible, then
                    // laid out twice more; the measured size from the final pass is what the scale
                    // below uses.
                    LauncherPreviewContext.measureAndLayout(root, width, height);
                    LauncherPreviewContext.updateVisibility(root, true);
                    LauncherPreviewContext.measureAndLayout(root, grid.screenWidth, grid.screenHeight);
                    LauncherPreviewContext.measureAndLayout(root, grid.screenWidth, grid.screenHeight);
                    System.currentTimeMillis();
                    // The smaller of the two ratios lets the whole workspace fit while keeping its
                    // aspect. A 1080 by 2340 root in a 540 by 1300 preview gives scaleX 0.5 and
                    // scaleY about 0.556, so the scale is 0.5.
                    float scaleX = (float) params.width / root.getMeasuredWidth();
                    float targetHeight = previewHeight;
                    float scale = Math.min(scaleX, targetHeight / root.getMeasuredHeight());
                    root.setScaleX(scale);
                    root.setScaleY(scale);
                    // With the pivot at the top-left corner, scaling shrinks toward that corner;
                    // any spare width is left on the right.
                    root.setPivotX(0.0F);
                    root.setPivotY(0.0F);
                    // Centers the scaled root vertically: in the example, (1300 - 0.5 × 2340) / 2
                    // moves it down 65 pixels.
                    root.setTranslationY((targetHeight - scale * root.getHeight()) / 2.0F);
                    // Stored in a static map under the preview key; opcode 2 reads the same key to
                    // attach this view to its renderer.
                    ThemePreviewRenderer.previewViews.put(params.previewKey, root);
                    root.setId(R.id.theme_preview_workspace);
                    Intent intent = new Intent("workspace_update_immediately");
                    // setPackage limits the broadcast to receivers in this app's own package.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
                // If the queue is already ready, the follow-up runs at once on this thread;
                // otherwise it waits in a pending list that is created on first use.
                PendingRunnables queue = params.readyQueue;
                ContextRunnable runnable = new ContextRunnable(context, 27);
                if (queue.ready) {
                    runnable.run();
                } else {
                    if (queue.pending == null) {
                        queue.pending = new ArrayList<>();
                    }
                    queue.pending.add(runnable);
                }
                break;
            }
            // Opcode 2: the dispatcher's target must be a ThemePreviewRenderer. requestPending is
            // cleared first, so a new request can be made even when the bundle is null or the host
            // is gone.
            case 2: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) target;
                Bundle bundle = (Bundle) argument;
                ThemePreviewRenderer renderer = (ThemePreviewRenderer) dispatcher.getTarget();
                renderer.requestPending.set(false);
                if (bundle != null && renderer.host != null) {
                    // Keeps the Message passed under "callback" in the bundle for later use by the
                    // renderer.
                    renderer.callbackMessage = (Message) bundle.getParcelable("callback");
                    // Attaches the preview only if opcode 1 has already stored a view under this
                    // renderer's key; otherwise nothing is attached in this call.
                    View view = (View) ThemePreviewRenderer.previewViews.get(renderer.previewKey);
                    if (view != null) {
                        renderer.attachPreview(view);
                    }
                    // A destroy requested while waiting is carried out only after the preview has
                    // been attached.
                    if (renderer.destroyRequested) {
                        renderer.destroy();
                    }
                }
                break;
            }
            // Opcode 3: commit() writes the price to preferences synchronously before the label
            // changes; setText touches a view, so this case must run on the UI thread.
            case 3: {
                PrimeActivity activity = (PrimeActivity) target;
                String price = (String) argument;
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putString("one_time_paid_price", price).commit();
                activity.oneTimeBuyText.setText("One time paid :" + price);
                break;
            }
            // Opcode 4: the target is a list of PurchaseRecord and the argument the activity. Each
            // in-app record with a one-time offer whose id matches one of the two known products
            // updates that product's label and stored price; other types and ids are ignored, and
            // a later duplicate record overwrites an earlier one.
            case 4: {
                List list = (List) target;
                PrimeProActivity activity = (PrimeProActivity) argument;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    PurchaseRecord record = (PurchaseRecord) list.get(i);
                    String productType = record.productType;
                    String productId = record.productId;
                    if (TextUtils.equals("inapp", productType)) {
                        OneTimeOffer offer = record.getOneTimeOffer();
                        if (offer != null) {
                            String price = offer.formattedPrice;
                            if (TextUtils.equals("nice_widget_prime_all", productId)) {
                                activity.binding.primeAllPrice.setText("Prime Version " + price);
                                PrefsManager.getInstance(activity).putString(PrefsManager.getPrefsName(activity), "one_time_price", price);
                            } else if (TextUtils.equals("nice_widget_ad_free", productId)) {
                                activity.binding.adFreePrice.setText(price);
                                PrefsManager.getInstance(activity).putString(PrefsManager.getPrefsName(activity), "remove_ad_price", price);
                            }
                        }
                    }
                }
                break;
            }
            // Opcode 5: scrolls the list to the position reported by the fragment.
            case 5:
                ((RecyclerView) target).scrollToPosition(((QuoteFragment) argument).getPosition());
                break;
            case 6:
                // The body of Guava's RemovalListeners.asynchronous task: the wrapped listener hears the removal.
                ((RemovalListener) target).onRemoval((RemovalNotification) argument);
                break;
            // Opcode 7: hands the typeface to the font callback on whatever thread runs this task.
            case 7:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                break;
            // Opcode 8: copies picked image URIs into external cache files, replaces the stored
            // selection and its old files with the new copies, and broadcasts the change within
            // the app.
            case 8: {
                ArrayList<String> paths = new ArrayList<String>();
                List list = (List) target;
                FragmentActivity activity = (FragmentActivity) argument;
                // At most 10 URIs are copied; with 14 picked, only the first 10 are handled.
                for (int j = 0; j < list.size() && j < 10; j++) {
                    Uri uri = (Uri) list.get(j);
                    // A URI whose stream cannot be opened is skipped and adds nothing to the path
                    // list.
                    Object first = LauncherHelper.openUriStream(activity, uri).first;
                    if (first == null)
                        continue;
                    InputStream input = (InputStream) first;
                    Date date = new Date();
                    // The file name is the current time in milliseconds with a .png suffix, placed
                    // in the external cache directory.
                    String path = activity.getExternalCacheDir() + "/" + date.getTime() + ".png";
                    FileOutputStream fos = null;
                    try {
                        File file = new File(path);
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        byte[] buff = new byte[8192];
                        int read;
                        // Copies in 8 KB chunks until read returns zero or less, which includes
                        // the end-of-stream value -1.
                        while ((read = input.read(buff)) > 0) {
                            fos.write(buff, 0, read);
                        }
                        fos.flush();
                    } catch (Exception exception) {
                        // A failed copy records an empty path in the list; the deletion loop below
                        // skips empty entries when this list is read back later.
                        path = "";
                        exception.printStackTrace();
                    } finally {
                        // Each close sits in its own try, so a failure closing the input still
                        // lets the output be closed, and an output that was never opened only
                        // throws into an ignored catch.
                        try {
                            input.close();
                        } catch (Exception exception) {}
                        try {
                            fos.flush();
                            fos.close();
                        } catch (Exception exception) {}
                    }
                    paths.add(path);
                }
                // The old selection is read before saveSelectedPictures replaces it, so the files
                // deleted here are the previous copies, not the new ones.
                ArrayList arrayList = LauncherUtils2.getSelectedPictures(activity);
                for (int i = 0; i < arrayList.size(); i++) {
                    if (!TextUtils.isEmpty((CharSequence) arrayList.get(i))) {
                        File file = new File((String) arrayList.get(i));
                        PrefUtils.Companion.deleteFile(file);
                    }
                }
                LauncherUtils2.saveSelectedPictures(activity, paths);
                boolean isSelectPhotos = true;
                // The broadcast carries both the past-year photo list and the newly copied paths,
                // with isSelectPhotos always true.
                Intent intent = new Intent("roll_photos_changed");
                ArrayList<String> pastYearPhotos = LauncherUtils2.getPastYearTodayPhotos(activity);
                intent.putStringArrayListExtra("roll_photos_past_year", pastYearPhotos);
                ArrayList<String> selectedPhotos =
                        paths;
                intent.putStringArrayListExtra("roll_photos_selected", selectedPhotos);
                intent.putExtra("isSelectPhotos", isSelectPhotos);
                String packageName = activity.getPackageName();
                intent.setPackage(packageName);
                activity.sendBroadcast(intent);
                break;
            }
            // Opcode 9: passes the widget list to the activity to display.
            case 9:
                ((SelectWidgetActivity) target).showWidgets((ArrayList) argument);
                break;
            // Opcode 10: reconciles the shortcut widget's icon slots with the new component list.
            // Slot i is stored in "ShortcutWidget_App_Icons" under the keys app_component_(i+1)
            // and app_icon_(i+1). Slots whose saved component left the list are reset, then
            // components not yet shown are placed into slots in order.
            case 10: {
                LauncherShortcutView launcherShortcutView = (LauncherShortcutView) target;
                ArrayList<ComponentName> newAppComponents = (ArrayList<ComponentName>) argument;
                ArrayList<IconInfo2> newIconInfos = new ArrayList<IconInfo2>();
                for (ComponentName componentName : newAppComponents) {
                    for (IconInfo2 iconInfo : (ArrayList<IconInfo2>) IconInfo2.pendingIcons) {
                        if (iconInfo.component.equals(componentName)) {
                            newIconInfos.add(iconInfo);
                            break;
                        }
                    }
                }
                HashMap<ComponentName, Integer> newComponentPositions = new HashMap<>();
                for (int i = 0; i < newAppComponents.size(); i++) {
                    newComponentPositions.put((ComponentName) newAppComponents.get(i), i);
                }
                ArrayList<ComponentName> usedComponents = new ArrayList<ComponentName>();
                // Only visible slots count as already showing a component; hidden slots with saved
                // data are not counted.
                for (int i = 0; i < launcherShortcutView.iconViews.length; i++) {
                    if (launcherShortcutView.iconViews[i].getVisibility() == View.VISIBLE) {
                        SharedPreferences sharedPreferences = LauncherShortcutView.context.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE);
                        String componentString = sharedPreferences.getString("app_component_" + (i + 1), null);
                        if (componentString != null) {
                            usedComponents.add(ComponentName.unflattenFromString(componentString));
                        }
                    }
                }
                ArrayList<Integer> iconIndicesToClear = new ArrayList<>();
                // Unlike the loop above, this check covers every slot, hidden ones included, so a
                // hidden slot holding a dropped component is cleared too.
                for (int i = 0; i < launcherShortcutView.iconViews.length; i++) {
                    SharedPreferences sharedPreferences = LauncherShortcutView.context.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE);
                    String componentString = sharedPreferences.getString("app_component_" + (i + 1), null);
                    if (componentString != null) {
                        ComponentName component = ComponentName.unflattenFromString(componentString);
                        boolean isStillInList = false;
                        for (ComponentName stillInList : newAppComponents) {
                            if (stillInList.equals(component)) {
                                isStillInList = true;
                                break;
                            }
                        }
                        if (!isStillInList) {
                            iconIndicesToClear.add(i);
                        }
                    }
                }
                // Each cleared slot gets the placeholder image and both of its keys removed;
                // apply() changes the in-memory preferences at once and writes to disk in the
                // background.
                for (int i : iconIndicesToClear) {
                    launcherShortcutView.iconViews[i].setImageResource(R.drawable.shortcut_round);
                    SharedPreferences sharedPreferences = LauncherShortcutView.context.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.remove("app_icon_" + (i + 1));
                    editor.remove("app_component_" + (i + 1));
                    editor.apply();
                }
                // Components from the new list that no visible slot shows yet, kept in the order
                // of the new list.
                ArrayList<ComponentName> componentsNeedingReplacement = new ArrayList<>();
                for (ComponentName component : newAppComponents) {
                    if (!usedComponents.contains(component)) {
                        componentsNeedingReplacement.add(component);
                    }
                }
                ArrayList<Integer> indicesNeedingReplacement = new ArrayList<>();
                for (int i = 0; i < launcherShortcutView.iconViews.length; i++) {
                    if (launcherShortcutView.iconViews[i].getVisibility() == View.VISIBLE) {
                        SharedPreferences sharedPreferences = LauncherShortcutView.context.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE);
                        String componentString = sharedPreferences.getString("app_component_" + (i + 1), null);
                        if (componentString != null) {
                            ComponentName component = ComponentName.unflattenFromString(componentString);
                            if (!newAppComponents.contains(component)) {
                                indicesNeedingReplacement.add(i);
                            }
                        }
                    }
                }
                // Pairs slot indices with icons; replacementIndex moves on only when a matching
                // IconInfo2 is found in pendingIcons.
                ArrayList<IndexedEntry> iconsToReplace = new ArrayList<>();
                int replacementIndex = 0;
                for (int i : indicesNeedingReplacement) {
                    if (replacementIndex < componentsNeedingReplacement.size()) {
                        ComponentName nameString = componentsNeedingReplacement.get(replacementIndex);
                        IconInfo2 iconWithName = null;
                        for (IconInfo2 info2 : (ArrayList<IconInfo2>) IconInfo2.pendingIcons) {
                            if (info2.component.equals(nameString)) {
                                iconWithName = info2;
                                break;
                            }
                        }
                        if (iconWithName != null) {
                            iconsToReplace.add(new IndexedEntry(i, iconWithName));
                            replacementIndex++;
                        }
                    }
                }
                // Components still unplaced go into slots whose drawable shares its ConstantState
                // with the placeholder, scanned in slot order. With the list [A, B, C] and visible
                // slots holding A and X, X is cleared to the placeholder and B, then C, go into
                // the first placeholder slots.
                if (replacementIndex < componentsNeedingReplacement.size()) {
                    for (int i = 0; i < launcherShortcutView.iconViews.length && replacementIndex < componentsNeedingReplacement.size(); i++) {
                        // A slot whose drawable has a null ConstantState, such as one set from a
                        // bitmap, never matches and is left alone.
                        if (launcherShortcutView.iconViews[i].getDrawable().getConstantState() != null && launcherShortcutView.iconViews[i].getDrawable().getConstantState().equals(LauncherShortcutView.context.getDrawable(R.drawable.shortcut_round).getConstantState())) {
                            ComponentName nameString = componentsNeedingReplacement.get(replacementIndex);
                            IconInfo2 iconWithName = null;
                            for (IconInfo2 iconInfo : (ArrayList<IconInfo2>) IconInfo2.pendingIcons) {
                                if (iconInfo.component.equals(nameString)) {
                                    iconWithName = iconInfo;
                                    break;
                                }
                            }
                            if (iconWithName != null) {
                                iconsToReplace.add(new IndexedEntry(i, iconWithName));
                                replacementIndex++;
                            }
                        }
                    }
                }
                // Each chosen slot shows the cached bitmap for its key if there is one, and
                // saveShortcut runs either way, so a cache miss still stores the choice but leaves
                // the placeholder image showing.
                for (IndexedEntry entry : iconsToReplace) {
                    IconInfo2 iconInfo = entry.info;
                    int i = entry.index;
                    String cacheKey = LauncherShortcutView.buildKey(i, iconInfo.iconName);
                    Bitmap cachedIcon = LauncherShortcutView.getCachedIcon(iconInfo.icon, cacheKey);
                    if (cachedIcon != null) {
                        launcherShortcutView.iconViews[i].setImageBitmap(cachedIcon);
                    }
                    launcherShortcutView.saveShortcut(i, iconInfo);
                }
                break;
            }
            // Opcode 12: a GlideHolder without a bitmap loads it synchronously with a 30000 ms
            // timeout; the blocking get() means this case belongs on a background thread. A failed
            // load is printed and the size is still reported.
            case 12: {
                PhotoHolder holder = (PhotoHolder) target;
                SizeReadyListener listener = (SizeReadyListener) argument;
                if (holder instanceof GlideHolder) {
                    GlideHolder httpGlide = (GlideHolder) holder;
                    if (httpGlide.bitmap == null) {
                        try {
                            // Waits here for the download; a failed one gives a white picture.
                            httpGlide.bitmap = com.bumptech.glide.Glide.with(httpGlide.context)
                                    .asBitmap()
                                    .apply(new com.bumptech.glide.request.RequestOptions().set(com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT, 30000))
                                    .load(httpGlide.url)
                                    .error(new ColorDrawable(-1))
                                    .submit()
                                    .get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Point pt = holder.getSize();
                // The size is sent back as a new opcode-13 task posted to the main looper, so
                // onSizeReady runs on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                IconLoadTask2 task = new IconLoadTask2(13, listener, pt);
                handler.post(task);
                break;
            }
            // Opcode 13: delivers the size to the listener on the thread running this task, which
            // is the main thread when opcode 12 posted it.
            case 13: {
                SizeReadyListener callback = (SizeReadyListener) this.target;
                Point size = (Point) this.argument;
                callback.onSizeReady(size);
                break;
            }
            // Opcode 14: the same slot reconciliation as opcode 10, for a folder widget whose
            // state is stored in "SuperFolderWidget_App_Icons". Only the first visibleIconCount
            // slots are examined, dropped slots are cleared as they are found, and new icons are
            // drawn as rounded bitmaps instead of being read from a cache.
            case 14: {
                SuperFolderWidget2 superFolderWidget = (SuperFolderWidget2) target;
                ArrayList<ComponentName> arrayList1 = (ArrayList<ComponentName>) argument;
                Context context = superFolderWidget.context;
                ArrayList<IconInfo2> arrayList2 = new ArrayList<IconInfo2>();
                for (ComponentName componentName : arrayList1) {
                    for (IconInfo2 iconInfo : (ArrayList<IconInfo2>) IconInfo2.pendingIcons) {
                        if (iconInfo.component.equals(componentName)) {
                            arrayList2.add(iconInfo);
                            break;
                        }
                    }
                }
                HashMap<ComponentName, Integer> componentPositions = new HashMap<>();
                for (int i = 0; i < arrayList1.size(); i++) {
                    componentPositions.put((ComponentName) arrayList1.get(i), i);
                }
                ArrayList<ComponentName> validViewComponents = new ArrayList<>();
                // Slots at or beyond visibleIconCount are never read or changed by this case.
                for (int i = 0; i < superFolderWidget.visibleIconCount; i++) {
                    if (superFolderWidget.iconViews[i].getVisibility() == View.VISIBLE) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("SuperFolderWidget_App_Icons", Context.MODE_PRIVATE);
                        String componentString = sharedPreferences.getString("app_component_" + (i + 1), null);
                        if (componentString != null) {
                            validViewComponents.add(ComponentName.unflattenFromString(componentString));
                        }
                    }
                }
                for (int i = 0; i < superFolderWidget.visibleIconCount; i++) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("SuperFolderWidget_App_Icons", Context.MODE_PRIVATE);
                    String componentString = sharedPreferences.getString("app_component_" + (i + 1), null);
                    if (componentString != null) {
                        ComponentName component = ComponentName.unflattenFromString(componentString);
                        boolean isStillInList = false;
                        for (ComponentName stillInList : arrayList1) {
                            if (stillInList.equals(component)) {
                                isStillInList = true;
                                break;
                            }
                        }
                        // The slot is reset to the placeholder and both keys removed straight
                        // away, inside the scan, instead of in a separate pass.
                        if (!isStillInList) {
                            superFolderWidget.iconViews[i].setImageResource(R.drawable.shortcut_round);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.remove("app_icon_" + (i + 1));
                            editor.remove("app_component_" + (i + 1));
                            editor.apply();
                        }
                    }
                }
                ArrayList<ComponentName> newComponentsToUse = new ArrayList<>();
                for (ComponentName component : arrayList1) {
                    if (!validViewComponents.contains(component)) {
                        newComponentsToUse.add(component);
                    }
                }
                ArrayList<Integer> emptySlotIndices = new ArrayList<>();
                for (int i = 0; i < superFolderWidget.visibleIconCount; i++) {
                    if (superFolderWidget.iconViews[i].getVisibility() == View.VISIBLE) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("SuperFolderWidget_App_Icons", Context.MODE_PRIVATE);
                        String componentString = sharedPreferences.getString("app_component_" + (i + 1), null);
                        if (componentString != null) {
                            ComponentName component = ComponentName.unflattenFromString(componentString);
                            if (!arrayList1.contains(component)) {
                                emptySlotIndices.add(i);
                            }
                        }
                    }
                }
                // newComponentIndex advances only when a pending icon for the component is found
                // and drawn into the slot.
                int newComponentIndex = 0;
                for (int i : emptySlotIndices) {
                    if (newComponentIndex < newComponentsToUse.size()) {
                        ComponentName targetComponent = newComponentsToUse.get(newComponentIndex);
                        IconInfo2 targetIconInfo = null;
                        for (IconInfo2 info2 : (ArrayList<IconInfo2>) IconInfo2.pendingIcons) {
                            if (info2.component.equals(targetComponent)) {
                                targetIconInfo = info2;
                                break;
                            }
                        }
                        if (targetIconInfo != null) {
                            // The rounded bitmap is made from the pending icon using the dp_12
                            // dimension resource, then shown and saved for that slot.
                            Bitmap roundIcon = BitmapUtils4.createRoundedBitmap(R.dimen.dp_12, context, targetIconInfo.icon);
                            superFolderWidget.iconViews[i].setImageBitmap(roundIcon);
                            superFolderWidget.saveIcon(i, targetIconInfo);
                            newComponentIndex++;
                        }
                    }
                }
                // Components still left go into slots whose drawable matches the placeholder's
                // ConstantState, in slot order, until the list runs out.
                if (newComponentIndex < newComponentsToUse.size()) {
                    for (int i = 0; i < superFolderWidget.visibleIconCount && newComponentIndex < newComponentsToUse.size(); i++) {
                        if (superFolderWidget.iconViews[i].getDrawable().getConstantState() != null && superFolderWidget.iconViews[i].getDrawable().getConstantState().equals(context.getDrawable(R.drawable.shortcut_round).getConstantState())) {
                            ComponentName targetComponent = newComponentsToUse.get(newComponentIndex);
                            IconInfo2 targetIconInfo = null;
                            for (IconInfo2 info2 : (ArrayList<IconInfo2>) IconInfo2.pendingIcons) {
                                if (info2.component.equals(targetComponent)) {
                                    targetIconInfo = info2;
                                    break;
                                }
                            }
                            if (targetIconInfo != null) {
                                Bitmap roundIcon = BitmapUtils4.createRoundedBitmap(R.dimen.dp_12, context, targetIconInfo.icon);
                                superFolderWidget.iconViews[i].setImageBitmap(roundIcon);
                                superFolderWidget.saveIcon(i, targetIconInfo);
                                newComponentIndex++;
                            }
                        }
                    }
                }
                break;
            }
            // Opcode 15: decodes the image at the path, scales it to the screen size, saves it,
            // puts it in the theme image cache and applies it as the wallpaper.
            case 15: {
                ThemeInstalledView themeInstalledView = (ThemeInstalledView) target;
                String path = (String) argument;
                Bitmap newWallpaperBitmap = null;
                try {
                    newWallpaperBitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError | Exception exception) {}
                themeInstalledView.getResources();
                Context context = themeInstalledView.context;
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                PointF size = WallpaperLoader.getScreenSize(windowManager);
                Bitmap bitmap1 = WallpaperLoader.scaleToScreen(newWallpaperBitmap, size);
                WallpaperLoader.saveWallpaper(context, bitmap1, size);
                ThemeImageCache.getInstance(context).setWallpaper(bitmap1);
                WallpaperLoader.applyWallpaper(context, size);
                break;
            }
            // Opcode 16 does the same wallpaper steps as opcode 15, starting from a
            // ThemeOnlineView's context.
            case 16: {
                ThemeOnlineView themeOnlineView = (ThemeOnlineView) target;
                String path = (String) argument;
                Bitmap newWallpaperBitmap = null;
                try {
                    newWallpaperBitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError | Exception exception) {}
                themeOnlineView.getResources();
                Context context = themeOnlineView.context;
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                PointF size = WallpaperLoader.getScreenSize(windowManager);
                Bitmap bitmap1 = WallpaperLoader.scaleToScreen(newWallpaperBitmap, size);
                WallpaperLoader.saveWallpaper(context, bitmap1, size);
                ThemeImageCache.getInstance(context).setWallpaper(bitmap1);
                WallpaperLoader.applyWallpaper(context, size);
                break;
            }
            // Opcode 17: replaces the online view's theme list with the loaded items and refreshes
            // its adapter; any exception is printed and leaves the view as it was up to that
            // point.
            case 17: {
                TaskRunner2 taskRunner2 = (TaskRunner2) target;

                ArrayList items = (ArrayList) argument;

                ThemeOnlineView fragment = (ThemeOnlineView) taskRunner2.target;
                try {
                    fragment.themes.clear();
                    fragment.themes.addAll(items);
                    View loadingView = fragment.loadingView;
                    // The loading view is hidden only when items are non-empty, so an empty result
                    // keeps it showing.
                    if (loadingView != null && LauncherUtils3.isNotEmpty(items)) {
                        loadingView.setVisibility(View.GONE);
                    }
                    ThemeListAdapter adapter = (ThemeListAdapter) fragment.adapter;
                    if (adapter != null) {
                        // The adapter gets its own copy, so later changes to the view's themes
                        // list do not change the adapter's list.
                        adapter.setThemes(new ArrayList<>(items));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Opcode 19: startNext() sits in finally so the executor's queue keeps moving even
            // when the task throws; the exception still propagates after that call.
            case 19:
                try {
                    ((Runnable) this.target).run();
                } finally {
                    ((SerialExecutor2) this.argument).startNext();
                }
                break;
            // Opcode 20: on every view, stamps the timeKey tag with System.nanoTime() and clears
            // the clearKey tag; a key of -1 skips that step. View.setTag(int, Object) needs an
            // application resource id as key, so any other non -1 value makes it throw.
            case 20: {
                ViewTagTask viewTagTask = (ViewTagTask) target;
                View[] viewArray = (View[]) argument;
                if (viewTagTask.timeKey != -1) {
                    for (View view : viewArray) {
                        view.setTag(viewTagTask.timeKey, Long.valueOf(System.nanoTime()));
                    }
                }
                if (viewTagTask.clearKey != -1) {
                    for (View view : viewArray) {
                        view.setTag(viewTagTask.clearKey, null);
                    }
                }
                break;
            }
            // Opcode 21: copies the input stream into the file wallpaper_cache in the app's
            // private "image" directory, then rewinds the input with reset() so the caller can
            // read it again.
            case 21: {
                Context context = (Context) this.target;
                InputStream inputStream = (InputStream) this.argument;
                FileOutputStream fileOutputStream = null;

                // break copy leaves the copy steps but still reaches the reset below; break save
                // leaves the outer try and skips the reset.
                save:
                try {
                    ContextWrapper contextWrapper = new ContextWrapper(context);
                    // getDir creates the directory when needed, so the mkdirs branch below runs
                    // only if it is still missing.
                    File cacheDir = contextWrapper.getDir("image", Context.MODE_PRIVATE);
                    File cacheFile = new File(cacheDir, "wallpaper_cache");

                    copy: {
                        try {
                            if (!cacheDir.exists()) {
                                if (!cacheDir.mkdirs()) {
                                    Log.e("f32", "创建缓存目录失败：" + cacheDir.getAbsolutePath());
                                    // Returning here leaves run() before any output stream exists,
                                    // so there is nothing to close.
                                    return;
                                }
                            }

                            if (cacheFile.exists()) {
                                // An existing cache file is deleted and recreated, so its old
                                // contents are never mixed with the new copy.
                                FileUtils.deleteFile(cacheFile);
                            }
                            cacheFile.createNewFile();
                        } catch (IOException e) {
                            Log.e("f32", "保存壁纸缓存失败", e);
                            break copy;
                        }

                        try {
                            fileOutputStream = new FileOutputStream(cacheFile);
                        } catch (Exception e) {
                            break copy;
                        }

                        byte[] buffer = new byte[4096];
                        int bytesRead;

                        try {
                            // Copies in 4 KB chunks until read returns -1.
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, bytesRead);
                            }
                            fileOutputStream.flush();

                            cacheFile.getAbsolutePath();
                        } catch (Exception exception) {
                            Log.e("f32", "保存壁纸缓存失败", exception);
                            // An exception during the copy removes the partial file, and the reset
                            // below still runs.
                            cacheFile.delete();
                        } catch (Throwable throwable) {
                            // an error while copying skips rewinding the source stream
                            break save;
                        }
                    }

                    // reset() rewinds only to a mark the caller set on a stream that supports
                    // marks; otherwise it throws, and the outer catch ignores that.
                    inputStream.reset();
                } catch (Throwable throwable) {
                }

                // The output is closed on every path except the early return, whether or not the
                // copy succeeded.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                    }
                }
                break;
            }
            // Opcode 23 hands the widget config to the wrapped widget.
            case 23:
                applyWidgetConfig();
                break;
            // Opcode 24 writes the moved items' screen and cell positions to the provider.
            case 24:
                updateCellPositions();
                break;
        }

    }

}
