/*
 * Handles clicks on the collection screen's toolbar, with the action fixed when the listener is
 * created. Codes 0 to 3 go back, move the activity's ViewPager2 one page back or forward within
 * bounds, or open a dialog that lists entries. Any other code reads the current page's entry from
 * WallpaperLists.pendingList and then finishes the activity. Each branch reads the activity's
 * viewPager at click time, so the pager must exist before the first click.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.collection.widgetbox.CollectionActivity;
import com.r.launcher.cool.R;

public final class CollectionToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final CollectionActivity activity;

    public CollectionToolbarClickListener(CollectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CollectionActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Page 0 has no previous page, so the click does nothing there.
                if (activity.viewPager.getCurrentItem() > 0) {
                    ViewPager2 viewPager2 = activity.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
                }
                break;
            case 2:
                // The upper bound is the last index of WallpaperLists.instanceList; for example, 5
                // entries allow moving forward only while the current page is below 4.
                if (activity.viewPager.getCurrentItem() < WallpaperLists.instanceList.size() - 1) {
                    ViewPager2 viewPager2 = activity.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                }
                break;
            case 3:
                final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_date_selector, null, false);
                final SimpleDialog simpleDialog = new SimpleDialog(activity);
                simpleDialog.setView(dialogView);
                // The created dialog is kept in activity.pageAdapter, which the following lines
                // use to show and size it.
                activity.pageAdapter = simpleDialog.create();
                final RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.date_recycler_view);
                // Orientation 1 is vertical, and scrolling to the pager's current item opens the
                // list at the page being viewed.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
                linearLayoutManager.scrollToPosition(activity.viewPager.getCurrentItem());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(new CollectionAdapter(activity, 0));
                activity.pageAdapter.show();
                // A transparent ColorDrawable lets the inflated layout's own background show
                // instead of the default window background.
                activity.pageAdapter.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
                // Sized after show() to three quarters of the screen width and half its height: a
                // 1080 by 2400 display gives an 810 by 1200 window.
                activity.pageAdapter.getWindow().setLayout((widthPixels * 3) / 4, heightPixels / 2);
                break;
            default:
                WallpaperLists.pendingList.get(activity.viewPager.getCurrentItem());
                activity.finish();
                break;
        }
    }
}
