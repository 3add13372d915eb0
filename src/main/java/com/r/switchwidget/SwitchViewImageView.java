package com.r.switchwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.SwitchItem;

/**
 * Image button of the switch widget: shows its SwitchItem's state, toggles it on click.
 */
public class SwitchViewImageView extends ImageView implements View.OnClickListener {
    public SwitchItem template;

    public SwitchViewImageView(Context context) {
        super(context);
    }

    public SwitchViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds item to this view; a null item (unknown switch name) leaves the view empty. */
    public void setTemplate(SwitchItem item) {
        this.template = item;
        if (item == null) {
            setOnClickListener(null);
            return;
        }
        setContentDescription(item.getTitle());
        item.bindView(this);
        setOnClickListener(this);
    }

    /** Unregisters the bound item's listeners. */
    public void release() {
        if (this.template != null) {
            this.template.unregister();
            this.template = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (this.template != null) {
            this.template.toggle();
        }
    }
}
