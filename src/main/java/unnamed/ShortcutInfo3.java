/*
 * Mutable record of a shortcut's title, icon, package, user, intent and component, plus a
 * selection flag and source drawable, with a readable text form. The full constructor fills in the
 * current process's user handle when none is given and Utilities.isAndroid4_2OrLater is set; the
 * no-argument constructor leaves every field unset.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import java.util.ArrayList;

public final class ShortcutInfo3 {
    /**
     * Static, so one icon cache and one shortcut list are shared by every instance.
     */
    public static StateHolder sIconCache;
    public static final ArrayList sAllShortcuts = new ArrayList<>();
    public Drawable sourceDrawable;
    public boolean selected;
    public String title;
    public Bitmap icon;
    public String packageName;
    public UserHandle user;
    public Intent intent;
    public ComponentName componentName;

    public ShortcutInfo3(final String title, final Bitmap icon, final String packageName, final UserHandle user, final Intent intent, final ComponentName componentName) {
        this.title = title;
        this.icon = icon;
        this.packageName = packageName;
        this.user = user;
        this.intent = intent;
        this.componentName = componentName;
        if (this.user == null && Utilities.isAndroid4_2OrLater) {
            this.user = android.os.Process.myUserHandle();
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ShortcutInfo{mIntent=");
        sb.append(this.intent);
        sb.append(", mTitle='");
        sb.append(this.title);
        sb.append("', mIcon=");
        sb.append(this.icon);
        sb.append(", mPackageName='");
        sb.append(this.packageName);
        sb.append("', mComponentName=");
        sb.append(this.componentName);
        sb.append(", sourceDrawable=");
        sb.append(this.sourceDrawable);
        sb.append(", sourceColor=");
        // sourceColor and realmono always print as -1 and false; they are fixed values, not
        // fields.
        sb.append(-1);
        sb.append(", realmono=");
        sb.append(false);
        sb.append(", mUserHandle=");
        sb.append(this.user);
        sb.append(", mSelected=");
        return ViewUtils.appendBoolChar(sb, this.selected, '}');
    }

    public ShortcutInfo3() {}
}
