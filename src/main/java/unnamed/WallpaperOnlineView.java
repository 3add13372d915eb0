/*
 * Tab view that shows wallpapers in a photo grid and reacts to taps on them. loadWallpapers runs
 * its body only while needsLoad is set: it starts a WallpaperLoadJob in the view's lifecycle
 * coroutine scope, dismantles any old adapter and binds a new one over the wallpapers list. The
 * static selectMode decides what a tap does. When it is set, the picked item's name and path go
 * back to the calling activity as a result; otherwise the item is opened in
 * WallpaperCropperActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.lib.theme.TabView;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmStatic;

public final class WallpaperOnlineView extends TabView implements AdapterView.OnItemClickListener {
    public final String tag;
    public final Context context;
    public final PhotoGridBinding binding;
    public final ArrayList wallpapers;
    public WallpaperAdapter adapter;
    public boolean needsLoad;
    /**
     * Static, so one setting covers every instance.
     */
    public static boolean selectMode;

    public WallpaperOnlineView(FragmentActivity fm) {
        super(fm);
        this.tag = "WallpaperOnLineView";
        this.wallpapers = new ArrayList();
        this.context = fm;
        this.needsLoad = true;
        // Inflates with attach set to true, so the layout becomes this view's child.
        PhotoGridBinding binding = (PhotoGridBinding) DataBindingHelper.inflate(LayoutInflater.from(fm), R.layout.play_wallpaper_online_view, this, true);
        this.binding = binding;
        binding.photoGrid.setOnItemClickListener(this);
    }


    @JvmStatic
    public static final void setSelectMode(boolean enabled) {
        selectMode = enabled;
    }

    public final void loadWallpapers() {
        // needsLoad is cleared at the end even when no lifecycle owner was found and no job
        // started, so a later call does nothing; reloadWallpapers starts a job regardless of the
        // flag.
        if (this.needsLoad) {
            androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ViewTreeLifecycleOwner.get(this);
            androidx.lifecycle.Lifecycle lifecycle = owner != null ? owner.getLifecycle() : null;
            if (lifecycle != null) {
                BitmapUtils3.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle), null, null, new WallpaperLoadJob(this, null, null, 6), 3);
            }
            // The old adapter's inflater, item fields and list are cleared before it is replaced.
            WallpaperAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.inflater = null;
                for (PhotoInfo info : (List<PhotoInfo>) adapter.items) {
                    info.path = null;
                    info.name = null;
                    info.date = null;
                }
                adapter.items.clear();
                adapter.items = null;
            }
            // The new adapter is built over this view's own wallpapers list.
            this.adapter = new WallpaperAdapter(context, this.wallpapers);
            PhotoGridBinding collectionContentListView = this.binding;
            collectionContentListView.photoGrid.setAdapter(this.adapter);
            this.needsLoad = false;
        }
    }

    public final void reloadWallpapers() {
        final TaskRunner taskRunner = new TaskRunner(this, 16);
        androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ViewTreeLifecycleOwner.get(this);
        androidx.lifecycle.Lifecycle lifecycle = owner != null ? owner.getLifecycle() : null;
        if (lifecycle != null) {
            BitmapUtils3.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle), null, null, new WallpaperLoadJob(this, taskRunner, null, 6), 3);
        }
    }

    public final String getTAG() {
        return this.tag;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Object obj = null;
        Object tag = view.getTag();
        // Taps on views whose tag is not a PhotoInfo are ignored.
        PhotoInfo item = ((tag instanceof PhotoInfo) ? (PhotoInfo) tag : null);
        if (item != null) {
            if (selectMode) {
                AppLogger.tag("WallpaperSelect");
                AppLogger.log();
                VisibilityController.recordPosition(i);
                Intent intent = new Intent();
                // The result carries name as the preview URL and path as the download URL.
                intent.putExtra("extra_wallpaper_preview_url", item.name);
                intent.putExtra("extra_wallpaper_download_url", item.path);
                Context context2 = getContext();
                // Only an Activity context can take the result; otherwise nothing happens after
                // the logging.
                if (context2 instanceof Activity) {
                    obj = context2;
                }
                Activity activity = (Activity) obj;
                if (activity != null) {
                    // -1 is Activity.RESULT_OK, and the activity then closes.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            } else {
                AppLogger.tag("WallpaperSelect");
                AppLogger.log();
                VisibilityController.recordPosition(i);
                Intent intent2 = new Intent(getContext(), WallpaperCropperActivity.class);
                intent2.putExtra("wallpaper_data", item);
                Context context3 = getContext();
                if (context3 instanceof Activity) {
                    obj = context3;
                }
                Activity activity2 = (Activity) obj;
                if (activity2 != null) {
                    // Starts the cropper with request code 1, passing the PhotoInfo itself as
                    // "wallpaper_data".
                    activity2.startActivityForResult(intent2, 1);
                }
            }
        }
    }
}
