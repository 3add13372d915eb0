package com.welrovan.select.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.ScrubbablePagedView;

/**
 * The letter bar beside a paged grid (the edit-mode app and widget pages). Dragging along it picks
 * one of sections in order, shows that letter on the scrubber indicator while the finger is down,
 * and snaps pagedView to the page holding the section's first item: sectionPositions gives the
 * item index of each letter, and a page holds itemsPerPage items.
 */
public class BaseRecyclerViewScrubber extends LinearLayout {
    public ScrubbablePagedView pagedView;
    public int itemsPerPage;
    public String[] sections = new String[0];
    public HashMap sectionPositions = new HashMap();
    private TextView scrubberIndicator;
    private final SeekBar seekBar;

    public BaseRecyclerViewScrubber(Context context) {
        this(context, null);
    }

    public BaseRecyclerViewScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    scrubTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                scrubTo(bar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (scrubberIndicator != null) {
                    scrubberIndicator.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void setScrubberIndicator(TextView indicator) {
        scrubberIndicator = indicator;
        if (indicator != null) {
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    /** Takes the current sections: one step of the bar per section, starting at the first. */
    public void updateSections() {
        seekBar.setMax(Math.max(0, sections.length - 1));
        seekBar.setProgress(0);
    }

    private void scrubTo(int index) {
        if (index < 0 || index >= sections.length) {
            return;
        }
        String letter = sections[index];
        if (scrubberIndicator != null) {
            scrubberIndicator.setText(letter);
            scrubberIndicator.setVisibility(View.VISIBLE);
        }
        Object position = sectionPositions.get(letter);
        if (position instanceof Integer && itemsPerPage > 0 && pagedView != null) {
            pagedView.snapToPage((Integer) position / itemsPerPage);
        }
    }

    // --- PageChangeListener kind 1 ---
    /** Moves the bar to the last section whose first item comes at or before item index. */
    public void showItem(int index) {
        int step = 0;
        for (int k = 0; k < sections.length; k++) {
            Object position = sectionPositions.get(sections[k]);
            if (position instanceof Integer && (Integer) position <= index) {
                step = k;
            }
        }
        seekBar.setProgress(step);
    }
}
