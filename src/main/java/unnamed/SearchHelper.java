package unnamed;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * Finds the activities behind the launcher's search and voice-search shortcuts (ItemClickDispatcher
 * kind 4, the shortcut picker).
 */
public final class SearchHelper {

    /** The device's global search activity, or null when there is none. */
    public static ComponentName findSearchActivity(Context context) {
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        return searchManager == null ? null : searchManager.getGlobalSearchActivity();
    }

    /**
     * The activity that takes voice web searches, preferring the global search app's own; null
     * when none does.
     */
    public static ComponentName prepareVoiceSearch(Context context) {
        Intent intent = new Intent("android.speech.action.WEB_SEARCH");
        ComponentName search = findSearchActivity(context);
        if (search != null) {
            intent.setPackage(search.getPackageName());
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                intent.setPackage(null);
            }
        }
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? null
                : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }
}
