/*
 * Handles a failed Lottie load in one of two ways, fixed by which constructor built the callback.
 * Built with a ViewInfo, it logs the error and shows that view's background through the loader.
 * Built with a file name, it retries the same animation from the host's assets and attaches new
 * success and failure listeners to that second task.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.welrovan.cmnwidgetsdk.bean.ViewInfo;

public final class LottieLoadCallback implements LottieListener<Throwable> {
    /**
     * 0 for the ViewInfo constructor and 1 for the file-name one; it decides how extra is cast in
     * onResult.
     */
    public final int kind;
    public final WidgetLottieLoader loader;
    public final LottieAnimationView lottieView;
    public final Object extra;

    public LottieLoadCallback(WidgetLottieLoader loader, LottieAnimationView lottieView, ViewInfo viewInfo) {
        this.kind = 0;
        this.loader = loader;
        this.lottieView = lottieView;
        this.extra = viewInfo;
    }

    @Override
    public final void onResult(Throwable error) {
        WidgetLottieLoader widgetLottieLoader = this.loader;
        LottieAnimationView lottieAnimationView = this.lottieView;
        switch (this.kind) {
            case 0:
                // Loading from file failed: fall back to the background
                ViewInfo viewInfo = (ViewInfo) this.extra;
                Log.e("ComposeWidgetView", "parseViewInfo: LottieView 从文件加载失败: " + error.getMessage());
                widgetLottieLoader.loadBackground(lottieAnimationView, viewInfo.getBg());
                return;
            default:
                // Retry the animation from the host's assets
                String fileName = (String) this.extra;
                ClockWidgetHostCompat widgetHost = widgetLottieLoader.widgetView;
                widgetHost.getHostWidgetType();
                // The asset path joins the host widget type and the file name, so type small and
                // file a.json give small/a.json.
                LottieTask<LottieComposition> task = LottieCompositionFactory.fromAsset(widgetHost.getHostContext(), widgetHost.getHostWidgetType() + "/" + fileName);
                task.addListener(new LottieSuccessHandler(widgetLottieLoader, fileName, lottieAnimationView));
                // This callback is not attached to the retry, so a second failure goes to
                // LottieResultListener with code 1 instead.
                task.addFailureListener(new LottieResultListener(widgetLottieLoader, 1));
                return;
        }
    }

    public LottieLoadCallback(WidgetLottieLoader loader, String fileName, LottieAnimationView lottieView) {
        this.kind = 1;
        this.loader = loader;
        this.extra = fileName;
        this.lottieView = lottieView;
    }
}
