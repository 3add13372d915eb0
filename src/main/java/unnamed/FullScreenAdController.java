/*
 * Declares activity-lifecycle, visibility and loading calls for a full-screen ad controller, plus
 * showAd, whose Continuation parameter and Object result mark it as a Kotlin suspending function
 * taking a FullScreenContentError.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.activity.ComponentActivity;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import kotlin.coroutines.Continuation;

public interface FullScreenAdController {
    void attachActivity(ComponentActivity activity);
    void onConfigurationChanged(Configuration newConfig);
    void onResume();
    void onPause();
    void onDestroy();
    void reset();
    void hide();
    void show();
    void preload();
    void release();
    Object showAd(FullScreenContentError error, Continuation continuation);
}
