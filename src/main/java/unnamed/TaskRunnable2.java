package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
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
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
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
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifInfoHandle;
import pl.droidsonroids.gif.GifTextureView;

/**
 * One Runnable that dispatches on kind and casts data and owner to the types that branch expects.
 * A kind paired with the wrong argument types fails with ClassCastException when it runs.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object data;
    public final Object owner;

    @Override
    public final void run() {
        int i = kind;
        Object obj = data;
        Object obj2 = owner;
        switch (i) {
            case 0: {
                final OverflowMenuHelper overflowmenuhelper = (OverflowMenuHelper) obj;
                final androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) obj2;
                final ActionMenu menu = presenter.c;
                if (menu != null) {
                    menu.changeMenuMode();
                }
                final View view = (View) presenter.h;
                // The popup is only shown while the anchor view is attached to a window, because a
                // popup needs a window token to attach to.
                if (view != null && view.getWindowToken() != null) {
                    if (!overflowmenuhelper.isShowing()) {
                        if (overflowmenuhelper.popup != null) {
                            overflowmenuhelper.showPopup(0, 0, false, false);
                            // The helper is recorded only after it was actually shown. If popup is
                            // null, nothing is recorded.
                            presenter.t = overflowmenuhelper;
                        }
                    }
                    else {
                        presenter.t = overflowmenuhelper;
                    }
                }
                // Cleared on every path, including when the view is detached.
                presenter.v = null;
                return;
            }
            case 1:
                ((LifecycleCallbacks) obj).activity = obj2;
                return;
            case 2:
                ((Application) obj).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) obj2);
                return;
            case 3:
                try {
                    final Method stopMethod = RecreatorHelper.stopMethod;
                    if (stopMethod != null) {
                        // Uses the three-argument stop method when it was found, otherwise the
                        // two-argument fallback.
                        stopMethod.invoke(obj, obj2, Boolean.FALSE, "AppCompat recreation");
                    }
                    else {
                        RecreatorHelper.stopMethodFallback.invoke(obj, obj2, Boolean.FALSE);
                    }
                }
                catch (final RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are dropped, and every other
                    // Throwable is only logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                }
                catch (final Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            case 4:
                ((AdItem) obj).loadWith((Context) obj2);
                return;
            case 5: {
                final RecommendItem item = ((AppRecommendActivity) obj2).recommendItem;
                RecommendUtils.open((Context) obj, item.title, Uri.parse(item.imageUrl), "big_resource");
                return;
            }
            case 6: {
                final File file = (File) obj;
                final AppRecommendActivity activity = (AppRecommendActivity) ((ActionModeCallback2) obj2).activity;
                // Nothing is shown once the activity is finishing or the file is null or missing.
                if (!activity.isFinishing() && file != null && file.exists()) {
                    final String name = file.getName();
                    // The extension check is case-sensitive. Names ending in ".png" get the image
                    // preview, ".gif" gets the web view, and every other name, including ".PNG",
                    // is treated as video.
                    if (name.endsWith(".png")) {
                        activity.previewView.setImage(file);
                    }
                    else if (name.endsWith(".gif")) {
                        activity.previewView.setWebView(file);
                    }
                    else {
                        activity.previewView.setVideoView(file);
                    }
                }
                return;
            }
            case 7: {
                final AppsFolderPagedView appsFolderPagedView = (AppsFolderPagedView) obj2;
                final int childCount = appsFolderPagedView.appsRecyclerView.getChildCount();
                View target = null;
                for (int j = 0; j < childCount; j++) {
                    target = appsFolderPagedView.appsRecyclerView.getChildAt(j);
                    // Tags are compared by identity, so the tag must be the same object as data,
                    // not an equal one.
                    if (target.getTag() == obj) {
                        break;
                    }
                }
                if (target != null) {
                    final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(target, "scaleX", new float[] { 1.0f, 1.5f });
                    final ObjectAnimator ofFloat1 = ObjectAnimator.ofFloat(target, "scaleY", new float[] { 1.0f, 1.5f });
                    ofFloat.setDuration(500L);
                    ofFloat1.setDuration(500L);
                    final AnimatorSet set = new AnimatorSet();
                    set.playTogether(ofFloat, ofFloat1);
                    // AnimatorSet.setDuration overrides the 500 ms set on each child, so each
                    // phase runs 1000 ms.
                    set.setDuration(1000L);
                    final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(target, "scaleX", new float[] { 1.5f, 1.0f });
                    final ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(target, "scaleY", new float[] { 1.5f, 1.0f });
                    ofFloat2.setDuration(500L);
                    ofFloat3.setDuration(500L);
                    final AnimatorSet set2 = new AnimatorSet();
                    set2.playTogether(ofFloat2, ofFloat3);
                    set2.setDuration(1000L);
                    set2.setStartDelay(200L);
                    // set2 is not started here. It is handed to the listener on set.
                    set.addListener(new SetStartListener(set2, 0));
                    set.start();
                }
                return;
            }
            case 8: {
                final CategoryPagedView categoryPagedView = (CategoryPagedView) obj2;
                final int childCount = categoryPagedView.categoryListView.getChildCount();
                View target = null;
                for (int k = 0; k < childCount; k++) {
                    final ViewGroup viewGroup = (ViewGroup) categoryPagedView.categoryListView.getChildAt(k);
                    boolean found = false;
                    // The found flag lets the inner match break out of both loops.
                    for (int l = 0; l < viewGroup.getChildCount(); l++) {
                        target = viewGroup.getChildAt(l);
                        if (target.getTag() == obj) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
                if (target != null) {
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
            case 9: {
                ((Runnable) obj).run();
                final TaskCallback callback = (TaskCallback) obj2;
                if (callback != null) {
                    callback.onFinished("");
                }
                return;
            }
            case 10: {
                final LauncherTask task = (LauncherTask) obj2;
                final ListenerRegistry registry = (ListenerRegistry) task.owner;
                // The diff is applied only if the registry is still in the mode captured by the
                // task, so a stale result is dropped.
                if (registry.state == task.mode) {
                    final List items = (List) task.extra;
                    final DiffCalculation diffCalculation = (DiffCalculation) obj;
                    registry.items = items;
                    // A read-only view over the same list that was just stored.
                    registry.emptyList = Collections.unmodifiableList(items);
                    final DispatchHolder model = registry.model;
                    final int[] oldItemStatuses = diffCalculation.oldItemStatuses;
                    final ArrayList snakes = diffCalculation.snakes;
                    int currentSize = diffCalculation.oldListSize;
                    final LauncherDataHelper callback2 = diffCalculation.callback;
                    final BatchingUpdates consumer = new BatchingUpdates(model);
                    final ArrayDeque<PostponedUpdate> queue = new ArrayDeque<PostponedUpdate>();
                    int newPos = diffCalculation.newListSize;
                    int oldPos = currentSize;
                    // walk the snakes from the end, turning the diff into removals, insertions, moves and changes
                    for (int s = snakes.size() - 1; s >= 0; s--) {
                        final Snake snake = (Snake) snakes.get(s);
                        final int oldStart = snake.oldStart;
                        final int size = snake.size;
                        final int oldEnd = oldStart + size;
                        final int newStart = snake.newStart;
                        final int newEnd = newStart + size;
                        // These old items lie after the current snake. A status with bits 0xC set
                        // marks a moved item, and status >> 4 is its index in the other list. Any
                        // other status means the item was removed.
                        while (oldPos > oldEnd) {
                            oldPos--;
                            final int status = oldItemStatuses[oldPos];
                            if ((status & 0xC) != 0) {
                                final int newIndex = status >> 4;
                                final PostponedUpdate update = DiffCalculation.findAndRemoveMatchingPostponedUpdate(queue, newIndex, false);
                                if (update != null) {
                                    // ownerPos holds a distance from the end, which edits at lower
                                    // indices do not change. Example: in a list of 10, index 7 is
                                    // stored as 2. After one removal below it, the size is 9 and
                                    // the item sits at 9 - 2 - 1 = 6.
                                    final int to = currentSize - update.ownerPos - 1;
                                    consumer.move(oldPos, to);
                                    // Bit 0x4 marks a moved item that also changed. The change is
                                    // reported at its new position.
                                    if ((status & 0x4) != 0) {
                                        callback2.notifyItemChanged(oldPos, newIndex);
                                        consumer.change(to, 1);
                                    }
                                }
                                else {
                                    // No partner insertion has been seen yet, so the removal side
                                    // is parked with its distance from the end.
                                    queue.add(new PostponedUpdate(oldPos, currentSize - oldPos - 1, true));
                                }
                            }
                            else {
                                consumer.remove(oldPos, 1);
                                // currentSize has to track every removal and insertion, or later
                                // distance-from-end conversions land on the wrong index.
                                currentSize--;
                            }
                        }
                        while (newPos > newEnd) {
                            newPos--;
                            final int status = diffCalculation.newItemStatuses[newPos];
                            if ((status & 0xC) != 0) {
                                final int oldIndex = status >> 4;
                                final PostponedUpdate update = DiffCalculation.findAndRemoveMatchingPostponedUpdate(queue, oldIndex, true);
                                if (update == null) {
                                    // The insertion side is parked with its offset from the end
                                    // until the matching removal is walked.
                                    queue.add(new PostponedUpdate(newPos, currentSize - oldPos, false));
                                    continue;
                                }
                                // The partner is moved from its current position to oldPos.
                                consumer.move(currentSize - update.ownerPos - 1, oldPos);
                                if ((status & 0x4) != 0) {
                                    callback2.notifyItemChanged(oldIndex, newPos);
                                    consumer.change(oldPos, 1);
                                }
                                continue;
                            }
                            consumer.insert(oldPos, 1);
                            currentSize++;
                        }
                        int newIndex = newStart;
                        int oldIndex = oldStart;
                        for (int k = 0; k < size; k++) {
                            // Inside a snake, items are only reported when the low four bits are
                            // exactly 0x2, meaning changed in place without a move.
                            if ((oldItemStatuses[oldIndex] & 0xF) == 0x2) {
                                callback2.notifyItemChanged(oldIndex, newIndex);
                                consumer.change(oldIndex, 1);
                            }
                            oldIndex++;
                            newIndex++;
                        }
                        // The next snake's tail ends where this snake starts.
                        newPos = newStart;
                        oldPos = oldStart;
                    }
                    // Batched updates are flushed before listeners are notified, so listeners see
                    // an adapter that is already updated.
                    consumer.dispatch();
                    registry.notifyListeners();
                }
                return;
            }
            case 11: {
                final ContextWrapperHandler contextWrapperHandler = (ContextWrapperHandler) obj;
                final Typeface typeface = (Typeface) obj2;
                final ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) contextWrapperHandler.target;
                // With no target, the typeface is dropped.
                if (callback != null) {
                    callback.onFontRetrieved(typeface);
                }
                return;
            }
            case 12: {
                final DeleteDropTarget target = (DeleteDropTarget) obj2;
                // The drop is handled first, then the drag ends, then the launcher leaves its
                // state transition.
                DeleteDropTarget.handleDrop(target, (DragState) obj);
                target.dragController.endDrag();
                target.launcher.finishStateTransition();
                return;
            }
            case 13:
                ((AdListener) obj).onError((Ad) obj2, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder."));
                return;
            case 14: {
                final boolean[] states = (boolean[]) obj2;
                final SectionWidgetManager manager = (SectionWidgetManager) obj;
                // states must hold at least four entries, or this throws
                // ArrayIndexOutOfBoundsException. Each entry updates the view before the change is
                // dispatched.
                for (int j = 0; j < 4; j++) {
                    ((TodoView) manager.sectionView).setTodoState(j, states[j]);
                    manager.dispatchChange(j, states[j]);
                }
                return;
            }
            case 15: {
                final View view2 = (View) obj;
                final FolderViewHolder folderViewHolder = (FolderViewHolder) obj2;
                if (folderViewHolder.previewView != null && view2 != null) {
                    // The size in dp is sizeValue * 1.9 + 10, scaled by density. Example: the
                    // default 50 gives 105 dp, which is 210 px at density 2.
                    final int size = (int) ((folderViewHolder.context.getSharedPreferences("EffectAdjustView", 0).getInt("sizeValue", 50) * 1.9 + 10.0) * folderViewHolder.context.getResources().getDisplayMetrics().density);
                    // Centres the view horizontally. Example: a 400 px preview with a 210 px size
                    // gives 200 - 105 = 95.
                    view2.setTranslationX(folderViewHolder.previewView.getWidth() / 2.0f - size / 2.0f);
                    view2.setTranslationY(0.0f);
                    view2.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 16:
                if (((PickEvent) obj).type == 2) {
                    ((WallpaperPickerActivity) obj2).finishSelection(true);
                }
                return;
            case 17:
                ((ValueAnimator) obj).removeUpdateListener((AnimatorUpdateHandler) obj2);
                return;
            case 18: {
                final FolderIcon icon = (FolderIcon) obj2;
                final ArrayList flyingItems = icon.flyingItems;
                final ShortcutInfo2 item = (ShortcutInfo2) obj;
                // The item leaves the flying list before its view is shown again and the icon is
                // redrawn.
                flyingItems.remove(item);
                final View viewForItem = icon.folder.getViewForInfo(item);
                if (viewForItem != null) {
                    viewForItem.setVisibility(View.VISIBLE);
                }
                icon.invalidate();
                return;
            }
            case 19: {
                final GifTextureView view = (GifTextureView) obj;
                final GifInfoHandle handle = ((pl.droidsonroids.gif.d) obj2).b;
                final ImageView.ScaleType[] g = GifTextureView.g;
                view.d(handle);
                return;
            }
            case 20: {
                final VideoSelectorActivity activity = (VideoSelectorActivity) obj;
                try {
                    final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    Objects.toString(uri);
                    // Rows come sorted by date_added ascending and are reversed below, so the
                    // newest come first.
                    final Cursor cursor = activity.getContentResolver().query(uri, new String[] { "_data", "title", "date_added", "_id", "duration" }, null, null, "date_added");
                    final ArrayList list = new ArrayList<>();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            final String string = cursor.getString(cursor.getColumnIndex("_data"));
                            // The extension is the text after the last dot. A path with no dot
                            // yields the whole path, since -1 + 1 is 0.
                            final String substring = string.substring(string.lastIndexOf(".") + 1, string.length());
                            if (!substring.equals("mp4") && !substring.equals("mkv") && !substring.equals("avi") && !substring.equals("dat") && !substring.equals("asf") && !substring.equals("mov") && !substring.equals("flv") && !substring.equals("f4v") && !substring.equals("rmvb") && !substring.equals("ts") && !substring.equals("vob") && !substring.equals("webm")) {
                                substring.equals("wmv");
                            }
                            // Only these lower-case extensions are accepted. "MP4" does not match.
                            if (substring.equals("mp4") || substring.equals("mkv") || substring.equals("webm") || substring.equals("avi") || substring.equals("dat") || substring.equals("asf") || substring.equals("mov") || substring.equals("flv") || substring.equals("f4v") || substring.equals("rmvb") || substring.equals("ts") || substring.equals("vob") || substring.equals("wmv")) {
                                final String string2 = cursor.getString(cursor.getColumnIndex("title"));
                                final long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                                final long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                                final long id = cursor.getLong(cursor.getColumnIndex("_id"));
                                list.add(new Image(string, dateAdded, string2, duration, ContentUris.withAppendedId(uri, id)));
                            }
                        }
                        cursor.close();
                    }
                    Collections.reverse(list);
                    final CallbackHolder holder = (CallbackHolder) obj2;
                    final ArrayList videos = DeviceUtils.sortAndFilter(activity, list, true);
                    final VideoSelectorActivity target = (VideoSelectorActivity) holder.target;
                    target.videos = videos;
                    // The filtered list is handed on the UI thread.
                    target.runOnUiThread(new TaskRunner3(holder, 27));
                }
                catch (Exception ignored) {
                }
                return;
            }
            case 21: {
                final Uri external_CONTENT_URI2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                final ImageSelectorActivity activity = (ImageSelectorActivity) obj;
                final Cursor query = activity.getContentResolver().query(external_CONTENT_URI2, new String[] { "_data", "_display_name", "date_added", "_id" }, null, null, "date_added");
                final ArrayList list = new ArrayList<>();
                if (query != null) {
                    while (query.moveToNext()) {
                        // Each row has its own try, so a bad row is skipped and the remaining rows
                        // still load. Images get a fixed duration of 1.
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
                // Newest first, as in the video scan.
                Collections.reverse(list);
                final ImageSelectHolder holder = (ImageSelectHolder) obj2;
                final ArrayList images = DeviceUtils.sortAndFilter(activity, list, false);
                final ImageSelectorActivity target = holder.target;
                target.images = images;
                target.runOnUiThread(new ActionRunnable(holder, 28));
                return;
            }
            case 22: {
                final ItemViewHolder animation = (ItemViewHolder) obj;
                final androidx.recyclerview.widget.c0 viewHolder = animation.viewHolder;
                final ItemTouchController controller = (ItemTouchController) obj2;
                final RecyclerView recyclerView = controller.recyclerView;
                // Nothing is reported and nothing is retried once the view is detached, the
                // animation was overridden, or the holder has no adapter position (-1).
                if (recyclerView != null && recyclerView.isAttachedToWindow() && !animation.overridden && viewHolder.getAbsoluteAdapterPosition() != -1) {
                    final androidx.recyclerview.widget.r itemAnimator = controller.recyclerView.getItemAnimator();
                    if (itemAnimator == null || !itemAnimator.f()) {
                        // only report once no other animation is still running, otherwise retry on the next frame
                        final ArrayList recoverAnimations = controller.recoverAnimations;
                        final int size = recoverAnimations.size();
                        boolean running = false;
                        for (int j = 0; j < size; j++) {
                            if (!((ItemViewHolder) recoverAnimations.get(j)).isEnding) {
                                running = true;
                                break;
                            }
                        }
                        if (!running) {
                            controller.callback.onItemReady(viewHolder);
                            return;
                        }
                    }
                    // The same runnable is posted again, so it keeps retrying until the checks
                    // above stop it or the callback fires.
                    controller.recyclerView.post(this);
                }
                return;
            }
            case 23: {
                final Launcher launcher = ((DrawListenerHolder) obj2).launcher;
                final View mWorkspace = launcher.workspace;
                // Skipped when the workspace or its observer is absent.
                if (mWorkspace != null && mWorkspace.getViewTreeObserver() != null) {
                    launcher.workspace.getViewTreeObserver().removeOnDrawListener((DrawListenerHolder) obj);
                }
                return;
            }
            case 24:
                ((Launcher) obj2).handleNewIntent((Intent) obj);
                return;
            case 25:
                ((AnimatorSet) obj).playTogether((ArrayList) obj2);
                ((AnimatorSet) obj).start();
                return;
            case 26: {
                final Launcher launcher = (Launcher) obj2;
                final TrackedLongSparseArray items = (TrackedLongSparseArray) obj;
                // The same work is offered back to the launcher's queue. Only when it is not
                // queued are the items applied right away.
                if (!launcher.queueRunnable(new TaskRunnable2(26, launcher, items), false)) {
                    Launcher.itemsById.clear();
                    // The old map is cleared, then replaced by items.copy().
                    Launcher.itemsById = items.copy();
                }
                return;
            }
            case 27:
                ((Launcher) obj2).bindItems((ArrayList) obj);
                return;
            case 28:
                ((OnDrawAnimationStarter) obj2).view.getViewTreeObserver().removeOnDrawListener((OnDrawAnimationStarter) obj);
                return;
            default: {
                final ItemHolder holder = (ItemHolder) ((LauncherModel) ((LauncherTask) obj2).owner).holderRef.get();
                final ItemHolder current = (ItemHolder) obj;
                // The refresh runs only while holderRef still yields this same holder. A null or
                // different holder skips it.
                if (current == holder && holder != null) {
                    ((Launcher) current).refreshWidgetList();
                }
                return;
            }
        }
    }

    /**
     * flag is never read. The argument order here is data, kind, owner.
     */
    public TaskRunnable2(final Object data, final int kind, final Object owner, final boolean flag) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    /**
     * The argument order here is kind, owner, data.
     */
    public TaskRunnable2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Always kind 22. position is never read.
     */
    public TaskRunnable2(ItemTouchController controller, ItemViewHolder holder, int position) {
        this.kind = 22;
        this.owner = controller;
        this.data = holder;
    }
}
