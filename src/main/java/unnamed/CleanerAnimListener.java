/*
 * Runs the two-step ending of a memory-clean animation on a MemoryCleanWidget. When phase 0's
 * animation ends, it starts a 300 ms fly-up-and-fade set on the widget's target view and gives
 * that set a phase 1 listener, so phase 1 runs only after the set finishes. Phase 1 resets the
 * rocket and the static animation flags. It then works out the memory freed from the change in the
 * widget's available-memory angle and reports it, either as a toast or as a popup added to the
 * Launcher's drag layer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.kkwidget.ClearAdCircle;
import com.r.launcher.DragLayer;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

public final class CleanerAnimListener implements Animation.AnimationListener {

    public final int phase;
    public final MemoryCleanWidget widget;

    public CleanerAnimListener(MemoryCleanWidget renderer, int phase) {
        this.phase = phase;
        this.widget = renderer;
    }

    @Override
    public final void onAnimationEnd(Animation animation2) {
        int i = this.phase;
        MemoryCleanWidget widget = this.widget;
        switch (i) {
            case 0:
                // Moves the view from a y offset of 100 to -1000 pixels from its own position
                // while alpha goes from 1 to 0; the true argument makes both animations share one
                // interpolator.
                TranslateAnimation translate = new TranslateAnimation(0.0f, 0.0f, 100.0f, -1000.0f);
                AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
                widget.animationSet = new AnimationSet(true);
                widget.animationSet.addAnimation(translate);
                widget.animationSet.addAnimation(alpha);
                widget.animationSet.setDuration(300L);
                // Chaining phase 1 here makes the reporting wait until the view has flown off.
                widget.animationSet.setAnimationListener(new CleanerAnimListener(widget, 1));
                widget.targetView.startAnimation(widget.animationSet);
                return;
            default:
                View view = widget.targetView;
                // The target may already be detached; in that case hiding it is skipped, but the
                // rocket is still reset.
                if (view != null && view.getParent() != null) {
                    widget.targetView.setVisibility(View.GONE);
                }
                widget.rocketIcon.setVisibility(View.VISIBLE);
                widget.rocketView.setProgressWithAnim(0.5f);
                widget.rocketView.progressAnimator.cancel();
                // Both flags are static, so clearing them affects every MemoryCleanWidget, not
                // just this one.
                MemoryCleanWidget.showWidgetAnimation = false;
                MemoryCleanWidget.showRipples = false;
                widget.invalidate();
                float availMemoryAngle = widget.getAvailMemory();
                Intent intent = new Intent();
                intent.putExtra("sweepAngle", availMemoryAngle);
                // The freed amount is the growth of the available-memory angle since the previous
                // reading; the new reading is stored so the next clean compares against it.
                float sweepAngle = availMemoryAngle - widget.lastAvailMemory;
                widget.lastAvailMemory = availMemoryAngle;
                // An angle of 360 stands for all of availMemoryTotal; for example, a rise of 36
                // with a total of 2147483648 bytes gives 214748364.8 bytes.
                float cleanedMemory = sweepAngle / 360.0f * widget.availMemoryTotal;
                // bytes to megabytes
                int cleanMemoryMB = ((int) cleanedMemory) >> 20;
                // A zero or negative angle change, or less than one megabyte freed, selects the
                // nothing-to-release text; otherwise the megabyte count is formatted into the
                // message.
                String message = (sweepAngle <= 0.0f || cleanMemoryMB <= 0) ? widget.getResources().getString(R.string.cleaner_widget_toast_have_nothing_to_release) : widget.getContext().getString(R.string.cleaner_widget_toast_have_release, Integer.valueOf(cleanMemoryMB));
                intent.putExtra("message", message);
                intent.putExtra("cleanSize", (sweepAngle <= 0.0f || cleanMemoryMB <= 0) ? "0" : widget.getContext().getString(R.string.cleaner_widget_toast_have_release_new, Integer.valueOf(cleanMemoryMB)));
                boolean enableHardwareIcon = Utilities.enableHardwareIcon;
                Context context = widget.context;
                // When this flag is off, the widget's context must be a Launcher, because the casts below
                // throw otherwise.
                if (enableHardwareIcon) {
                    ScaleFactorUtils.makeToast(context, 0, message).show();
                } else {
                    Activity activity = (Activity) context;
                    Launcher launcher = (Launcher) context;
                    DragLayer dragLayer = launcher.dragLayer;
                    // The popup is built in place: it is centred, given the popup_ad_view id and
                    // filled with the inflated charging_popup_ad layout, and the views it needs
                    // are looked up and stored on it.
                    CleanPopupView cleanPopupView = new CleanPopupView(activity);
                    cleanPopupView.sweepAngle = availMemoryAngle;
                    cleanPopupView.message = message;
                    cleanPopupView.setGravity(Gravity.CENTER);
                    cleanPopupView.setId(R.id.popup_ad_view);
                    View contentView = LayoutInflater.from(cleanPopupView.getContext()).inflate(R.layout.charging_popup_ad, cleanPopupView, false);
                    cleanPopupView.addView(contentView);
                    // The content gets mode 0 and the close button below gets mode 1.
                    contentView.setOnClickListener(new PopupClickListener(cleanPopupView, 0));
                    cleanPopupView.rootLayout = (ViewGroup) cleanPopupView.findViewById(R.id.root_layout);
                    cleanPopupView.adGuide = cleanPopupView.findViewById(R.id.ad_guide);
                    cleanPopupView.messageText = (TextView) cleanPopupView.findViewById(R.id.clean_circle_message);
                    // Each looked-up view is null-checked, so the layout may lack any of them; an
                    // empty message falls back to the charging_boosting text.
                    if (cleanPopupView.messageText != null) {
                        if (TextUtils.isEmpty(message)) {
                            cleanPopupView.messageText.setText(cleanPopupView.getContext().getResources().getString(R.string.charging_boosting));
                        } else {
                            cleanPopupView.messageText.setText(message);
                        }
                    }
                    cleanPopupView.clearCircle = (ClearAdCircle) cleanPopupView.findViewById(R.id.clear_circle_icon);
                    if (cleanPopupView.clearCircle != null) {
                        cleanPopupView.clearCircle.setCenterTextColor(cleanPopupView.getContext().getResources().getColor(R.color.text_gary_color));
                    }
                    cleanPopupView.closeButton = cleanPopupView.findViewById(R.id.close);
                    if (cleanPopupView.closeButton != null) {
                        cleanPopupView.closeButton.setOnClickListener(new PopupClickListener(cleanPopupView, 1));
                    }
                    // A view not yet added to a parent has no layout params, so the match-parent
                    // fallback applies; once the drag layer has a nonzero width, its exact size
                    // replaces that.
                    ViewGroup.LayoutParams lp = cleanPopupView.getLayoutParams();
                    if (lp == null) {
                        lp = new LinearLayout.LayoutParams(-1, -1);
                    }
                    if (dragLayer.getWidth() != 0) {
                        lp.width = dragLayer.getWidth();
                        lp.height = dragLayer.getHeight();
                    }
                    dragLayer.addView(cleanPopupView, lp);
                }
                return;
        }
    }

    private void noOpOnStart(Animation animation) {
    }

    private void noOpOnRepeat(Animation animation) {
    }

    private void noOpOnFadeStart(Animation animation) {
    }

    private void noOpOnFadeRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation2) {
        // Neither phase reacts when its animation starts or repeats.
        switch (this.phase) {
        }
    }

    @Override
    public final void onAnimationStart(Animation animation2) {
        switch (this.phase) {
        }
    }
}
