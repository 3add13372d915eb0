/*
 * Scroll-change listener that keeps a container view, window layout params, an anchor view id, a
 * window manager and three other values captured at construction. On every scroll of the observed
 * view tree, it hands all seven of them to the static method a of bj1.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollRepositionListener implements ViewTreeObserver.OnScrollChangedListener {
   public final View composeContainer;
   public final ads_mobile_sdk.lw0 popupInfo;
   public final String key;
   public final WindowManager.LayoutParams currentLayoutParams;
   public final int anchorViewId;
   public final ads_mobile_sdk.bj1 positionCalculator;
   public final WindowManager windowManager;

   /**
    * The container is typed FrameLayout here but stored as a plain View.
    */
   public ScrollRepositionListener(FrameLayout composeContainer, ads_mobile_sdk.lw0 popupInfo, String key, WindowManager.LayoutParams currentLayoutParams, int anchorViewId, ads_mobile_sdk.bj1 positionCalculator, WindowManager windowManager) {
      this.composeContainer = composeContainer;
      this.popupInfo = popupInfo;
      this.key = key;
      this.currentLayoutParams = currentLayoutParams;
      this.anchorViewId = anchorViewId;
      this.positionCalculator = positionCalculator;
      this.windowManager = windowManager;
   }

   @Override
   public final void onScrollChanged() {
      ads_mobile_sdk.bj1 calculator = this.positionCalculator;
      WindowManager manager = this.windowManager;
      // The same LayoutParams object, not a copy, goes into every call, so whatever one call
      // leaves in it is what the next call receives.
      ads_mobile_sdk.bj1.a(this.composeContainer, this.popupInfo, this.key, this.currentLayoutParams, this.anchorViewId, calculator, manager);
   }
}
