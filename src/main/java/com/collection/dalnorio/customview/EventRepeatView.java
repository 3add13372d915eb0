/*
 * Section view that shows the current repeat choice as text. A tap on its row is handled by a
 * ClickListener of kind 9, and setRepeatEvent maps an index to one of four labels.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.ClickListener;
import unnamed.RepeatEventListener;

public class EventRepeatView extends SectionView {
    /**
     * The repeat choice passed to setRepeatEvent is an index from 0 to 3 into this table.
     */
    public static final String[] REPEAT_LABELS = new String[] { "No Repeat", "Weekly", "Monthly", "Yearly" };
    public RepeatEventListener repeatListener;
    public final TextView repeatText;

    public EventRepeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_repeat, this, true);
        LinearLayout repeatLayout = this.findViewById(R.id.ll_repeat);
        this.repeatText = this.findViewById(R.id.tv_repeat);
        repeatLayout.setOnClickListener(new ClickListener(9, this, context));
    }

    public void setOnRepeatEventListener(RepeatEventListener repeatEventListener) {
        this.repeatListener = repeatEventListener;
    }

    public void setRepeatEvent(int selectedIndex) {
        // selectedIndex must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
        String repeatLabel = REPEAT_LABELS[selectedIndex];
        this.repeatText.setText(repeatLabel);
    }
}
