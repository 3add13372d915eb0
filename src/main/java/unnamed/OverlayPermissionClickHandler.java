package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Go to set" of the rounded-corner screen's overlay prompts (CornerSwitchListener): opens the
 * system screen that grants this app drawing over other apps. kind says which prompt it answers
 * (0: the switch was refused, 1: the API 23-24 notice); both open the same screen.
 */
public final class OverlayPermissionClickHandler implements DialogInterface.OnClickListener {
    public final CornerSwitchListener owner;
    public final int kind;

    public OverlayPermissionClickHandler(CornerSwitchListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + owner.activity.getPackageName())));
        dialog.dismiss();
    }
}
