/*
 * Opens one drawer group for editing: the group id, name and toggle come from the launching
 * intent, and the three buttons share ActivityClickListener with modes 0 (toggle row), 1 (Done)
 * and 2 (Cancel). selectedApps is the one record of which apps are checked. Row taps add to or
 * remove from it and then redraw the list. onCreate wires the adapter and the list before it
 * starts ModeAsyncTask, which does the loading.
 */
package com.r.launcher;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.select.activities.BaseCompatActivity;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ActivityClickListener;
import unnamed.AppInfo;
import unnamed.DispatchHolder;
import unnamed.LauncherAppState;
import unnamed.ModeAsyncTask;
import unnamed.MultiViewAdapter2;

/**
 * Picks the apps and the name of one drawer group. ModeAsyncTask (mode 0) loads the group's apps
 * from groups.db and the drawer apps; a tap on a row checks or unchecks the app; Done
 * (ActivityClickListener mode 1) saves both and closes.
 */
public class AppsDrawerGroupSelectAppsActivity extends BaseCompatActivity {
    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_GROUP_NAME = "group_name";
    public static final String EXTRA_GROUP_TOGGLE = "group_toggle";

    public String groupId;
    public TextView groupNameView;
    public CompoundButton groupToggle;
    public DispatchHolder groupsDb;
    // Components of the apps checked for this group.
    public ArrayList<ComponentName> selectedApps = new ArrayList<>();
    public ArrayList<AppInfo> drawerApps;
    public LauncherAppState appState;
    public MultiViewAdapter2 adapter;
    public ListView listView;
    public Drawable defaultIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_drawer_group_select_apps_activity);
        // The caller puts the group's name field under this key, so groupId is that name; it is
        // null when the extra is absent.
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        groupNameView = findViewById(R.id.group_name);
        groupNameView.setText(getIntent().getStringExtra(EXTRA_GROUP_NAME));
        groupToggle = findViewById(R.id.group_toggle);
        // With no extra the toggle starts unchecked; AppsDrawerGroupsActivity passes true only for
        // a group whose state is 1.
        groupToggle.setChecked(getIntent().getBooleanExtra(EXTRA_GROUP_TOGGLE, false));
        findViewById(R.id.group_toggle_row).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.group_done).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.group_cancel).setOnClickListener(new ActivityClickListener(this, 2));
        appState = LauncherAppState.getInstance(this);
        defaultIcon = getPackageManager().getDefaultActivityIcon();
        adapter = new MultiViewAdapter2(this);
        listView = findViewById(R.id.apps_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ComponentName component = ((AppInfo) view.getTag()).componentName;
            // remove returns true only when the component was already in the list, so one tap
            // flips the app: a checked app is dropped, an unchecked one is appended. ComponentName
            // compares by value, so these taps never add the same app twice.
            if (!selectedApps.remove(component)) {
                selectedApps.add(component);
            }
            // Every row is redrawn so its check mark follows the changed selection.
            adapter.notifyDataSetChanged();
        });
        // Started last, once the views, icon and adapter exist.
        new ModeAsyncTask(this, 0).execute();
    }
}
