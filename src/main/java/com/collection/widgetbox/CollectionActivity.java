/*
 * Builds a paged collection screen with a ViewPager2 filled by a CollectionAdapter, a page-change
 * callback, and a toolbar with back, previous-date, next-date, date-picker and save controls. All
 * five toolbar controls share one listener class, told apart by the index passed in with this
 * activity.
 */
package com.collection.widgetbox;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.r.launcher.cool.R;

import android.app.Dialog;
import unnamed.CollectionAdapter;
import unnamed.CollectionPageCallback;
import unnamed.CollectionToolbarClickListener;
import unnamed.UiUtils;

public class CollectionActivity extends BaseActivity {

    public ImageView backButton, dateLastButton, dateNextButton;
    public TextView titleView, dateSelectorView, saveView;
    public ViewPager2 viewPager;
    public Dialog pageAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        View rootView = findViewById(R.id.root_view);

        getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        UiUtils.applyViewFlag(rootView, true);

        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        // A white status bar needs the light-status-bar flag so the system draws its icons dark
        // and they stay visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        dateLastButton = findViewById(R.id.date_last);
        dateNextButton = findViewById(R.id.date_next);
        dateSelectorView = findViewById(R.id.date_selector);
        saveView = findViewById(R.id.tv_save);
        viewPager = findViewById(R.id.view_pager);

        CollectionAdapter pageAdapter = new CollectionAdapter(this, 1);
        viewPager.setAdapter(pageAdapter);
        // Up to five pages on each side of the current one stay built, so nearby pages are not
        // recreated while swiping.
        viewPager.setOffscreenPageLimit(5);

        // The first child of a ViewPager2 is its inner RecyclerView, and turning its over-scroll
        // off removes the edge glow at the first and last page.
        View page = viewPager.getChildAt(0);
        page.setOverScrollMode(View.OVER_SCROLL_NEVER);

        viewPager.registerOnPageChangeCallback(new CollectionPageCallback(this, 0));

        titleView.setText(getIntent().getStringExtra("title"));
        backButton.setOnClickListener(new CollectionToolbarClickListener(this, 0));
        dateLastButton.setOnClickListener(new CollectionToolbarClickListener(this, 1));
        dateNextButton.setOnClickListener(new CollectionToolbarClickListener(this, 2));
        dateSelectorView.setOnClickListener(new CollectionToolbarClickListener(this, 3));
        saveView.setOnClickListener(new CollectionToolbarClickListener(this, 4));
    }
}
