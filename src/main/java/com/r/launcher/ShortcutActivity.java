/*
 * Shows a list of launcher actions that can be picked as shortcuts. onCreate builds twelve
 * ShortcutIntentFactory entries, in a fixed order, each pairing an icon, an action key string and
 * a label. It then gives this activity to a ListItemAdapter and an ItemClickDispatcher, which back
 * the list and handle taps.
 */
package com.r.launcher;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.SettingsActivity;

import java.util.ArrayList;

import unnamed.ShortcutIntentFactory;
import unnamed.ListItemAdapter;
import unnamed.EdgeToEdgeHelper;
import unnamed.UiUtils;
import unnamed.ItemClickDispatcher;
import unnamed.LauncherUtils3;

public class ShortcutActivity extends AppCompatActivity {
    public ListView shortcutList;
    public ArrayList shortcuts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the window is set up before the layout
        // is inflated.
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        UiUtils.applyViewFlag(findViewById(R.id.root_view), true);
        this.shortcutList = (ListView) findViewById(R.id.shortcut_list);
        // The list is filled completely before the adapter and click listener are attached below.
        this.shortcuts = new ArrayList();
        LauncherUtils3.isPremium(this);
        // The string is the action key carried by each entry, and the list order follows the order
        // of these add calls.
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.all_apps_button_icon, "kk_launcher_custompageview", R.string.shortcut_appdrawer));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_system_setting, "kk_launcher_system_settings", R.string.shortcut_system_settings));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_edit_mode, "kk_launcher_edit_mode", R.string.shortcut_edit_mode));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_toggle_notification_bar, "kk_launcher_toggle_notificationbar", R.string.shortcut_toggle_notificationbar));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_expand_notification_bar, "kk_launcher_expand_otificationbar", R.string.shortcut_expand_notificationbar));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_recent_apps, "kk_launcher_recent_apps", R.string.shortcut_recent_apps));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_default_screen, "kk_launcher_default_page", R.string.shortcut_default_page));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_search, "kk_launcher_search", R.string.shortcut_search));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_voice, "kk_launcher_voice", R.string.shortcut_voice));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_menu, "kk_menu", R.string.shortcut_kk_menu));
        this.shortcuts.add(new ShortcutIntentFactory(this, R.drawable.action_gesture, "kk_gestures", R.string.setting_guesture_and_buttons));
        // This is the only entry that names an activity class, so the settings shortcut targets
        // SettingsActivity directly, while every other entry carries only an action key.
        this.shortcuts.add(new ShortcutIntentFactory(this, SettingsActivity.class, R.drawable.action_kk_setting, "kk_setting", R.string.shortcut_settings));
        // ListItemAdapter and ItemClickDispatcher take this activity plus an integer code.
        // ItemClickDispatcher is also built with a different code elsewhere in this document.
        this.shortcutList.setAdapter(new ListItemAdapter(this, 9));
        this.shortcutList.setOnItemClickListener(new ItemClickDispatcher(this, 4));
    }
}
