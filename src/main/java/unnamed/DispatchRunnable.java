/*
 * Packs a deferred job into one object: type chooses the job in run, while target and argument
 * carry its two inputs, cast in each branch to the types that job needs. The jobs include network
 * and serial-executor callbacks, app icon loading, WorkManager cancellation, Lottie loading and
 * playback for count-down widgets, launch bookkeeping in a favorite table, emoji particle setup,
 * image updates and a coroutine resume. Branches share nothing except the static lists and holder
 * objects passed in. Each call of run does one job, and every case except 28 returns or throws
 * from inside the switch.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.fragment.app.strictmode.Violation;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.collection.widgetbox.edit.EditActivity;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieTask;
import com.google.common.base.Supplier;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.cmnwidgetsdk.view.SmoothImageView;
import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.LauncherModel;
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet;

import org.chromium.net.RequestFinishedInfo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Runnable that dispatches to one of many small tasks selected by {@code type}.
 */
public final class DispatchRunnable implements Runnable{
    /**
     * Selects the branch in run(). Values 1 to 28 have their own cases, and any other value takes
     * the default branch.
     */
    public final int type;
    /**
     * Inputs for the selected job; what each must be depends on type, and a mismatch fails with
     * ClassCastException when run executes.
     */
    public final Object target;
    public final Object argument;

    /**
     * Builds a type-17 task that passes the rect and view to TransitionImpl.getScreenRect.
     */
    public DispatchRunnable(TransitionImpl transition, View view, Rect rect) {
        this.type = 17;
        this.target = view;
        this.argument = rect;
    }

    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            // Taken by every type without its own case, such as 0, 16 or 18. It replaces the
            // shared pending widget list, drops the ViewPager's old listeners, and then gives it a
            // fresh adapter and page listener. With no ViewPager, only the list is updated.
            default: {
                WidgetTabFragment fragment = (WidgetTabFragment)this.target;
                ArrayList arrayList = (ArrayList)this.argument;
                WidgetTabFragment.pendingWidgets.clear();
                WidgetTabFragment.pendingWidgets.addAll(arrayList);
                ViewPager viewPager = fragment.viewPager;
                if (viewPager == null) return;
                viewPager.clearOnPageChangeListeners();
                WidgetTabPagerAdapter adapter = new WidgetTabPagerAdapter(fragment.getChildFragmentManager(), 1);
                fragment.viewPager.setAdapter(adapter);
                fragment.viewPager.addOnPageChangeListener(new TabPageChangeListener(fragment));
                return;
            }
            // Exceptions from the listener are logged and swallowed, so run returns normally.
            case 1: {
                RequestFinishedInfo.Listener requestObserver = (RequestFinishedInfo.Listener)this.target;
                RequestFinishedInfo requestResult = (RequestFinishedInfo)this.argument;
                try {
                    requestObserver.onRequestFinished(requestResult);
                    return;
                }
                catch (Exception exception) {
                    Log.e((String)"HttpEngineWrapper", (String)"Exception thrown from observation task", (Throwable)exception);
                    return;
                }
            }
            // The finally block moves the serial executor on to its next task even when this one
            // throws; the exception still leaves run.
            case 2: {
                SerialExecutor2 taskExecutor = (SerialExecutor2)this.target;
                Runnable runnable = (Runnable)this.argument;
                try {
                    runnable.run();
                    return;
                }
                finally {
                    taskExecutor.startNext();
                }
            }
            case 3: {
                Context context = (Context)this.target;
                IconLoadListener iconRequest = (IconLoadListener)this.argument;
                // The lock covers both the emptiness check and the full reload, so concurrent
                // callers wait and then find the filled cache instead of querying again. The cache is
                // the list the app slots' pickers and fills read (IconInfo2.pendingIcons).
                synchronized (IconInfo2.pendingIcons) {
                    if (!IconInfo2.pendingIcons.isEmpty()) {
                        IconInfo2.mainHandler.post(new LongPressRunnable(iconRequest, 5));
                        return;
                    }
                    // For each launcher activity of the current user, builds an IconInfo2 and a
                    // ShortcutInfo3 that share component, label, package and icon; the icon is
                    // fetched at density 480 and scaled by 1.0.
                    List list = CommonUtils2.getInstance(context).queryItems(null, UserHandleCompat.myUser());
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    if (ActivityUtil.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); ++i) {
                            LauncherActivityInfo2 launcherActivityInfo2 = (LauncherActivityInfo2)list.get(i);
                            IconInfo2 appIconInfo = new IconInfo2();
                            appIconInfo.component = launcherActivityInfo2.getComponentName();
                            appIconInfo.label = "" + launcherActivityInfo2.getLabel();
                            appIconInfo.icon = UiUtils.drawScaledIcon(1.0f, context, launcherActivityInfo2.getIcon(480, context));
                            appIconInfo.iconName = appIconInfo.component.getPackageName();
                            arrayList.add(appIconInfo);
                            ShortcutInfo3 shortcutInfo = new ShortcutInfo3();
                            shortcutInfo.componentName = appIconInfo.component;
                            shortcutInfo.title = appIconInfo.label;
                            shortcutInfo.packageName = appIconInfo.iconName;
                            shortcutInfo.icon = appIconInfo.icon;
                            // Each shortcut launches its activity with a MAIN intent in a new
                            // task.
                            Intent intent = new Intent("android.intent.action.MAIN");
                            intent.setComponent(appIconInfo.component);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shortcutInfo.intent = intent;
                            shortcutInfo.user = UserHandleCompat.myUser().handle;
                            arrayList3.add(shortcutInfo);
                        }
                    }
                    // Both static lists are replaced while the pendingIcons lock is held, and in
                    // either path the listener is notified on the main handler through a type-5
                    // LongPressRunnable.
                    IconInfo2.pendingIcons.clear();
                    IconInfo2.pendingIcons.addAll(arrayList);
                    ShortcutInfo3.sAllShortcuts.clear();
                    ShortcutInfo3.sAllShortcuts.addAll(arrayList3);
                    IconInfo2.mainHandler.post(new LongPressRunnable(iconRequest, 5));
                    return;
                }
            }
            // Types 4, 14 and 15 forward the bitmap, or the out-of-memory error, to the callback
            // held in target.
            case 4: {
                ((BitmapCallback)this.target).onBitmap((Bitmap)this.argument);
                return;
            }
            case 5: {
                // Runs the task under the supplied thread name, then gives the thread its old name back.
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                thread.setName((String)((Supplier)this.target).get());
                try {
                    ((Runnable)this.argument).run();
                }
                finally {
                    thread.setName(oldName);
                }
                return;
            }
            // Types 6 and 7 cancel WorkManager work, either by UUID or all of it; the manager
            // comes from target in type 6 but from argument in type 7.
            case 6: {
                CancelWorkRunnable.forId((UUID)this.argument, (WorkManagerImpl)this.target).run();
                return;
            }
            case 7: {
                CancelWorkRunnable.forAll((WorkManagerImpl)this.argument).run();
                return;
            }
            case 8: {
                ComponentActivity activity = (ComponentActivity)this.target;
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher)this.argument;
                // On create the dispatcher is handed the activity's platform back invoker (API 33+).
                activity.getLifecycle().addObserver((LifecycleEventObserver)(owner, event) -> {
                    if (event == Lifecycle.Event.ON_CREATE && android.os.Build.VERSION.SDK_INT >= 33) {
                        dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
                    }
                });
                return;
            }
            case 9: {
                ComposeWidgetView composeWidgetView = (ComposeWidgetView)this.target;
                ImageView imageView = (ImageView)this.argument;
                // randomOrNull returns null for an empty list, in which case nothing changes; a
                // SmoothImageView gets the bitmap as its background, and any other ImageView gets
                // it as its image.
                Bitmap bitmap = (Bitmap)CollectionsKt.randomOrNull((Collection)composeWidgetView.getChangeBgs(), Random.Default);
                if (bitmap == null) return;
                if (imageView instanceof SmoothImageView) {
                    ((SmoothImageView)imageView).setBackground(new BitmapDrawable(bitmap));
                    return;
                }
                imageView.setImageBitmap(bitmap);
                return;
            }
            case 10: {
                // Every listener of the tracker is told its current state.
                for (Object listener : (List)this.target) {
                    ((ConstraintListener)listener).onConstraintChanged(((ConstraintTracker)this.argument).getState());
                }
                return;
            }
            case 11: {
                CountDownWidget2 widget = (CountDownWidget2)this.target;
                String url = (String)this.argument;
                // Downloads the whole response into memory in 1024-byte reads, then parses it as
                // Lottie JSON; success and failure are delivered to LottieTaskListener types 0 and
                // 1.
                try (InputStream inputStream = new URL(url).openStream();
                     BufferedInputStream bufferedStream = new BufferedInputStream(inputStream)) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int n;
                    while ((n = bufferedStream.read(buffer)) != -1) {
                        byteArrayOutputStream.write(buffer, 0, n);
                    }
                    byteArrayOutputStream.close();
                    bufferedStream.close();
                    // toString decodes the bytes with the platform default charset.
                    LottieTask task = LottieCompositionFactory.fromJsonString(byteArrayOutputStream.toString(), null);
                    task.addListener(new LottieTaskListener(widget, 0));
                    task.addFailureListener(new LottieTaskListener(widget, 1));
                    return;
                }
                catch (Exception exception) {
                    // Any failure in this block removes the widget id from runningLottieIds and
                    // logs the message.
                    CountDownWidget2.runningLottieIds.remove(widget.widgetId);
                    Log.e((String)"CountDownWidget", (String)("loadLottieForWidget error: " + exception.getMessage()));
                    return;
                }
            }
            case 12: {
                CountDownWidget2 widget = (CountDownWidget2)this.target;
                LottieComposition composition = (LottieComposition)this.argument;
                // Sets up a looping animation: a repeat count of -1 repeats without end, the size
                // comes from the composition bounds, and speedFactor holds the duration in whole
                // milliseconds.
                widget.lottieDrawable = new LottieDrawable();
                widget.lottieDrawable.setComposition(composition);
                widget.lottieDrawable.setRepeatCount(-1);
                widget.lottieDrawable.setSpeed(1.0f);
                widget.lottieWidth = composition.getBounds().width();
                widget.lottieHeight = composition.getBounds().height();
                widget.speedFactor = (int)composition.getDuration();
                widget.ensureFrameBitmap();
                widget.running = true;
                // Playback restarts from progress 0, with a main-looper handler created on first
                // use, before the first frame is scheduled.
                if (widget.lottieDrawable != null) {
                    widget.running = true;
                    widget.progress = 0.0f;
                    widget.lastFrameTime = 0L;
                    if (widget.handler == null) {
                        widget.handler = new Handler(Looper.getMainLooper());
                    }
                    widget.scheduleFrame();
                }
                return;
            }
            case 13: {
                DecorationSectionView decorationSectionView = (DecorationSectionView)this.target;
                List list = (List)this.argument;
                // The list is refilled in place; with no adapter attached nothing is refreshed,
                // and otherwise the whole adapter is rebound.
                decorationSectionView.getDecorationList().clear();
                decorationSectionView.getDecorationList().addAll((Collection)list);
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = decorationSectionView.getRecyclerHolder().recyclerView.getAdapter();
                if (adapter == null) return;
                adapter.notifyDataSetChanged();
                return;
            }
            case 14: {
                ((BitmapCallback2)this.target).onBitmapLoaded((Bitmap)this.argument);
                return;
            }
            case 15: {
                ((BitmapCallback2)this.target).onError((OutOfMemoryError)this.argument);
                return;
            }
            case 17: {
                TransitionImpl.getScreenRect((Rect)this.argument, (View)this.target);
                return;
            }
            case 19: {
                SharedStateHolder sharedStateHolder2 = (SharedStateHolder)this.target;
                ComponentName componentName = (ComponentName)this.argument;
                SQLiteOpenHelper databaseHelper = (WidgetDatabaseHelper)sharedStateHolder2.data;
                Integer one = 1;
                try {
                    // Records one launch of componentName, both in the favorite table and in the
                    // in-memory list held in context.
                    LaunchEntry entry = sharedStateHolder2.findItem(componentName);
                    ContentValues values = new ContentValues();
                    // On a first launch, a row with count 1 is inserted and its row id becomes the
                    // entry's rank, which later updates match against _id; insert returns -1 if
                    // the row is not written.
                    if (entry == null) {
                        long now = System.currentTimeMillis();
                        values.put("componentname", componentName.flattenToString());
                        values.put("package", componentName.getPackageName());
                        values.put("installed", one);
                        values.put("count", one);
                        values.put("lastAccess", Long.valueOf(now));
                        long insert = databaseHelper.getWritableDatabase().insert("favorite", null, values);
                        LaunchEntry newEntry = new LaunchEntry(componentName);
                        newEntry.rank = (int)insert;
                        newEntry.title = componentName.getPackageName();
                        newEntry.launchCount = 1;
                        newEntry.lastLaunchTime = 1L;
                        newEntry.firstSeenTime = now;
                        ((ArrayList)sharedStateHolder2.context).add(newEntry);
                    } else {
                        // On a repeat launch the count goes up by one, so 4 becomes 5, and the row
                        // whose _id equals rank is updated with the new count and the current
                        // time, which is also kept in firstSeenTime.
                        entry.lastLaunchTime = 1L;
                        int count = ++entry.launchCount;
                        values.put("installed", one);
                        values.put("count", Integer.valueOf(count));
                        entry.firstSeenTime = System.currentTimeMillis();
                        values.put("lastAccess", Long.valueOf(entry.firstSeenTime));
                        databaseHelper.getWritableDatabase().update("favorite", values, "_id=?", new String[]{"" + entry.rank});
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Queued on the background executor whether or not the database work succeeded.
                BackgroundExecutor.execute(new LongPressRunnable(sharedStateHolder2, 23));
                return;
            }
            case 20: {
                SharedStateHolder sharedStateHolder = (SharedStateHolder)this.target;
                String[] selectionArgs = new String[1];
                String packageName = selectionArgs[0] = (String)this.argument;
                try {
                    ((WidgetDatabaseHelper)sharedStateHolder.data).getWritableDatabase().delete("favorite", "package=?", selectionArgs);
                }
                catch (Exception exception) {}
                synchronized ((ArrayList)sharedStateHolder.context) {
                    // Walks backward so that removing an entry does not skip the next one; entries
                    // match when their title equals the package, which case 19 sets as the title.
                    for (int i = ((ArrayList)sharedStateHolder.context).size() - 1; i >= 0; i--) {
                        LaunchEntry entry = (LaunchEntry)((ArrayList)sharedStateHolder.context).get(i);
                        if (TextUtils.equals(packageName, entry.title)) {
                            ((ArrayList)sharedStateHolder.context).remove(entry);
                        }
                    }
                }
                // Calling removeCallbacks before postDelayed leaves one pending scroll run per
                // host, 300 ms after the latest call.
                for (AppsCustomizeTabHost host : (ArrayList<AppsCustomizeTabHost>)sharedStateHolder.state) {
                    TabHostRunnable scrollRunnable = host.scrollRunnable;
                    host.removeCallbacks(scrollRunnable);
                    host.postDelayed(scrollRunnable, 300L);
                }
                return;
            }
            case 21: {
                EditActivity editActivity = (EditActivity)this.target;
                Intent intent = (Intent)this.argument;
                try {
                    // Broadcast failures are logged rather than thrown.
                    editActivity.sendBroadcast(intent);
                    return;
                }
                catch (Exception exception) {
                    Log.e((String)"EditActivity", (String)"Failed to send broadcast", (Throwable)exception);
                    return;
                }
            }
            case 22: {
                ((EditActivity)this.target).onItemsLoaded((ArrayList)this.argument);
                return;
            }
            case 23: {
                EmojiGravityView gravityView = (EmojiGravityView)this.target;
                ArrayList bitmaps = (ArrayList)this.argument;
                java.util.Random random = gravityView.random;
                ArrayList particles = gravityView.particles;
                // Without a config nothing is touched, including the old particles.
                if (gravityView.config == null) {
                    return;
                }
                // Old particle bitmaps are recycled before the list is emptied.
                for (EmojiParticle oldParticle : (ArrayList<EmojiParticle>)particles) {
                    if (!oldParticle.bitmap.isRecycled()) {
                        oldParticle.bitmap.recycle();
                    }
                }
                particles.clear();
                int count = gravityView.config.count;
                // Creates config.count particles at rest, each with a random bitmap from the list
                // and a radius of half the bitmap width. Each is placed by scaleOffset from a
                // random fraction of the view's width and height. The bitmap list must be
                // non-empty when count is above zero, since nextInt(0) throws.
                for (int i = 0; i < count; i++) {
                    Bitmap bitmap = (Bitmap)bitmaps.get(random.nextInt(bitmaps.size()));
                    float halfSize = bitmap.getWidth() / 2.0f;
                    float nextFloat = random.nextFloat();
                    float width = gravityView.width;
                    float size = 2.0f * halfSize;
                    float x = CommonUtils.scaleOffset(width, size, nextFloat, halfSize);
                    float nextFloat1 = random.nextFloat();
                    float y = CommonUtils.scaleOffset(gravityView.height, size, nextFloat1, halfSize);
                    EmojiParticle particle = new EmojiParticle();
                    particle.velocityX = 0.0f;
                    particle.velocityY = 0.0f;
                    particle.angle = 0.0f;
                    particle.bitmap = bitmap;
                    particle.posX = x;
                    particle.posY = y;
                    particle.radius = halfSize;
                    particles.add(particle);
                }
                // The view is marked running and fully opaque only after the new particles are in
                // place.
                gravityView.running = true;
                gravityView.alpha = 1.0f;
                return;
            }
            case 24: {
                FlipWidgetConfigBottomSheet.invokeLoadWidgetModel((FlipWidgetConfigBottomSheet)this.target, (LauncherModel)this.argument);
                return;
            }
            case 25: {
                final String string = (String)this.target;
                final Violation violation = (Violation)this.argument;
                // Logs the violation and rethrows it, so run ends with that exception.
                Log.e((String)"FragmentStrictMode", (String)"Policy violation with PENALTY_DEATH in ".concat(string), (Throwable)violation);
                throw violation;
            }
            case 26: {
                FramePhotoView framePhotoView = (FramePhotoView)this.target;
                ClippedBitmapDrawable clippedBitmapDrawable = (ClippedBitmapDrawable)this.argument;
                ImageView imageView = framePhotoView.photoView;
                // invalidate requests a redraw with the new drawable.
                imageView.setImageDrawable(clippedBitmapDrawable);
                imageView.invalidate();
                return;
            }
            case 27: {
                PhotoView photoView = (PhotoView)this.target;
                Bitmap bitmap = (Bitmap)this.argument;
                Resources resources = photoView.getResources();
                // Wrapping the bitmap with the view's resources gives the drawable the view's
                // display density.
                photoView.setPhotoBackground(new BitmapDrawable(resources, bitmap));
                return;
            }
            // Only this case leaves the switch without returning, so it alone reaches the code
            // below.
            case 28: 
        }
        // A delayed resume on a handler dispatcher: the waiting continuation goes on without being
        // dispatched again.
        kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation)this.target;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher)this.argument;
        continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }
}
