/*
 * Lets the user choose what a launcher gesture does, from three tabbed lists: built-in launcher
 * actions, launcher apps, and activities that create shortcuts. A static show method packs the
 * gesture mode and preference key into extras and captures the caller's gesture dialog; onCreate
 * reads them back, builds the tabs and click listeners, then binds the adapters. A pick from the
 * first two lists is saved at once, while a shortcut pick is saved in onActivityResult. Saving
 * goes to default shared preferences when mFlingGesture is 0, or into the static dialog for 3 or
 * 4. end then updates the matching Workspace gesture flag and finishes.
 */
package com.r.launcher.gesture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.midelor.ToolbarActivity;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ShortcutInfo2;
import unnamed.SimplePagedTabsHelper;
import unnamed.LauncherAppState;
import unnamed.EdgeToEdgeHelper;
import unnamed.AppInfo;
import unnamed.ViewUtils2;
import unnamed.UiUtils;
import unnamed.Utilities;
import unnamed.GestureSettingsDialog;
import unnamed.IconShapeHelper;
import unnamed.ItemInfo2;
import unnamed.LauncherPrefs;

public class AppChooserActivity extends ToolbarActivity {
    /**
     * Extra names under which the show method passes the preference key and gesture mode to
     * onCreate.
     */
    private static String PREFERENCE_KEY = "preference_key";
    private static String FLING_GESTURE = "fling_gesture";

    /**
     * 0 stores the choice in shared preferences under mPreferenceKey; 3 and 4 write the up or down
     * slot of sDockGesturesInfo; any other value saves nothing but still finishes the activity.
     */
    private int mFlingGesture;
    private static int REQUEST_CREATE_SHORTCUT = 1;

    private ListView mKKShortcutsList;
    private ListView mAppsList;
    private ListView mShortcutsList;

    private ActivityListAdapter mKKShortcutsAdapter;
    private ActivityListAdapter mShortcutsAdapter;
    private ActivityListAdapter mAppsAdapter;
    private Context mContext;
    /**
     * Null when launched through the overload without a key; setGestureSwitch then does nothing.
     */
    private String mPreferenceKey;
    /**
     * Static so it outlives the Launcher call that sets it and reaches this new activity; it is
     * set only when the caller is a Launcher and is cleared in onDestroy.
     */
    public static GestureSettingsDialog sDockGesturesInfo;

    /**
     * The Workspace flag must be updated before finishing; set is false only when the default row
     * was picked, so the flag is recomputed from the paired gesture.
     */
    private void end(boolean set) {
        setGestureSwitch(set);
        finish();
    }

    /**
     * When the caller is not a Launcher, sDockGesturesInfo keeps whatever value it had, and
     * saveDockGesture skips its work if that value is null.
     */
    public static void showAppChooserAcivity(Activity a, String prefKey, int flingGesture) {
        Intent intent = new Intent(a, AppChooserActivity.class);
        intent.putExtra(FLING_GESTURE, flingGesture);
        if (prefKey != null)
            intent.putExtra(PREFERENCE_KEY, prefKey);
        if (a instanceof Launcher)
            sDockGesturesInfo = ((Launcher) a).gestureSettingsDialog;
        a.startActivity(intent);
    }

    public static void showAppChooserAcivity(Activity a, int flingGesture) {
        showAppChooserAcivity(a, null, flingGesture);
    }

    /**
     * Always uses gesture mode 0, so choices go to shared preferences under prefKey.
     */
    public static void showAppChooserAcivity(Activity a, String prefKey) {
        showAppChooserAcivity(a, prefKey, 0);
    }



    /**
     * Backs one tab. When mAllowUseDefault is true it shows a leading default row at position 0
     * and fills mInfos from the fixed action list, so every index past 0 is shifted down by one;
     * otherwise it lists either the launcher model's apps or activities matching mQueryIntent.
     */
    public class ActivityListAdapter extends BaseAdapter {
        private PackageManager mPackageManager;
        private Intent mQueryIntent;
        private boolean isKKShortcuts = false;
        private boolean mAllowUseDefault;
        private ArrayList<AppInfo> mInfos;

        /**
         * Rows appear in call order; the third argument is the action id saved for the gesture, so
         * rows can be reordered but ids must stay as they are.
         */
        private void initKKShortcutList() {
            add(R.drawable.action_open_hide_app, R.string.shortcut_open_hide_apps, 15);
            add(R.drawable.action_open_cover_widget, R.string.kk_action_open_cover_widget, 14);
            add(R.drawable.action_all_app, R.string.shortcut_appdrawer, 4);
            
            add(R.drawable.action_system_setting, R.string.shortcut_system_settings, 2);
            add(R.drawable.action_edit_mode, R.string.shortcut_edit_mode, 8);
            add(R.drawable.action_toggle_notification_bar, R.string.shortcut_toggle_notificationbar, 10);
            add(R.drawable.action_expand_notification_bar, R.string.shortcut_expand_notificationbar, 1);
            add(R.drawable.action_recent_apps, R.string.shortcut_recent_apps, 9);
            add(R.drawable.action_default_screen, R.string.shortcut_default_page, 5);
            add(R.drawable.action_search, R.string.shortcut_search, 11);
            add(R.drawable.action_voice, R.string.shortcut_voice, 12);
            add(R.drawable.action_menu, R.string.shortcut_kk_menu, 13);
            add(R.drawable.action_launcher_setting, R.string.shortcut_settings, 3);
        }

        /**
         * Reads the outer mContext, so adapters can only be built after onCreate has set it. In
         * the built-in action mode the intent may be null, because it is never queried.
         */
        private ActivityListAdapter(Intent intent, boolean allowUseDefault, boolean isFromLauncher, boolean kkShortcuts) {
            mQueryIntent = intent;
            mPackageManager = mContext.getPackageManager();
            mAllowUseDefault = allowUseDefault;
            isKKShortcuts = kkShortcuts;
            mInfos = new ArrayList();
            if (!mAllowUseDefault) {
                if (isFromLauncher) {
                    // Cloning the ArrayList lets hidden apps be removed and the list sorted
                    // without changing the model's own list.
                    mInfos = (ArrayList) LauncherAppState.getInstance(mContext).model.apps.clone();
                    Launcher.removeHiddenComponents(mContext, mInfos);
                    Collections.sort(mInfos, LauncherModel.getAppNameComparator());
                } else {
                    List<ResolveInfo> infos = mPackageManager.queryIntentActivities(mQueryIntent, 0);
                    for (ResolveInfo resolveInfo : infos) {
                        AppInfo info = new AppInfo();
                        info.iconBitmap = Utilities.drawableToBitmap(resolveInfo.loadIcon(mPackageManager), mContext);
                        info.label = resolveInfo.loadLabel(mPackageManager);
                        info.componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                        mInfos.add(info);
                    }
                    // Compares label strings with String.compareTo, which is case-sensitive, so a
                    // label starting with "a" sorts after one starting with "Z".
                    Collections.sort(mInfos, new Comparator<AppInfo>() {
                        public int compare(AppInfo a1, AppInfo a2) {
                            return a1.label.toString().compareTo(a2.label.toString());
                        }
                    });
                }
            } else {
                initKKShortcutList();
            }
        }

        /**
         * Builds an entry that carries only an icon, label and action id; getView uses the action
         * id's entry directly without a background icon task.
         */
        private void add(int icon, int label, int actionId) {
            AppInfo appInfo = new AppInfo();
            appInfo.iconBitmap = Utilities.drawableToBitmap(mContext.getResources().getDrawable(icon), mContext);
            appInfo.label = mContext.getResources().getString(label);
            appInfo.actionId = actionId;
            mInfos.add(appInfo);
        }

        public int getCount() {
            // With the default row, 13 built-in actions give a count of 14.
            return mInfos.size() + (mAllowUseDefault ? 1 : 0);
        }

        /**
         * Copies the query intent so each call gets its own instance with the chosen component.
         * Example: with a default row, index 3 maps to mInfos[2]; the shortcuts tab has no default
         * row, so its index maps directly.
         */
        public Intent getIntent(int index) {
            if (mAllowUseDefault && index == 0)
                return null;
            Intent intent = new Intent(mQueryIntent);
            return intent.setComponent(mInfos.get(index - (mAllowUseDefault ? 1 : 0)).componentName);
        }

        public Object getItem(int index) {
            if (mAllowUseDefault && index == 0)
                return null;
            return mInfos.get(index - (mAllowUseDefault ? 1 : 0));
        }

        /**
         * The -1 returned for the default row is what the action list's click handler tests,
         * together with position 0.
         */
        public long getItemId(int index) {
            if (mAllowUseDefault && index == 0)
                return -1L;
            try {
                // If the entry has no component name, the hashCode call throws and the plain index
                // is returned instead.
                return mInfos.get(index - (mAllowUseDefault ? 1 : 0)).componentName.hashCode();
            } catch (Exception e) {
                return index;
            }
        }

        /**
         * Reuses convertView when given, choosing the row layout by isKKShortcuts, then fills the
         * text and icon for either the default row or the shifted entry.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                if (isKKShortcuts) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_intent_kkshortcut, parent, false);
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_intent, parent, false);
                }
            }
            if (mAllowUseDefault && position == 0) {
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(getString(R.string.pref_guesture_action_default));
                ((ImageView) convertView.findViewById(android.R.id.icon)).setImageResource(R.drawable.action_do_nothing);
            } else {
                AppInfo appInfo = mInfos.get(position - (mAllowUseDefault ? 1 : 0));
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(appInfo.label);
                if (isKKShortcuts) {
                    ((ImageView) convertView.findViewById(android.R.id.icon)).setImageDrawable(new BitmapDrawable(appInfo.iconBitmap));
                } else {
                    // The icon is normalized off the main thread; until the task posts, the row
                    // keeps whatever image the view already showed.
                    new ImageTask((ImageView) convertView.findViewById(android.R.id.icon)).execute(new Bitmap[] { appInfo.iconBitmap});
                }
            }
            return convertView;
        }
    }

    /**
     * Normalizes one icon bitmap in the background and sets it on the given view.
     */
    public static class ImageTask extends AsyncTask<Bitmap, Void, Bitmap> {
        private ImageView imageView;

        public ImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public Bitmap doInBackground(Bitmap... params) {
            Bitmap bitmap = params[0];
            try {
                // If normalization throws, the original bitmap is kept and shown unchanged.
                bitmap = IconShapeHelper.normalizeIcon(bitmap);
            } catch (Exception ex) {
            }
            if (bitmap != null) {
                return bitmap;
            } else {
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result leaves the view's current image in place.
            if (result != null) {
                imageView.setImageBitmap(result);
            }
        }
    }

    private void tryBindLists() {
        // The adapters are created only once, when all three are still null.
        if (mKKShortcutsAdapter == null && mAppsAdapter == null && mShortcutsAdapter == null) {
            // No query intent, a leading default row, and the built-in action list with its own
            // row layout.
            mKKShortcutsAdapter = new ActivityListAdapter(null, true, false, true);
            // Apps come from the launcher model, filtered and sorted by name.
            mAppsAdapter = new ActivityListAdapter(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), false, true, false);
            // Activities that can create a shortcut, queried from the package manager and sorted
            // by label.
            mShortcutsAdapter = new ActivityListAdapter(new Intent(Intent.ACTION_CREATE_SHORTCUT).addCategory(Intent.CATEGORY_DEFAULT), false, false, false);
        }
        // Adapters are attached only once all three list views have been looked up.
        if (mKKShortcutsAdapter != null && mKKShortcutsList != null && mAppsAdapter != null && mAppsList != null && mShortcutsAdapter != null && mShortcutsList != null) {
            mKKShortcutsList.setAdapter(mKKShortcutsAdapter);
            mAppsList.setAdapter(mAppsAdapter);
            mShortcutsList.setAdapter(mShortcutsAdapter);
        }
    }

    /**
     * When adding, turns on the Workspace flag for the gesture's family. When clearing, it keeps
     * the flag on if the opposite gesture in the pair still has a nonzero setting. Example:
     * clearing swipe down while the swipe-up setting is 2 leaves swipeGestureEnabled true; if it
     * is 0, the flag goes off.
     */
    private void setGestureSwitch(boolean addGesture) {
        if (mPreferenceKey != null) {
            if (addGesture) {
                if (mPreferenceKey.equals("pref_guesture_swipe_down") || mPreferenceKey.equals("pref_guesture_swipe_up")) {
                    Workspace.swipeGestureEnabled = true;
                } else if (mPreferenceKey.equals("pref_guesture_pinch_in") || mPreferenceKey.equals("pref_guesture_pinch_out")) {
                    Workspace.pinchGestureEnabled = true;
                } else if (mPreferenceKey.equals("pref_guesture_desktop_double_tap")) {
                    Workspace.desktopDoubleTapEnabled = true;
                } else if (mPreferenceKey.equals("pref_guesture_two_fingers_up") || mPreferenceKey.equals("pref_guesture_two_fingers_down")) {
                    Workspace.twoFingersVerticalEnabled = true;
                } else if (mPreferenceKey.equals("pref_guesture_two_fingers_rotate_ccw") || mPreferenceKey.equals("pref_guesture_two_fingers_rotate_cw")) {
                    Workspace.twoFingersRotateEnabled = true;
                }
                // The add path ends here, so the pair checks below run only when clearing.
                return;
            }
            if (mPreferenceKey.equals("pref_guesture_swipe_down")) {
                boolean enabled;
                if (LauncherPrefs.getSwipeUpGesture(mContext) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                Workspace.swipeGestureEnabled = enabled;
            } else if (mPreferenceKey.equals("pref_guesture_swipe_up")) {
                boolean enabled;
                if (LauncherPrefs.getSwipeDownGesture(mContext) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                Workspace.swipeGestureEnabled = enabled;
            } else if (mPreferenceKey.equals("pref_guesture_pinch_in")) {
                boolean enabled;
                if (LauncherPrefs.getPinchOutGesture(mContext) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                Workspace.pinchGestureEnabled = enabled;
            } else if (mPreferenceKey.equals("pref_guesture_pinch_out")) {
                boolean enabled;
                if (LauncherPrefs.getPinchInGesture(mContext) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                Workspace.pinchGestureEnabled = enabled;
            } else if (mPreferenceKey.equals("pref_guesture_desktop_double_tap")) {
                // Double tap has no partner gesture, so clearing it always turns its flag off.
                Workspace.desktopDoubleTapEnabled = false;
            } else if (mPreferenceKey.equals("pref_guesture_two_fingers_up")) {
                boolean enabled;
                if (LauncherPrefs.getTwoFingersDownGesture(mContext) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                Workspace.twoFingersVerticalEnabled = enabled;
            } else if (mPreferenceKey.equals("pref_guesture_two_fingers_down")) {
                boolean enabled;
                if (LauncherPrefs.getTwoFingersUpGesture(mContext) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                Workspace.twoFingersVerticalEnabled = enabled;
            } else if (mPreferenceKey.equals("pref_guesture_two_fingers_rotate_ccw")) {
                boolean enabled;
                if (LauncherPrefs.getTwoFingersRotateCwGesture(mContext) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                Workspace.twoFingersRotateEnabled = enabled;
            } else if (mPreferenceKey.equals("pref_guesture_two_fingers_rotate_cw")) {
                boolean enabled;
                if (LauncherPrefs.getTwoFingersRotateCcwGesture(mContext) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                Workspace.twoFingersRotateEnabled = enabled;
            }
        }
    }

    private void saveDockGesture(GestureSettingsDialog info, int actionId, String str, String intentUri, CharSequence label, int type) {
        if (info != null) {
            // Replacing the cover widget action: tell the widget it is no longer bound
            if (!(actionId == 14 || info.upAction != 14 || info.upAction == actionId)) {
                ComponentName componentName = null;
                ItemInfo2 itemInfo = info.item;
                // Only a ShortcutInfo2 item supplies a component; for any other item no broadcast
                // is sent.
                if (itemInfo instanceof ShortcutInfo2) {
                    componentName = ((ShortcutInfo2) itemInfo).intent.getComponent();
                }
                if (componentName != null) {
                    Intent intent2 = new Intent("com.r.launcher.ACTION_GESTURE_COVER_WIDGET_EVENT");
                    intent2.putExtra("extra_widget_componentname", componentName);
                    // Restricting the package limits delivery to receivers in that one package.
                    intent2.setPackage("com.r.launcher.cool");
                    sendBroadcast(intent2);
                }
            }
            // Type 3 writes the up slot and type 4 the down slot; other values change nothing.
            // Missing data and URI are stored as "null_string", and a missing label falls back to
            // the dialog's label for the action id.
            if (type == 3) {
                info.upAction = actionId;
                if (str != null) {
                    info.upActionData = str;
                } else {
                    info.upActionData = "null_string";
                }
                if (intentUri != null) {
                    info.upIntentUri = intentUri;
                } else {
                    info.upIntentUri = "null_string";
                }
                if (label != null) {
                    info.upButton.setText(label);
                } else {
                    info.updateUpLabel(actionId);
                }
            } else if (type == 4) {
                info.downAction = actionId;
                if (str != null) {
                    info.downActionData = str;
                } else {
                    info.downActionData = "null_string";
                }
                if (intentUri != null) {
                    info.downIntentUri = intentUri;
                } else {
                    info.downIntentUri = "null_string";
                }
                if (label != null) {
                    info.downButton.setText(label);
                } else {
                    info.updateDownLabel(actionId);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge setup runs before super.onCreate.
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        // Must be set before tryBindLists, because the adapter constructors read mContext.
        mContext = this;
        mFlingGesture = getIntent().getIntExtra(FLING_GESTURE, 0);
        mPreferenceKey = getIntent().getStringExtra(PREFERENCE_KEY);

        UiUtils.setStatusBarDarkMode(this, true);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_chooser, null);
        ViewGroup tabsView = (ViewGroup) contentView.findViewById(R.id.dialog_tabs);
        ViewPager pagerView = (ViewPager) contentView.findViewById(R.id.pager);
        pagerView.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics()));
        // Each tab is bound to the list view with the given id inside the pager.
        SimplePagedTabsHelper helper = new SimplePagedTabsHelper(mContext, tabsView, pagerView);
        helper.addTab(R.string.shortcut_kk_actions, R.id.kk_shortcuts_list);
        helper.addTab(R.string.group_applications, R.id.apps_list);
        helper.addTab(R.string.group_shortcuts, R.id.shortcuts_list);
        mKKShortcutsList = (ListView) contentView.findViewById(R.id.kk_shortcuts_list);
        mKKShortcutsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                int actionId;
                boolean set = true;
                // The default row is recognized by the -1 id that getItemId returns for position
                // 0; it saves action 0 and passes false so end recomputes the gesture flag.
                if (id == -1 && position == 0) {
                    actionId = 0;
                    set = false;
                } else {
                    // Undoes the default-row shift so the position indexes mInfos.
                    if (mKKShortcutsAdapter.mAllowUseDefault)
                        position--;
                    actionId = ((AppInfo) mKKShortcutsAdapter.mInfos.get(position)).actionId;
                    // None of the built-in rows uses action id -1, so this return only guards
                    // entries added with that id.
                    if (actionId == -1) {
                        return;
                    }
                }
                switch (mFlingGesture) {
                    case 0:
                        // The action id is saved as a string; commit writes synchronously before
                        // end finishes the activity.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(mPreferenceKey, actionId + "").commit();
                        break;
                    case 3:
                    case 4:
                        saveDockGesture(sDockGesturesInfo, actionId, null, null, null, mFlingGesture);
                        break;
                }
                end(set);
            }
        });
        mAppsList = (ListView) contentView.findViewById(R.id.apps_list);
        mAppsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String appInfo;
                // The apps adapter is built without a default row, so this shift is not taken
                // here.
                if (mAppsAdapter.mAllowUseDefault)
                    position--;
                AppInfo selectedInfo = mAppsAdapter.mInfos.get(position);
                // Builds a description such as "pkg;cls;Label;", with each field followed by a
                // semicolon.
                StringBuffer info = new StringBuffer();
                if (selectedInfo != null) {
                    info.append(selectedInfo.componentName.getPackageName() + ";");
                    info.append(selectedInfo.componentName.getClassName() + ";");
                    info.append(selectedInfo.label + ";");
                }
                appInfo = info.toString();
                if (appInfo == "") {
                    Toast.makeText(mContext, R.string.pre_more_notification_unsave, Toast.LENGTH_SHORT).show();
                    return;
                } else if (appInfo != null) {
                    switch (mFlingGesture) {
                        case 0:
                            // Action 6 marks an app launch; the app description is saved under the
                            // key with "_string" appended.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(mPreferenceKey, "6").commit();
                            LauncherPrefs.setGestureOrCountString(mContext, appInfo, mPreferenceKey + "_string");
                            Toast.makeText(mContext, R.string.pre_more_notification_save, Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                        case 4:
                            // The dock slot gets action 6, the description as its data, and the
                            // app label as the button text.
                            saveDockGesture(sDockGesturesInfo, 6, appInfo, null, selectedInfo.label, mFlingGesture);
                            break;
                    }
                }
                end(true);
            }
        });
        mShortcutsList = (ListView) contentView.findViewById(R.id.shortcuts_list);
        mShortcutsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A shortcut pick starts the creating activity instead of saving; the result is
            // handled in onActivityResult. A SecurityException shows a toast and leaves the
            // chooser open.
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    startActivityForResult(mShortcutsAdapter.getIntent(position), REQUEST_CREATE_SHORTCUT);
                } catch (SecurityException ex) {
                    Toast.makeText(AppChooserActivity.this, "Permission denied.", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            }
        });
        // Runs after all three list fields are assigned, so the adapters are attached in this same
        // call.
        tryBindLists();
        setContentView(contentView);
    }



    /**
     * Reads the shortcut intent and name from the legacy shortcut extras, copies the name into the
     * intent, and saves its URI. A canceled result leaves the chooser open, while an OK result
     * with no intent still finishes it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CREATE_SHORTCUT && resultCode == RESULT_OK) {
            Intent baseIntent = intent != null ? (Intent) intent.getParcelableExtra("android.intent.extra.shortcut.INTENT") : null;
            if (baseIntent != null) {
                String name = intent.getStringExtra("android.intent.extra.shortcut.NAME");
                baseIntent.putExtra("shortcut_extra_name", name);
                switch (mFlingGesture) {
                    case 0:
                        // The URI goes under the key with "_shortcut_intent" appended, and action
                        // 7 under the key itself.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(mPreferenceKey + "_shortcut_intent", baseIntent.toURI()).commit();
                        ViewUtils2.putStringPref(mContext, mPreferenceKey, "7");
                        break;
                    case 3:
                    case 4:
                        // The dock slot gets action 7, the intent URI, and the shortcut name as
                        // its label.
                        saveDockGesture(sDockGesturesInfo, 7, null, baseIntent.toURI(), name, mFlingGesture);
                        break;
                }
            }
            end(true);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the static field keeps the dialog from being held after the chooser closes; a
        // later launch from a non-Launcher caller then sees null.
        sDockGesturesInfo = null;
        super.onDestroy();
    }
}
