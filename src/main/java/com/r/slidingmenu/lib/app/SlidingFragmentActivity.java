package com.r.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.r.slidingmenu.lib.SlidingActivityHelper;
import com.r.slidingmenu.lib.SlidingMenu;

/** A fragment activity whose content slides aside to show a menu behind it. */
public class SlidingFragmentActivity extends FragmentActivity {
    public SlidingActivityHelper slidingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingHelper = new SlidingActivityHelper(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        slidingHelper.onPostCreate();
    }

    /** Views of the menu are found too before the menu is put in the window (a fragment's container in it). */
    @Override
    public <T extends View> T findViewById(int id) {
        T v = super.findViewById(id);
        return v != null || slidingHelper == null ? v : slidingHelper.slidingMenu.findViewById(id);
    }

    public void setBehindContentView(View view) {
        slidingHelper.setBehindContentView(view);
    }

    public void setBehindContentView(int layoutResId) {
        setBehindContentView(getLayoutInflater().inflate(layoutResId, null));
    }

    public SlidingMenu getSlidingMenu() {
        return slidingHelper.slidingMenu;
    }

    public void toggle() {
        getSlidingMenu().toggle(true);
    }

    public void showMenu() {
        getSlidingMenu().showMenu(true);
    }

    public void showContent() {
        getSlidingMenu().showContent(true);
    }
}
