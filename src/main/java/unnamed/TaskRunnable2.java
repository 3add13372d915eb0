/*
 * Runs one of many small launcher, gallery and animation jobs, chosen by kind. Both constructors
 * only store kind, data and owner, and run reads them on each call with no other shared state.
 * Some kinds finish work started elsewhere, such as removing a listener, ending a drag or binding
 * items. The two media kinds query the MediaStore, reverse and sort the results, and post a
 * follow-up runnable to the selector activity's UI thread. Any kind not listed falls to the
 * default branch, which reloads widgets for the current launcher.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.collection.dalnorio.customview.TodoView;
import com.da.config.activity.AppRecommendActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.r.launcher.DeleteDropTarget;
import com.r.launcher.FolderIcon;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;

import java.util.Collections;
import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


/**
 * One Runnable that dispatches on kind and casts data and owner to the types that branch expects.
 * A kind paired with the wrong argument types fails with ClassCastException when it runs.
 * Kinds 5, 6 and 9 were taken out (nothing creates them; see their case).
 */
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch of run; the two constructors take it in different argument positions.
     */
    public final int kind;
    /**
     * Per-kind argument; kinds 7 and 8 compare it by identity with view tags, not with equals.
     */
    public final Object data;
    /**
     * Per-kind receiver or context, cast in run to the type its branch needs.
     */
    public final Object owner;

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((AdItem) data).loadWith((Context) owner);
                return;
            case 5:
            case 6:
                // Taken out: nothing creates kinds 5 and 6. They opened a recommended item's big
                // resource (RecommendItem, RecommendUtils.open) and showed its downloaded file in the
                // recommend screen's preview view (AppRecommendActivity.recommendItem/previewView,
                // ActionModeCallback2.activity), none of which are in the sources.
                return;
            case 7: {
                final AppsFolderPagedView appsFolderPagedView = (AppsFolderPagedView) owner;
                // Searches the visible children of the recycler view for the one whose tag is the
                // very object in data; with no match nothing animates.
                final int childCount = appsFolderPagedView.appsRecyclerView.getChildCount();
                View target = null;
                for (int j = 0; j < childCount; j++) {
                    final View child = appsFolderPagedView.appsRecyclerView.getChildAt(j);
                    if (child.getTag() == data) {
                        target = child;
                        break;
                    }
                }
                if (target != null) {
                    // Pulses the found view: both scales go from 1.0 to 1.5 together, then from
                    // 1.5 back to 1.0. Each AnimatorSet's 1000 ms duration overrides the 500 ms
                    // set on its animators, so each phase lasts 1000 ms, and the second has a
                    // further 200 ms start delay.
                    final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(target, "scaleX", new float[] { 1.0f, 1.5f });
                    final ObjectAnimator ofFloat1 = ObjectAnimator.ofFloat(target, "scaleY", new float[] { 1.0f, 1.5f });
                    ofFloat.setDuration(500L);
                    ofFloat1.setDuration(500L);
                    final AnimatorSet set = new AnimatorSet();
                    set.playTogether(ofFloat, ofFloat1);
                    set.setDuration(1000L);
                    final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(target, "scaleX", new float[] { 1.5f, 1.0f });
                    final ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(target, "scaleY", new float[] { 1.5f, 1.0f });
                    ofFloat2.setDuration(500L);
                    ofFloat3.setDuration(500L);
                    final AnimatorSet set2 = new AnimatorSet();
                    set2.playTogether(ofFloat2, ofFloat3);
                    set2.setDuration(1000L);
                    set2.setStartDelay(200L);
                    // Only the grow set is started here; the shrink set is handed to
                    // SetStartListener with mode 0, where kind 8 passes 1.
                    set.addListener(new SetStartListener(set2, 0));
                    set.start();
                }
                return;
            }
            case 8: {
                final CategoryPagedView categoryPagedView = (CategoryPagedView) owner;
                final int childCount = categoryPagedView.categoryListView.getChildCount();
                View target = null;
                for (int k = 0; k < childCount; k++) {
                    // Each child of the category list must be a ViewGroup; its own children are
                    // searched by tag identity, and found stops the outer loop at the first match.
                    final ViewGroup viewGroup = (ViewGroup) categoryPagedView.categoryListView.getChildAt(k);
                    boolean found = false;
                    for (int l = 0; l < viewGroup.getChildCount(); l++) {
                        final View child = viewGroup.getChildAt(l);
                        if (child.getTag() == data) {
                            target = child;
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
                if (target != null) {
                    // Same two-phase pulse as kind 7, with 1000 ms phases and a 200 ms delay on
                    // the shrink.
                    final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(target, "scaleX", new float[] { 1.0f, 1.5f });
                    final ObjectAnimator ofFloat1 = ObjectAnimator.ofFloat(target, "scaleY", new float[] { 1.0f, 1.5f });
                    ofFloat.setDuration(500L);
                    ofFloat1.setDuration(500L);
                    final AnimatorSet set = new AnimatorSet();
                    set.playTogether(ofFloat, ofFloat1);
                    set.setDuration(1000L);
                    final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(target, "scaleX", new float[] { 1.5f, 1.0f });
                    final ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(target, "scaleY", new float[] { 1.5f, 1.0f });
                    ofFloat2.setDuration(500L);
                    ofFloat3.setDuration(500L);
                    final AnimatorSet set2 = new AnimatorSet();
                    set2.playTogether(ofFloat2, ofFloat3);
                    set2.setDuration(1000L);
                    set2.setStartDelay(200L);
                    set.addListener(new SetStartListener(set2, 1));
                    set.start();
                }
                return;
            }
            case 9:
                // Taken out: nothing creates kind 9, which ran a task and told a callback
                // onFinished(String); no such callback type is in the sources (TaskCallback has only
                // onStateChanged).
                return;
            case 11: {
                final ContextWrapperHandler contextWrapperHandler = (ContextWrapperHandler) data;
                final Typeface typeface = (Typeface) owner;
                // data's target holds the font callback; a null target leaves the retrieved
                // typeface unused.
                final ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) contextWrapperHandler.target;
                if (callback != null) {
                    callback.onFontRetrieved(typeface);
                }
                return;
            }
            case 12: {
                final DeleteDropTarget target = (DeleteDropTarget) owner;
                // The drop is handled before the drag is ended and the launcher's state transition
                // finished, in that order.
                DeleteDropTarget.handleDrop(target, (DragState) data);
                target.launcher.dragController.endDrag();
                target.launcher.finishStateTransition();
                return;
            }
            case 14: {
                final boolean[] states = (boolean[]) owner;
                final SectionWidgetManager manager = (SectionWidgetManager) data;
                for (int j = 0; j < 4; j++) {
                    ((TodoView) manager.sectionView).setTodoState(j, states[j]);
                    manager.dispatchChange(j, states[j]);
                }
                return;
            }
            case 15: {
                final View view2 = (View) data;
                final FolderViewHolder folderViewHolder = (FolderViewHolder) owner;
                if (folderViewHolder.previewView != null && view2 != null) {
                    // Size in pixels comes from the saved sizeValue (default 50) as (sizeValue *
                    // 1.9 + 10) dp times density. Example: 50 at density 2.0 gives (95 + 10) * 2 =
                    // 210 px. With a 400 px wide preview, the translation is 200 - 105 = 95, which
                    // centers a 210 px span.
                    final int size = (int) ((folderViewHolder.context.getSharedPreferences("EffectAdjustView", Context.MODE_PRIVATE).getInt("sizeValue", 50) * 1.9 + 10.0) * folderViewHolder.context.getResources().getDisplayMetrics().density);
                    view2.setTranslationX(folderViewHolder.previewView.getWidth() / 2.0f - size / 2.0f);
                    view2.setTranslationY(0.0f);
                    view2.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 16:
                // Only a pick event of type 2 finishes the wallpaper selection; other types are
                // ignored.
                if (((PickEvent) data).type == 2) {
                    ((WallpaperPickerActivity) owner).finishSelection(true);
                }
                return;
            case 17:
                ((ValueAnimator) data).removeUpdateListener((AnimatorUpdateHandler) owner);
                return;
            case 18: {
                final FolderIcon icon = (FolderIcon) owner;
                final ArrayList flyingItems = icon.flyingItems;
                final ShortcutInfo2 item = (ShortcutInfo2) data;
                // The item is dropped from the icon's flying list, its view in the folder is shown
                // again if one exists, and the icon is redrawn.
                flyingItems.remove(item);
                final View viewForItem = icon.folder.getViewForInfo(item);
                if (viewForItem != null) {
                    viewForItem.setVisibility(View.VISIBLE);
                }
                icon.invalidate();
                return;
            }
            case 20: {
                final VideoSelectorActivity activity = (VideoSelectorActivity) data;
                // Any exception inside ends the branch silently, leaving folders unchanged and
                // posting nothing.
                try {
                    final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    Objects.toString(uri);
                    // Videos come back oldest first by date_added; the later reverse puts the
                    // newest first before sortAndFilter runs.
                    final Cursor cursor = activity.getContentResolver().query(uri, new String[] { "_data", "title", "date_added", "_id", "duration" }, null, null, "date_added");
                    final ArrayList list = new ArrayList<>();
                    if (cursor != null) {
                        try {
                        while (cursor.moveToNext()) {
                            final String string = cursor.getString(cursor.getColumnIndex("_data"));
                            // The extension is the text after the last dot, or the whole path when
                            // there is none. Only the thirteen listed extensions are kept,
                            // compared case-sensitively, so 'clip.MP4' is skipped.
                            final String substring = string.substring(string.lastIndexOf(".") + 1, string.length());
                            if (!substring.equals("mp4") && !substring.equals("mkv") && !substring.equals("avi") && !substring.equals("dat") && !substring.equals("asf") && !substring.equals("mov") && !substring.equals("flv") && !substring.equals("f4v") && !substring.equals("rmvb") && !substring.equals("ts") && !substring.equals("vob") && !substring.equals("webm")) {
                                substring.equals("wmv");
                            }
                            if (substring.equals("mp4") || substring.equals("mkv") || substring.equals("webm") || substring.equals("avi") || substring.equals("dat") || substring.equals("asf") || substring.equals("mov") || substring.equals("flv") || substring.equals("f4v") || substring.equals("rmvb") || substring.equals("ts") || substring.equals("vob") || substring.equals("wmv")) {
                                final String string2 = cursor.getString(cursor.getColumnIndex("title"));
                                final long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                                final long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                                final long id = cursor.getLong(cursor.getColumnIndex("_id"));
                                list.add(new Image(string, dateAdded, string2, duration, ContentUris.withAppendedId(uri, id)));
                            }
                        }
                        } finally {
                            // Closing in finally releases the cursor even when a row throws.
                            cursor.close();
                        }
                    }
                    Collections.reverse(list);
                    final CallbackHolder holder = (CallbackHolder) owner;
                    // sortAndFilter gets true here for videos and false in kind 21 for images. The
                    // result goes into the callback activity's folders before a TaskRunner3 with
                    // 27 is posted to its UI thread.
                    final ArrayList videos = DeviceUtils.sortAndFilter(activity, list, true);
                    final VideoSelectorActivity target = (VideoSelectorActivity) holder.callback;
                    target.folders = videos;
                    target.runOnUiThread(new TaskRunner3(holder, 27));
                }
                catch (Exception ignored) {
                }
                return;
            }
            case 21: {
                final Uri external_CONTENT_URI2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                final ImageSelectorActivity activity = (ImageSelectorActivity) data;
                final Cursor query = activity.getContentResolver().query(external_CONTENT_URI2, new String[] { "_data", "_display_name", "date_added", "_id" }, null, null, "date_added");
                final ArrayList list = new ArrayList<>();
                if (query != null) {
                    while (query.moveToNext()) {
                        // A failing row is logged and skipped, so one bad entry does not end the
                        // scan; every image is stored with duration 1.
                        try {
                            final String string3 = query.getString(query.getColumnIndex("_data"));
                            final String string4 = query.getString(query.getColumnIndex("_display_name"));
                            final long long4 = query.getLong(query.getColumnIndex("date_added"));
                            final long id = query.getLong(query.getColumnIndex("_id"));
                            final Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            list.add(new Image(string3, long4, string4, 1L, contentUri));
                        }
                        catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    }
                    query.close();
                }
                // Reversed to newest first, then sorted and filtered as images and stored in the
                // target activity before an ActionRunnable with 28 is posted to its UI thread.
                Collections.reverse(list);
                final ImageSelectHolder holder = (ImageSelectHolder) owner;
                final ArrayList images = DeviceUtils.sortAndFilter(activity, list, false);
                final ImageSelectorActivity target = holder.target;
                target.folders = images;
                target.runOnUiThread(new ActionRunnable(holder, 28));
                return;
            }
            case 23: {
                final Launcher launcher = ((DrawListenerHolder) owner).launcher;
                final View mWorkspace = launcher.workspace;
                // The draw listener in data is removed only while the workspace and its tree
                // observer exist; otherwise nothing happens.
                if (mWorkspace != null && mWorkspace.getViewTreeObserver() != null) {
                    launcher.workspace.getViewTreeObserver().removeOnDrawListener((DrawListenerHolder) data);
                }
                return;
            }
            case 24:
                ((Launcher) owner).handleNewIntent((Intent) data);
                return;
            case 25:
                ((AnimatorSet) data).playTogether((ArrayList) owner);
                ((AnimatorSet) data).start();
                return;
            case 26: {
                final Launcher launcher = (Launcher) owner;
                final TrackedLongSparseArray items = (TrackedLongSparseArray) data;
                // A new kind-26 task with the same launcher and items is offered to queueRunnable.
                // Only when queueRunnable returns false is the static itemsById map rebuilt here.
                // Example: items holding keys 4 and 9 leave exactly those two entries.
                if (!launcher.queueRunnable(new TaskRunnable2(26, launcher, items), false)) {
                    Launcher.itemsById.clear();
                    // The old map is cleared, then filled from items.copy().
                    final TrackedLongSparseArray copy = items.copy();
                    for (int n = 0; n < copy.size(); n++) {
                        Launcher.itemsById.put(copy.keyAt(n), (ItemInfo2) copy.valueAt(n));
                    }
                }
                return;
            }
            case 27:
                // The items come with their places, as stored ones do.
                ((Launcher) owner).bindItems((ArrayList) data, true);
                return;
            case 28:
                ((OnDrawAnimationStarter) owner).view.getViewTreeObserver().removeOnDrawListener((OnDrawAnimationStarter) data);
                return;
            default: {
                // Every kind not matched above lands here, so owner must be a LauncherTask whose
                // owner is a LauncherModel. Widgets reload only when data is the very callbacks
                // object the model still holds through its weak reference; a cleared or replaced
                // reference does nothing.
                final java.lang.ref.WeakReference<LauncherModel.Callbacks> holderRef = ((LauncherModel) ((LauncherTask) owner).owner).callbacks;
                final LauncherModel.Callbacks holder = holderRef == null ? null : holderRef.get();
                final LauncherModel.Callbacks current = (LauncherModel.Callbacks) data;
                if (current == holder && holder != null) {
                    // The model's widget list (an ItemList, made on first use) is read again.
                    final LauncherModel model = (LauncherModel) ((LauncherTask) owner).owner;
                    if (model.widgetsModel != null) {
                        // The current callbacks are cast to Launcher, so here they must be one.
                        model.widgetsModel.loadWidgets((Launcher) current);
                    }
                }
                return;
            }
        }
    }

    /**
     * flag is ignored; the argument order is data, kind, owner, unlike the other constructor.
     */
    public TaskRunnable2(final Object data, final int kind, final Object owner, final boolean flag) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    /**
     * The argument order is kind, owner, data, as used by kind 26 when it queues a copy of itself.
     */
    public TaskRunnable2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

}
