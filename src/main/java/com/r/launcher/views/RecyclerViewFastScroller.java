/*
 * Draws a rounded scrollbar track and a wider thumb at the right edge of a BaseRecyclerView and
 * turns vertical drags into scroll progress. Touches arrive through handleTouchEvent, which
 * decides when a drag starts; updateScrollPosition maps the finger to a progress fraction, scrolls
 * the list, shows the returned section name in a floating label and moves the thumb through
 * thumbOffsetY, which onDraw reads. The track widens to trackMaxWidth while dragging and narrows
 * back afterwards. recyclerView and sectionNameView must be set before any touch or draw, since
 * both are used without checks.
 */
package com.r.launcher.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.r.launcher.BaseRecyclerView;
import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;

import unnamed.AnimProperty;
import unnamed.Utilities;

/**
 * 实现更易于滚动到部分视图的自定义滚动条。
 */
public class RecyclerViewFastScroller extends View {

    public static final AnimProperty TRACK_WIDTH_PROPERTY =
            new AnimProperty("width", 12, Integer.class);

    public BaseRecyclerView recyclerView;

    public int downX;
    public int downY;
    public int lastY;
    public int scrollOffset = 0;

    public String currentSection;

    // Scroller是否处于活动状态
    public boolean dragging;

    public boolean sectionVisible;

    // 区域名称浮动的View
    public TextView sectionNameView;

    public final RectF trackRect = new RectF();
    public final Paint trackPaint;
    public final Paint labelPaint = new Paint();
    public final Paint thumbPaint;

    public final int trackMinWidth;
    public final int trackMaxWidth;
    public final int thumbPadding;
    public final int thumbHeight;

    public int trackWidth;
    public int thumbOffsetY;

    public ObjectAnimator trackAnimator;

    public final ViewConfiguration viewConfiguration;
    public final float minPaddingPx;
    /**
     * Distance from the thumb's top to the finger, subtracted from the finger's y so the thumb
     * keeps the point where it was grabbed.
     */
    public int touchOffset;

    /**
     * Latched once a gesture moves past the paging slop, so that gesture can no longer start a
     * drag; cleared on up or cancel.
     */
    public boolean isPagingTouch;

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        labelPaint.setAntiAlias(true);
        labelPaint.setColor(getResources().getColor(R.color.all_apps_search_text));
        labelPaint.setStyle(Paint.Style.FILL);

        String vPrefDrawerBgColorStyle = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("pref_drawer_bg_color_style", "Dark");

        trackPaint = new Paint();
        // Only "Light" gets the dark track; "Dark", the default, "Black" and any other value get a
        // white one.
        if (TextUtils.equals("Light", vPrefDrawerBgColorStyle)) {
            trackPaint.setColor(Color.BLACK);
            trackPaint.setAlpha(10);
        } else {
            trackPaint.setColor(Color.WHITE);
            trackPaint.setAlpha(30);
        }

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        // The thumb takes the search text colour for "Light" and "Black", and is white otherwise.
        thumbPaint.setColor(TextUtils.equals("Light", vPrefDrawerBgColorStyle)
                || TextUtils.equals("Black", vPrefDrawerBgColorStyle) ?
                getResources().getColor(R.color.all_apps_search_text) : Color.WHITE);
        thumbPaint.setStyle(Paint.Style.FILL);

        Resources r = getResources();
        trackMinWidth = r.getDimensionPixelSize(R.dimen.fastscroll_track_min_width);
        trackWidth = trackMinWidth;
        trackMaxWidth = r.getDimensionPixelSize(R.dimen.fastscroll_track_max_width);

        thumbPadding = r.getDimensionPixelSize(R.dimen.fastscroll_thumb_padding);
        thumbHeight = r.getDimensionPixelSize(R.dimen.fastscroll_thumb_height);

        viewConfiguration = ViewConfiguration.get(context);

        float density = r.getDisplayMetrics().density;
        // Four dp in pixels, for example 11 px at density 2.75.
        minPaddingPx = 4 * density;

        TypedArray vArray = context.obtainStyledAttributes(attrs,
                com.r.launcher.R.styleable.RecyclerViewFastScroller, defStyleAttr, 0);
        vArray.getBoolean(0, false);
        vArray.recycle();
    }

    // Sets the track width of the given scroller.
    public static void updateTrackWidth(RecyclerViewFastScroller scroller, int width) {
        scroller.setTrackWidth(width);
    }

    private void setTrackWidth(int width) {
        if (trackWidth == width) {
            return;
        }

        trackWidth = width;
        invalidate();
    }

    public final boolean isTouchInTrack(int x, int y) {
        // Only the thumb's vertical span counts, and any x inside the view passes: with top
        // padding 10, thumbOffsetY 100 and thumbHeight 60, y from 110 to 170 is on the thumb.
        int touchY = y - recyclerView.getPaddingTop() - thumbOffsetY;

        return x >= 0 && x < getWidth() && touchY >= 0 && touchY <= thumbHeight;
    }

    public final void setSectionNameVisible(boolean visible) {
        // Only a change of state starts a fade, in over 200 ms or out over 150 ms, cancelling any
        // fade still running.
        if (sectionVisible != visible) {
            sectionVisible = visible;

            sectionNameView.animate().cancel();
            sectionNameView.animate()
                    .alpha(visible ? 1f : 0f)
                    .setDuration(visible ? 200 : 150)
                    .start();
        }
    }

    public final void animateThumbWidth(boolean scrolling) {
        // Cancelled first so two animators never drive the width at once.
        if (trackAnimator != null) {
            trackAnimator.cancel();
        }

        int toWidth = scrolling ? trackMaxWidth : trackMinWidth;

        trackAnimator = ObjectAnimator.ofInt(this, TRACK_WIDTH_PROPERTY, toWidth);
        trackAnimator.setDuration(150);
        trackAnimator.start();
    }

    public final boolean handleTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastY = y;
                downY = y;

                // 0 is the idle scroll state
                if (Math.abs(scrollOffset) < minPaddingPx && recyclerView.getScrollState() != 0) {
                    // The press takes over from a list that is still moving.
                    recyclerView.stopScroll();
                }

                if (isTouchInTrack(x, y)) {
                    // Pressed on the thumb: the drag itself waits for ACTION_MOVE.
                    touchOffset = downY - thumbOffsetY;

                } else {
                    int width = getWidth();

                    // Touch within the widest track area around the center
                    if (downX >= (width - trackMaxWidth) / 2 && downX <= (width + trackMaxWidth) / 2) {
                        // Off the thumb but inside a band trackMaxWidth wide around the centre,
                        // the drag starts at once; with width 48 and trackMaxWidth 16 that band is
                        // x 16 to 32. touchOffset gains lastY - downY, which is 0 here, so the
                        // thumb's top goes to the finger.
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                        touchOffset += lastY - downY;

                        dragging = true;
                        setSectionNameVisible(true);
                        animateThumbWidth(true);
                        updateScrollPosition(lastY, y);
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:
                lastY = y;

                // With, say, a touch slop of 8 and a paging slop of 16, a first move of 10 px
                // starts a drag, while one that jumps 20 px latches this flag and the drag never
                // starts.
                isPagingTouch |= Math.abs(y - downY) > viewConfiguration.getScaledPagingTouchSlop();

                if (!dragging && !isPagingTouch &&
                        isTouchInTrack(downX, lastY) &&
                        Math.abs(y - downY) > viewConfiguration.getScaledTouchSlop()) {

                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    // Adding the distance already moved makes y - touchOffset equal thumbOffsetY
                    // now, so the thumb does not jump by the slop: down at 130 with the thumb at
                    // 100 gives 30, moving to 140 makes it 40, and 140 - 40 = 100.
                    touchOffset += lastY - downY;

                    dragging = true;
                    setSectionNameVisible(true);
                    animateThumbWidth(true);
                }

                if (dragging) {
                    updateScrollPosition(lastY, y);
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchOffset = 0;
                isPagingTouch = false;

                if (dragging) {
                    dragging = false;
                    setSectionNameVisible(false);
                    animateThumbWidth(false);
                }

                break;
        }

        // True while dragging, telling the caller the scroller owns the gesture.
        return dragging;
    }

    public final void updateScrollPosition(int touchY, int y) {
        // The thumb's top can travel from 0 to the track height less the thumb's height; a 1000 px
        // track and 100 px thumb give 0 to 900, so a clamped y of 450 asks for progress 0.5.
        int offsetBounds = recyclerView.getScrollbarTrackHeight() - thumbHeight;
        float boundedY = (float) Math.max(0, Math.min(offsetBounds, y - touchOffset));

        String sectionName = recyclerView.scrollToPositionAtProgress(boundedY / offsetBounds);

        // Sets the label text only when the section changes; an empty name hides the label.
        if (!sectionName.equals(currentSection)) {
            currentSection = sectionName;
            sectionNameView.setText(sectionName);
        }
        setSectionNameVisible(!sectionName.isEmpty());

        int sectionNameHeight = sectionNameView.getHeight();
        // Places the label so the finger sits three quarters of the way down it, then keeps it at
        // least trackMaxWidth from the track's top and bottom. Both callers pass the same value as
        // touchY and y.
        float sectionY = touchY - 0.75f * sectionNameHeight + recyclerView.getPaddingTop();
        float clampedY = Utilities.clamp(sectionY, trackMaxWidth,
                recyclerView.getScrollbarTrackHeight() - trackMaxWidth - sectionNameHeight);

        sectionNameView.setTranslationY(clampedY);
        setThumbOffsetY((int) boundedY);
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public int getThumbOffsetY() {
        return thumbOffsetY;
    }

    public void setThumbOffsetY(int offsetY) {
        if (thumbOffsetY == offsetY) {
            return;
        }

        thumbOffsetY = offsetY;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A negative offset hides the whole scroller.
        if (thumbOffsetY < 0) {
            return;
        }

        int save = canvas.save();

        ViewGroup.MarginLayoutParams vParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Moves the origin to the track's centre line: the right edge less trackWidth, plus the
        // right margin and 2 dp rounded, for example 6 px at density 3. The layout params must be
        // MarginLayoutParams.
        canvas.translate(getWidth() - trackWidth + vParams.rightMargin
                + (int) (2 * LauncherApplication.instance.getResources().getDisplayMetrics().density + 0.5f),
                recyclerView.getPaddingTop());

        int hTrackWidth = trackWidth / 2;
        int trackHeight = recyclerView.getScrollbarTrackHeight();

        // The track runs the full scrollbar height, centred on the origin, with corner radius
        // equal to its width.
        trackRect.set(-hTrackWidth, 0, hTrackWidth, trackHeight);
        canvas.drawRoundRect(trackRect, trackWidth, trackWidth, trackPaint);

        canvas.translate(0, thumbOffsetY);

        // The thumb overhangs the track by thumbPadding on each side: a trackWidth of 8 and
        // padding of 4 give a thumb from -8 to 8, 16 px wide, with corner radius 16.
        int horizPadding = hTrackWidth + thumbPadding;
        int vertPadding = trackWidth + 2 * thumbPadding;
        trackRect.set(-horizPadding, 0, horizPadding, thumbHeight);

        canvas.drawRoundRect(trackRect, vertPadding, vertPadding, thumbPaint);
        canvas.restoreToCount(save);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
