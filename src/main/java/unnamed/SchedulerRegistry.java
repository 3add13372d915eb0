/*
 * Holds static state created at class load and shared by every user: a callback, a Handler and a
 * set of pending keys.
 */
package unnamed;

import android.os.Handler;

import java.util.HashSet;

public abstract class SchedulerRegistry {
	public static ConfigChangeReceiver sharedCallback;
	public static Handler handler;
	public static final HashSet pendingKeys;

	static {
		pendingKeys = new HashSet();
	}
}
