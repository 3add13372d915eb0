package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

/**
 * A pinned shortcut waiting in the install queue (InstallShortcutReceiver). It is kept in the
 * preferences as "package;shortcutId;label" and becomes a desktop shortcut whose intent names the
 * package and the shortcut id.
 */
public final class PendingShortcut {
    public final String packageName;
    public final String shortcutId;
    public final String label;
    public final Context context;

    public PendingShortcut(PinItemShortcut item, Context context) {
        ShortcutInfo info = item.shortcutInfo;
        this.packageName = info.getPackage();
        this.shortcutId = info.getId();
        CharSequence shortLabel = info.getShortLabel();
        this.label = shortLabel == null ? "" : shortLabel.toString();
        this.context = context;
    }

    private PendingShortcut(String packageName, String shortcutId, String label, Context context) {
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.label = label;
        this.context = context;
    }

    public String encode() {
        return packageName + ";" + shortcutId + ";" + label;
    }

    /** null when the stored string is not of this form. */
    public static PendingShortcut decode(String s, Context context) {
        String[] parts = s.split(";", 3);
        return parts.length == 3 ? new PendingShortcut(parts[0], parts[1], parts[2], context) : null;
    }

    public ShortcutInfo2 toShortcutInfo() {
        ShortcutInfo2 info = new ShortcutInfo2();
        info.title = label;
        info.intent = new Intent(Intent.ACTION_MAIN).setPackage(packageName).putExtra("shortcut_id", shortcutId);
        return info;
    }
}
