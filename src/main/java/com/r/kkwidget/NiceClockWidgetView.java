/*
 * Hosts the clock widget inside a launcher widget host view and recolors it when a color list
 * arrives. onItemsLoaded reaches through widgetWrap to its single ClockWidget child and that
 * child's ClockView2. The clock's style number then decides which image views get a tint and which
 * text views get a text color. The first list entry colors most parts; the second colors the dial
 * background; the third colors the hour hand or the second hand, depending on style. widgetWrap
 * must be assigned before colors arrive, or the call does nothing.
 */
package com.r.kkwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.collection.dalnorio.widgets.WidgetWrapView;
import com.r.launcher.LauncherKKWidgetHostView;

import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.ClockView2;
import unnamed.ClockWidget;

public class NiceClockWidgetView extends LauncherKKWidgetHostView {
    /**
     * Stays null until assigned from outside. While it is null, or does not hold exactly one
     * ClockWidget, color updates are ignored.
     */
    public WidgetWrapView widgetWrap;

    public NiceClockWidgetView(Context context) {
        super(context);
    }

    public NiceClockWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean shouldHandleWidget(String appWidgetId) {
        // TextUtils.equals returns false for a null id, so only the exact string clock matches.
        return TextUtils.equals(appWidgetId, "clock");
    }

    // A three-color list tints the clock parts; any other list restores the style's defaults.
    @Override
    public final void onItemsLoaded(ArrayList colors) {
        ViewGroup wrap = widgetWrap;
        // Any other wrapper content, such as no child or a child of another type, ends the call
        // before anything is cast.
        if (wrap == null || wrap.getChildCount() != 1 || !(wrap.getChildAt(0) instanceof ClockWidget)) {
            return;
        }
        ClockWidget cw = (ClockWidget) wrap.getChildAt(0);
        ClockView2 cv = cw.getClockView();

        ImageView dialNumImg = cv.dialNumView;
        ImageView centeredView = cv.centerView;
        ImageView secondHand = cv.secondHand;
        ImageView clockBg = cv.dialBackgroundView;

        TextView largeClock1 = cv.hourView;
        TextView largeClock2 = cv.minuteView;
        TextView smallClock1 = cv.digitalClock;
        TextView clockSmallTimePartViews = cv.weekDayView;
        TextView clockSmallDateViews = cv.monthDayView;

        ImageView minuteHand = cv.minuteHand;
        ImageView hourHand = cv.hourHand;
        int currentClockStyle = cv.clockType;
        // Per-style fallback text colors. Styles 3 and 7 reset to entry 0 and styles 4 and 8 to
        // entry 1, so those styles need an array of at least two entries.
        int[] mDrawableColors = cv.fontColorInts;

        // Style numbers not listed here change nothing. Every list element read below is cast to
        // Integer, so entries must be boxed color ints.
        switch (currentClockStyle) {
            case 1:
            case 2: {
                // Example: colors [white, black, red] on style 1 or 2 gives a black dial
                // background, a white minute hand and numerals, and a red hour hand. The second
                // hand is not touched in these styles.
                if (colors.size() == 3) {
                    ActivityUtils.setImageTint(clockBg, ColorStateList.valueOf((Integer) colors.get(1)));
                    ActivityUtils.setImageTint(minuteHand, ColorStateList.valueOf((Integer) colors.get(0)));
                    ActivityUtils.setImageTint(dialNumImg, ColorStateList.valueOf((Integer) colors.get(0)));
                    ActivityUtils.setImageTint(hourHand, ColorStateList.valueOf((Integer) colors.get(2)));
                } else {
                    ActivityUtils.setImageTint(clockBg, null);
                    ActivityUtils.setImageTint(minuteHand, null);
                    ActivityUtils.setImageTint(dialNumImg, null);
                    ActivityUtils.setImageTint(hourHand, null);
                }
                break;
            }
            case 3: {
                if (colors.size() == 3) {
                    largeClock1.setTextColor((Integer) colors.get(0));
                    largeClock2.setTextColor((Integer) colors.get(0));
                    clockSmallTimePartViews.setTextColor((Integer) colors.get(0));
                    clockSmallDateViews.setTextColor((Integer) colors.get(0));
                } else {
                    // Text views have no tint to clear, so the reset writes the stored font color
                    // back explicitly.
                    largeClock1.setTextColor(mDrawableColors[0]);
                    largeClock2.setTextColor(mDrawableColors[0]);
                    clockSmallTimePartViews.setTextColor(mDrawableColors[0]);
                    clockSmallDateViews.setTextColor(mDrawableColors[0]);
                }
                break;
            }
            case 4:
            case 8: {
                if (colors.size() == 3) {
                    largeClock1.setTextColor((Integer) colors.get(0));
                    largeClock2.setTextColor((Integer) colors.get(0));
                    clockSmallTimePartViews.setTextColor((Integer) colors.get(0));
                    clockSmallDateViews.setTextColor((Integer) colors.get(0));
                } else {
                    largeClock1.setTextColor(mDrawableColors[1]);
                    largeClock2.setTextColor(mDrawableColors[1]);
                    clockSmallTimePartViews.setTextColor(mDrawableColors[1]);
                    clockSmallDateViews.setTextColor(mDrawableColors[1]);
                }
                break;
            }
            // Style 5 puts the third color on both the second hand and the center view, while both
            // main hands share the first color.
            case 5: {
                if (colors.size() == 3) {
                    ActivityUtils.setImageTint(clockBg, ColorStateList.valueOf((Integer) colors.get(1)));
                    ActivityUtils.setImageTint(hourHand, ColorStateList.valueOf((Integer) colors.get(0)));
                    ActivityUtils.setImageTint(minuteHand, ColorStateList.valueOf((Integer) colors.get(0)));
                    ActivityUtils.setImageTint(secondHand, ColorStateList.valueOf((Integer) colors.get(2)));
                    ActivityUtils.setImageTint(centeredView, ColorStateList.valueOf((Integer) colors.get(2)));
                } else {
                    ActivityUtils.setImageTint(clockBg, null);
                    ActivityUtils.setImageTint(hourHand, null);
                    ActivityUtils.setImageTint(minuteHand, null);
                    ActivityUtils.setImageTint(secondHand, null);
                    ActivityUtils.setImageTint(centeredView, null);
                }
                break;
            }
            case 6: {
                if (colors.size() == 3) {
                    clockSmallDateViews.setTextColor((Integer) colors.get(0));
                    clockSmallTimePartViews.setTextColor((Integer) colors.get(0));
                    smallClock1.setTextColor((Integer) colors.get(0));
                } else {
                    // Style 6 resets to plain white rather than a stored font color, and recolors
                    // the digital clock text instead of the hour and minute views.
                    clockSmallDateViews.setTextColor(Color.WHITE);
                    clockSmallTimePartViews.setTextColor(Color.WHITE);
                    smallClock1.setTextColor(Color.WHITE);
                }
                break;
            }
            case 7: {
                if (colors.size() == 3) {
                    // Style 7 recolors only hourView among the large time views; minuteView keeps
                    // its current color.
                    largeClock1.setTextColor((Integer) colors.get(0));
                    clockSmallTimePartViews.setTextColor((Integer) colors.get(0));
                    clockSmallDateViews.setTextColor((Integer) colors.get(0));
                } else {
                    largeClock1.setTextColor(mDrawableColors[0]);
                    clockSmallTimePartViews.setTextColor(mDrawableColors[0]);
                    clockSmallDateViews.setTextColor(mDrawableColors[0]);
                }
                break;
            }
        }
    }

    @Override
    public String getTitle() {
        return null;
    }
}
