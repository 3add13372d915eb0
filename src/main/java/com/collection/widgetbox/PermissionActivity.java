/*
 * Shows two permission rows, floating window and notification, plus a back button. All three views
 * use PermissionClickListener with this activity, told apart by the index 0, 1 or 2.
 */
package com.collection.widgetbox;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.PermissionClickListener;

public class PermissionActivity extends BaseActivity {
    public static final int requestCode = 0;
    public ImageView floatingWindowIcon, notificationIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_permission_activity_main);

        // 悬浮窗权限
        floatingWindowIcon = findViewById(R.id.iv_floating_window_permission);
        TextView floatingWindowText = findViewById(R.id.tv_floating_window_permission);
        floatingWindowIcon.setOnClickListener(new PermissionClickListener(this, 0));

        // 通知权限
        notificationIcon = findViewById(R.id.iv_notification_permission);
        TextView notificationText = findViewById(R.id.tv_notification_permission);
        notificationIcon.setOnClickListener(new PermissionClickListener(this, 1));

        ImageView backView = findViewById(R.id.iv_back);
        // Index 2 handles the back button, after 0 for the floating-window icon and 1 for the
        // notification icon.
        backView.setOnClickListener(new PermissionClickListener(this, 2));
    }
}
