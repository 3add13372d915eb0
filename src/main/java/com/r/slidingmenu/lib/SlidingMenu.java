package com.r.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A menu behind the content: the content (on a CustomViewAbove) slides sideways to show it, by
 * a drag from the edge (or anywhere, by touch mode) or by showMenu/showContent. The menu moves
 * at behindScrollScale of the content's speed.
 */
public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    public final CustomViewBehind viewBehind;
    public final CustomViewAbove viewAbove;
    public View menu;
    public View secondaryMenu;
    public boolean slidingEnabled = true;
    public int touchModeAbove = TOUCHMODE_MARGIN;
    public int touchModeBehind = TOUCHMODE_MARGIN;
    public int touchModeMarginThreshold;
    public int behindOffset;
    public float behindScrollScale = 0.33f;
    /** The background colour goes on the content rather than on the menu. */
    public boolean backgroundOnContent;
    public OnOpenListener openListener;
    public OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewBehind = new CustomViewBehind(context);
        viewAbove = new CustomViewAbove(context, this);
        viewAbove.viewBehind = viewBehind;
        addView(viewBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchModeMarginThreshold = Math.round(48 * context.getResources().getDisplayMetrics().density);
    }

    public void setContent(View view) {
        viewAbove.setContent(view);
        showContent(false);
    }

    public View getContent() {
        return viewAbove.content;
    }

    public void setMenu(View view) {
        if (menu != null) {
            viewBehind.removeView(menu);
        }
        menu = view;
        viewBehind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return menu;
    }

    public View getSecondaryMenu() {
        return secondaryMenu;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public void setTouchModeBehind(int mode) {
        touchModeBehind = mode;
    }

    public void setTouchmodeMarginThreshold(int px) {
        touchModeMarginThreshold = px;
    }

    /** How much of the content stays in view while the menu is open. */
    public void setBehindOffset(int px) {
        behindOffset = px;
        viewBehind.setPadding(0, 0, px, 0);
        requestLayout();
    }

    public void setBehindOffsetRes(int resId) {
        setBehindOffset(getResources().getDimensionPixelSize(resId));
    }

    public void setBehindScrollScale(float scale) {
        behindScrollScale = scale;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        openListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public boolean isMenuShowing() {
        return viewAbove.currentItem == 0;
    }

    public void showMenu(boolean animate) {
        viewAbove.scrollToItem(0, 0, animate, false);
    }

    public void showContent(boolean animate) {
        viewAbove.scrollToItem(1, 0, animate, false);
    }

    public void toggle(boolean animate) {
        if (isMenuShowing()) {
            showContent(animate);
        } else {
            showMenu(animate);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchModeBehind == TOUCHMODE_FULLSCREEN && viewAbove.takesDragOnMenu(ev);
    }

    /** The drag taken from the open menu moves the content (CustomViewAbove.takesDragOnMenu). */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return viewAbove.onTouchEvent(ev);
    }

    void dispatchItemChanged(int item) {
        if (item == 0 && openListener != null) {
            openListener.onOpen();
        } else if (item == 1 && closedListener != null) {
            closedListener.onClosed();
        }
    }

    /** Moves the menu with the content, at behindScrollScale of its distance. */
    void onAboveScrolled(int aboveScrollX) {
        int menuWidth = viewAbove.getMenuWidth();
        viewBehind.setTranslationX(menuWidth == 0 ? 0 : (menuWidth + aboveScrollX) * -behindScrollScale);
    }

    // --- the secondary menu's open listener, told when the pager settles on page 2
    // (MultiTypeHolder2.onPageSelected).
    public OnOpenListener secondaryOpenListener;

    // --- the delayed job that MultiTypeHolder2.onSelectionCleared re-posts 200 ms
    // later on handler (made on first use).
    public unnamed.DelayedAdInit pendingTask;
    public android.os.Handler handler;
}
