/*
 * An ImageView that works as a spinner button: a click opens or closes a ListPopupWindow-based
 * SpinnerDropDown anchored to the clicked view and filled from a DropDownAdapter. The constructor
 * reads the appcompat Spinner attributes (drop-down width, popup theme, entries) and gives the
 * popup a rounded background. togglePopup shifts the popup and tints it for dark colour mode
 * before showing it. An outside click listener takes clicks while the view isn't selected, and the
 * popup is dismissed on detach.
 */
package com.r.launcher.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import com.r.launcher.cool.R;

import unnamed.DropDownAdapter;
import unnamed.LauncherPrefs;
import unnamed.ResultCallback;
import unnamed.SpinnerDropDown;

public class SimpleSpinner extends ImageView implements View.OnClickListener {

    public FrameLayout container;

    public DropDownAdapter adapter;

    public final SpinnerDropDown popup;

    /**
     * Read from android:entries; null when the attribute is not set.
     */
    public final CharSequence[] entries;

    /**
     * WRAP_CONTENT unless android:dropDownWidth is given.
     */
    public final int dropDownWidth;

    /**
     * -1 means nothing is selected; only stored, never checked against the adapter.
     */
    public int selectedPosition = -1;

    public final Rect bounds = new Rect();

    public View.OnClickListener clickListener = null;

    public ResultCallback dropDownListener = null;

    public SimpleSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The overridden setOnClickListener only stores the outside listener, so super is called
        // here to make this view its own click handler.
        super.setOnClickListener(this);
        final TypedArray a = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.Spinner, defStyleAttr, 0);
        dropDownWidth = a.getLayoutDimension(androidx.appcompat.R.styleable.Spinner_android_dropDownWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int popupThemeResId = a.getResourceId(androidx.appcompat.R.styleable.Spinner_popupTheme, 0);
        // With a popupTheme the drop-down is inflated in that theme; otherwise it uses the view's
        // context.
        final Context popupContext = popupThemeResId != 0 ? new ContextThemeWrapper(context, popupThemeResId) : context;
        entries = a.getTextArray(androidx.appcompat.R.styleable.Spinner_android_entries);
        SpinnerDropDown popup = new SpinnerDropDown(this, popupContext, attrs, defStyleAttr);
        ((ListPopupWindow) popup).setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_28));
        a.recycle();
        this.popup = popup;
    }

    public final void togglePopup(View view) {
        if (!((ListPopupWindow) popup).isShowing()) {
            ((ListPopupWindow) popup).setAnchorView(view);
            int margin = 20;
            ((ListPopupWindow) popup).setHorizontalOffset(-(int) (margin * Resources.getSystem().getDisplayMetrics().density));
            // The background is tinted in dark colour mode and the tint is cleared otherwise, so a
            // mode change takes effect the next time the popup opens.
            if (TextUtils.equals("dark", LauncherPrefs.getColorMode(getContext()))) {
                Drawable background = ((ListPopupWindow) popup).getBackground();
                if (background != null) {
                    background.setTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.dark_mode_background)));
                }
            } else {
                Drawable background = ((ListPopupWindow) popup).getBackground();
                if (background != null) {
                    background.setTintList(null);
                }
            }
            popup.show();
        } else {
            ((ListPopupWindow) popup).dismiss();
        }
    }

    public int getDropDownCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    @Override
    public final void onClick(View v) {
        // An unselected view hands the click to the outside listener instead of opening the popup;
        // a selected view, or one with no outside listener, toggles it.
        if (!v.isSelected() && clickListener != null) {
            clickListener.onClick(v);
            return;
        }
        togglePopup(v);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ListPopupWindow popup = this.popup;
        // Dismisses the popup so that it isn't left showing after its anchor leaves the window.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void setNextSelectedPositionInt(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnDropDownListener(ResultCallback listener) {
        dropDownListener = listener;
    }

    /**
     * Stores the position, then requests layout and a redraw; the popup itself is not changed.
     */
    public void setSelection(int position) {
        setNextSelectedPositionInt(position);
        requestLayout();
        invalidate();
    }

    /**
     * The same adapter feeds the popup list and getDropDownCount, which gives 0 while none is set.
     */
    public void setSpinnerAdapter(DropDownAdapter adapter) {
        this.adapter = adapter;
        ((ListPopupWindow) popup).setAdapter(adapter);
    }
}
