/*
 * Shows widget categories as 20 custom tabs over a ViewPager, with a loading view while widget
 * configs are requested. onCreateView either reuses a kept rootView or inflates one, registers a
 * "finish" receiver, sends the config request and builds tabs whose icons come from tabIcons.
 * onWidgetsLoaded filters a fetched NodeBean list into WidgetCfgBean objects and hands them to
 * UI-thread tasks, setting loaded so onResume stops asking again. ready marks the span from
 * onCreateView to onDestroyView, which unposts the delayed task, unregisters the receiver, drops
 * listeners and clears the view fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;
import java.util.HashMap;

public class WidgetTabFragment extends androidx.fragment.app.Fragment {
    /**
     * Static, so shared by every instance; onWidgetsLoaded compares its size with each new
     * filtered list.
     */
    public static ArrayList pendingWidgets = new ArrayList();
    /**
     * Category name to drawable id, filled by the static block and read in onCreateView for each
     * tab's icon.
     */
    public static final HashMap tabIcons = new HashMap();
    /**
     * While non-null, registerFinishReceiver does nothing; unregisterFinishReceiver clears it on
     * every path.
     */
    public BroadcastDispatcher finishReceiver;
    public View loadingView;
    /**
     * Set once a non-empty result is dispatched; while false, each onResume with a ready view
     * requests again.
     */
    public boolean loaded = false;
    /**
     * -1 means no tab is waiting; onCreateView acts only on values 0 to 19.
     */
    public int pendingTab = -1;
    public boolean ready = false;
    public View rootView;
    public TabLayout tabLayout;
    /**
     * Kept so onDestroyView can remove it from loadingView's queue.
     */
    public UiTask retryTask;
    public ViewPager viewPager;

    static {
        // onCreateView looks icons up by WidgetEditConfig.categoryNames entries, so a tab whose
        // name matches no key here shows no icon.
        final String[] names = WidgetEditConfig.categoryNames;
        CommonUtils.putPair(R.mipmap.ic_recommend, tabIcons, names[0], R.mipmap.ic_widgetset, "WidgetSet");
        CommonUtils.putPair(R.mipmap.ic_4x1, tabIcons, names[2], R.mipmap.ic_time, "Clock");
        CommonUtils.putPair(R.mipmap.ic_date, tabIcons, "Calendar", R.mipmap.ic_count_down, "Countdown");
        CommonUtils.putPair(R.mipmap.ic_weather, tabIcons, "Weather", R.mipmap.ic_game, "Game");
        CommonUtils.putPair(R.mipmap.ic_frame, tabIcons, "Frame", R.mipmap.ic_battery, "Battery");
        CommonUtils.putPair(R.mipmap.ic_xpanel, tabIcons, "X-Panel", R.mipmap.ic_island, "Island");
        CommonUtils.putPair(R.mipmap.ic_quote, tabIcons, "Quote", R.mipmap.ic_shortcut, "Shortcut");
        CommonUtils.putPair(R.mipmap.ic_superfolder, tabIcons, "SuperFolder", R.mipmap.ic_gif, "GIF");
        CommonUtils.putPair(R.mipmap.ic_app_usage_states, tabIcons, "Usage", R.mipmap.ic_music, "Music");
        CommonUtils.putPair(R.mipmap.ic_list, tabIcons, "Todo", R.mipmap.ic_effect, "Effect");
    }

    /**
     * An empty list only hides the loading view and leaves loaded false, so the next onResume
     * requests again. Otherwise the filtered configs go to a DispatchRunnable on the UI thread
     * when their count differs from pendingWidgets or nothing was loaded yet; with an equal count
     * after a load, UiTask with 3 is posted instead, if the pager still exists.
     */
    public static void onWidgetsLoaded(WidgetTabFragment fragment, ArrayList list) {
        if (list.isEmpty()) {
            View loading = fragment.loadingView;
            if (loading != null) {
                loading.setVisibility(View.GONE);
                return;
            }
        } else {
            ArrayList widgets = new ArrayList();
            for (NodeBean bean : (ArrayList<NodeBean>) list) {
                // Nodes with null resources are dropped; the rest get the node's name and preview
                // copied onto the config.
                WidgetCfgBean cfg = (WidgetCfgBean) bean.getResources();
                if (cfg == null) {
                    continue;
                }
                cfg.setName(bean.getName());
                cfg.setPreview(bean.getPreview());
                // Skip configs that need a newer app version
                if (cfg.getCompat_version() > 3 && cfg.getVersion() > 1) {
                    continue;
                }
                widgets.add(cfg);
            }
            View loading = fragment.loadingView;
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
            if (fragment.getActivity() != null) {
                // Only counts are compared: with 12 pending and 12 new configs on a loaded
                // fragment, the new list is not dispatched even if its contents differ.
                if (widgets.size() != pendingWidgets.size() || !fragment.loaded) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new DispatchRunnable(29, fragment, widgets));
                    }
                    fragment.loaded = true;
                    return;
                }
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.viewPager != null) {
                    activity.runOnUiThread(new UiTask(fragment, 3));
                }
            }
        }
    }

    /**
     * A null tab, a tab without a custom view, or a view without tv_tab is left unchanged.
     */
    public static void setTabBold(WidgetTabFragment fragment, TabLayout.Tab tab, boolean bold) {
        if (tab != null && tab.getCustomView() != null) {
            TextView title = tab.getCustomView().findViewById(R.id.tv_tab);
            if (title != null) {
                title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    /**
     * Needs loadingView set, which holds because it runs only from onCreateView after the views
     * are found or from onResume while ready; the result goes to WidgetRequestCallback.
     */
    public final void loadWidgetConfig() {
        final Context context = getContext();
        final WidgetRequestCallback callback = new WidgetRequestCallback(this);
        // The system property launcher.config.server replaces the scheme and host.
        Request.Companion.newRetrofitReqData(context, System.getProperty("launcher.config.server", "https://cdn.widgets.example") + "/widget-res/", "widget_cfg", "a", callback, TypeToken.get(WidgetCfgBean.class).getType());
        // Runs 6 seconds after the request is sent unless onDestroyView removes it first.
        retryTask = new UiTask(this,  0);
        loadingView.postDelayed(retryTask, 6000);
    }

    /**
     * Registration is skipped when there is no activity or it is finishing, and a registration
     * exception is ignored.
     */
    public final void registerFinishReceiver() {
        if (finishReceiver == null) {
            finishReceiver = new BroadcastDispatcher(this, 17);
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                try {
                    ContextCompat.registerReceiver(activity, finishReceiver, new IntentFilter("finish"), 4);
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Acts only while ready with both views present and 0 <= i < 20, on an activity that is
     * neither finishing nor destroyed. Without an adapter it posts TabSwitchTask with 0 after 100
     * ms; otherwise it posts TabSwitchTask with 1 at once.
     */
    public final void selectTabDelayed(int i) {
        if (!ready || viewPager == null || tabLayout == null) return;
        if (i < 0) return;
        String[] names = WidgetEditConfig.categoryNames;
        if (i >= 20) return;
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null) {
                viewPager.postDelayed(new TabSwitchTask(this, i, 0), 100);
                return;
            }
            viewPager.post(new TabSwitchTask(this, i, 1));
        }
    }

    /**
     * Clearing the field even when unregistering throws lets the next registerFinishReceiver
     * create and register a fresh receiver.
     */
    public final void unregisterFinishReceiver() {
        FragmentActivity activity = getActivity();
        if (activity == null || finishReceiver == null) {
            finishReceiver = null;
            return;
        }
        try {
            activity.unregisterReceiver(finishReceiver);
        } catch (Exception e) {
            return;
        } finally {
            finishReceiver = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingTab = -1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            tabLayout = rootView.findViewById(R.id.tab_ll);
            viewPager = rootView.findViewById(R.id.view_pager);
            loadingView = rootView.findViewById(R.id.loading);
            ready = true;

            if (finishReceiver == null) {
                registerFinishReceiver();
            }
            // 处理待选中的标签
            if (pendingTab >= 0) {
                String[] names = WidgetEditConfig.categoryNames;
                if (pendingTab < 20) {
                    viewPager.post(new UiTask(this, 1));
                }
            }
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        tabLayout = rootView.findViewById(R.id.tab_ll);
        viewPager = rootView.findViewById(R.id.view_pager);
        loadingView = rootView.findViewById(R.id.loading);
        ready = true;

        registerFinishReceiver();
        // Runs after loadingView is found, since loadWidgetConfig posts its delayed task on it.
        loadWidgetConfig();

        if (tabLayout != null && tabLayout.getTabCount() <= 0) {
            if (tabLayout.getTabCount() > 0) {
                tabLayout.removeAllTabs();
            }
            final String[] names = WidgetEditConfig.categoryNames;
            // One tab per index 0 to 19, so categoryNames needs at least 20 entries; without a
            // Context that index gets no tab.
            for (int i = 0; i < 20; i++) {
                final Context context = getContext();
                final View tabView;
                if (context == null) {
                    tabView = null;
                } else {
                    tabView = LayoutInflater.from(context).inflate(R.layout.tab_view, tabLayout, false);
                    TextView title = tabView.findViewById(R.id.tv_tab);
                    ImageView icon = tabView.findViewById(R.id.iv_tab);
                    String name = WidgetEditConfig.categoryNames[i];
                    title.setText(name);
                    if (i == 0) {
                        title.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    Integer iconRes = (Integer) tabIcons.get(name);
                    if (iconRes != null) {
                        icon.setImageResource(iconRes);
                    }
                }
                if (tabView != null) {
                    tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
                }
            }

            tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        }

        // Only the inflate path adds it, so a reused view keeps the listener it already has.
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // 处理待选中的标签
        if (pendingTab >= 0) {
            String[] names = WidgetEditConfig.categoryNames;
            // Posting defers UiTask with 1 until after onCreateView has returned the view.
            if (pendingTab < 20) {
                viewPager.post(new UiTask(this, 1));
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterFinishReceiver();
        if (retryTask != null) {
            retryTask = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Must happen before loadingView is nulled, or there is no view left to remove the task
        // from.
        if (retryTask != null && loadingView != null) {
            loadingView.removeCallbacks(retryTask);
            retryTask = null;
        }

        unregisterFinishReceiver();
        if (viewPager != null) {
            // Empties the pager's listener list so the listener added on the next onCreateView is
            // not stacked on old ones.
            viewPager.clearOnPageChangeListeners();
        }
        if (tabLayout != null) {
            tabLayout.clearOnTabSelectedListeners();
        }
        // A null rootView sends the next onCreateView down the inflate path, which requests
        // configs and rebuilds the tabs.
        tabLayout = null;
        viewPager = null;
        loadingView = null;
        rootView = null;
        // With ready false, onResume and selectTabDelayed ignore calls until the next
        // onCreateView.
        ready = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests again on each resume until a result is loaded; outside the view's lifetime
        // nothing is sent.
        if (!ready || loaded) return;
        loadWidgetConfig();
    }
}
