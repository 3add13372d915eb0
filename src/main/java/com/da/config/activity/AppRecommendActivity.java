package com.da.config.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.r.launcher.cool.R;

import unnamed.AppRecommendClickListener;
import unnamed.AppRecommendItem;

/**
 * The own-app recommendation that AdManager shows in place of an interstitial ("zmob" units): the app of
 * "extra_data" (an AppRecommendItem) with its icon, title, description and picture. The button opens its
 * store listing and records the click (AppRecommendClickListener action 1); the close button ends the screen
 * (action 0).
 */
public class AppRecommendActivity extends AppCompatActivity {
    /** Read by AdManager as it starts this screen; no result comes back. */
    public static final int requestCode = 0;

    public AppRecommendItem appInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appInfo = (AppRecommendItem) getIntent().getSerializableExtra("extra_data");
        if (appInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_app_recommend);
        ((TextView) findViewById(R.id.recommend_title)).setText(appInfo.title);
        ((TextView) findViewById(R.id.recommend_description)).setText(appInfo.description);
        Glide.with(this).load(appInfo.iconUrl).into((ImageView) findViewById(R.id.recommend_icon));
        Glide.with(this).load(appInfo.imageUrl).into((ImageView) findViewById(R.id.recommend_image));
        findViewById(R.id.recommend_close).setOnClickListener(new AppRecommendClickListener(this, 0));
        findViewById(R.id.recommend_install).setOnClickListener(new AppRecommendClickListener(this, 1));
    }
}
