/*
 * Cell for one widget in a paged picker: a LinearLayout whose inflated children show a preview
 * image, a name, dimensions and an optional flag. onFinishInflate captures the preview padding
 * used by getPreviewSize and styles both labels from the device profile. Touch handling consumes
 * every gesture; on down it posts a delayed long-press task, but only while no widget is recorded
 * in the shared static lastPressed, and on up or cancel it removes that task.
 */
package com.r.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.ActionRunnable5;
import unnamed.DeviceProfile2;
import unnamed.LauncherAppState;
import unnamed.LauncherPrefs;
import unnamed.ShortPressListener;

public class PagedViewWidget extends LinearLayout {
    /**
     * Shared by all instances; while non-null, a down on any widget schedules no long-press task.
     */
    public static PagedViewWidget lastPressed;
    /**
     * Static, so setDeletePreviewsWhenDetachedFromWindow affects every widget view at once.
     */
    public static boolean deletePreviews = true;
    public Object extra;

    public final String dimsFormat;
    public TextView dimsView;
    public TextView nameView;
    public ImageView primeFlagView;

    /**
     * Padding of the preview view, captured in onFinishInflate; zero before then.
     */
    public final Rect previewPadding = new Rect();

    public ActionRunnable5 longPressTask = null;
    public ShortPressListener shortPressListener = null;
    /**
     * When set, an up or cancel calls cancelPress on the listener, clears the flag and returns.
     */
    public boolean awaitingShortPress = false;

    public PagedViewWidget(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedViewWidget(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        this.dimsFormat = context.getResources().getString(R.string.widget_dims_format);
        // setWillNotDraw(false) lets this LinearLayout receive onDraw calls; turning off
        // clipToPadding lets children draw into the padding.
        this.setWillNotDraw(false);
        this.setClipToPadding(false);
    }

    public static void setDeletePreviewsWhenDetachedFromWindow(final boolean delete) {
        PagedViewWidget.deletePreviews = delete;
    }

    public static void setRecyclePreviewsWhenDetachedFromWindow(final boolean recycle) { }

    /**
     * Gives the preview size inside its padding: a 200 px wide view with left and right padding 8
     * gives 184, while only the top padding comes off the height. Needs onFinishInflate to have
     * run and the preview view to exist.
     */
    public int[] getPreviewSize() {
        final int[] size = new int[2];
        final ImageView imageView = this.findViewById(R.id.widget_preview);
        size[0] = imageView.getWidth() - this.previewPadding.left - this.previewPadding.right;
        size[1] = imageView.getHeight() - this.previewPadding.top;
        return size;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops the preview image on detach only while previews are set to be deleted.
        if (PagedViewWidget.deletePreviews) {
            final ImageView preview = this.findViewById(R.id.widget_preview);
            if (preview != null) {
                final FastBitmapDrawable drawable = (FastBitmapDrawable) preview.getDrawable();
                preview.setImageDrawable(null);
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        this.primeFlagView = this.findViewById(R.id.widget_prime_flag);

        final View preview = this.findViewById(R.id.widget_preview);
        this.previewPadding.left = preview.getPaddingLeft();
        this.previewPadding.top = preview.getPaddingTop();
        this.previewPadding.right = preview.getPaddingRight();
        this.previewPadding.bottom = preview.getPaddingBottom();

        final DeviceProfile2 deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(this.getContext())
                .profileHolder.profile;

        this.nameView = this.findViewById(R.id.widget_name);
        if (this.nameView != null) {
            this.nameView.setTextColor(LauncherPrefs.getDrawerIconLabelColor(this.getContext()));
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, deviceProfile.drawerTextSize);

            // Size 0 removes the label from layout with GONE; any other size shows it.
            if (deviceProfile.drawerTextSize == 0.0f) {
                this.nameView.setVisibility(GONE);
            } else {
                this.nameView.setVisibility(VISIBLE);
            }

            if (deviceProfile.iconTypeface != null) {
                nameView.setTypeface(deviceProfile.iconTypeface, deviceProfile.iconFontStyle);
            }

        }
        // The dimensions label is styled exactly like the name.
        this.dimsView = this.findViewById(R.id.widget_dims);
        if (this.dimsView != null) {
            this.dimsView.setTextColor(
                    LauncherPrefs.getDrawerIconLabelColor(
                            this.getContext()
                    )
            );
            this.dimsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, deviceProfile.drawerTextSize);

            if (deviceProfile.drawerTextSize == 0.0f) {
                this.dimsView.setVisibility(GONE);
            } else {
                this.dimsView.setVisibility(VISIBLE);
            }

            if (deviceProfile.iconTypeface != null) {
                this.dimsView.setTypeface(deviceProfile.iconTypeface, deviceProfile.iconFontStyle);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {

        // The super call still sees every event for the view's own press handling, but its result
        // is ignored and the method always returns true, so this view keeps the whole gesture.
        super.onTouchEvent(motionEvent);

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (PagedViewWidget.lastPressed == null) {
                    // Schedule the delayed press task
                    if (this.longPressTask == null) {
                        // Created once and reused for later presses.
                        this.longPressTask = new ActionRunnable5(this, 24);
                    }
                    // Fires 120 ms after the down unless an up or cancel removes it first.
                    this.postDelayed(this.longPressTask, 120);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (this.longPressTask != null) {
                    this.removeCallbacks(this.longPressTask);
                }
                if (this.awaitingShortPress) {
                    if (this.shortPressListener != null) {
                        this.shortPressListener.cancelPress();
                    }
                    this.awaitingShortPress = false;
                    return true;
                }
                break;
            }
            // Cancel is handled the same way as up.
            case MotionEvent.ACTION_CANCEL: {
                if (this.longPressTask != null) {
                    this.removeCallbacks(this.longPressTask);
                }
                if (this.awaitingShortPress) {
                    if (this.shortPressListener != null) {
                        this.shortPressListener.cancelPress();
                    }
                    this.awaitingShortPress = false;
                    return true;
                }
                break;
            }
        }
        return true;
    }

    public void setShortPressListener(final ShortPressListener listener) {
        this.shortPressListener = listener;
    }

    /**
     * Colors both labels; either may be absent from the layout.
     */
    public void setWidgetNameColor(final int color) {
        if (this.nameView != null) {
            this.nameView.setTextColor(color);
        }
        if (this.dimsView != null) {
            this.dimsView.setTextColor(color);
        }
    }

}
