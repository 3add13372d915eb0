/*
 * Counter section view with delete and add buttons, handled by CountClickListener instances of
 * kinds 0 and 1; setIconCount keeps the count field and its label matching.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.CountClickListener;
import unnamed.CountSetListener;

public class IconCountView extends SectionView {
    public final TextView countText;
    public int count;
    public CountSetListener countListener;

    public IconCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_icon_count, this, true);
        TextView titleText = this.findViewById(R.id.tv_title);
        TextView deleteButton = this.findViewById(R.id.btn_delete);
        this.countText = this.findViewById(R.id.num);
        TextView addButton = this.findViewById(R.id.btn_add);
        // The initial count comes from parsing the layout's num text, which must be an integer
        // string or NumberFormatException is thrown.
        this.count = Integer.parseInt(this.countText.getText().toString());
        deleteButton.setOnClickListener(new CountClickListener(this, 0));
        addButton.setOnClickListener(new CountClickListener(this, 1));
    }

    /**
     * Does not notify countListener.
     */
    public void setIconCount(int count) {
        this.count = count;
        this.countText.setText(String.valueOf(count));
    }

    public void setIconCountSetListener(CountSetListener countSetListener) {
        this.countListener = countSetListener;
    }
}
