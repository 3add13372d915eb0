/*
 * The first constructor fixes kind 0 with a download callback, a dialog, an icon pack option and a
 * position. The second accepts any kind and objects, with argument passed first and kind second.
 * For kind 0, run() dismisses the dialog and then asks callback.owner to select the pack at that
 * position. The switch has no other case, so any other kind does nothing.
 */
package unnamed;

import com.android.customization.model.iconpack.IconPack2Option;

/**
 * A deferred call chosen by kind (0: an icon pack download finished). What first, second, third
 * and argument hold depends on kind, and a mismatch throws ClassCastException in run().
 */
public final class TaskRunnable4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int argument;
    public final Object third;

    public TaskRunnable4(IconPackDownloadCallback2 callback, DownloadDialog dialog, IconPack2Option option, int position) {
        this.kind = 0;
        this.first = callback;
        this.second = dialog;
        this.third = option;
        this.argument = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        int argument = this.argument;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                IconPackDownloadCallback2 callback = (IconPackDownloadCallback2) first;
                DownloadDialog dialog = (DownloadDialog) second;
                IconPack2Option pack = (IconPack2Option) third;
                // Any exception from dismiss is swallowed, so the pack is still selected.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                callback.owner.selectIconPack(pack, argument);
                return;
        }
    }

    /**
     * The parameter order differs from the field order: argument comes first, then kind.
     */
    public TaskRunnable4(int argument, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.argument = argument;
        this.third = third;
    }
}
