/*
 * Turns the saved drawer groups, kept as one semicolon-separated preference, into TabGroup objects
 * in groups and shows them through MultiViewAdapter2. A tap hands the group's name, title and
 * on/off state to AppsDrawerGroupSelectAppsActivity as extras. When that screen returns RESULT_OK,
 * the string is parsed again and the list is refreshed.
 */
package com.r.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.welrovan.select.activities.BaseCompatActivity;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.LauncherPrefs;
import unnamed.MultiViewAdapter2;
import unnamed.TabGroup;

/**
 * Lists the drawer groups; the icon of a row shows or hides that group's tab, a tap on the row
 * opens AppsDrawerGroupSelectAppsActivity to pick the group's apps and name.
 */
public class AppsDrawerGroupsActivity extends BaseCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATE = 0;

    public ArrayList<TabGroup> groups = new ArrayList<>();
    public LayoutInflater inflater;
    public MultiViewAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps_drawer_groups_activity);
        inflater = getLayoutInflater();
        // Groups are parsed before the adapter is built, so the list has them from its first draw.
        loadGroups();
        adapter = new MultiViewAdapter2(this, this);
        ListView listView = findViewById(R.id.groups_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            TabGroup group = groups.get(position);
            Intent intent = new Intent(this, AppsDrawerGroupSelectAppsActivity.class);
            intent.putExtra(AppsDrawerGroupSelectAppsActivity.EXTRA_GROUP_ID, group.name);
            intent.putExtra(AppsDrawerGroupSelectAppsActivity.EXTRA_GROUP_NAME, group.title);
            // Only state 1 becomes a checked toggle.
            intent.putExtra(AppsDrawerGroupSelectAppsActivity.EXTRA_GROUP_TOGGLE, group.state == 1);
            startActivityForResult(intent, 0);
        });
    }

    /** Reads the groups back from the preference, four fields each; an incomplete record is dropped. */
    void loadGroups() {
        // Clearing first lets onActivityResult call this again without doubling the list.
        groups.clear();
        String[] fields = LauncherPrefs.getDrawerGroups(this).split(";");
        // The test i + 3 < length keeps all four reads in bounds. For example, 9 fields give two
        // groups (fields 0-3 and 4-7), and field 8 is dropped.
        for (int i = 0; i + 3 < fields.length; i += 4) {
            TabGroup group = new TabGroup();
            group.name = fields[i];
            group.title = fields[i + 1];
            // Only the exact text "1" counts as on; anything else, including an empty field, is
            // off.
            group.state = "1".equals(fields[i + 2]) ? 1 : 0;
            group.position = fields[i + 3];
            group.editable = true;
            groups.add(group);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the list as it was.
        if (resultCode == RESULT_OK) {
            loadGroups();
            adapter.notifyDataSetChanged();
        }
    }
}
