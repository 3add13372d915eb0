/* Stand-in for the Umeng analytics SDK (com.umeng.analytics), which cannot be had here: only the
 * members the app calls. It records and sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() { }

    public static void onResume(Context context) { }

    public static void onPause(Context context) { }

    public static void onEvent(Context context, String eventId, String label) { }
}
