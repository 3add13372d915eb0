package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The pick in the "SELECT APP" dialog of an app slot (ThemeClickListener2): which indexes
 * IconInfo2.pendingIcons, the dialog's rows. The app goes into slot index of the widget, kind 2 a
 * LauncherShortcutView, kind 3 a SuperFolderWidget2, kind 0 a ClockView2, which stores it and shows its icon there.
 */
public final class AppChoiceClickHandler implements DialogInterface.OnClickListener {
    public final int index;
    public final int kind;
    public final Object target;

    public AppChoiceClickHandler(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IconInfo2 info = (IconInfo2) IconInfo2.pendingIcons.get(which);
        if (kind == 2) {
            LauncherShortcutView view = (LauncherShortcutView) target;
            view.saveShortcut(index, info);
            Bitmap icon = LauncherShortcutView.getCachedIcon(info.icon, LauncherShortcutView.buildKey(index, info.iconName));
            ImageView slot = view.iconViews[index];
            if (icon != null && slot != null) {
                slot.setImageBitmap(icon);
            }
        } else if (kind == 0) {
            // ClockView2 (clock type 22): the app fills the slot that a delete emptied.
            ClockView2 clock = (ClockView2) target;
            clock.saveAppIcon(index, info);
            clock.avatarViews[index].setImageBitmap(info.icon);
            clock.avatarViews[index].setVisibility(android.view.View.VISIBLE);
            clock.deleteButtons[index].setVisibility(android.view.View.VISIBLE);
            clock.numberViews[index].setVisibility(android.view.View.GONE);
        } else {
            SuperFolderWidget2 widget = (SuperFolderWidget2) target;
            widget.saveIcon(index, info);
            ImageView slot = widget.iconViews[index];
            if (slot != null) {
                slot.setImageBitmap(info.icon);
            }
        }
        dialog.dismiss();
    }
}
