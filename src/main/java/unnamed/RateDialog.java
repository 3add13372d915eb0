/*
 * Rating dialog built from a layout id passed by the caller, which must contain views with the ids
 * rate and latter, or setOnClickListener throws. Clicks on both views go to DialogClickListener5
 * with this dialog. laterListener and rateListener are public fields that this constructor leaves
 * null.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

public final class RateDialog extends Dialog {
    public View.OnClickListener laterListener;
    public View.OnClickListener rateListener;
    public final View rateButton;
    public final TextView titleView;
    public final TextView messageView;

    public RateDialog(Activity activity, int resId) {
        super(activity, R.style.HoloLightAlertDialog);
        this.setContentView(resId);
        LinearLayout rateBackground = this.findViewById(R.id.rate_background);
        this.rateButton = this.findViewById(R.id.rate);
        TextView rateLatter = this.findViewById(R.id.latter);
        this.titleView = this.findViewById(R.id.rate_title);
        this.messageView = findViewById(R.id.rate_msg);

        View laterButton = (TextView) this.findViewById(R.id.latter);

        // The code 0 marks the rate view and 1 the later view for the shared listener class.
        this.rateButton.setOnClickListener(new DialogClickListener5(this,
            0));
        laterButton.setOnClickListener(new DialogClickListener5(this,
            1));
    }
}
