package com.collection.widgetbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The number wheel of the widget box dialogs (dialog_repeat_event's num_pic): a NumberPicker whose
 * range and displayed labels the dialog sets.
 */
public class NumberPickerView extends NumberPicker {
    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
