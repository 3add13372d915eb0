package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.kkwidget.ClearAdCircle;

/**
 * The popup the memory-clean widget lays over the drag layer once a clean has finished: the freed
 * amount (sweepAngle of the circle, message), the circle and a close button. CleanerAnimListener
 * inflates and binds its children; an animator sets pendingText into textView when it ends.
 */
public final class CleanPopupView extends LinearLayout {
    public float sweepAngle;
    public String message;
    public ViewGroup rootLayout;
    public View adGuide;
    public TextView messageText;
    public ClearAdCircle clearCircle;
    public View closeButton;
    public TextView textView;
    public CharSequence pendingText;

    public CleanPopupView(Context context) {
        super(context);
    }
}
