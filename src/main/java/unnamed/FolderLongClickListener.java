/*
 * Forwards a long press on any view to the launcher's long-click handling for one folder icon, but
 * only when the expand layout's activity is a Launcher.
 */
package unnamed;

import android.view.View;

import com.r.launcher.FolderExpandLayout;
import com.r.launcher.FolderIcon;
import com.r.launcher.Launcher;

public final class FolderLongClickListener implements View.OnLongClickListener {
    public final FolderIcon folderIcon;
    public final FolderExpandLayout expandLayout;

    public FolderLongClickListener(FolderExpandLayout expandLayout, FolderIcon folderIcon) {
        super();
        this.expandLayout = expandLayout;
        this.folderIcon = folderIcon;
    }

    public final boolean onLongClick(View view) {
        LauncherViews callbacks = expandLayout.activity;
        if(callbacks instanceof Launcher) {
            ((Launcher) callbacks).onLongClick(folderIcon);
        }

        // Returning false reports the long press as not consumed, whether or not it was forwarded.
        return false;
    }
}
