package com.r.launcher.list;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * A list whose adapter is a SectionIndexer, with the title of the section at the top kept pinned
 * over the list; the next section's first row pushes it up (and, with transparency changes on,
 * fades it) as it arrives.
 */
public class PinnedHeaderListView extends ListView {
    public boolean pinnedHeaderEnabled = true;
    public View headerView;
    public boolean headerVisible;
    public boolean transparencyChanges;
    public int headerWidth;
    public int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (view != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public void setEnableHeaderTransparencyChanges(boolean enable) {
        transparencyChanges = enable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /** Shows the title of the section of the row at position on the pinned header, pushed up by the next section. */
    public void configureHeaderView(int position) {
        ListAdapter adapter = getAdapter();
        if (headerView == null || !pinnedHeaderEnabled || !(adapter instanceof SectionIndexer) || adapter.getCount() == 0) {
            headerVisible = false;
            return;
        }
        SectionIndexer indexer = (SectionIndexer) adapter;
        int section = indexer.getSectionForPosition(position);
        Object[] sections = indexer.getSections();
        if (section < 0 || sections == null || section >= sections.length) {
            headerVisible = false;
            return;
        }
        if (headerView instanceof TextView) {
            ((TextView) headerView).setText(String.valueOf(sections[section]));
        }
        int y = 0;
        int alpha = 255;
        View first = getChildAt(0);
        if (first != null && section + 1 < sections.length && indexer.getPositionForSection(section + 1) == position + 1) {
            int bottom = first.getBottom();
            if (bottom < headerHeight) {
                y = bottom - headerHeight;
                alpha = headerHeight == 0 ? 255 : 255 * (headerHeight + y) / headerHeight;
            }
        }
        if (headerView.getTop() != y) {
            headerView.layout(0, y, headerWidth, headerHeight + y);
        }
        headerView.setAlpha(transparencyChanges ? alpha / 255f : 1f);
        headerVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /** Chosen by the drawer page that builds the list (CategoryPagedView: kind 6). */
    public unnamed.HeaderRenderer headerRenderer;
}
