/*
 * Builds the recommended-wallpaper section view and loads network wallpaper previews into a
 * preview image. createView inflates the section, attaches a fresh adapter, fills imageUris,
 * thumbnails and items from the static lists, then sets a horizontal layout, resets scrollPosition
 * and posts a follow-up runnable. loadPreview shows a wallpaper's asset in the preview holder's
 * image view after posting a runnable to the spinner. retryLoad posts a new attempt while the
 * preview image view is missing and gives up after attempt 10. The save and lifecycle hooks are
 * empty.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

/**
 * Horizontal list of the built-in network wallpapers. Its rows are built in createView from
 * the static URL and thumbnail lists, and an item from saved preferences can take the first row.
 */
public final class NetworkWallpaperSection implements Releasable2 {
    public final Context appContext;
    public final LazyComponentHolder listener;
    public final FragmentActivity activity;
    public final TopSection navigator;
    public final ArrayList thumbnails = new ArrayList();
    public final ArrayList imageUris = new ArrayList();
    public final ArrayList items = new ArrayList();
    /**
     * While this is null, loadPreview does nothing.
     */
    public PreviewHolder previewHolder;
    public MultiTypeAdapter adapter;

    public NetworkWallpaperInfo currentWallpaper;
    /**
     * createView resets this to 0 whenever the adapter is set.
     */
    public int scrollPosition = 0;

    /**
     * remoteUrls and thumbnailResIds are parallel lists. createView reads
     * thumbnailResIds.get(i) for every i below remoteUrls.size(), so each URL needs a thumbnail at
     * the same index or that read throws.
     */
    public static final ArrayList remoteUrls = new ArrayList();
    public static final ArrayList thumbnailResIds = new ArrayList();
    public static final ArrayList unusedItems = new ArrayList();

    public WallpaperRecommendSectionView sectionView;
    public RecyclerView recyclerView;
    public final LifecycleCoordinator previewLauncher;

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    static {
        remoteUrls.add("https://wallpapers.example/built-in-wp/super13/1.jpg");
        remoteUrls.add("https://wallpapers.example/built-in-wp/super13/2.jpg");
        remoteUrls.add("https://wallpapers.example/built-in-wp/super13/3.jpg");
        thumbnailResIds.add(R.drawable.wallpaper_internal_thumbnail_1);
        thumbnailResIds.add(R.drawable.wallpaper_internal_thumbnail_2);
        thumbnailResIds.add(R.drawable.wallpaper_internal_thumbnail_3);
    }

    public NetworkWallpaperSection(FragmentActivity activity, LazyComponentHolder listener,
                           LifecycleCoordinator previewLauncher, TopSection navigator) {
        this.activity = activity;
        this.listener = listener;
        this.previewLauncher = previewLauncher;
        this.appContext = activity.getApplicationContext();
        this.navigator = navigator;
    }

    /**
     * The asset is requested before the view check, so the wallpaper must be non-null whenever
     * previewHolder is set.
     */
    public final void loadPreview(NetworkWallpaperInfo wallpaper) {
        if (previewHolder != null) {
            ImageView view = previewHolder.imageView;
            WallpaperAsset request = wallpaper.getAsset(appContext);
            if (view != null) {
                View sectionView = this.navigator.view;
                if (sectionView != null) {
                    ContentLoadingProgressBar pb = sectionView.findViewById(R.id.wallpaper_preview_spinner);
                    if (pb != null) {
                        // Posted rather than run directly, so it runs later from the spinner's
                        // message queue.
                        pb.post(new ProgressBarRunnable(pb, 2));
                    }
                }
                // The theme's colorSecondary is resolved and passed with the request, and a
                // CoroutineTask holding this section, the wallpaper and the view is passed as its
                // callback.
                request.loadInto(activity, view, ThemeUtils.resolveColor(android.R.attr.colorSecondary,
                                activity), new CoroutineTask(this, 8, wallpaper, view));
            }
        }
    }

    @Override
    public final SectionView createView(Context context) {
        WallpaperRecommendSectionView view =
                (WallpaperRecommendSectionView) LayoutInflater.from(context)
                        .inflate(R.layout.wallpaper_recommend_section_view, null);
        this.sectionView = view;
        recyclerView = view.findViewById(R.id.internal_wallpaper_rv);
        // The adapter is attached before the lists are filled, which is why notifyDataSetChanged
        // is called at the end.
        MultiTypeAdapter newAdapter = new MultiTypeAdapter(this, 18);
        this.adapter = newAdapter;
        recyclerView.setAdapter(newAdapter);

        ArrayList urls = remoteUrls;
        // With no URLs the lists are left untouched and only the layout manager and decoration are
        // set.
        if (ActivityUtil.isNotEmpty(urls)) {
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                Uri uri = Uri.parse((String) urls.get(i));
                imageUris.add(uri);
            }
            ArrayList thumbs = thumbnails;
            thumbs.addAll(thumbnailResIds);

            ArrayList itemList = items;
            itemList.clear();

            SharedPreferences prefs = appContext.getSharedPreferences(
                    "wallpaper_recommend_selected", Context.MODE_PRIVATE);
            String cachedThumb = prefs.getString("network_wallpaper_thumb", null);
            String cachedOriginal = prefs.getString("network_wallpaper_download", null);

            // Both saved strings are needed; the saved wallpaper then takes the first row and the
            // built-in rows start at index 1. With 3 URLs that gives the saved item, thumbnails 2
            // and 3, then the trailing item, for 4 rows; without saved strings it gives thumbnails
            // 1 to 3 plus the trailing item, also 4 rows.
            if (cachedThumb != null && cachedOriginal != null) {
                itemList.add(new WallpaperItem(cachedThumb, 2, 0, cachedOriginal));
                int i = 1;
                int size2 = urls.size();
                while (i < size2) {
                    int resId = (Integer) thumbnailResIds.get(i);
                    itemList.add(new WallpaperItem(null, 1, resId, null));
                    i++;
                }
            } else {
                int size2 = urls.size();
                for (int i = 0; i < size2; i++) {
                    int resId = (Integer) thumbnailResIds.get(i);
                    itemList.add(new WallpaperItem(null, 1, resId, null));
                }
            }
            // A type 3 row always comes last.
            itemList.add(new WallpaperItem(null, 3, 0, null));
        }
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, 13));

        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
            this.scrollPosition = 0;
            this.recyclerView.post(new ActionRunnable2(this, 19));
        }
        return this.sectionView;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onPause() {
    }

    public final void retryLoad(int i) {
        // An attempt count above 10 logs an error and stops retrying.
        if (i > 10) {
            AppLogger.tag("WallpaperOnline");
            AppLogger.e();
            return;
        }
        PreviewHolder holder = previewHolder;
        // While the holder or its image view is missing, a runnable carrying the attempt count is
        // posted to the list.
        if (holder == null || holder.imageView == null) {
            recyclerView.post(new DispatchRunnable2(i, 8, this));
        } else {
            loadPreview(currentWallpaper);
        }
    }
}
