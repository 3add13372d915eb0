/*
 * A full-width, toast-style view that inflates its own content and keeps it hidden. It prepares a
 * one-second show animation and a matching hide animation, each fading and scaling the layout and
 * the message together. setMessage only swaps the text.
 */
package com.r.notificationtoolbar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.DismissHandler;

public class CleanToastView extends FrameLayout {

    /**
     * inflate with a non-null root and attachToRoot true returns that root, so this field points
     * to this view itself, with the layout's children added beneath it.
     */
    public final View contentView;

    public final TextView messageView;

    public final LinearLayout rootLayout;

    public final ImageView iconView;

    public final AnimatorSet showAnimator;

    public final AnimatorSet hideAnimator;

    public final DismissHandler hideRunnable = new DismissHandler(this, 1);

    public boolean showing;

    public final WindowManager windowManager;

    public CleanToastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanToastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        contentView = LayoutInflater.from(context).inflate(R.layout.clean_toast_layout, this);
        messageView = (TextView) contentView.findViewById(R.id.message_textview);
        rootLayout = (LinearLayout) contentView.findViewById(R.id.root_layout);
        iconView = (ImageView) contentView.findViewById(R.id.toast_iv);

        // All three children start GONE, and the animators below change only alpha and scale, so
        // neither animation is visible until the children are made VISIBLE elsewhere.
        messageView.setVisibility(View.GONE);
        rootLayout.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);

        showAnimator = new AnimatorSet();
        hideAnimator = new AnimatorSet();
        // Both sets last 1000 ms, and playTogether starts all six animators at once. The layout
        // and the message therefore grow from half size and zero opacity to full size and full
        // opacity in the same second.
        showAnimator.setDuration(1000);
        hideAnimator.setDuration(1000);
        showAnimator.playTogether(
                ObjectAnimator.ofFloat(rootLayout, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(rootLayout, "scaleX", 0.5f, 1.0f),
                ObjectAnimator.ofFloat(rootLayout, "scaleY", 0.5f, 1.0f),
                ObjectAnimator.ofFloat(messageView, "alpha", 0.0f, 1.0f),
                ObjectAnimator.ofFloat(messageView, "scaleX", 0.5f, 1.0f),
                ObjectAnimator.ofFloat(messageView, "scaleY", 0.5f, 1.0f)
        );
        // This is the exact reverse of the show set: from full size and opacity down to half size
        // and transparent. The views stay in that state and are never set to GONE by it.
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(rootLayout, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(rootLayout, "scaleX", 1.0f, 0.5f),
                ObjectAnimator.ofFloat(rootLayout, "scaleY", 1.0f, 0.5f),
                ObjectAnimator.ofFloat(messageView, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(messageView, "scaleX", 1.0f, 0.5f),
                ObjectAnimator.ofFloat(messageView, "scaleY", 1.0f, 0.5f)
        );

        // Taken from the application context, so the window manager is not tied to the activity
        // context the view was built with.
        windowManager = (WindowManager) context.getApplicationContext().
                getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mParams.format = PixelFormat.TRANSPARENT;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mParams.gravity = Gravity.TOP;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Only the text changes. Visibility is left as it is, so a message that is still GONE stays
     * hidden.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }
}
