package com.collection.widgetbox;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the widget box's screens (MainActivity, SelectWidgetActivity, CollectionActivity,
 * PermissionActivity, AppNotificationActivity, EditActivity); BillingManager's screen setup takes it.
 */
public class BaseActivity extends AppCompatActivity {
}
