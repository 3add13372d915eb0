package unnamed;

import com.android.customization.model.iconpack.IconPack2Option;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

/**
 * One Runnable for three deferred calls, chosen by kind. What first, second, third and argument
 * hold depends on kind, and a mismatch throws ClassCastException in run().
 */
public final class TaskRunnable4 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int argument;
    public final Object third;

    public TaskRunnable4(IconPackDownloadCallback2 callback, IconPackDialog dialog, IconPack2Option option, int position) {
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
                IconPackDialog dialog = (IconPackDialog) second;
                IconPack2Option pack = (IconPack2Option) third;
                try {
                    // Any exception from dismiss is swallowed so the owner is still told the pack
                    // is ready.
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                callback.owner.onIconPackReady(pack, argument);
                return;
            case 1:
                Uploader.i((Uploader) first, (TransportContext) second, argument, (Runnable) third);
                return;
            // Every kind other than 0 and 1 lands here.
            default:
                com.ironsource.z.g((com.ironsource.z) first, (AdapterErrorType) second, argument, (String) third);
                return;
        }
    }

    /**
     * Parameter order differs from field order: argument comes first, then kind.
     */
    public TaskRunnable4(int argument, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.argument = argument;
        this.third = third;
    }
}
