package com.r.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.r.launcher.popup.ArrowPopup;

import unnamed.HashContainer;
import unnamed.OptionItem;

public class OptionsPopupView extends ArrowPopup
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Keyed by item view. The click handlers look up the OptionItem for the clicked view.
     */
    public final HashContainer viewItems = new HashContainer(0);

    public OptionsPopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean shouldAddArrow() {
        // The popup is always drawn with an arrow.
        return true;
    }

    @Override
    public final void onClick(View v) {
        OptionItem item = (OptionItem) viewItems.get(v);
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returning false reports the long click as not handled.
        OptionItem item = (OptionItem) viewItems.get(v);

        return false;
    }

}
