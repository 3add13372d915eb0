package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import java.net.URISyntaxException;

/**
 * Runs the action a gesture was given. Action ids are AppChooserActivity's: 6 an app
 * ("package;class;label;" in the action data), 7 a shortcut (intent URI), 4 the drawer,
 * 2 the system settings, 3 the launcher settings, 5 the default page, 8 edit mode, 15 the hidden apps (as the home
 * options run them), 11 search, 12 voice search and 13 the launcher's menu (as the search bar widget's buttons run
 * them, ClickAdapter), 1 and 10 the notification bar (LauncherActionTask 1 expands it); the other built-in actions
 * (9 the recent apps, 14) do nothing here.
 */
public final class GestureActions {

    /** The stored action id; -1 when it is not a number. */
    public static int parseActionType(String s) {
        return ArraySetUtils.parseIntSafe(s);
    }

    /** gesture is the caller's gesture kind (9 a dock fling); opt the ActivityOptions bundle, may be null. */
    public static void startActivityLight(int gesture, Launcher launcher, int action, String actionData, String intentUri, Bundle opt) {
        Intent intent = null;
        switch (action) {
            case 1:
            case 10:
                new LauncherActionTask(launcher, 1).run();
                return;
            case 2:
                intent = new Intent(Settings.ACTION_SETTINGS);
                break;
            case 3:
                new ActionRunnable5(new LauncherAction(launcher, 5), 5).run();
                return;
            case 4:
                launcher.showAppsView(true, true);
                return;
            case 5:
                launcher.workspace.snapToPage(launcher.workspace.getDefaultPageIndex(true), false);
                return;
            case 8:
                launcher.showEditMode();
                return;
            case 11:
                launcher.startSearch(null, false, null, true);
                return;
            case 12:
                intent = new Intent("android.speech.action.WEB_SEARCH").setComponent(SearchHelper.prepareVoiceSearch(launcher));
                break;
            case 13:
                launcher.openMenu(true, true);
                return;
            case 15:
                new ActionRunnable5(new LauncherAction(launcher, 6), 6).run();
                return;
            case 6:
                String[] parts = actionData == null ? null : actionData.split(";");
                if (parts != null && parts.length >= 2) {
                    intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                            .setComponent(new ComponentName(parts[0], parts[1]))
                            .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
                break;
            case 7:
                try {
                    intent = intentUri == null ? null : Intent.parseUri(intentUri, 0);
                } catch (URISyntaxException e) {
                    intent = null;
                }
                break;
            default:
                break;
        }
        if (intent != null) {
            try {
                launcher.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), opt);
            } catch (ActivityNotFoundException | SecurityException e) {
                Toast.makeText(launcher, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
