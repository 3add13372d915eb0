/*
 * Runs one of two guide-screen jobs chosen by the action code. Action 0 blurs a bundled drawable
 * through AdUtils.blurBitmap and hands the bitmap to the UI thread in a CradleCacheTask. Any other
 * action calls refreshIconLayout on the activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.r.launcher.cool.R;
import com.r.launcher.guide.LauncherGuideActivity;

public final class BackgroundBlurRunnable implements Runnable {
    public final int action;
    public final LauncherGuideActivity activity;

    public BackgroundBlurRunnable(LauncherGuideActivity launcherGuideActivity, int action) {
        this.action = action;
        this.activity = launcherGuideActivity;
    }

    @Override
    public final void run() {
        LauncherGuideActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                Canvas canvas = LauncherGuideActivity.previewCanvas;
                // Decoding and blurring run on whichever thread calls run. Only the finished
                // bitmap is posted to the UI thread, and a null blur result posts nothing.
                Bitmap bitmapProcessForAch720x360 = AdUtils.blurBitmap(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.android_r_recommend_blur), 16, 2);
                if (bitmapProcessForAch720x360 != null) {
                    activity.runOnUiThread(new CradleCacheTask(18, activity, bitmapProcessForAch720x360));
                }
                return;
            }
            default: {
                Canvas canvas = LauncherGuideActivity.previewCanvas;
                activity.refreshIconLayout();
                return;
            }
        }
    }
}
