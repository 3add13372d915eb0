/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which can't be had here:
 * the session calls record nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
