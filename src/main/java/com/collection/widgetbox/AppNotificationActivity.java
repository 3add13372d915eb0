package com.collection.widgetbox;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ClickDispatcher;
import unnamed.IconInfo2;
import unnamed.MultiTaskRunnable2;
import unnamed.MultiTypeAdapter;

/**
 * Lets the user pick apps; the picks live in the shared IconInfo2.iconCache and are saved when
 * the screen closes.
 */
public class AppNotificationActivity extends BaseActivity {
    public MultiTypeAdapter appsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_notification);
        RecyclerView appsView = findViewById(R.id.apps_view);
        ImageView backView = findViewById(R.id.iv_back);

        // Mode 0 of the shared adapter lists the apps for this screen.
        appsAdapter = new MultiTypeAdapter(this, 0);
        appsView.setLayoutManager(new LinearLayoutManager(this));
        appsView.setAdapter(appsAdapter);
        // The list is the installed apps the island read (FloatingWindowService); when it has not
        // run, this screen reads them with the same loader, the saved picks checked.
        if (IconInfo2.pendingIcons.isEmpty()) {
            String[] selected = getSharedPreferences("app_notification", MODE_PRIVATE).getString("select_apps", "").split(";");
            new Thread(new MultiTaskRunnable2(this, 0, getPackageManager(), selected)).start();
        }

        // Index 4 tells the shared dispatcher which action to run; here it is the back button.
        backView.setOnClickListener(new ClickDispatcher(this, 4));
    }

    @Override
    public final void onDestroy() {
        // Saves every selected icon name followed by ";", so two picks give "a;b;" and no picks
        // store an empty string.
        SharedPreferences notificationApps = getSharedPreferences("app_notification", MODE_PRIVATE);
        StringBuilder values = new StringBuilder();
        for (IconInfo2 iconInfo : (ArrayList<IconInfo2>) IconInfo2.iconCache) {
            values.append(iconInfo.iconName).append(";");
        }

        // commit() writes synchronously, so the selection is on disk before the activity is torn
        // down.
        notificationApps.edit().putString("select_apps", values.toString()).commit();

        super.onDestroy();
    }
}
