package com.collection.widgetbox.guide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher3;

/**
 * The widget box's first-run guide, opened by MainActivity while "first_guide_pref" is unset and
 * from the mine tab. Its back button broadcasts "exit_app" (MainActivity then finishes) and closes
 * the guide; its start button sets "first_guide_pref" and closes it.
 */
public class GuideActivity extends AppCompatActivity {
    public static int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_guide);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher3(this, 11));
        findViewById(R.id.tv_start).setOnClickListener(new ClickDispatcher(this, -1));
    }
}
