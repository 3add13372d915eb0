/*
 * Shows a pager's position in one of three modes picked by indicatorType. Mode 0 lays out
 * PageIndicatorMarker child views in a sliding window of at most maxVisible markers. Mode 1 paints
 * a row of dots, with a leading dot that moves and merges into nearby dots through curved bridges.
 * Mode 2 paints a horizontal line sized by the animated page count, plus an optional caret. Adding
 * or removing a marker calls setCount, which rebuilds the dot layout, and updateMarkers, which
 * refreshes the child window and stores the moving dot's x in lastLength for onDraw to read.
 * Touches map an x position to a page on the attached PagedView and disable the sliding menu while
 * the gesture lasts.
 */
package com.r.launcher;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.r.launcher.allapps.CaretDrawable;
import com.r.launcher.cool.R;
import com.r.slidingmenu.lib.SlidingMenu;
import com.r.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;

import unnamed.AnimationListener;
import unnamed.AnimProperty;
import unnamed.AnimatorSlotListener;
import unnamed.FloatHolder;
import unnamed.ActionRunnable5;
import unnamed.ForwardClickListener;
import unnamed.LauncherPrefs;
import unnamed.Utilities;

public class PageIndicator extends LinearLayout
        implements View.OnTouchListener {

    /**
     * Platform timing values, read once at class load. The fade duration sets every slot
     * animator's length in runAnimator, and the default delay is how long setShouldAutoHide waits
     * before posting hideRunnable.
     */
    public static final int SCROLL_BAR_FADE_DURATION = ViewConfiguration.getScrollBarFadeDuration();
    public static final int SCROLL_DEFAULT_DELAY = ViewConfiguration.getScrollDefaultDelay();

    /**
     * Upper bound on how many marker views are children at once. It is read from styled attribute
     * index 3 in the constructor and defaults to 15.
     */
    public final int maxVisible;
    public final boolean adaptiveColor;
    public final boolean styleFlagOne;
    public final boolean styleFlagZero;
    public final LayoutInflater inflater;
    public PagedView pagedView;
    public Workspace workspace;
    /**
     * Holds every PageIndicatorMarker in page order, including those outside the visible window.
     * Only markers between lastRange[0] and lastRange[1] are attached as child views.
     */
    public final ArrayList markers = new ArrayList();
    public boolean autoHide;
    /**
     * Stores the alpha last passed to setAlpha. getAlpha returns it even when setAlpha did not
     * forward it to the view.
     */
    public float alphaValue;
    public final CaretDrawable caretDrawable;
    public boolean showDrawerArrow;
    /**
     * Holds the child window [start, end) chosen by the previous updateMarkers call. Comparing it
     * with the new window decides whether the current marker animates or is set at once.
     */
    public final int[] lastRange = new int[2];
    public final int caretSize;
    public final Handler handler;
    /**
     * Opacity from 0 to 255 used for the dots in mode 1. The caret's opacity is derived as (255 -
     * metaballAlpha) / 2, so fading the dots out brings the caret up to about half opacity.
     */
    public int metaballAlpha;
    public final int fullAlpha;

    public final Paint paint = new Paint();
    /**
     * Dot layout built by layoutDots. Index 0 is the moving dot, whose x onDraw overwrites with
     * lastLength each frame. Indices 1 to markerCount - 1 are the fixed dots.
     */
    public final ArrayList dots = new ArrayList();
    public final RectF dotBounds = new RectF();

    public int indicatorType = 0;
    public final Paint linePaint;
    public final int lineHeight;
    /**
     * totalScroll and scrollOffset give the line position in mode 2 as scrollOffset / totalScroll.
     * animatedPageCount is the page count as it animates, and it divides the width into the line's
     * length.
     */
    public int totalScroll;
    public int scrollOffset;
    public float animatedPageCount;
    public int scrollTarget;

    // Animators
    public ObjectAnimator metaballAnimator;
    /**
     * Three animator slots. runAnimator cancels whatever is in a slot before replacing it, so each
     * slot runs at most one animator. animateCountChange uses slot 1.
     */
    public final ValueAnimator[] animators = new ValueAnimator[3];

    /**
     * These sizes are in dp until the constructor multiplies them by screen density. mergeDistance
     * is initialised from the unscaled baseRadius (2 * 5 = 10) and then scaled itself, so it ends
     * up as 10dp.
     */
    public float dotSpacing = 12f;
    public float baseRadius = 4f / 2f;
    public float totalWidth;
    public float segmentStep;
    public float segmentFraction;
    /**
     * The moving dot's x in pixels. updateMarkers sets it, the infinite-scroll wrap case in onDraw
     * can reset it, and onDraw copies it into dots[0] before drawing.
     */
    public float lastLength;
    public boolean isLoop = false;
    public float mergeDistance = baseRadius * 5;
    public float strokeWidth = 1f;
    public boolean atEdge = false;
    public int markerCount = 6;
    public FloatHolder currentDot;
    public boolean showAddLogal = false;

    public final ActionRunnable5 hideRunnable = new ActionRunnable5(this, 22);

    public int pageCount;
    public int currentPage;
    public int lastPage;
    /**
     * Caps the bridge curve's stretch. onDraw uses 0.6 times this value, which is 1.2, as the
     * upper limit on stretchFactor.
     */
    public final float stretchLimit = 2f;

    public static final AnimProperty PAINT_ALPHA_PROPERTY = new AnimProperty("paint_alpha", 9, Integer.class);

    public static final AnimProperty NUM_PAGES_PROPERTY = new AnimProperty("num_pages", 10, Float.class);

    public static final AnimProperty TOTAL_SCROLL_PROPERTY = new AnimProperty("total_scroll", 11, Integer.class);

    public void setDrawerLightStyleColor(int color) {
        this.paint.setColor(color);
    }

    public Workspace getWorkspace() {
        return this.workspace;
    }

    /**
     * Turns an angle in radians and a length into an (x, y) offset from a centre. onDraw adds the
     * result to a circle's centre to get points on the circle, or uses it directly as a Bezier
     * control-point offset.
     */
    public static float[] polarPoint(float angle, float radius) {
        return new float[]{(float) (Math.cos(angle) * (double) radius), (float) (Math.sin(angle) * (double) radius)};
    }

    private int getMetaballAlpha() {
        return this.metaballAlpha;
    }

    /**
     * Narrows every marker as more of them become visible. Once the visible count is above
     * maxVisible / 2, the width becomes 35 minus that count, in dp, with a floor of 16dp. For
     * example, with maxVisible 15: 10 markers give 25dp, and 20 markers (15 visible) give 20dp. At
     * or below half, the width from the layout is left as is.
     */
    private void setMarkerWidth(PageIndicatorMarker im) {
        ViewGroup.LayoutParams localLayoutParams = im.getLayoutParams();
        int totalSize = Math.min(markers.size(), maxVisible);
        int halfSize = maxVisible / 2;

        if (totalSize > halfSize) {
            int markerWidth = 35 - totalSize;
            if (markerWidth > 16) {
                localLayoutParams.width = Utilities.dpToPx(markerWidth, this.getContext().getResources().getDisplayMetrics());
            } else {
                localLayoutParams.width = Utilities.dpToPx(16f, this.getContext().getResources().getDisplayMetrics());
            }
        }
    }

    /**
     * Each add*Marker method clamps the index into [0, size], so the marker is added at the front
     * or end instead of throwing. It inflates a marker, picks its drawables, and inserts it. It
     * then calls setCount before updateMarkers so that the dot layout already matches the new
     * count when updateMarkers places the moving dot.
     */
    public final void addLightMarker(int index, boolean animate) {
        ArrayList markers = this.markers;
        int insertIndex = Math.min(index, markers.size());
        insertIndex = Math.max(0, insertIndex);
        PageIndicatorMarker newMarker = (PageIndicatorMarker) this.inflater.inflate(R.layout.page_indicator_marker, this, false);
        newMarker.setMarkerDrawables(R.drawable.folder_add_app_ic_pageindicator_dark_current, R.drawable.ic_pageindicator_default);
        Drawable activeMarker = newMarker.getMarkerActiveDrawable();
        Drawable inactiveMarker = newMarker.getMarkerInactiveDrawable();
        // Only the active drawable is tinted, and only when both drawables loaded.
        if (activeMarker != null && inactiveMarker != null) {
            activeMarker.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
        }

        markers.add(insertIndex, newMarker);
        this.setCount(markers.size());
        this.updateMarkers(this.currentPage, this.lastPage, animate);
    }

    /**
     * Picks the drawable pair from a stored colour. When adaptiveColor is set, the colour is the
     * drawer icon background preference. Otherwise it is the weather widget colour preference,
     * compared with two resource colours. If the value matches neither branch, setMarkerDrawables
     * is not called for this marker.
     */
    public final void addAdaptiveMarker(int index, boolean animate) {
        ArrayList markers = this.markers;
        int insertIndex = Math.min(index, markers.size());
        insertIndex = Math.max(0, insertIndex);
        PageIndicatorMarker newMarker = (PageIndicatorMarker) this.inflater.inflate(R.layout.page_indicator_marker, this, false);
        boolean isAndroid12OrLater = Utilities.isAndroid12OrLater;
        if (this.adaptiveColor) {
            int bgColor = LauncherPrefs.getDrawerIconBgColor(this.getContext());
            if (bgColor == -1) {
                newMarker.setMarkerDrawables(R.drawable.ic_pageindicator_dark_current, R.drawable.ic_pageindicator_dark_default);
            } else if (bgColor == -16777216) {
                newMarker.setMarkerDrawables(R.drawable.ic_pageindicator_current, R.drawable.ic_pageindicator_default);
            }
        } else {
            Context context = this.getContext();
            int[] layout = LauncherPrefs.defaultGridSpans;
            int weatherColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_weather_widget_color", -1);
            if (weatherColor == this.getResources().getColor(R.color.wallpaper_change_light)) {
                newMarker.setMarkerDrawables(R.drawable.ic_pageindicator_dark_current, R.drawable.ic_pageindicator_dark_default);
            } else if (weatherColor == this.getResources().getColor(R.color.wallpaper_change_dark)) {
                newMarker.setMarkerDrawables(R.drawable.ic_pageindicator_current, R.drawable.ic_pageindicator_default);
            }
        }

        markers.add(insertIndex, newMarker);
        this.setCount(markers.size());
        this.updateMarkers(this.currentPage, this.lastPage, animate);
    }

    /**
     * Both the active and inactive drawables get the same SRC_ATOP tint, but only when both
     * drawables loaded.
     */
    public final void addTintedMarker(int index, boolean animate) {
        ArrayList markers = this.markers;
        int insertIndex = Math.min(index, markers.size());
        insertIndex = Math.max(0, insertIndex);
        PageIndicatorMarker newMarker = (PageIndicatorMarker) this.inflater.inflate(R.layout.page_indicator_marker, this, false);
        newMarker.setMarkerDrawables(com.r.launcher.cool.R.drawable.folder_add_app_ic_pageindicator_dark_current, R.drawable.folder_add_app_ic_pageindicator_dark_default);
        Drawable activeMarker = newMarker.getMarkerActiveDrawable();
        Drawable inactiveMarker = newMarker.getMarkerInactiveDrawable();
        int markerColor;
        if (activeMarker != null && inactiveMarker != null) {
            markerColor = Color.parseColor("#354ad9");
            activeMarker.setColorFilter(markerColor, PorterDuff.Mode.SRC_ATOP);
            inactiveMarker.setColorFilter(Color.parseColor("#354ad9"), PorterDuff.Mode.SRC_ATOP);
        }

        markers.add(insertIndex, newMarker);
        this.setCount(markers.size());
        this.updateMarkers(this.currentPage, this.lastPage, animate);
    }

    @Override
    public float getAlpha() {
        return this.alphaValue;
    }

    public CaretDrawable getCaretDrawable() {
        return this.caretDrawable;
    }

    /**
     * Builds, without starting, a 100ms animation of the view's alpha property from the stored
     * alphaValue to 1 (show) or 0 (hide). The animator sets alpha through the overridden setAlpha,
     * so the mode 1 arrow rule there still applies. The caller must start the returned set.
     */
    public final AnimatorSet createAlphaAnimator(boolean show) {
        AnimatorSet alphaAnim = new AnimatorSet();
        String alphaName = View.ALPHA.getName();
        float fromAlpha = this.getAlpha();
        float toAlpha;

        if (show) {
            toAlpha = 1.0f;
        } else {
            toAlpha = 0.0f;
        }

        PropertyValuesHolder alphaValues = PropertyValuesHolder.ofFloat(alphaName, new float[]{fromAlpha, toAlpha});
        alphaAnim.setDuration(100);
        alphaAnim.play(ObjectAnimator.ofPropertyValuesHolder(this, alphaValues));
        alphaAnim.addListener(new AnimationListener(this, show));

        return alphaAnim;
    }

    public boolean getIsLoop() {
        return this.isLoop;
    }

    /**
     * In mode 1 with the drawer arrow on, the value is only stored and the view's real alpha stays
     * unchanged. Every other combination also forwards it to View.
     */
    @Override
    public void setAlpha(float alpha) {
        this.alphaValue = alpha;
        if (!this.showDrawerArrow || this.indicatorType != 1) {
            super.setAlpha(alpha);
        }
    }

    /**
     * Lays out the dots so that each fixed dot i sits at x = i * (2r + spacing). The moving dot
     * starts at r + spacing with radius 0.8r, and every dot sits at y = 2.3r. For example, at
     * density 1 (r = 2, spacing = 12) with markerCount 6: the step is 16, the fixed dots sit at
     * 16, 32 … 80, and totalWidth is 96. segmentFraction is 1 / markerCount, so totalWidth *
     * segmentFraction is exactly one step.
     */
    public final void layoutDots() {
        FloatHolder firstDot = new FloatHolder();
        float scale = this.baseRadius;
        float offset = this.dotSpacing;
        float totalWidth = scale + offset;
        float totalHeight = scale * 2.3f;

        firstDot.values = new float[]{totalWidth, totalHeight};
        firstDot.scale = scale / 5.0f * 4.0f;
        ArrayList dots = this.dots;
        dots.clear();
        dots.add(firstDot);

        int i;
        for (i = 1; i < this.markerCount; ++i) {
            FloatHolder nextDot = new FloatHolder();
            float nextWidth = scale * 2.0f + offset;
            float nextX = nextWidth * i;
            float nextY = scale * 2.3f;
            nextDot.values = new float[]{nextX, nextY};
            nextDot.scale = scale;
            dots.add(nextDot);
        }

        this.totalWidth = (scale * 2.0f + offset) * this.markerCount;
        this.segmentFraction = 1.0f / this.markerCount;
        this.segmentStep = this.segmentFraction;
    }

    public float getLastLength() {
        return this.lastLength;
    }

    public int getCount() {
        return this.pageCount;
    }

    /**
     * Recomputes the window of attached marker views around currentPage, restyles every marker,
     * fades the dots toward the caret, and sets lastLength so the moving dot sits on the current
     * page's dot. The caller must have set currentPage, lastPage and the count beforehand. A
     * negative currentPage prints a stack trace and the method carries on.
     */
    public final void updateMarkers(int currentPage, int lastPage, boolean animate) {
        if (currentPage < 0) {
            new Throwable().printStackTrace();
        }

        ArrayList markers = this.markers;
        // Centres a window of up to maxVisible markers on currentPage and shifts it back when it
        // would run past the end. For example, 20 markers with maxVisible 15 and currentPage 12
        // give a start of 12 - 7 = 5 and an end of 20, so the window is [5, 20). currentPage 3
        // gives [0, 15). newMax is never below the window size, so newMin stays at 0 or above.
        int totalSize = Math.min(markers.size(), maxVisible);
        int halfSize = Math.max(0, currentPage - totalSize / 2);
        int newMax = Math.min(markers.size(), halfSize + maxVisible);
        int newMin = newMax - Math.min(markers.size(), totalSize);

        boolean sameRange = !(this.lastRange[0] != newMin || this.lastRange[1] != newMax);

        // Without animation, all four LayoutTransition change types are switched off, so the
        // removeView and addView calls below happen instantly. They are switched back on after the
        // loop.
        if (!animate) {
            LayoutTransition transition = this.getLayoutTransition();
            transition.disableTransitionType(2);
            transition.disableTransitionType(3);
            transition.disableTransitionType(0);
            transition.disableTransitionType(1);
        }

        // Drop the child views that fall outside the visible window
        for (int childIndex = getChildCount() - 1; childIndex >= 0; childIndex--) {
            // The loop walks backwards so removals don't shift children it has not visited yet. A
            // child not in markers gets indexOf -1, which is below newMin, so it is removed as
            // well.
            PageIndicatorMarker view = (PageIndicatorMarker) getChildAt(childIndex);
            int markerIndex = markers.indexOf(view);
            if (markerIndex < newMin || markerIndex >= newMax) {
                removeView(view);
            }
        }

        // Markers are visited in ascending order. By the time addView runs, every earlier marker
        // in the window is already a child, so i - newMin is the correct child position.
        for (int i = 0; i < markers.size(); ++i) {
            PageIndicatorMarker marker = (PageIndicatorMarker) markers.get(i);
            this.setMarkerWidth(marker);

            if (newMin <= i && i < newMax) {
                if (indexOfChild(marker) < 0) {
                    addView(marker, i - newMin);
                }

                if (i == currentPage) {
                    marker.markerImage.setVisibility(VISIBLE);
                    // Any pending image animation, such as one started by an earlier deactivate,
                    // is cancelled first so it cannot override the active look set here.
                    marker.markerImage.animate().setListener(null).cancel();

                    // When the window moved, the marker may have just been re-attached, so its
                    // look is applied at once. When the window is unchanged, it animates over
                    // 200ms. With activeBitmap the scale is 1, without it 0.7.
                    if (!sameRange) {
                        if (marker.useActiveImage) {
                            if (marker.activeBitmap != null) {
                                marker.markerImage.setImageDrawable(marker.activeBitmap);
                            } else {
                                marker.markerImage.setImageDrawable(marker.getResources().getDrawable(R.drawable.ic_pageindicator_current));
                            }
                        }

                        if (marker.activeBitmap != null) {
                            marker.markerImage.setImageDrawable(marker.activeBitmap);
                            marker.markerImage.setScaleX(1.0f);
                            marker.markerImage.setScaleY(1.0f);
                        } else {
                            marker.markerImage.setScaleX(0.7f);
                            marker.markerImage.setScaleY(0.7f);
                        }
                        marker.markerImage.setAlpha(1.0f);
                    } else {
                        if (marker.useActiveImage) {
                            if (marker.activeBitmap != null) {
                                marker.markerImage.setImageDrawable(marker.activeBitmap);
                            } else {
                                marker.markerImage.setImageDrawable(marker.getResources().getDrawable(R.drawable.ic_pageindicator_current));
                            }
                        }

                        if (marker.activeBitmap != null) {
                            marker.markerImage.setImageDrawable(marker.activeBitmap);
                            marker.markerImage.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                        } else {
                            marker.markerImage.animate().alpha(1.0f).scaleX(0.7f).scaleY(0.7f).setDuration(200).start();
                        }
                    }
                } else if (i != lastPage && !Launcher.drawerNeedsReset) {
                    if (i == 0) {
                        marker.deactivate(true);
                    } else if (this.workspace != null && i == this.workspace.getDefaultPageIndex(true)) {
                        marker.deactivate(true);
                    } else {
                        marker.deactivate(false);
                    }
                } else {
                    marker.deactivate(true);
                }
            } else {
                // Markers outside the window have already been detached above. They still get
                // deactivate(true).
                marker.deactivate(true);
            }
        }

        if (!animate) {
            LayoutTransition transition = this.getLayoutTransition();
            transition.enableTransitionType(2);
            transition.enableTransitionType(3);
            transition.enableTransitionType(0);
            transition.enableTransitionType(1);
        }

        this.lastRange[0] = newMin;
        this.lastRange[1] = newMax;
        // Clears the one-pass reset flag that the loop above just read.
        Launcher.drawerNeedsReset = false;

        // When the add sign is not shown and the drawer arrow is, the dots fade toward the caret.
        // The first call creates a 255-to-0 animator through setMetaballAlpha, lasting 400ms after
        // a 1s delay. Later calls cancel it and restart it from the current metaballAlpha. When
        // the add sign is shown, the dots are forced fully opaque instead.
        if (!this.showAddLogal) {
            if (this.showDrawerArrow) {
                boolean isAndroid12OrLater = Utilities.isAndroid12OrLater;
                if (this.metaballAnimator != null) {
                    this.metaballAnimator.cancel();
                }

                if (this.metaballAnimator == null) {
                    this.metaballAnimator = ObjectAnimator.ofInt(this, "metaballAlpha", 255, 0);
                    this.metaballAnimator.setDuration(400);
                    this.metaballAnimator.setStartDelay(1000);
                } else {
                    this.metaballAnimator.setIntValues(this.metaballAlpha, 0);
                    long delay = (long) (this.metaballAlpha / 255 * 1.0f * 1000.0f);
                    this.metaballAnimator.setStartDelay(delay);
                }
                this.metaballAnimator.start();
            }
        } else {
            this.setMetaballAlpha(255);
        }

        // dotOffset is zero here, so the moving dot's normalised position is (currentPage + 1) /
        // markerCount, which puts it on fixed dot currentPage + 1. For example, with markerCount 6
        // and page 2 the position is 0.5, and 0.5 * 96 gives x = 48, the fourth dot.
        float dotOffset = this.segmentStep * 0.0f;
        float dotFraction = this.segmentFraction;
        float dotPosition = this.segmentStep * (float) currentPage + dotFraction;

        float currentDotOffset = this.getLastLength();

        // Last page or before the first page. Ending at or past threshold (pageCount /
        // markerCount) pins the dot to the last page's dot. Ending at or before one segment pins
        // it to the first page's dot. For example, currentPage -1 gives a position of 0, which
        // pins the dot at one step. With isLoop, reaching 1 or beyond also jumps to the first
        // page.
        if (currentPage >= this.pageCount - 1 || currentPage < 0) {
            float dotEndPosition = dotPosition + dotOffset;
            float threshold = 1.0f - dotFraction;
            float transitionProgress;

            if (dotEndPosition >= threshold) {
                transitionProgress = 0.0f;
            } else if (dotEndPosition <= dotFraction) {
                transitionProgress = 1.0f;
            } else {
                transitionProgress = 0.5f;
            }

            if (this.isLoop) {
                if (dotEndPosition >= 1.0f) {
                    transitionProgress = 1.0f;
                } else if (dotEndPosition <= 0.0f) {
                    transitionProgress = 0.0f;
                }
            }

            if (transitionProgress >= 1.0f) {
                currentDotOffset = this.totalWidth * dotFraction;
                this.atEdge = true;
            } else if (transitionProgress <= 0.0f) {
                currentDotOffset = this.totalWidth * threshold;
                this.atEdge = true;
            }

            // Both edge pins set atEdge. If neither pin applies, the previous lastLength is
            // written back unchanged.
            this.setLastLength(currentDotOffset);
        } else {
            // Leaving the edge clears atEdge, so lastLength is recomputed here for every middle page.
            this.atEdge = false;
            if (!this.isLoop || !this.atEdge) {
                this.atEdge = false;

                // Clamps the zero offset into one segment before adding it to the page position,
                // then stores the result in pixels, which also triggers a redraw.
                float clampedOffset = Math.max(0.0f, Math.min(dotOffset, this.segmentStep));
                float finalPosition = clampedOffset + dotPosition;

                currentDotOffset = this.totalWidth * finalPosition;
                this.setLastLength(currentDotOffset);
            }
        }

        this.animateCountChange();
    }

    /**
     * Animates animatedPageCount toward pageCount in slot 1, which moves the mode 2 line's width
     * smoothly. It does nothing when the two already match, so repeated calls don't restart the
     * animation.
     */
    public final void animateCountChange() {
        if (Float.compare((float) this.pageCount, this.animatedPageCount) == 0) {
            return;
        }

        ObjectAnimator countAnim = ObjectAnimator.ofFloat(this, NUM_PAGES_PROPERTY, new float[]{(float) this.pageCount});
        this.runAnimator(countAnim, 1);
    }

    /**
     * Reads four styled attributes by index, scales the dp sizes by density, and sets up the dot
     * and line paints and the caret. layoutDots must run before lastLength is seeded, because the
     * seed (totalWidth * segmentFraction, one step) places the moving dot on the first page's dot.
     */
    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.handler = new Handler(Looper.getMainLooper());
        this.autoHide = true;
        this.fullAlpha = 255;
        this.alphaValue = 1.0f;
        this.metaballAlpha = 255;

        TypedArray a = context.obtainStyledAttributes(attrs, com.r.launcher.R.styleable.PageIndicator, defStyle, 0);
        this.maxVisible = a.getInteger(3, 15);
        this.styleFlagOne = a.getBoolean(1, false);
        this.styleFlagZero = a.getBoolean(0, false);
        this.adaptiveColor = a.getBoolean(2, false);
        this.lastRange[0] = 0;
        this.lastRange[1] = 0;
        this.inflater = LayoutInflater.from(context);
        a.recycle();
        // Marker add and remove transitions last 175ms. setWillNotDraw(false) is needed because a
        // LinearLayout skips onDraw by default, and modes 1 and 2 paint there.
        this.getLayoutTransition().setDuration(175);
        this.setWillNotDraw(false);

        Context ctx = this.getContext();
        Resources res = ctx.getResources();
        float density = res.getDisplayMetrics().density;
        this.baseRadius *= density;
        this.dotSpacing *= density;
        this.mergeDistance *= density;
        this.strokeWidth *= density;

        Paint dotPaint = this.paint;
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);

        this.layoutDots();

        this.lastLength = this.totalWidth * this.segmentFraction;

        this.caretDrawable = new CaretDrawable(ctx);
        this.caretSize = ctx.getResources().getDimensionPixelSize(R.dimen.all_apps_caret_size);
        ctx.getResources().getDimensionPixelSize(R.dimen.all_apps_caret_stroke_width);
        CaretDrawable caret = this.caretDrawable;
        int size = this.caretSize;
        // The caret gets square bounds of caretSize. Setting this view as its callback routes the
        // caret's redraw requests to invalidateDrawable below.
        caret.setBounds(0, 0, size, size);
        this.caretDrawable.setCallback(this);

        Resources pagedIndicatorRes = ctx.getResources();
        this.linePaint = new Paint();
        this.linePaint.setColor(Color.WHITE);
        // The mode 2 line starts fully transparent. setShouldAutoHide only schedules hideRunnable
        // once this alpha is above 0.
        this.linePaint.setAlpha(0);
        this.lineHeight = pagedIndicatorRes.getDimensionPixelSize(R.dimen.dynamic_grid_page_indicator_line_height);

        this.invalidate();
        this.requestLayout();
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * One extra dot slot is reserved for the moving dot, so markerCount is count + 1. For example,
     * 5 pages give 6 dots. The dots are rebuilt straight away, and measurement is requested
     * because totalWidth changes the mode 1 width.
     */
    public void setCount(int count) {
        this.pageCount = count;
        this.markerCount = count + 1;
        this.layoutDots();
        this.invalidate();
        this.requestLayout();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setLastLength(float length) {
        this.lastLength = length;
        this.invalidate();
    }

    /**
     * Clamps the index into [0, size - 1] and removes that marker. On an empty list nothing is
     * removed, and only setCount(0) and the count animation run. updateMarkers runs while
     * pageCount and the dot layout still reflect the old count. setCount then rebuilds the dots
     * for the new size.
     */
    public final void removeMarker(int index, boolean animate) {
        ArrayList markers = this.markers;
        if (markers.size() > 0) {
            int removeIndex = markers.size() - 1;
            removeIndex = Math.min(removeIndex, index);
            removeIndex = Math.max(0, removeIndex);
            markers.remove(removeIndex);

            this.updateMarkers(this.currentPage, this.lastPage, animate);
        }

        this.setCount(markers.size());
        this.animateCountChange();
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        // With the Utilities.enableIconCache flag on, only the drawable's bounds are redrawn.
        // Otherwise the whole view is.
        if (Utilities.enableIconCache) {
            this.invalidate(who.getBounds());
        } else {
            this.invalidate();
        }
    }

    /**
     * Replaces the animator in slot index. The old one is cancelled first so two animators never
     * drive the same slot. AnimatorSlotListener is attached for this slot, and the duration is
     * overridden with the scroll bar fade duration before starting.
     */
    public final void runAnimator(ObjectAnimator animator, int index) {
        ValueAnimator[] animators = this.animators;
        ValueAnimator existingAnimator = animators[index];
        if (existingAnimator != null) {
            existingAnimator.cancel();
        }
        animators[index] = animator;
        animator.addListener(new AnimatorSlotListener(this, index));
        animators[index].setDuration((long) SCROLL_BAR_FADE_DURATION);
        animators[index].start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = 0;
        // Mode 0 draws nothing here, because the attached marker views show the state.
        if (this.indicatorType != 0) {
            if (this.indicatorType == 2) {
                if (this.showDrawerArrow) {
                    Rect bounds = this.caretDrawable.getBounds();
                    int checkpoint = canvas.save();
                    // In mode 2 the caret is drawn centred, at half the complement of the line's
                    // alpha. A line alpha of 0 gives the caret 127, and 255 hides it.
                    this.caretDrawable.setAlpha((255 - this.linePaint.getAlpha()) / 2);
                    canvas.translate((float) ((this.getWidth() - bounds.width()) / 2), (float) ((this.getHeight() - bounds.height()) / 2));
                    this.caretDrawable.draw(canvas);
                    canvas.restoreToCount(checkpoint);
                }

                // Returns early when there is nothing to scroll or no pages, which also avoids
                // dividing by zero below.
                if (this.totalScroll == 0 || this.animatedPageCount == 0f) return;

                // The line is width / animatedPageCount long and slides across the rest of the
                // width. For example, width 1000, 4 pages and halfway scrolled give a length of
                // 250 and a left edge of 0.5 * 750 = 375. The line sits at the bottom, lineHeight
                // pixels tall.
                float scrollFraction = Utilities.clamp((float) this.scrollOffset / (float) this.totalScroll, 0.0f, 1.0f);
                i = canvas.getWidth();
                int lineWidth = (int) (((float) i) / this.animatedPageCount);
                int lineLeft = (int) (scrollFraction * (float) (i - lineWidth));
                canvas.drawRect((float) lineLeft, (float) (canvas.getHeight() - this.lineHeight), (float) (lineLeft + lineWidth), (float) canvas.getHeight(), this.linePaint);
                return;
            } else if (this.indicatorType == 1) {
                ArrayList dots = this.dots;
                this.currentDot = (FloatHolder) dots.get(0);
                Workspace workspace = this.workspace;

                // With infinite scrolling on and Launcher.drawerState equal to 2, a wrap from the
                // last page back to page 0 snaps the moving dot to the first page's dot. This
                // keeps it from sweeping across the whole row.
                if (workspace != null && Launcher.drawerState == 2) {
                    Context context = this.getContext();
                    int[] layout = LauncherPrefs.defaultGridSpans;
                    boolean infiniteScroll = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_destop_enable_infinite_scrolling", false);

                    if (infiniteScroll) {
                        if (workspace.getCurrentPage() == workspace.getPageCount() - 1 &&
                                workspace.getNextPage() == 0) {
                            this.lastLength = this.totalWidth * this.segmentFraction;
                        }
                    }

                }

                this.currentDot.values[0] = this.lastLength;
                Paint paint = this.paint;
                int originalAlpha = paint.getAlpha();
                // The paint's own alpha is swapped for metaballAlpha while dots are drawn and
                // restored after the loop, so other users of the paint keep their alpha.
                paint.setAlpha(this.metaballAlpha);

                FloatHolder tempDot = this.currentDot;
                RectF rect = this.dotBounds;
                float cx = tempDot.values[0] - tempDot.scale;
                float cy = tempDot.values[1] - tempDot.scale;
                rect.left = cx;
                rect.top = cy;
                rect.right = cx + tempDot.scale * 2.0f;
                rect.bottom = tempDot.scale * 2.0f + cy;

                float centerX = rect.centerX();
                float centerY = rect.centerY();

                FloatHolder dot = this.currentDot;
                canvas.drawCircle(centerX, centerY, dot.scale, this.paint);
                i = dots.size();

                // Compares the moving dot (index 0) with each fixed dot. Distant dots are drawn
                // plainly, or as a plus sign for the last slot. Close dots grow and are joined to
                // the moving dot by a bridge shape. When the loop ends, the caret is drawn at (255
                // - metaballAlpha) / 2 if the drawer arrow is on.
                int index = 1;
                while (true) {
                    if (index >= i) {
                        paint.setAlpha(originalAlpha);
                        if (!this.showDrawerArrow) return;

                        Rect rect2 = this.caretDrawable.getBounds();
                        int savedCanvas = canvas.save();
                        this.caretDrawable.setAlpha((255 - this.metaballAlpha) / 2);
                        canvas.translate((float) ((this.getWidth() - rect2.width()) / 2), (float) ((this.getHeight() - rect2.height()) / 2));
                        this.caretDrawable.draw(canvas);
                        canvas.restoreToCount(savedCanvas);
                        return;
                    }

                    FloatHolder firstDot = (FloatHolder) dots.get(0);
                    FloatHolder currentDot = (FloatHolder) dots.get(index);
                    RectF firstDotBounds = new RectF();
                    firstDotBounds.left = firstDot.values[0] - firstDot.scale;
                    firstDotBounds.top = firstDot.values[1] - firstDot.scale;
                    firstDotBounds.right = firstDotBounds.left + firstDot.scale * 2.0f;
                    firstDotBounds.bottom = firstDot.scale * 2.0f + firstDotBounds.top;
                    RectF currentDotBounds = new RectF();
                    currentDotBounds.left = currentDot.values[0] - currentDot.scale;
                    currentDotBounds.top = currentDot.values[1] - currentDot.scale;
                    currentDotBounds.right = currentDotBounds.left + currentDot.scale * 2.0f;
                    currentDotBounds.bottom = currentDot.scale * 2.0f + currentDotBounds.top;
                    float[] center1 = new float[]{firstDotBounds.centerX(), firstDotBounds.centerY()};
                    float[] center2 = new float[]{currentDotBounds.centerX(), currentDotBounds.centerY()};
                    float diff0 = center1[0] - center2[0];
                    float diff1 = center1[1] - center2[1];
                    // All dots share y = 2.3r, so this distance is in practice the horizontal gap
                    // between the two centres.
                    double distanceSquared = (double) (diff1 * diff1 + diff0 * diff0);
                    float distance = (float) Math.sqrt(distanceSquared);
                    float r1 = firstDotBounds.width() / 2.0f;
                    float r2 = currentDotBounds.width() / 2.0f;

                    if (distance > this.mergeDistance) {
                        if (index == i - 1 && this.showAddLogal) {
                            // The last slot is drawn as a "+" sign
                            paint.setStrokeWidth(this.strokeWidth);
                            paint.setStyle(Paint.Style.STROKE);
                            canvas.drawLine(currentDotBounds.centerX(), currentDotBounds.top, currentDotBounds.centerX(), currentDotBounds.bottom, paint);
                            canvas.drawLine(currentDotBounds.left, currentDotBounds.centerY(), currentDotBounds.right, currentDotBounds.centerY(), paint);
                            paint.setStyle(Paint.Style.FILL);
                        } else {
                            canvas.drawCircle(currentDotBounds.centerX(), currentDotBounds.centerY(), currentDot.scale, this.paint);
                        }
                    } else {
                        // Grow the dot as the moving dot gets closer
                        float scaleBase = 1.0f - distance / this.mergeDistance;
                        r2 = (scaleBase * 1.3f + 1.0f) * r2;
                        canvas.drawCircle(currentDotBounds.centerX(), currentDotBounds.centerY(), r2, this.paint);
                        if (index == i - 1 && this.showAddLogal) {
                            this.setShowAddLogal(false);
                        }
                    }

                    // Draw the metaball bridge joining the moving dot to a nearby dot
                    if (r1 != 0.0f && r2 != 0.0f && !(distance > this.mergeDistance)) {
                        float radiusDiff = r1 - r2;
                        if (!(distance <= Math.abs(radiusDiff))) {
                            float rSum = r1 + r2;
                            float angle1;
                            float angle2;

                            // When the circles overlap, the law of cosines gives each circle's
                            // half-angle to the intersection points, and the bridge starts from
                            // there. When they don't overlap, both angles are 0. For example, r1 =
                            // 1.6, r2 = 3.3 and d = 5 give rSum = 4.9 < 5, so both angles are 0.
                            if (distance < rSum) {
                                float r1Squared = r1 * r1;
                                float distSquared = distance * distance;
                                float r2Squared = r2 * r2;
                                angle1 = (float) Math.acos((r1Squared + distSquared - r2Squared) / (r1 * 2.0f * distance));
                                angle2 = (float) Math.acos((r2Squared + distSquared - r1Squared) / (r2 * 2.0f * distance));
                            } else {
                                angle1 = 0.0f;
                                angle2 = 0.0f;
                            }

                            float[] offset = new float[]{center2[0] - center1[0], center2[1] - center1[1]};
                            float baseAngle = (float) Math.atan2(offset[1], offset[0]);
                            // acos((r1 - r2) / d) is the angle of the outer tangent. The bridge's
                            // end points are moved 60% of the way from the intersection angle
                            // toward it, on both circles, above and below the centre line.
                            float maxSpread = (float) Math.acos(radiusDiff / distance);
                            float spreadLeft = (maxSpread - angle1) * 0.6f;
                            float leftAngle = baseAngle + angle1 + spreadLeft;
                            float rightAngle = baseAngle - angle1 - spreadLeft;
                            double spreadRight = (Math.PI - angle2 - maxSpread) * 0.6f;
                            float otherLeftAngle = (float) (baseAngle + Math.PI - angle2 - spreadRight);
                            float otherRightAngle = (float) (baseAngle - Math.PI + angle2 + spreadRight);

                            float[] leftArcTop = polarPoint(leftAngle, r1);
                            float[] leftArcBottom = polarPoint(rightAngle, r1);
                            float[] rightArcTop = polarPoint(otherLeftAngle, r2);
                            float[] rightArcBottom = polarPoint(otherRightAngle, r2);

                            float[] bridgeTopLeft = new float[]{leftArcTop[0] + center1[0], leftArcTop[1] + center1[1]};
                            float[] bridgeBottomLeft = new float[]{leftArcBottom[0] + center1[0], leftArcBottom[1] + center1[1]};
                            float[] bridgeTopRight = new float[]{rightArcTop[0] + center2[0], rightArcTop[1] + center2[1]};
                            float[] bridgeBottomRight = new float[]{rightArcBottom[0] + center2[0], rightArcBottom[1] + center2[1]};

                            float[] bridgeVector = new float[]{bridgeTopLeft[0] - bridgeTopRight[0], bridgeTopLeft[1] - bridgeTopRight[1]};
                            float stretchMax = 0.6f * this.stretchLimit;
                            float bridgeLength = (float) Math.sqrt((double) (bridgeVector[1] * bridgeVector[1] + bridgeVector[0] * bridgeVector[0]));
                            // Control points lie perpendicular to each end point's radius, at r *
                            // stretchFactor. The factor is capped at 1.2 and scaled down when the
                            // circles are close (2d / rSum below 1), so near-merged dots get a
                            // short, fat neck.
                            float stretchFactor = Math.min(stretchMax, bridgeLength / rSum);
                            float connectivity = Math.min(1.0f, (distance * 2.0f) / rSum);
                            stretchFactor = connectivity * stretchFactor;
                            float offsetLeft = r1 * stretchFactor;
                            float offsetRight = r2 * stretchFactor;
                            float halfPi = 1.5707964f;
                            float[] cp1 = polarPoint(leftAngle - halfPi, offsetLeft);
                            float[] cp2 = polarPoint(otherLeftAngle + halfPi, offsetRight);
                            float[] cp3 = polarPoint(otherRightAngle - halfPi, offsetRight);
                            float[] cp4 = polarPoint(rightAngle + halfPi, offsetLeft);
                            // The path runs along the upper curve from the moving dot to the other
                            // dot, straight down that dot's side, back along the lower curve, and
                            // closes.
                            Path bridgePath = new Path();
                            bridgePath.moveTo(bridgeTopLeft[0], bridgeTopLeft[1]);
                            bridgePath.cubicTo(bridgeTopLeft[0] + cp1[0], bridgeTopLeft[1] + cp1[1], bridgeTopRight[0] + cp2[0], bridgeTopRight[1] + cp2[1], bridgeTopRight[0], bridgeTopRight[1]);
                            bridgePath.lineTo(bridgeBottomRight[0], bridgeBottomRight[1]);
                            bridgePath.cubicTo(bridgeBottomRight[0] + cp3[0], bridgeBottomRight[1] + cp3[1], bridgeBottomLeft[0] + cp4[0], bridgeBottomLeft[1] + cp4[1], bridgeBottomLeft[0], bridgeBottomLeft[1]);
                            bridgePath.lineTo(bridgeTopLeft[0], bridgeTopLeft[1]);
                            bridgePath.close();

                            canvas.drawPath(bridgePath, this.paint);
                        }
                    }

                    ++index;
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode 0 measures like a LinearLayout. Mode 2 takes the full given width and a fixed 28dp
        // height.
        if (this.indicatorType == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (this.indicatorType == 2) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = Utilities.dpToPx(28f, this.getResources().getDisplayMetrics());
            this.setMeasuredDimension(size, height);
            return;
        }

        // Mode 1 asks for the dot row's width plus horizontal padding. The height is 8r plus
        // vertical padding, so at r = 2 it is 16 pixels, enough for dots centred at y = 4.6.
        // resolveSizeAndState lets the parent's spec limit both values.
        int width = (int) ((float) (this.getPaddingRight() + this.getPaddingLeft()) + this.totalWidth);
        int spec = View.resolveSizeAndState(width, widthMeasureSpec, 1);
        float markerTotalHeight = this.baseRadius * 2.0f * 4.0f;

        int heightBase = (int) (markerTotalHeight + (float) this.getPaddingBottom() + (float) this.getPaddingTop());
        int heightSpec = View.resolveSizeAndState(heightBase, heightMeasureSpec, 0);

        this.setMeasuredDimension(spec, heightSpec);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        int action = ev.getAction();

        // Sliding-menu swipes are turned off when a touch starts on the indicator and turned back
        // on when it ends or is cancelled.
        if (action == MotionEvent.ACTION_DOWN) {
            if (this.workspace != null) {
                SlidingFragmentActivity sba = this.workspace.slidingActivity;
                if (sba != null) {
                    SlidingMenu sm = ((SlidingMenu) sba.slidingHelper.slidingMenu);
                    sm.setSlidingEnabled(false);
                }
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
            if (this.pagedView == null) {
                return false;
            }

            int currentPage = 0;

            // Splits the content width into one slot per dot and maps x to a page with (x - slot /
            // 2) / slot, truncated and clamped to [0, pageCount - 1]. For example, width 96 and 6
            // dots give a 16px slot, and x = 40 gives (40 - 8) / 16 = 2.
            if (this.indicatorType == 1) {
                float f1;
                float f2;
                f1 = (this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight()) * 1.0F;
                f2 = this.markerCount;
                f1 /= f2;
                f2 = (ev.getX() - f1 / 2.0F) / f1;
                currentPage = (int) f2;
                currentPage = Math.max(0, Math.min(this.pageCount - 1, currentPage));
            } else if (this.indicatorType == 0) {
                float f1;
                float f2;
                f1 = (this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight()) * 1.0F;
                f2 = this.pageCount;
                f1 /= f2;
                f2 = (ev.getX() - f1 / 2.0F) / f1;
                currentPage = (int) f2;
                currentPage = Math.max(0, Math.min(this.pageCount - 1, currentPage));
            }

            // Only acts when the touched page differs from the current one. Releasing the touch
            // snaps with animation, while moving scrolls at once. The page is then set as current
            // either way.
            if (currentPage != this.pagedView.getCurrentPage()) {
                PagedView pv = this.pagedView;
                if (action == MotionEvent.ACTION_UP) {
                    pv.snapToPage(currentPage);
                } else {
                    pv.scrollToPage(currentPage, 0, true);
                }
                this.pagedView.setCurrentPage(currentPage);
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (this.workspace != null) {
                SlidingFragmentActivity sba = this.workspace.slidingActivity;
                if (sba != null) {
                    SlidingMenu sm = ((SlidingMenu) sba.slidingHelper.slidingMenu);
                    sm.setSlidingEnabled(true);
                }
            }
        }

        // Always returns false, so the event still reaches the view's own touch handling and the
        // click listener set in setPagedView or setWorkspace.
        return false;
    }

    /**
     * Attaches a pager without a workspace. The sliding-menu toggling in onTouch then does
     * nothing, because it needs workspace.
     */
    public void setPagedView(PagedView pv) {
        this.pagedView = pv;
        this.setOnTouchListener(this);
        this.setOnClickListener(new ForwardClickListener(7));
    }

    public void setPaintMode(int paintMode) {
        Paint.Style style;
        if (paintMode == 0) {
            style = Paint.Style.STROKE;
        } else {
            style = Paint.Style.FILL;
        }
        this.paint.setStyle(style);
        this.invalidate();
    }

    /**
     * Ignores unchanged values, so the animator doesn't trigger redundant redraws. ObjectAnimator
     * reaches this setter through the property name "metaballAlpha" used in updateMarkers.
     */
    public void setMetaballAlpha(int newAlpha) {
        if (newAlpha != this.metaballAlpha) {
            metaballAlpha = newAlpha;
            this.invalidate();
        }
    }

    public void setShouldAutoHide(boolean shouldAutoHide) {
        this.autoHide = shouldAutoHide;
        Handler handler = this.handler;

        // Enabling auto-hide while the line is visible clears every pending message on the
        // handler, then posts hideRunnable after the default delay. Disabling it only clears them.
        // Enabling it while the line's alpha is 0 leaves the handler untouched.
        if (shouldAutoHide && this.linePaint.getAlpha() > 0) {
            handler.removeCallbacksAndMessages(null);
            long delay = SCROLL_DEFAULT_DELAY;
            handler.postDelayed(this.hideRunnable, delay);
        } else if (!shouldAutoHide) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setShowAddLogal(boolean showAddLogal) {
        this.showAddLogal = showAddLogal;
    }

    /**
     * The workspace also becomes the paged view, so touches drive it directly and onTouch can
     * reach its sliding activity.
     */
    public void setWorkspace(Workspace workspace) {
        this.workspace = workspace;
        this.pagedView = workspace;
        this.setOnTouchListener(this);
        this.setOnClickListener(new ForwardClickListener(6));
    }

    /**
     * Only acts in mode 1 with the arrow on. It cancels and drops the fade animator, so the next
     * updateMarkers creates a fresh one with the full 1s delay. When metaballAlpha is already 0 it
     * stays 0 and the new value is ignored.
     */
    public void setballAlpha(int alpha) {
        if (this.showDrawerArrow && this.indicatorType == 1) {
            if (this.metaballAnimator != null) {
                this.metaballAnimator.cancel();
                this.metaballAnimator = null;
            }

            if (this.metaballAlpha != 0) {
                this.metaballAlpha = alpha;
                this.invalidate();
            }
        }
    }

    /**
     * Mode 2 forces the arrow on. Switching to another mode leaves showDrawerArrow as it was.
     */
    public void setmIndicatorType(int type) {
        this.indicatorType = type;
        if (this.indicatorType == 2) {
            this.showDrawerArrow = true;
        }
    }

    /**
     * In mode 1, turning the arrow on hides the dots (metaballAlpha 0, caret at 127). Turning it
     * off shows the dots fully and hides the caret.
     */
    public void setmShowDrawerArrow(boolean showDrawerArrow) {
        this.showDrawerArrow = showDrawerArrow;
        if (this.indicatorType == 1) {
            if (showDrawerArrow) {
                this.setMetaballAlpha(0);
            } else {
                this.setMetaballAlpha(255);
            }
        }
    }


}
