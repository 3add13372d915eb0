/*
 * Section view offering two difficulty buttons, 3 and 4. Once a listener is set, a click
 * highlights the chosen button and dims the other. It then writes the difficulty into the shared
 * WidgetEditConfig and pushes that config through the binder's controller data event.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.DifficultySelectedListener;
import unnamed.SectionBinder;
import unnamed.SwitchableHolder;
import unnamed.WidgetEditConfig;

public class DiffcultGameView extends SectionView implements View.OnClickListener {
    public DifficultySelectedListener selectedListener;
    public final TextView threeButton;
    public final TextView fourButton;

    public DiffcultGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_difficult_game, this, true);
        this.threeButton = this.findViewById(R.id.tv_33);
        this.fourButton = this.findViewById(R.id.tv_44);
        this.threeButton.setOnClickListener(this);
        this.fourButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int selectedDifficulty;
        // With no listener set, a click does nothing, not even the highlight change.
        if (this.selectedListener != null) {
            int id = view.getId();
            TextView fourButton = this.fourButton;
            TextView threeButton = this.threeButton;
            // Both buttons are restyled on each click, so after a click on either one only that
            // button shows the selected background.
            if (id == R.id.tv_33) {
                threeButton.setBackgroundResource(R.drawable.bg_difficulty_btn_selected);
                threeButton.setTextColor(Color.WHITE);
                fourButton.setBackgroundResource(R.drawable.bg_difficulty_btn_unselected);
                fourButton.setTextColor(Color.BLACK);
                selectedDifficulty = 3;
            } else if (id == R.id.tv_44) {
                threeButton.setBackgroundResource(R.drawable.bg_difficulty_btn_unselected);
                threeButton.setTextColor(Color.BLACK);
                fourButton.setBackgroundResource(R.drawable.bg_difficulty_btn_selected);
                fourButton.setTextColor(Color.WHITE);
                selectedDifficulty = 4;
            } else {
                // Any other view id sets difficulty 0 and leaves the button styles as they were.
                selectedDifficulty = 0;
            }
            // The listener must be a SwitchableHolder whose primary is a WidgetEditConfig and
            // whose secondary is a SectionBinder; any other object fails these casts with
            // ClassCastException.
            SwitchableHolder holder = (SwitchableHolder) this.selectedListener;
            WidgetEditConfig config = (WidgetEditConfig) holder.primary;
            config.difficulty = selectedDifficulty;
            SectionBinder binder = (SectionBinder) holder.secondary;
            // The same config object, now changed, is set on the data event.
            binder.controller.getDataEvent().setValue(config);
        }
    }

    public void setDiffcultSelectedListener(DifficultySelectedListener diffcultSelectedListener) {
        this.selectedListener = diffcultSelectedListener;
    }
}
