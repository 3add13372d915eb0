package unnamed;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics for the app-open ads: how long the first app-open ad of a session took to fill, in
 * whole seconds ("-1" when it failed). Sent as an Umeng event (the SDK is a stand-in here).
 */
public final class AdReporter {
    private AdReporter() {
    }

    public static void reportFillTime(String seconds) {
        MobclickAgent.onEvent(AdManager.application, "app_open_fill_time", seconds);
    }
}
