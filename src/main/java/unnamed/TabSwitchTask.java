package unnamed;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

// Selects a tab of the fragment, either through the fragment or directly on its pager and tab layout
public final class TabSwitchTask implements Runnable {
   public final int action; // 0 = select through the fragment once an adapter is set, else switch directly
   public final WidgetTabFragment fragment;
   public final int position; // target tab index

   public TabSwitchTask(WidgetTabFragment fragment2, int position2, int action) {
      this.action = action;
      fragment = fragment2;
      position = position2;
   }

   @Override
   public final void run() {
      int action = this.action;
      int position = this.position;
      WidgetTabFragment fragment = this.fragment;
      // Action 0 waits for an adapter and defers to the fragment; any other value switches at
      // once, only if every check passes.
      switch(action) {
         case 0:
            // Only select once the adapter is set up
            if (fragment.viewPager.getAdapter() != null) {
               fragment.selectTabDelayed(position);
            }
            break;
         default:
            // Check fragment, viewPager, tabLayout, readiness and that the activity is not finishing
            if (fragment.viewPager != null && fragment.tabLayout != null && fragment.ready && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
               try {
                  // Switch ViewPager page if not already on target position
                  if (fragment.viewPager.getCurrentItem() != position) {
                     fragment.viewPager.setCurrentItem(position, false);
                  }

                  // Select the TabLayout tab at target position if not already selected
                  TabLayout.Tab tab = fragment.tabLayout.getTabAt(position);
                  boolean isSelected;
                  // getTabAt returns null for an index outside the tab range, so an out-of-range
                  // position selects nothing.
                  if (tab != null && !tab.isSelected()) {
                     isSelected = true;
                  } else {
                     isSelected = false;
                  }

                  if (isSelected) {
                     tab.select();
                  }
               } catch (Exception e) {
                  // A failed switch is logged and dropped rather than thrown out of run.
                  Log.e("HomeFragment", "switchToTab error", e);
               }
            }
      }
   }
}
