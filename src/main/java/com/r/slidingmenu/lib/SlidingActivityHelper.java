package com.r.slidingmenu.lib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts an activity's content on a SlidingMenu: once the activity has built its views, they move
 * onto the menu's sliding layer and the menu takes their place.
 */
public class SlidingActivityHelper {
    public final Activity activity;
    public final SlidingMenu slidingMenu;
    private View behindView;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
        slidingMenu = new SlidingMenu(activity);
    }

    public void setBehindContentView(View view) {
        behindView = view;
        slidingMenu.setMenu(view);
    }

    public void onPostCreate() {
        if (behindView == null || slidingMenu.getParent() != null) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        View content = root.getChildCount() > 0 ? root.getChildAt(0) : null;
        if (content != null) {
            root.removeView(content);
            slidingMenu.setContent(content);
        }
        root.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
