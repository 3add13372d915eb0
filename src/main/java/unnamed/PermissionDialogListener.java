/*
 * Click handler for a permission dialog in ImageSelectorActivity, where action chooses the
 * outcome. Action 0 cancels the dialog, opens this app's page in the system settings and sets the
 * activity's openedAppSettings flag. Any other value closes the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.gallery.imageselector.ImageSelectorActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ImageSelectorActivity activity;

    public PermissionDialogListener(ImageSelectorActivity activity,
                             int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
       int i = action;
       ImageSelectorActivity host = activity;
       switch (i) {
           case 0:
               // open this app's details screen in the system settings
               dialog.cancel();
               Intent intent  = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The details-settings action uses a package: URI to pick which app's page to
                // show.
                intent.setData(Uri.parse("package:" + host
                        .getPackageName()));
                host.startActivity(intent);
               host.openedAppSettings = true;
               break;
           default:
               host.finish();
       }

    }
}
