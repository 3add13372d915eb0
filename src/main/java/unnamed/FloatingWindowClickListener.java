/*
 * Swaps the floating window shown by the service between its notification view and its music view
 * on click. Action 0 takes out the notification view and adds the music view; any other action
 * does the reverse. The newly added view reuses the observer's layout params, and layoutPopupView
 * then lays it out.
 */
package unnamed;

import android.view.View;

import com.collection.widgetbox.widgets.FloatingWindowService;

public final class FloatingWindowClickListener implements View.OnClickListener {
    public final int action;
    public final FloatingIslandObserver observer;

    public FloatingWindowClickListener(FloatingIslandObserver floatingIslandObserver, int action) {
        this.action = action;
        this.observer = floatingIslandObserver;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FloatingWindowService floatingWindowService = this.observer.service;
                // Removing before adding keeps only one of the two views in the window, so the
                // view being removed must be the one currently attached.
                floatingWindowService.windowManager.removeView(floatingWindowService.notificationView);
                floatingWindowService.windowManager.addView(floatingWindowService.musicView, this.observer.layoutParams);
                FloatingWindowService.layoutPopupView(floatingWindowService, floatingWindowService.musicView);
                return;
            default:
                // Any non-zero action takes this branch.
                FloatingWindowService floatingWindowService2 = this.observer.service;
                floatingWindowService2.windowManager.removeView(floatingWindowService2.musicView);
                floatingWindowService2.windowManager.addView(floatingWindowService2.notificationView, this.observer.layoutParams);
                FloatingWindowService.layoutPopupView(floatingWindowService2, floatingWindowService2.notificationView);
                return;
        }
    }
}
