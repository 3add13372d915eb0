/*
 * Contract for an ad component. Asynchronous initialize, load and show calls return
 * ListenableFutures, input events are passed in, and the ad unit id and session can be read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdSignalProvider {

    ListenableFuture initialize();
    ListenableFuture initializeFor(Context context);
    ListenableFuture showAd(Context context, String adUnitId, View view, Activity activity);
    void handleInputEvent(InputEvent inputEvent);
    ListenableFuture loadAd(Context context, String adUnitId, View view, Activity activity);
    String getAdUnitId();
    ads_mobile_sdk.x7 getAdSession();
}
