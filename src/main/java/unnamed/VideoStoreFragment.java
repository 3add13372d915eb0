/*
 * Fragment that shows a grid of video wallpapers. onCreateView inflates the layout and finds the
 * grid. onActivityCreated relies on that grid to attach an adapter and then requests the video
 * list. Both request callbacks, for fresh and for cached data, post to the grid, so showVideos
 * runs on the UI thread and refills the shared list the adapter reads.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.lib.request.Request;
import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public class VideoStoreFragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares it and it outlives recreation. The adapter
     * holds this exact list, which is why showVideos refills it instead of replacing it.
     */
    public static final ArrayList videoItems = new ArrayList();
    public GridView gridView;
    public DrawerListAdapter adapter;
    public String category;
    public VideoWallpaperService wallpaperService;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.wallpaperService = new VideoWallpaperService();
        Context context = this.getContext();
        DrawerListAdapter drawerListAdapter = new DrawerListAdapter();
        drawerListAdapter.placeholderRes = R.drawable.ic_video_default;
        drawerListAdapter.labels = context;
        drawerListAdapter.source = videoItems;
        this.adapter = drawerListAdapter;
        this.gridView.setAdapter(drawerListAdapter);
        this.gridView.setOnItemClickListener(new ItemClickDispatcher(this, 6));
        // The store's videos: the video server's list, read through the app's cached JSON loader
        // (the saved copy first); the system property launcher.config.server replaces the host.
        Request.Companion.newRetrofitReqData(context, System.getProperty("launcher.config.server", "https://res.example") + "/video-res/",
                "video_wallpaper_cfg", "", new Request.Callback() {
                    @Override
                    public void onNodes(ArrayList nodes) {
                        // Posting keeps both the list change and notifyDataSetChanged on the
                        // thread that owns the grid view.
                        gridView.post(() -> showVideos(nodes));
                    }

                    @Override
                    public void onCachedNodes(ArrayList nodes) {
                        gridView.post(() -> showVideos(nodes));
                    }

                    @Override
                    public void onRawResponse(String response) {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                }, VideoItem.class);
    }

    public final void showVideos(ArrayList nodes) {
        // Clearing first means a second callback, such as fresh data arriving after the cached
        // copy, replaces the items instead of appending to them.
        videoItems.clear();
        for (Object node : nodes) {
            videoItems.add(((com.lib.request.NodeBean) node).getResources());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_store, viewGroup, false);
        this.gridView = (GridView)view.findViewById(R.id.store_grid);
        return view;
    }
}
