/*
 * Handles clicks on the app-drawer group editing screen, with behaviour chosen by a mode fixed at
 * construction. Mode 0 flips the group toggle. Mode 1 saves the selected apps to the groups
 * database, rewrites this group's record in the drawer-groups preference string, sets RESULT_OK
 * and closes the screen. Any other mode just closes the screen. The preference string is a flat
 * semicolon list that is read four fields at a time.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.r.launcher.AppsDrawerGroupSelectAppsActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final AppsDrawerGroupSelectAppsActivity activity;

    public ActivityClickListener(AppsDrawerGroupSelectAppsActivity appsDrawerGroupSelectAppsActivity, int mode) {
        this.mode = mode;
        activity = appsDrawerGroupSelectAppsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CompoundButton compoundButton = activity.groupToggle;
                if (compoundButton != null) {
                    compoundButton.setChecked(!compoundButton.isChecked());
                }
                return;
            }
            case 1:
                try {
                    if (activity.groupsDb == null) {
                        // The database is created lazily and kept on the activity, so later saves
                        // reuse it.
                        activity.groupsDb = DispatchHolder.forGroupsDb(activity);
                    }
                    activity.groupsDb.saveGroupComponents(activity.groupId, activity.selectedApps);

                    StringBuffer newGroup = new StringBuffer();
                    newGroup.append(activity.groupId);
                    newGroup.append(";");
                    // Semicolons are stripped from the name because one would shift the four-field
                    // split; for example "a;b" is stored as "ab".
                    newGroup.append(activity.groupNameView.getText().toString().replace(";", ""));
                    newGroup.append(";");
                    // The third field is 1 when at least one app is selected and 0 when the
                    // selection is empty.
                    newGroup.append((activity.selectedApps.size() == 0 ? 0 : 1));
                    newGroup.append(";");
                    newGroup.append(activity.groupToggle.isChecked() ? 1 : 0);
                    newGroup.append(";");

                    // Groups are stored as flat "id;name;hasApps;checked;" records
                    StringBuffer group = new StringBuffer();
                    String[] groups = LauncherPrefs.getDrawerGroups(activity).split(";");
                    // A step of 4 assumes the split yields whole records. Records with other ids
                    // are copied unchanged, and a group id not found in the string is not added.
                    for (int i = 0; i < groups.length; i += 4) {
                        if (TextUtils.equals(groups[i], activity.groupId)) {
                            group.append(newGroup.toString());
                        } else {
                            group.append(groups[i]).append(";");
                            group.append(groups[i + 1]).append(";");
                            group.append(groups[i + 2]).append(";");
                            group.append(groups[i + 3]).append(";");
                        }
                    }

                    LauncherPrefs.setDrawerGroups(activity, group.toString());
                    activity.setResult(Activity.RESULT_OK);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The screen closes whether or not the save succeeded; after an exception no
                // result is set.
                activity.finish();
                break;
            default:
                activity.finish();
        }
    }
}
