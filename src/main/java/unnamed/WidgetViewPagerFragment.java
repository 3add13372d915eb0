/*
 * Shows one category tab of widget configurations in a grid. The constructor picks the category
 * from the position and copies entries from the shared WidgetTabFragment.pendingWidgets list; the
 * first category switches to a recommend mode that fills two lists. onCreateView inflates the
 * layout for the mode, wires adapters and span lookups to the lists, and registers a receiver for
 * the "refresh_item" broadcast at most once. Both onDestroyView and onDestroy unregister that
 * receiver, and the flag and null checks mean the later call finds nothing left to unregister.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@SuppressLint("ValidFragment")
public class WidgetViewPagerFragment extends Fragment {
    public RecyclerView recyclerView, newRecyclerView;
    /**
     * In recommend mode this holds the recommended entries that are not in normalItems; otherwise
     * it holds every entry of this tab's category.
     */
    public final ArrayList<WidgetCfgBean> recommendedItems = new ArrayList<>();
    /**
     * Filled only in recommend mode, with the entries whose getPrime is false.
     */
    public final ArrayList<WidgetCfgBean> normalItems = new ArrayList<>();
    public String category;
    /**
     * Set only when the tab is the first category; it selects the two-list layout.
     */
    public boolean recommendMode;
    public ReceiverDispatcher refreshReceiver;
    /**
     * True only between a successful registration and a successful unregister.
     */
    public boolean receiverRegistered = false;

    @SuppressLint("ValidFragment")
    public WidgetViewPagerFragment(int position) {
        // Positions outside 0 to 19 are logged and fall back to 0, which also turns on recommend
        // mode; because the bound 20 is fixed here, categoryNames must hold at least 20 entries.
        if (position < 0 || position >= 20) {
            Log.e("ViewPagerFragment", "Invalid position: " + position
                    + ", TABS length: 20");
            position = 0;
        }
        category = WidgetEditConfig.categoryNames[position];
        // The shared list is created when absent so the copy works on an empty list, and later
        // structural changes to the shared list do not reach this tab's copy.
        if (WidgetTabFragment.pendingWidgets == null) {
            WidgetTabFragment.pendingWidgets = new ArrayList<>();
        }
        List<WidgetCfgBean> newWidgets = new ArrayList<>(WidgetTabFragment.pendingWidgets);

        if (TextUtils.equals(category, WidgetEditConfig.categoryNames[0])) {
            recommendMode = true;
            // Example: with A (prime, recommended), B (not prime, recommended) and C (not prime),
            // normalItems gets B and C, recommendedItems gets A and B and then drops B, leaving A;
            // removeAll matches through WidgetCfgBean equals.
            normalItems.addAll(newWidgets.stream().filter(e -> !e.getPrime()).collect(Collectors.toList()));
            recommendedItems.addAll(newWidgets.stream().filter(e -> e.is_recommend()).collect(Collectors.toList()));
            recommendedItems.removeAll(normalItems);
        } else {
            // Other tabs keep only the entries whose category equals this tab's name, and they use
            // recommendedItems as their single list.
            recommendedItems.addAll(newWidgets.stream().filter(e -> TextUtils.equals(e.getCategory(), category)).collect(Collectors.toList()));
        }
    }

    /**
     * This does nothing unless a registration succeeded. If the activity is gone,
     * only the local state is reset. A failed unregister is swallowed, but the receiver reference
     * is always dropped.
     */
    public final void unregisterRefreshReceiver() {
        if (!receiverRegistered) return;
        Activity act = getActivity();
        if (act == null || refreshReceiver == null) {
            refreshReceiver = null;
            receiverRegistered = false;
            return;
        }
        try {
            act.unregisterReceiver(refreshReceiver);
            // The flag is cleared only on success, so after a failed unregister it stays true
            // while the receiver becomes null, and the next call takes the early reset branch.
            receiverRegistered = false;
        } catch (Exception ignore) {
        } finally {
            refreshReceiver = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        if (recommendMode) {
            rootView = inflater.inflate(R.layout.fragment_view_pager_recommend, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_view_pager, container, false);
        }
        // In the single-list layout newRecyclerView is looked up but never configured.
        newRecyclerView = rootView.findViewById(R.id.recycler_view_new);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        GridLayoutManager layoutManager1, layoutManager2;

        if (recommendMode) {
            // Both grids have 6 spans; newRecyclerView shows normalItems and recyclerView shows
            // recommendedItems, and each gets its own WidgetSpanSizeLookup code, 1 and 0, for the
            // span size of each item.
            layoutManager1 = new WidgetGridLayoutManager(6, 1, 0, false);
            layoutManager2 = new WidgetGridLayoutManager(6, 1, 1, false);
            newRecyclerView.setLayoutManager(layoutManager1);
            recyclerView.setLayoutManager(layoutManager2);
            recyclerView.setAdapter(new WidgetRecyclerAdapter(getContext(), recommendedItems));
            layoutManager2.setSpanSizeLookup(new WidgetSpanSizeLookup(this, 0));
            newRecyclerView.setAdapter(new WidgetRecyclerAdapter(getContext(), normalItems));
            layoutManager1.setSpanSizeLookup(new WidgetSpanSizeLookup(this, 1));
            layoutManager1.setSmoothScrollbarEnabled(false);
        } else {
            layoutManager1 = new GridLayoutManager(getContext(), 6, 1, false);
            for (WidgetCfgBean e : recommendedItems) {
                if (TextUtils.equals(e.getCategory(), "WidgetSet")) {
                    layoutManager1 = new GridLayoutManager(getContext(), 6, 1, false);
                    break;
                }
                e.getName();
                e.getType();
            }
            layoutManager2 = layoutManager1;

            recyclerView.setAdapter(new WidgetRecyclerAdapter(getContext(), recommendedItems));

            recyclerView.setLayoutManager(layoutManager2);
            // Code 2 selects the span sizes for the single-list grid.
            layoutManager2.setSpanSizeLookup(new WidgetSpanSizeLookup(this, 2));
        }
        // If the activity is missing or finishing, or registration throws, the receiver is created
        // but not registered; because refreshReceiver is then non-null, later onCreateView calls
        // do not try again.
        if (refreshReceiver == null && !receiverRegistered) {
            refreshReceiver = new ReceiverDispatcher(this, 11);
            Activity act = getActivity();
            if (act != null && !act.isFinishing()) {
                try {
                    ReceiverCompat.registerReceiver(act, refreshReceiver,
                            new IntentFilter("refresh_item"), 4);
                    receiverRegistered = true;
                } catch (Exception ignore) {
                }
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Repeats the cleanup from onDestroyView; when that call already unregistered, the cleared
        // flag makes this one return at once.
        unregisterRefreshReceiver();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unregisterRefreshReceiver();
    }

    /**
     * Leaves category null and both lists empty, so onCreateView shows the single-list layout with
     * no items.
     */
    public WidgetViewPagerFragment() {
    }
}
