package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import androidx.webkit.WebViewStartUpConfig;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.gallery.imageselector.VideoSelectorActivity;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;

/**
 * Each method casts target to the type its role expects. An instance therefore works only for the
 * role matching the object it was built with.
 */
public final class ContextWrapperHandler implements ResultCallback, ChannelOpener, TileProvider, DigestUpdater, UpdateListener, ViewCommand, SelectionCallback, WebViewStartUpConfigBoundaryInterface, SpecProvider {
    public Object target;

    public ContextWrapperHandler() {
    }

    public ContextWrapperHandler(Object obj) {
        this.target = obj;
    }

    // Pushes the node unless it is already linked; returns true if the list was empty before.
    public boolean enqueue(TaskNode task) {
        // The identity scan over the whole chain stops a node from being linked twice, which would
        // turn the list into a cycle. New nodes go at the head.
        for (TaskNode n = (TaskNode)target; n != null; n = n.next) {
            if (n == task) {
                return false;
            }
        }
        boolean empty = target == null;
        task.next = (TaskNode)target;
        target = task;
        return empty;
    }

    @Override
    public void updateDigest(byte[] data, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(data);
        // The shared buffer is locked so that the rewind, the write and the array read happen
        // together. It needs a backing array and at least 8 bytes. The digest receives the whole
        // array, whose first 8 bytes hold the long.
        synchronized (((ByteBuffer)target)) {
            ((ByteBuffer)target).position(0);
            messageDigest.update(((ByteBuffer)target).putLong(l).array());
        }
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor para = (ParcelFileDescriptor)target;
        // A size of -1 means the descriptor is not a regular file. It is closed first so it is not
        // leaked.
        if(para.getStatSize() == -1L) {
            para.close();
            ApiCompat2.throwIllegalArgument("Not a file: " + para);
            return null;
        } else {
            // The stream takes ownership of the descriptor and yields a read-only channel.
            return new ParcelFileDescriptor.AutoCloseInputStream(para).getChannel();
        }
    }

    public Flow asFlow(Activity activity) {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // A capacity of -2 selects the default buffered size, and a full buffer suspends the
        // producer.
        return FlowKt__MergeKt.flowOn(new CallbackFlowImpl(new MultiSuspendLambda(this, activity, null, 19), EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND), DispatcherHolder.dispatcher);
    }

    @Override
    public void onUriPicked(Object obj) {
        Uri uri = (Uri)obj;
        // A null Uri means nothing was picked, so it is ignored.
        if(uri != null) {
            WallpaperPickerActivity wallposActv = (WallpaperPickerActivity)target;
            int pickerMode = WallpaperPickerActivity.M;
            wallposActv.w(false, uri);
        }
    }

    @Override
    public AnimationSpecFactory get(int index) {
        return (SingleAnimationSpec) target;
    }

    @Override
    public Executor getBackgroundExecutor() {
        return ((WebViewStartUpConfig)target).getBackgroundExecutor();
    }

    @Override
    public Set getProfileNamesToLoad() {
        return ((WebViewStartUpConfig) target).getProfilesToLoadDuringStartup();
    }

    @Override
    public void onVideosSelected(ItemEvent event) {
        VideoSelectorActivity actv = (VideoSelectorActivity)target;
        ArrayList itemsList = VideoSelectorActivity.G;
        actv.u(event);
        actv.s();
    }

    @Override
    public boolean perform(View view, cellCoords arguments) {

        final ViewPager2 widgetPager = (ViewPager2) view;
        final LauncherWidgetManager anim = (LauncherWidgetManager)target;
        // Reads the position from the given view but moves the pager held by target. Returns true
        // whether or not r allowed the move.
        final int prevElem = widgetPager.getCurrentItem()-1;
        ViewPager2 widgetPagerOuter = (ViewPager2)anim.viewPager;
        if (widgetPagerOuter.r) {
            widgetPagerOuter.e(prevElem, true);
        }
        return true;
    }

    @Override
    public boolean shouldRunUiThreadStartUpTasks() {
        return ((WebViewStartUpConfig)target).shouldRunUiThreadStartUpTasks();
    }
}
