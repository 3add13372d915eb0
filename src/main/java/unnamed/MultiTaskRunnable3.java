package unnamed;

import com.collection.widgetbox.SelectWidgetActivity;
import com.r.prime.PrimeActivity;

import java.util.ArrayList;

/**
 * A task handed to a thread, executor or the UI thread; kind picks the work, target is what it
 * works on and arg the value it carries.
 * 3: shows the one-time price arg on the prime screen (target).
 * 9: shows the widget list arg on the widget selection screen (target).
 * 19: runs the command (target) of a serial executor (arg), then lets the executor start its next
 *     command, also when the command throws.
 * The kinds whose owners are not in the sources yet (0 GL touch forwarding, 1 theme overlay
 * follow-up, 8 picked files, 10 shortcut icons, 16 online theme wallpaper, 21 wallpaper stream,
 * 24 workspace items) do nothing.
 */
public final class MultiTaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public MultiTaskRunnable3(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                ((PrimeActivity) this.target).oneTimeBuyText.setText("One time paid " + this.arg);
                return;
            case 9:
                ((SelectWidgetActivity) this.target).showWidgets((ArrayList) this.arg);
                return;
            case 19:
                try {
                    ((Runnable) this.target).run();
                } finally {
                    ((SerialExecutor2) this.arg).startNext();
                }
                return;
            default:
                return;
        }
    }
}
