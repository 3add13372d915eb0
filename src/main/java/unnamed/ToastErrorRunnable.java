/*
 * Runnable that shows a long toast on the given MainActivity: a fixed failure prefix followed by
 * the exception's message, which appears as "null" when the message is null. Type 0 and every
 * other type produce the same toast. Toast needs a thread with a Looper, so this is meant to run
 * on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import com.galnerel.edit.studio.MainActivity;

public final class ToastErrorRunnable implements Runnable {
    public final int type;

    public final Exception error;

    public final MainActivity activity;

    public ToastErrorRunnable(MainActivity cx, Exception e, int i)
    {
        this.type = i;
        this.activity = cx;
        this.error = e;
    }

    @Override
    public final void run()
    {
        switch (type) {
            default:
                Toast.makeText((MainActivity) this.activity, "创建失败：" + this.error.getMessage(), Toast.LENGTH_LONG).show();
                break;
            case 0:
                Toast.makeText((MainActivity) this.activity, "创建失败：" + this.error.getMessage(), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
