/*
 * Publishes the content URI for workspace screen rows, with BaseColumns supplying the _ID column
 * name.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class WorkspaceScreensContract implements BaseColumns {
    public static final Uri WORKSPACE_SCREENS_URI = Uri.parse("content://com.r.launcher.settings/workspaceScreens?notify=true");
}
