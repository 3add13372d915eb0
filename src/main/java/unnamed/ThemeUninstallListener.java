/*
 * Handles confirming removal of an installed theme in the theme list view. If the theme is the one
 * in use, the view first resets it. A theme that is an installed app with a launch intent is
 * uninstalled as a package. Otherwise its downloaded folder and zip are deleted, the list is
 * refreshed and an in-app broadcast is sent.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.File;
import java.util.ArrayList;

public final class ThemeUninstallListener implements DialogInterface.OnClickListener {

    public final int position;
    public final ThemeInstalledView themeView;
    public final String packageName;


    public ThemeUninstallListener(ThemeInstalledView themeView, String packageName, int position) {
        this.themeView = themeView;
        this.packageName = packageName;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ThemeInstalledView themeInstalledView = this.themeView;
        ArrayList themes = themeInstalledView.themeList;
        Context context = themeInstalledView.context;
        String currentPackage = themeInstalledView.currentThemePackage;
        String packageName = this.packageName;
        if (TextUtils.equals(currentPackage, packageName)) {
            themeInstalledView.resetTheme(1);
        }
        // A launch intent shows that the theme is its own installed app, so uninstalling it ends
        // the click.
        if (context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            BitmapUtils2.uninstallPackage(context, packageName);
            return;
        }
        int position = this.position;
        String themePackageName = ((ThemeDataBeans) themes.get(position)).mThemePackageName;
        // Only package names longer than 22 characters are handled as downloaded themes. The id is
        // everything from index 19 onward, and the folder and zip paths append it to the entry's
        // image path.
        if (themePackageName.length() > 22) {
            String themeId = themePackageName.substring(19);
            File file = new File(StringHelper.join(new StringBuilder(), ((ThemeDataBeans) themes.get(position)).mImgFilePath, themeId));
            File zipFile = new File(PrefKeyUtils.concat(new StringBuilder(), ((ThemeDataBeans) themes.get(position)).mImgFilePath, themeId, ".zip"));
            // If neither the folder nor the zip exists, nothing is deleted, refreshed or
            // broadcast.
            if (!file.exists() && !zipFile.exists()) {
                return;
            }
            AsyncRunner.deletePath(file.getPath());
            AsyncRunner.deletePath(zipFile.getPath());
            themeInstalledView.refreshThemes();
            Intent intent = new Intent();
            intent.setAction("action_uninstalled_theme");
            // The broadcast is limited to this app's own package.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

}
