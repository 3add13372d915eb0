/*
 * Adapts one stored object to several callback interfaces. Each method casts target to the type it
 * needs, so an instance works only through the interface that matches the object it was built
 * with; any other call throws ClassCastException. No state is kept beyond target.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.activity.result.ActivityResultCallback;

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


import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;

public final class ContextWrapperHandler implements ChannelOpener, DigestUpdater, UpdateListener, ActivityResultCallback, WebViewStartUpConfigBoundaryInterface {
    public Object target;

    public ContextWrapperHandler() {
    }

    public ContextWrapperHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void updateDigest(byte[] data, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(data);
        // Locking the shared ByteBuffer keeps its reset, write and read together across threads;
        // position 0 makes putLong write the long's 8 bytes at the start, and array() then feeds
        // the whole backing array after data.
        synchronized (((ByteBuffer)target)) {
            ((ByteBuffer)target).position(0);
            messageDigest.update(((ByteBuffer)target).putLong(l).array());
        }
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor para = (ParcelFileDescriptor)target;
        // getStatSize returns -1 when the descriptor is not a regular file, such as a pipe or
        // socket; the descriptor is closed before the error, and the null return is reached only
        // if the throw helper returns.
        if(para.getStatSize() == -1L) {
            para.close();
            ApiCompat2.throwIllegalArgument("Not a file: " + para);
            return null;
        } else {
            // Closing the stream behind the returned channel also closes the descriptor.
            return new ParcelFileDescriptor.AutoCloseInputStream(para).getChannel();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri = (Uri)obj;
        if(uri != null) {
            WallpaperPickerActivity wallposActv = (WallpaperPickerActivity)target;
            int pickerMode = WallpaperPickerActivity.M;
            wallposActv.cropPickedImage(false, uri);
        }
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
    public void onUpdate(ItemEvent event) {
        VideoSelectorActivity actv = (VideoSelectorActivity)target;
        ArrayList itemsList = VideoSelectorActivity.selectedCache;
        actv.showFolder(event);
        actv.closeFolder();
    }

    @Override
    public boolean shouldRunUiThreadStartUpTasks() {
        return ((WebViewStartUpConfig)target).shouldRunUiThreadStartUpTasks();
    }
}
