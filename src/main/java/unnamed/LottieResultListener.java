/*
 * Receives a Lottie load result and acts by kind: kind 0 treats it as a loaded composition for a
 * LottieViewController's view, and any other kind treats it as a load failure for a
 * WidgetLottieLoader.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieResultListener implements LottieListener {
    public final Object target;
    public final int kind;

    public LottieResultListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                LottieViewController controller = (LottieViewController) this.target;
                LottieComposition composition = (LottieComposition) result;
                controller.animationView.setComposition(composition);
                LottieAnimationView animationView = controller.animationView;
                // Plays at 0.8 times normal speed once the composition is set.
                animationView.setSpeed(0.8f);
                animationView.playAnimation();
                return;
            default:
                WidgetLottieLoader loader = (WidgetLottieLoader) this.target;
                // The result must be a Throwable here; after its message is logged, onPendingDone
                // is still called on the loader despite the failure.
                Log.e("ComposeWidgetView", "loadLottieFromAssetsWithCallback: 从assets带前缀加载也失败: " + ((Throwable) result).getMessage());
                loader.onPendingDone();
                return;
        }
    }
}
