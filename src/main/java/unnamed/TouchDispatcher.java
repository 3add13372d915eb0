/*
 * Forwards touch events to one of four handlers picked by kind. For kinds 0 and 2 and the default,
 * it returns the handler's result to report whether the event was consumed; kind 1 reports
 * consumption itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    
    // ComposeWidgetView, ScaleGestureDetector, SearchView или lv2 — в зависимости от kind
    public final Object target; 

    public TouchDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        View view = v; 
        MotionEvent motionEvent = event;

        switch (this.kind) {
            case 0:
                return ComposeWidgetView.forwardPanelTouch((ComposeWidgetView) this.target, view, motionEvent);
            case 1:
                ((ScaleGestureDetector) this.target).onTouchEvent(event);
                // The scale detector's own return value is ignored and true is returned, so every
                // event reaching this listener counts as consumed.
                return true;
            case 2:
                return SearchView.c((SearchView) this.target, view, motionEvent);
            // Any kind other than 0, 1 or 2 treats target as an lv2 and passes it to r00.a.
            default:
                return ads_mobile_sdk.r00.a((ads_mobile_sdk.lv2) this.target, view, event);
        }
    }
}
