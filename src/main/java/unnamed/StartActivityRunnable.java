/*
 * Starts the given intent from the given context when run. Any exception is printed and swallowed,
 * so a failed launch does not reach the thread that runs it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {
	public final int mode;
	public final Context context;
	public final Intent intent;
	public StartActivityRunnable(int mode, Context context, Intent intent) {
		this.mode = mode;
		this.context = context;
		this.intent = intent;
	}

	@Override
	public final void run() {
		Intent _intent = this.intent;
		Context thiz = this.context;
		// Every mode, including values outside 0 to 3, takes the same launch-and-catch path.
		switch (this.mode) {
			case 0:
				try {
					// A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK on the
					// intent; without it, startActivity throws and the exception is caught here.
					thiz.startActivity(_intent);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				break;
			case 1:
				try {
					thiz.startActivity(_intent);
				} catch (Exception exception2) {
					exception2.printStackTrace();
				}
				break;
			case 2:
				try {
					thiz.startActivity(_intent);
				} catch (Exception exception3) {
					exception3.printStackTrace();
				}
				break;
			case 3:
				try {
					thiz.startActivity(_intent);
				} catch (Exception exception4) {
					exception4.printStackTrace();
				}
				break;
			default:
				try {
					thiz.startActivity(_intent);
				} catch (Exception exception5) {
					exception5.printStackTrace();
				}
		}
	}
}
