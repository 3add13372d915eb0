/*
 * Hosts two wallpaper tabs, an online list at index 0 and a local grid at index 1, inside a
 * ViewPager kept in step with a tab indicator. setupViews does most of the work: it fetches the
 * view model, observes two store events, builds and wires both views, fills tabList and the tabs,
 * attaches the pager and finally starts loading data. Page swipes go through selectPage, which
 * keeps currentPage, the pager and the tabs in agreement. The local view's broadcast receiver is
 * registered during setup and unregistered in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeTab;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class WallpaperTabFragment extends TabHostFragment implements PageChangeListener2 {

    public WallpaperOnlineView onlineView;
    public WallpaperLocalView localView;

    public final ArrayList tabList = new ArrayList();
    public ThemeTab tabs;
    public ViewPager pager;
    public View geomView;
    public int currentPage;
    public WallpaperViewModel viewModel;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.theme_tab_activity, parent, false);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void startLoading() {
        // Loads on every call; the inherited isRefreshing flag adds one reload and is then
        // cleared, so each refresh request reloads once.
        if (onlineView != null) {
            onlineView.loadWallpapers();
        }
        if (isRefreshing) {
            if (onlineView != null) {
                onlineView.reloadWallpapers();
            }
            isRefreshing = false;
        }
    }

    @Override
    public final void releaseResources() {
        if (getActivity() != null) {
            getActivity();
        }
    }

    @Override
    public final void refreshData() {
        if (getActivity() != null) {
            getActivity();
        }
    }

    @Override
    public final void setupViews(View root, Bundle savedInstanceState) {

        ModelStore viewModelStore = getViewModelStore();
        ModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        ModelCreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ModelProvider provider = new ModelProvider(viewModelStore, defaultViewModelProviderFactory,
                defaultViewModelCreationExtras);
        KClass kotlinClass = JvmClassMappingKt.getKotlinClass(WallpaperViewModel.class);
        String qualifiedName = kotlinClass.getQualifiedName();
        // A class without a qualified name has no key to be stored under, so setup ends here
        // before any view is built.
        if (qualifiedName == null) {
            Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = (WallpaperViewModel) provider.get(kotlinClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        StoreState.primaryEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 0));

        StoreState.secondaryEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 1));

        if (getActivity() != null) {
            // Setup can run again on a fragment that has already built a local view, so the old
            // receiver is unregistered and cleared before the view is replaced.
            if (localView != null && localView.receiver != null) {
                localView.activity.unregisterReceiver(localView.receiver);
                localView.receiver = null;
            }
            localView = new WallpaperLocalView(getActivity(), null);
            String tabTag = KKStoreTabHostActivity.tabTag;
            onlineView = new WallpaperOnlineView(getActivity());

            // Set up the local wallpaper list
            WallpaperLocalView local = localView;
            Activity activity = local.activity;
            ReceiverCompat.registerReceiver(activity, local.receiver,
                    new IntentFilter("action_theme_install_update"), 4);
            ReceiverCompat.registerReceiver(activity, local.receiver,
                    new IntentFilter("android.intent.action.WALLPAPER_CHANGED"), 4);
            // Started on a new thread before the grid is built, so it runs alongside the rest of
            // this setup.
            new Thread(new ViewTaskRunnable(local, 2)).start();
            local.wallpapers = WallpaperRepository.getWallpapers();
            local.placeholder = new ColorDrawable(Color.parseColor("#55666666"));
            local.recyclerView = (RecyclerView) local.findViewById(R.id.photo_rv);
            DisplayMetrics displayMetrics = local.getResources().getDisplayMetrics();
            int spacing = DimenUtils.dpToPx(10.0F, displayMetrics);
            local.columnCount = local.getContext().getResources().getInteger(R.integer.theme_grid_wallpaper_column);
            // Uses the shorter screen side minus the spacing at both edges and between columns:
            // 1080 px, 30 px spacing and 3 columns give (1080 − 4 × 30) / 3 = 320 px wide and 256
            // px high.
            int min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            int columns = local.columnCount;
            local.itemWidth = (min - (columns + 1) * spacing) / columns;
            local.itemHeight = (int) (local.itemWidth * 0.8F);
            local.adapter = new MultiAdapter(local, 17);
            int columnCount = local.getResources().getInteger(R.integer.theme_grid_wallpaper_column);
            local.recyclerView.setLayoutManager(new GridLayoutManager(local.getContext(), columnCount));
            local.recyclerView.setAdapter(local.adapter);
            // The decoration uses the same spacing as the item width calculation above.
            local.recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, columnCount));
        }

        tabs = root.findViewById(R.id.indicator_layout);
        pager = root.findViewById(R.id.viewpage);
        geomView = root.findViewById(R.id.geom_wallpaper);
        // Cleared so that a repeated setup does not add the views twice.
        tabList.clear();

        if (getActivity() != null) {
            String tabTag = KKStoreTabHostActivity.tabTag;
            // The order of tabList must match the indexes 0 and 1 passed to addTab, because the
            // pager and the tabs share currentPage as their index.
            tabList.add(onlineView);
            String online = getActivity().getResources().getString(R.string.play_wallpaper_tab_online);
            tabs.addTab(0, online, new ClickDispatcher2(this, 0));
        }
        if (getActivity() != null) {
            tabList.add(localView);
            String tabTag = KKStoreTabHostActivity.tabTag;
            String local = getActivity().getResources().getString(R.string.play_wallpaper_tab_local);
            tabs.addTab(1, local, new ClickDispatcher2(this, 1));
        }
        String tabTag = KKStoreTabHostActivity.tabTag;
        currentPage = 0;
        // Built even when there is no activity, in which case tabList is empty.
        pager.setAdapter(new ViewPagerAdapter(1, tabList));
        pager.setCurrentItem(currentPage);
        tabs.setCurrentTab(currentPage);

        // Set after the initial page is chosen, so that the first setCurrentItem call does not
        // reach selectPage.
        pager.setOnPageChangeListener(this);

        if (getActivity() != null) {
            // The stored version defaults to 0 when none has been saved.
            int version = getActivity().getSharedPreferences("store_pref_file",
                    Context.MODE_MULTI_PROCESS).getInt("extra_wallpaper_version", 0);
            viewModel.loadData(getActivity(), version);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        selectPage(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public final void selectPage(int position) {
        // currentPage is updated before setCurrentItem, so if the pager reports the selection
        // again, the repeated call matches currentPage and returns; a null pager means setup has
        // not run yet.
        if (currentPage != position) {
            if (pager != null) {
                currentPage = position;
                pager.setCurrentItem(currentPage);
                tabs.setCurrentTab(currentPage);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (localView != null) {
            Activity activity = localView.activity;
            // Only request 1 with RESULT_OK (-1) and a non-null image Uri is handled; the cropper
            // is started from the local view's activity, so its result goes to that activity
            // rather than here.
            if (requestCode == 1 && resultCode == -1 && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Hand the picked image to the cropper
                    Intent cropIntent = new Intent(activity, WallpaperCropperActivity.class);
                    cropIntent.setData(uri);
                    activity.startActivityForResult(cropIntent, 1);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering keeps a later setup or destroy from unregistering
        // the same receiver again, which Android rejects with IllegalArgumentException.
        if (localView != null) {
            ThemeChangeReceiver receiver = localView.receiver;
            if (receiver != null) {
                localView.activity.unregisterReceiver(receiver);
                localView.receiver = null;
            }
        }
        if (onlineView != null) {
            onlineView.active = false;
        }
    }
}
