/*
 * Fragment that shows three theme pages (online, installed, icon pack) in a ViewPager, with a
 * ThemeTab strip kept on the same index. setupViews does the wiring: it fetches the fragment's
 * ThemeDownloadViewModel and builds each page with its adapter and observers. It also registers
 * package add and remove receivers, shows test controls for ".test" packages, and finally asks the
 * view model to load the theme config. startLoading and selectPage react to visibility and page
 * changes through the shared view fields and currentPage. onDestroy releases the pages and
 * unregisters both receivers.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.ThemeRecyclerView;
import com.welrovan.lib.theme.ThemeTab;
import com.lib.request.Request;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsFragment2 extends TabHostFragment implements PageChangeListener2 {
    /**
     * Pages in the order setupViews adds them, which is also the order given to ViewPagerAdapter.
     */
    public final ArrayList pageList = new ArrayList();
    public ThemeDownloadViewModel viewModel;
    public ThemeOnlineView onlineView;
    public ThemeInstalledView installedView;
    public IconPackView iconPackView;
    /**
     * Static, so shared by every instance; initData resets it to false, and the test switch
     * displays it.
     */
    public static boolean testModeEnabled = false;
    /**
     * Registered in setupViews; any previous instance is unregistered first there, and again in
     * onDestroy.
     */
    public ReceiverDispatcher packageReceiver;
    /** Set by packageReceiver (ReceiverDispatcher kind 7) when a package is added or removed. */
    public boolean packageChanged;

    public ThemeTab tabHost;
    public ViewPager viewPager;
    /**
     * Index of the shown page; selectPage compares against it to skip redundant pager and tab
     * updates.
     */
    public int currentPage;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.theme_tab_activity, container, false);
    }

    /**
     * Each call marks the online page as selected. The heavier reload (background task on the
     * online view, installed refresh, icon pack relayout) runs only while isRefreshing is true,
     * and clearing it afterwards limits that reload to once per request.
     */
    @Override
    public final void startLoading() {
        Objects.toString(onlineView);
        Objects.toString(installedView);
        if (onlineView != null) {
            onlineView.onSelected();
        }
        if (isRefreshing) {
            if (onlineView != null) {
                BackgroundExecutor3.runInBackground(new TaskRunner2(onlineView, 1));
            }
            if (installedView != null) {
                installedView.refresh();
            }
            IconPackView view = iconPackView;
            if (view != null) {
                view.postLayout();
            }
            isRefreshing = false;
        }
    }

    @Override
    public final void refreshData() {
    }

    @Override
    public final void releaseResources() {
    }

    /**
     * Resets the shared test flag only when the fragment has a context.
     */
    @Override
    public final void initData() {
        if (getContext() != null) {
            getContext();
            testModeEnabled = false;
        }
    }

    /**
     * Returns true only when the installed view's selected theme package differs from its current
     * one and an activity is present. In that case it shows a long toast and posts TaskRunner3 of
     * kind 22 to run after 3000 ms. new Handler() binds to the calling thread's looper, so this
     * must run on a looper thread.
     */
    @Override
    public final boolean shouldReload() {
        ThemeInstalledView view = installedView;
        if (view != null && !view.selectedThemePackage.equals(view.currentThemePackage) && getActivity() != null) {
            android.widget.Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.applying_theme), android.widget.Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new TaskRunner3(this, 22), 3000L);
            return true;
        }
        return false;
    }

    @Override
    public final void setupViews(View root, Bundle savedInstanceState) {
        // The key built below matches the one ViewModelProvider uses for get(Class), so this
        // returns the store's default ThemeDownloadViewModel.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass kotlinClass = JvmClassMappingKt.getKotlinClass(ThemeDownloadViewModel.class);
        String qualifiedName = kotlinClass.getQualifiedName();
        // Local and anonymous classes have no qualified name; the helper throws, and the return
        // stops setup.
        if (qualifiedName == null) {
            ApiCompat2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ThemeDownloadViewModel.class);
        // Both registry observers are bound to the view lifecycle owner rather than the fragment's
        // own lifecycle.
        ThemeBeanRegistry.secondaryLockAlias.observe(getViewLifecycleOwner(), new ThemeDataObserver(this, 0));
        ThemeBeanRegistry.tertiaryLockAlias.observe(getViewLifecycleOwner(), new ThemeDataObserver(this, 1));
        if (getActivity() != null) {
            Context activity = getActivity();
            String storeTag = KKStoreTabHostActivity.tag;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            activity.getPackageName();
            // Saved theme package, or the empty default when none is saved; it is later passed to
            // setApply on the installed and icon pack pages.
            String appliedPackage = defaultSharedPreferences.getString("pref_theme_package_name", "");
            onlineView = new ThemeOnlineView(getActivity(), null);
            ThemeDownloadViewModel themeDownloadViewModel = viewModel;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            ThemeOnlineView themeOnlineView = onlineView;
            // The online page gets the view model, and its events are observed with
            // DispatchingObserver kind 4; the installed page uses kind 3.
            themeOnlineView.viewModel = themeDownloadViewModel;
            if (themeDownloadViewModel != null && viewLifecycleOwner != null) {
                themeDownloadViewModel.events.observe(viewLifecycleOwner, new DispatchingObserver(themeOnlineView, 4));
            }
            ThemeOnlineView onlineTabView = onlineView;
            onlineTabView.recyclerView = (ThemeRecyclerView) onlineTabView.findViewById(R.id.theme_recycler_view);
            installedView = (ThemeInstalledView) LayoutInflater.from(getActivity()).inflate(R.layout.theme_install_tab_view, null);
            ThemeInstalledView themeInstalledView = installedView;
            if (themeInstalledView != null) {
                ThemeDownloadViewModel installedViewModel = viewModel;
                LifecycleOwner installedLifecycleOwner = getViewLifecycleOwner();
                themeInstalledView.viewModel = installedViewModel;
                if (installedViewModel != null && installedLifecycleOwner != null) {
                    installedViewModel.events.observe(installedLifecycleOwner, new DispatchingObserver(themeInstalledView, 3));
                }
            }
            // Before iconPackView is replaced, its old package receiver is unregistered.
            // unregisterReceiver throws for a receiver that is not registered, so the exception is
            // swallowed.
            if (iconPackView != null && iconPackView.adapter != null) {
                try {
                    iconPackView.context.unregisterReceiver(iconPackView.adapter);
                } catch (Exception ignored) {
                    // receiver was not registered
                }
            }
            iconPackView = new IconPackView(getActivity(), null);
            installedView.setApply(appliedPackage);
            installedView.recyclerView = (ThemeRecyclerView) installedView.findViewById(R.id.theme_recycler_view);
            installedView.loadingView = installedView.findViewById(R.id.loading);
            installedView.updateState(installedView.state);
            // The installed view's state is applied first, and then ThemeScanRunnable kind 1 scans
            // on BackgroundExecutor.
            BackgroundExecutor.execute(new ThemeScanRunnable(installedView, 1));
            // The outgoing adapter's caches are cleared before a fresh adapter replaces it.
            ThemeListAdapter themeListAdapter = (ThemeListAdapter) installedView.listAdapter;
            if (themeListAdapter != null) {
                themeListAdapter.clearCaches();
            }
            ThemeListAdapter adapter = new ThemeListAdapter(installedView.context);
            installedView.listAdapter = adapter;
            // The display mode is switched to INSTALLED, and notifyDataSetChanged fires only when
            // the mode actually changes.
            if (adapter.displayMode != ThemeSource.INSTALLED) {
                adapter.displayMode = ThemeSource.INSTALLED;
                adapter.notifyDataSetChanged();
            }
            installedView.recyclerView.setThemeRecyclerAdapter(installedView.listAdapter);
            adapter.setThemes(installedView.themes);
            ThemeListAdapter installedAdapter = adapter;
            installedAdapter.clickListener = installedView;
            installedAdapter.markApplied(installedView.currentThemePackage);
            // Column count comes from the theme_grid_columns_default resource; item spacing is
            // fixed at 12.
            installedView.recyclerView.setSpanCount(installedView.context.getResources().getInteger(R.integer.theme_grid_columns_default));
            installedView.recyclerView.setItemSpacing(12);
            IconPackView packView = iconPackView;
            if (packView != null) {
                packView.recyclerView = (ThemeRecyclerView) packView.findViewById(R.id.theme_recycler_view);
                // BroadcastDispatcher kind 18 becomes the icon pack page's receiver for package
                // add and remove.
                packView.adapter = new BroadcastDispatcher(packView, 18);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                // Package broadcasts carry package: URIs, and a filter without this data scheme
                // would match none of them.
                intentFilter.addDataScheme("package");
                Context context = packView.context;
                ReceiverCompat.registerReceiver(context, packView.adapter, intentFilter, Context.RECEIVER_EXPORTED);
                BackgroundExecutor.execute(new IconPackRefresher(packView, 1));
                // The beans list is created lazily, so setThemes below always receives a list.
                if (packView.beans == null) {
                    packView.beans = new ArrayList();
                }
                ThemeListAdapter oldPackAdapter = packView.listener;
                if (oldPackAdapter != null) {
                    oldPackAdapter.clearCaches();
                }
                ThemeListAdapter packAdapter = new ThemeListAdapter(context);
                packView.listener = packAdapter;
                if (packAdapter.displayMode != ThemeSource.ICONPACK) {
                    packAdapter.displayMode = ThemeSource.ICONPACK;
                    packAdapter.notifyDataSetChanged();
                }
                packView.recyclerView.setThemeRecyclerAdapter(packView.listener);
                packView.listener.setThemes(packView.beans);
                ThemeListAdapter packListener = packView.listener;
                packListener.clickListener = packView;
                // The adapter first marks the page's own applyPackage; setApply then receives the
                // saved preference value.
                packListener.markApplied(packView.applyPackage);
                packView.recyclerView.setSpanCount(context.getResources().getInteger(R.integer.theme_grid_columns_default));
                packView.recyclerView.setItemSpacing(12);
                iconPackView.setApply(appliedPackage);
            }
        }
        tabHost = (ThemeTab) root.findViewById(R.id.indicator_layout);
        viewPager = (ViewPager) root.findViewById(R.id.viewpage);
        // Clearing first keeps a repeated setupViews from adding duplicate pages.
        pageList.clear();
        if (getActivity() != null) {
            ArrayList pages = pageList;
            ThemeOnlineView onlinePage = onlineView;
            if (onlinePage != null) {
                pages.add(onlinePage);
                String onlineTabName = getActivity().getResources().getString(R.string.theme_online_tab_name);
                String onlineTag = KKStoreTabHostActivity.tag;
                // Tab indices 0, 1 and 2 are fixed, and each ClickHandler4 carries the same index
                // as its tab.
                tabHost.addTab(0, onlineTabName, new ClickHandler4(this, 0));
            }
        }
        if (getActivity() != null) {
            pageList.add(installedView);
            String installedTabName = getActivity().getResources().getString(R.string.theme_installed_tab_name);
            String installedTag = KKStoreTabHostActivity.tag;
            tabHost.addTab(1, installedTabName, new ClickHandler4(this, 1));
        }
        String iconPackTag = KKStoreTabHostActivity.tag;
        if (getActivity() != null) {
            IconPackView iconPackPage = iconPackView;
            if (iconPackPage != null) {
                pageList.add(iconPackPage);
                // This tab's label is the literal "IconPack", not a string resource.
                tabHost.addTab(2, "IconPack", new ClickHandler4(this, 2));
            }
        }
        // Pager and tabs both start at page 0; page changes then reach selectPage through
        // onPageSelected.
        currentPage = 0;
        viewPager.setAdapter(new ViewPagerAdapter(1, pageList));
        viewPager.setCurrentItem(currentPage);
        tabHost.setCurrentTab(currentPage);
        viewPager.setOnPageChangeListener(this);
        SwitchCompat switchCompat = (SwitchCompat) root.findViewById(R.id.test_mode_switch);
        // Test controls are shown only when the package name ends in ".test". Otherwise the switch
        // is hidden.
        if (getContext() != null && getContext().getPackageName().endsWith(".test")) {
            Context testContext = getContext();
            Spinner spinner = (Spinner) root.findViewById(R.id.spinner);
            spinner.setVisibility(View.VISIBLE);
            // Built-in directory names, kept when the stored config cannot be parsed.
            String[] themeDirs = {"Themes", "Themes2", "Xmodel_Color OS Themes", "Xmodel_Deep OS Themes"};
            try {
                // The stored JSON's "theme" array replaces the defaults. If the JSON parses but
                // has no such array, dirList stays empty and the spinner gets no entries.
                String dirConfig = PreferenceManager.getDefaultSharedPreferences(testContext).getString("test_themes_dir_cfg", "");
                ArrayList dirList = new ArrayList();
                JSONArray themeArray = new JSONObject(dirConfig).optJSONArray("theme");
                if (themeArray != null) {
                    for (int i = 0; i < themeArray.length(); i++) {
                        dirList.add(themeArray.optString(i));
                    }
                }
                themeDirs = (String[]) dirList.toArray(new String[0]);
            } catch (Exception ignored) {
                // keep the default directory list
            }
            // The cache file is created before the download. createNewFile returns false if the
            // file already exists, and an IOException is only printed.
            File file = new File(testContext.getCacheDir(), "test_theme.json");
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The callback receives the file, context, directory list and spinner, so it can act
            // on the downloaded config.
            Request.Companion.downloadResource(testContext, "https://resources.example/server_resource_update/test/Theme_test_dir_cfg.json", file, new ThemeDownloadCallback2(this, file, testContext, themeDirs, spinner));
            spinner.setAdapter(new ArrayAdapter(testContext, R.layout.lib_theme_test_spinner_item, themeDirs));
            // indexOf returns -1 for a saved name that is not in the list, and Math.max turns that
            // into 0. For example, a saved "Foo" selects the first entry.
            spinner.setSelection(Math.max(Arrays.asList(themeDirs).indexOf(PreferenceManager.getDefaultSharedPreferences(testContext).getString("theme_test_theme_name", "Themes2")), 0));
            spinner.setOnItemSelectedListener(new SpinnerSelectListener(this, testContext, themeDirs, 1));
            switchCompat.setVisibility(View.VISIBLE);
            switchCompat.setChecked(testModeEnabled);
            switchCompat.setOnCheckedChangeListener(new PermissionCheckListener(this, 11));
        } else {
            switchCompat.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            // Unregistering any earlier receiver before re-registering avoids a leaked duplicate
            // when setupViews runs again. A failure here is only logged.
            if (packageReceiver != null) {
                try {
                    getActivity().unregisterReceiver(packageReceiver);
                } catch (Exception e) {
                    Log.e("ThemeFragment", "Error unregistering receiver", e);
                }
            }
            packageReceiver = new ReceiverDispatcher(this, 7);
            IntentFilter packageFilter = new IntentFilter();
            packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
            packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            packageFilter.addDataScheme("package");
            ReceiverCompat.registerReceiver(getActivity(), packageReceiver, packageFilter, Context.RECEIVER_EXPORTED);
        }
        if (getActivity() != null) {
            // viewModel is assigned earlier in this method, and the stored config version is
            // passed along with the activity.
            viewModel.loadThemeConfig(getThemeConfigVersion(getActivity()), getActivity());
        }
    }

    /**
     * Reads "theme_config_version" from "store_pref_file", returning 0 when the key is absent;
     * mode 4 is Context.MODE_MULTI_PROCESS.
     */
    public static int getThemeConfigVersion(Context context) {
        return context.getSharedPreferences("store_pref_file", 4).getInt("theme_config_version", 0);
    }

    /**
     * The online page is marked inactive before release. The icon pack receiver is unregistered,
     * ignoring failure, and its beans are cleared. The fragment's receiver is unregistered only
     * while an activity is still attached.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ThemeInstalledView themeInstalledView = installedView;
        if (themeInstalledView != null) {
            themeInstalledView.release();
        }
        ThemeOnlineView themeOnlineView = onlineView;
        if (themeOnlineView != null) {
            themeOnlineView.active = false;
            themeOnlineView.release();
        }
        IconPackView packView = iconPackView;
        if (packView != null) {
            BroadcastDispatcher broadcastDispatcher = packView.adapter;
            if (broadcastDispatcher != null) {
                try {
                    packView.context.unregisterReceiver(broadcastDispatcher);
                } catch (Exception ignored) {
                    // receiver was not registered
                }
            }
            ArrayList beans = packView.beans;
            if (beans != null) {
                beans.clear();
            }
        }
        if (getActivity() != null && packageReceiver != null) {
            try {
                getActivity().unregisterReceiver(packageReceiver);
            } catch (Exception e) {
                Log.e("ThemeFragment", "Error unregistering receiver", e);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        selectPage(position);
    }

    /**
     * Pager, tabs and currentPage change only when the index differs and the pager exists. Page 0
     * then notifies the online view, page 1 does nothing, and page 2 clears the icon pack view's
     * enabled flag.
     */
    public final void selectPage(int position) {
        if (currentPage != position && viewPager != null) {
            currentPage = position;
            viewPager.setCurrentItem(position);
            tabHost.setCurrentTab(currentPage);
        }
        if (position == 0 && onlineView != null) {
            onlineView.onSelected();
            return;
        }
        if (position == 1 && installedView != null) {
            return;
        }
        if (position == 2) {
            IconPackView packView = iconPackView;
            if (packView != null && packView.enabled) {
                packView.enabled = false;
            }
        }
    }
}
