package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public class VideoStoreFragment extends Fragment {
    /**
     * Static, so it is shared by all instances and survives fragment recreation. The adapter uses
     * this same list as its source.
     */
    public static final ArrayList videoItems = new ArrayList();
    public GridView gridView;
    public DrawerListAdapter adapter;
    public String category;
    public VideoWallpaperService wallpaperService;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // gridView is assigned in onCreateView, which runs before onActivityCreated, so it is set
        // here.
        this.wallpaperService = new VideoWallpaperService();
        Context context = this.getContext();
        DrawerListAdapter drawerListAdapter = new DrawerListAdapter();
        drawerListAdapter.placeholderRes = R.drawable.ic_video_default;
        drawerListAdapter.labels = context;
        drawerListAdapter.source = videoItems;
        this.adapter = drawerListAdapter;
        this.gridView.setAdapter(drawerListAdapter);
        // 6 selects this fragment's branch in ItemClickDispatcher.
        this.gridView.setOnItemClickListener(new ItemClickDispatcher(this, 6));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_store, viewGroup, false);
        this.gridView = (GridView)view.findViewById(R.id.store_grid);
        return view;
    }
}
