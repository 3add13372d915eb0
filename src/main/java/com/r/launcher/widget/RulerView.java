/*
 * Draws a vertical letter index down the right edge of the app drawer and turns drags on it into
 * jumps within the drawer. The alphabet depends on the default locale. onSizeChanged spreads the
 * letters over the padded height and sets the touch strip and zoom reach. onDraw enlarges and
 * shifts the letters near focusY and draws the letters in rangeStart..rangeEnd at full alpha.
 * onTouchEvent scrolls the strip, maps the finger to a letter index and, through the listener used
 * as an AppsCustomizePagedView, changes page, highlights items and shows a tooltip; the static
 * syncEnabled is false while it does this.
 */
package com.r.launcher.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.DragLayer;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AnimatorDispatchListener;
import unnamed.AppsFolderPagedView;
import unnamed.CallbackHolder;
import unnamed.CategoryPagedView;
import unnamed.LauncherPrefs;
import unnamed.LauncherUtils3;
import unnamed.PagedCellLayout;
import unnamed.PendingUpdate;
import unnamed.ReceiverCompat;
import unnamed.OnRulerChangeListener;
import unnamed.RulerUpdateListener;
import unnamed.SectionedAppAdapter;
import unnamed.TrackedLongSparseArray;
import unnamed.Utilities;
import unnamed.RulerViewRegistry;

public class RulerView extends View {

    /**
     * Height between the top and bottom padding, set in onSizeChanged.
     */
    public float contentHeight;

    /**
     * Horizontal centre of the letters (width minus half iconSize); onDraw translates by it, so
     * shiftX 0 centres a letter there.
     */
    public float rulerX = 0;

    /**
     * Vertical translation of the strip, kept in [contentHeight - totalLength, 0] by onTouchEvent,
     * so it stays 0 when all letters fit.
     */
    public float scrollOffset = 0;

    /**
     * Finger position in strip coordinates, with padding and scroll removed; letters near it are
     * zoomed and the letter under it is selected.
     */
    public float focusY = 0;

    /**
     * Y of the previous touch event; onTouchEvent scrolls by the difference from touchY and then
     * moves this up to touchY.
     */
    public float touchDownY = 0;

    /**
     * Latest touch y; while it is positive and scaleOrigin is 0, onDraw uses the drag zoom.
     */
    public float touchY = 0;

    public String rulerText;

    public final float fontSize;

    /**
     * Strip length: fontSize per entry, raised to contentHeight when the entries would not fill
     * the view.
     */
    public float totalLength;

    /**
     * Extra gap added after each entry so that short alphabets fill the height.
     */
    public float ruleSpacing = 0;

    public Paint textPaint;

    /**
     * Distance from focusY within which letters grow.
     */
    public float zoomRange;

    /**
     * Zero during a drag; set to focusY on release, which switches onDraw to the formula scaled by
     * scaleOrigin / focusY.
     */
    public float scaleOrigin;

    public OnRulerChangeListener changeListener;

    /**
     * Indices of rulerText drawn at full alpha, inclusive at both ends; set by setRange.
     */
    public int rangeStart = 0;

    public int rangeEnd = 0;

    public final Rect touchArea = new Rect();

    /**
     * Index of the letter the finger picked, drawn bold in highlightColor; -1 until a drag picks
     * one.
     */
    public int selectedIndex = -1;

    public int highlightColor;

    public final PaintFlagsDrawFilter drawFilter;

    public final Bitmap icon;

    public int iconSize;

    /**
     * Tints the icon entry in the text colour when it lies inside the range.
     */
    public PorterDuffColorFilter activeColorFilter;

    /**
     * Same colour at alpha 88, used for the icon outside the range.
     */
    public PorterDuffColorFilter inactiveColorFilter;

    /**
     * Shared by all instances; cleared while onTouchEvent drives the drawer, so setRange calls
     * made meanwhile keep their full range.
     */
    public static boolean syncEnabled = true;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightColor = 0xFF74C255;
        drawFilter = new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG);
        icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_menu_recent_history);
        int textColor = LauncherPrefs.getDrawerIconLabelColor(context);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 88 is the resting alpha; letters in the range, or all letters while selectedIndex > 0,
        // are drawn at 255 and then set back to 88.
        textPaint.setAlpha(88);
        activeColorFilter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        int grayColor = Color.argb(88, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
        inactiveColorFilter = new PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_IN);
        iconSize = Utilities.dpToPx(23f, context.getResources().getDisplayMetrics());
        // Every alphabet starts with "@" and "#", so index 1 is "#" in each of them.
        String language = Locale.getDefault().getLanguage();
        if (language.equals(Locale.KOREA.getLanguage())) {
            rulerText = "@#ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
        } else if (language.equals("ru")) {
            rulerText = "@#АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
        } else {
            rulerText = "@#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }
        // One entry's height before spacing; onSizeChanged and the touch mapping both use it as
        // the letter pitch.
        fontSize = getContext().getResources().getDimensionPixelSize(R.dimen.ruler_font_size);
        totalLength = fontSize * getRuleLength();
        textPaint.setTextSize(fontSize);
        // Replaces the green set at the top with the colour that PagedCellLayout gives.
        highlightColor = PagedCellLayout.getHighlightColor(getContext());
    }

    private int getRuleLength() {
        return rulerText.length();
    }

    public final void setRange(String startLetter, String endLetter, boolean collapse) {
        // Letters are looked up upper-cased; a letter that is not in rulerText gives -1, which is
        // then replaced by index 1. For example, in the Latin alphabet, ("b", "d", false) gives
        // 3..5.
        int start = rulerText.indexOf(startLetter.toUpperCase(Locale.ROOT));
        int end = rulerText.indexOf(endLetter.toUpperCase(Locale.ROOT));
        // Compares the raw lookups, before -1 is replaced, against the stored range.
        if (start == rangeStart && end == rangeEnd) return;
        if (start == -1) start = 1;
        if (end == -1) end = 1;
        rangeStart = start;
        rangeEnd = end;
        // With collapse set and syncEnabled true, only the start letter stays highlighted.
        if (syncEnabled && collapse) {
            rangeEnd = rangeStart;
        }
        invalidate();
    }

    public final void initPaints() {
        // Rebuilds the paint and both filters from the current label colour, as the constructor
        // does; it runs on each attach, so a colour changed while detached is picked up. Text size
        // isn't set here because onDraw sets it for each entry.
        int textColor = LauncherPrefs.getDrawerIconLabelColor(getContext());
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAlpha(88);
        activeColorFilter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        int grayColor = Color.argb(88, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
        inactiveColorFilter = new PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_IN);
        iconSize = Utilities.dpToPx(23f, getResources().getDisplayMetrics());
    }

    public int[] getPosition() {
        // Because focusY is the clamped finger y minus scrollOffset, the y part equals the padding
        // plus the clamped finger y, in view coordinates.
        return new int[]{getWidth(), (int) (getPaddingTop() + scrollOffset + focusY)};
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        initPaints();
        // Registers the view while attached; onDetachedFromWindow removes it again.
        RulerViewRegistry.INSTANCE.views.add(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RulerViewRegistry.INSTANCE.views.remove(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        int right = getWidth();
        int bottom = getHeight() - getPaddingBottom();
        canvas.save();
        // Clips to the padded area so that scrolled letters don't draw over the padding.
        canvas.clipRect(0, top, right, bottom);
        canvas.translate(rulerX, scrollOffset);
        float scaleFactor;
        // Only a drawn letter resets the shift; an icon keeps it for the next entry
        float shiftX = 0;
        // Baseline of the first entry: padding plus the ascent depth, so the top of the glyph
        // touches the padding.
        float y = top + (-textPaint.ascent());
        for (int i = 0; i < rulerText.length(); i++) {
            textPaint.setTextSize(fontSize);
            scaleFactor = 1;
            // Release formula, used while scaleOrigin is set, and only within zoomRange. When
            // scaleOrigin equals focusY the ratio is 1: a letter on the focus gets scale 1.5 and
            // shift -2/3 of offset.
            if (scaleOrigin != 0) {
                if (Math.abs(focusY - y) <= zoomRange) {
                    float intensity = Math.min(zoomRange, Math.abs(focusY - y));
                    float offset = rulerX - fontSize / 2;
                    shiftX = (intensity / zoomRange * offset / 3 * 2 - offset) / 3 * 2 * (scaleOrigin / focusY);
                    float factor = (zoomRange - Math.abs(Math.min(zoomRange, Math.abs(focusY - y)))) / zoomRange;
                    scaleFactor += Math.abs((scaleOrigin / focusY) * factor) / 2;
                }
            } else {
                // Drag formula. With fontSize 30, no spacing and zoomRange 150, a letter at
                // distance 0 gets factor 1 and is drawn at twice its size, shifted left by 2/3 of
                // offset; at 75 it gets 1.5x; at 150 or more it gets 1x and no shift.
                if (touchY > 0) {
                    float intensity = Math.min(zoomRange, Math.abs(focusY - y));
                    float offset = rulerX - fontSize / 2;
                    shiftX = intensity / zoomRange * offset / 3 * 2 - offset / 3 * 2;
                    float factor = (zoomRange - Math.abs(Math.min(zoomRange, Math.abs(focusY - y)))) / zoomRange;
                    scaleFactor += factor;
                }
            }
            textPaint.setTextSize(fontSize * scaleFactor);
            String letter = rulerText.substring(i, i + 1);
            // A "1" entry is drawn as the history icon bitmap, not as text, at 0.8 scale about
            // (iconSize/2, 0) with bitmap filtering.
            if ("1".equals(letter)) {// 比较两个字符串内容相同
                int saveCount = canvas.save();
                canvas.scale(0.8f, 0.8f, iconSize / 2, 0);
                Canvas canvas2 = canvas;
                DrawFilter oldDrawFilter = canvas2.getDrawFilter();
                canvas2.setDrawFilter(drawFilter);
                int temp = textPaint.getColor();
                // Inside the range the icon gets the full-colour filter and alpha 255; the paint's
                // alpha, filter and colour are restored afterwards for the next entry.
                if (i >= rangeStart && i <= rangeEnd) {
                    textPaint.setColorFilter(activeColorFilter);
                    textPaint.setAlpha(255);
                    if (i == selectedIndex) {
                        textPaint.setColor(highlightColor);
                    }
                    canvas.drawBitmap(icon, shiftX - icon.getWidth() / 2 - 5, y - icon.getHeight() / 2, textPaint);
                    textPaint.setAlpha(88);
                    textPaint.setColorFilter(null);
                } else {
                    textPaint.setColorFilter(inactiveColorFilter);
                    textPaint.setAlpha(255);
                    canvas.drawBitmap(icon, shiftX - icon.getWidth() / 2 - 5, y - icon.getHeight() / 2, textPaint);
                    textPaint.setAlpha(88);
                    textPaint.setColorFilter(null);
                }
                textPaint.setColor(temp);
                canvas.setDrawFilter(oldDrawFilter);
                canvas.restoreToCount(saveCount);
                // The icon advances y by its bitmap height, whereas onTouchEvent maps the finger
                // using fontSize + ruleSpacing for every entry.
                y += icon.getHeight() + ruleSpacing;
            } else {
                // A letter inside the range is drawn at full alpha; the selected letter is also
                // bold and in highlightColor, and the typeface and colour are reset after drawing.
                if (i >= rangeStart && i <= rangeEnd) {
                    textPaint.setAlpha(255);
                    int tempColor = textPaint.getColor();
                    if (i == selectedIndex) {
                        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        if (i == selectedIndex) {
                            textPaint.setColor(highlightColor);
                        }
                    }
                    canvas.drawText(letter, shiftX, y, textPaint);
                    if (i == selectedIndex) {
                        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    textPaint.setColor(tempColor);
                    textPaint.setAlpha(88);
                } else {
                    if (selectedIndex > 0) {
                        textPaint.setAlpha(255);
                    }
                    canvas.drawText(letter, shiftX, y, textPaint);
                    textPaint.setAlpha(88);
                }
                // Each letter advances by fontSize + ruleSpacing, the same pitch that onTouchEvent
                // divides by.
                y += fontSize + ruleSpacing;
                shiftX = 0;
            }
        }
        try {
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, with height 600, no padding, fontSize 20 and 28 letters, totalLength is
        // 560, ruleSpacing becomes 40 / 28 ≈ 1.43 and totalLength becomes 600, so the strip can't
        // scroll. With fontSize 30, totalLength is 840, the spacing is 0 and scrollOffset can
        // range from -240 to 0.
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        totalLength = fontSize * getRuleLength();
        if (totalLength < contentHeight && getRuleLength() > 0) {
            ruleSpacing = (contentHeight - totalLength) / getRuleLength();
            totalLength = contentHeight;
        } else {
            ruleSpacing = 0;
        }
        // Touch area only right side and long as view height
        int areaLeft = getWidth() - iconSize;
        int areaTop = 0;
        int areaRight = getWidth();
        // The touch strip reaches 20 px below the content height.
        int areaBottom = (int) (contentHeight) + 20;
        touchArea.set(areaLeft, areaTop, areaRight, areaBottom);
        rulerX = getWidth() - iconSize / 2;
        // Zoom reaches five letters and the four gaps between them
        zoomRange = fontSize * 5 + ruleSpacing * 4;
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled ruler still consumes events, so they don't pass to views behind it.
        if (!isEnabled()) {
            return true;
        }
        invalidate();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                touchY = event.getY();
                int targetX = (int) event.getX();
                int targetY = (int) touchY;
                // Only a press inside the right-hand strip starts a drag; returning false for the
                // down event means this view doesn't get the rest of that gesture.
                if (touchArea.contains(targetX, targetY)) {
                    // Resets any release zoom so that onDraw uses the drag formula.
                    scaleOrigin = 0;
                    setPressed(true);
                } else {
                    touchDownY = 0;
                    touchY = 0;
                    return false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                touchY = event.getY();
                setPressed(true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, every page's selected icon is cleared before the release animation
                // starts.
                if (changeListener != null) {
                    AppsCustomizePagedView appsPagedView = (AppsCustomizePagedView) this.changeListener;
                    for (int i = 0; i < appsPagedView.getChildCount(); i++) {
                        PagedCellLayout child = (PagedCellLayout) appsPagedView.getPageAt(i);
                        if (child != null) {
                            child.clearSelectedIcon();
                        }
                    }
                }
                // A 400 ms animator from 1 to 0 starts with scaleOrigin set to the last focusY;
                // this branch returns before the scroll and selection code below.
                ValueAnimator va = ValueAnimator.ofFloat(1, 0);
                scaleOrigin = focusY;
                va.setDuration(400).addListener(new AnimatorDispatchListener(this, 13));
                va.addUpdateListener(new RulerUpdateListener(this, 3));
                va.start();
                return true;

            default:
                touchDownY = 0;
                touchY = 0;
                setPressed(false);
                return true;
        }
        // Each move subtracts only the distance since the previous event, because touchDownY is
        // moved to touchY after each step. The result is clamped to [contentHeight - totalLength, 0],
        // which is just 0 when the ruler fits the view.
        float touchDis = touchY - touchDownY;
        scrollOffset -= touchDis;
        touchDownY = touchY;
        if (scrollOffset > 0) scrollOffset = 0;
        else if (scrollOffset < contentHeight - totalLength) scrollOffset = contentHeight - totalLength;
        // Finger y inside the content area, clamped to [0, contentHeight].
        float yFocus = event.getY() - getPaddingTop();
        if (yFocus <= 0) yFocus = 0;
        else if (yFocus >= contentHeight) yFocus = contentHeight;
        focusY = yFocus - scrollOffset;
        // For example, focusY 95 with fontSize 30 and no spacing gives pos 3, which is "B" in the
        // Latin alphabet. pos is clamped to a valid index of rulerText.
        int pos = (int) (focusY / (fontSize + ruleSpacing));
        if (pos < 0) {
            pos = 0;
        } else {
            if (pos >= getRuleLength()) {
                pos = getRuleLength() - 1;
            }
        }
        if (changeListener != null) {
            String selectedLetter = rulerText.substring(pos, pos + 1);
            selectedIndex = pos;
            // 绘制tooltip显示letter
            AppsCustomizePagedView appsPagedView = (AppsCustomizePagedView) this.changeListener;
            // Stays false until the end of this block; the early return for a missing category
            // list sets it back as well.
            syncEnabled = false;
            PagedCellLayout cl = (PagedCellLayout) appsPagedView.getPageAt(appsPagedView.currentPage);
            if (cl != null) {
                String finalLetter = selectedLetter;
                // 绘制tooltip
                RulerView rulerView = appsPagedView.getTabHost().getRulerView();
                // Tooltip anchor: x becomes pageContentWidth minus the ruler width. y is moved
                // from ruler coordinates to drag-layer coordinates by adding the difference of
                // their window positions.
                int ruleViewLoc[] = rulerView.getPosition();
                ruleViewLoc[0] = appsPagedView.pageContentWidth - ruleViewLoc[0];
                int[] location = new int[]{0, 0};
                int[] location2 = new int[]{0, 0};
                rulerView.getLocationInWindow(location);
                appsPagedView.launcher2.dragLayer.getLocationInWindow(location2);
                ruleViewLoc[1] = location[1] - location2[1] + ruleViewLoc[1];
                Object[] logArgs2 = new Object[]{location[1], location2[1], ruleViewLoc[1]};
                CallbackHolder.broadcastD(logArgs2);
                if (Utilities.enableHardwareIcon) {
                    ruleViewLoc[1] += appsPagedView.extraGridSize;
                }
                // The tooltip label and icon are both tinted with the highlight colour, or with
                // colorPrimaryLight when enableHardwareIcon is set.
                int textColor = PagedCellLayout.getHighlightColor(appsPagedView.getRulerTooltip().label.getContext());
                if (Utilities.enableHardwareIcon) {
                    textColor = ReceiverCompat.getColor(appsPagedView.getRulerTooltip().label.getContext(), R.color.colorPrimaryLight);
                }
                appsPagedView.getRulerTooltip().label.setTextColor(textColor);
                appsPagedView.getRulerTooltip().icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
                String pageTitle = cl.itemName;
                int sectionStart = 0;
                // sectionIndexMap maps a page title to a map from letter to the item index where
                // that letter starts.
                if (appsPagedView.sectionIndexMap != null) {
                    HashMap<String, Integer> indexMap = (HashMap<String, Integer>) appsPagedView.sectionIndexMap.get(pageTitle);
                    if (indexMap != null) {
                        // Except on the "APPS" page, sectionStart is taken from the matching
                        // sectionList entry, so item indices count from that section's first page.
                        if (!TextUtils.equals(pageTitle, "APPS")) {
                            // first page of this section
                            for (PendingUpdate store : (ArrayList<PendingUpdate>) appsPagedView.sectionList) {
                                if (TextUtils.equals(pageTitle, store.name)) {
                                    sectionStart = store.position;
                                    break;
                                }
                            }
                        }
                        // Items per page; when it is 0 the jump is skipped, which also keeps the
                        // division below from dividing by zero.
                        int count = appsPagedView.cellCountX * appsPagedView.cellCountY;
                        if ((indexMap.containsKey(finalLetter) || TextUtils.equals("1", finalLetter)) && count != 0) {
                            // the letter has items, or it is the history icon
                            int pos1 = 0;
                            if (indexMap.containsKey(finalLetter)) {
                                pos1 = indexMap.get(finalLetter);
                            }
                            // jump to next letter position via difference
                            ArrayList<Integer> itemPos = new ArrayList<>(indexMap.values());
                            Collections.sort(itemPos);
                            int offset;
                            if (itemPos.contains(pos1)) {
                                int index = itemPos.indexOf(pos1);
                                if (index + 1 < itemPos.size()) {
                                    offset = itemPos.get(index + 1) - pos1;
                                } else {
                                    if (pos1 == 0) {
                                        offset = itemPos.get(0);
                                    } else {
                                        offset = 5;
                                    }
                                }
                            } else {
                                offset = 5;
                            }
                            // letters are counted after the model items and the recent items
                            if (!TextUtils.equals("1", finalLetter) && (TextUtils.equals(appsPagedView.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1], appsPagedView.slideOrientation) || !appsPagedView.dragEnabled)) {
                                pos1 += ((TrackedLongSparseArray) appsPagedView.launcher2.model.dataModel.folders).size();
                                ArrayList<?> items = appsPagedView.recentItems;
                                pos1 += (items != null) ? items.size() : 0;
                            }
                            // For example, with 20 cells per page, pos1 45 and sectionStart 2, the
                            // target is page 4, cell 5.
                            final int pagePos = (pos1 / count) + sectionStart;
                            final int inPagePos = pos1 % count;
                            // The page changes only when the target differs from the current page.
                            if (pagePos != appsPagedView.currentPage) {
                                Launcher.drawerNeedsReset = true;
                                appsPagedView.setCurrentPage(pagePos);
                                appsPagedView.onPageChanged(pagePos);
                            }
                            PagedCellLayout cl1 = (PagedCellLayout) appsPagedView.getPageAt(pagePos);
                            if (cl1 != null) {
                                // Category pages scroll their list to the section of the letter,
                                // not to a cell. When sectionNames is null, sectionPos is 0 and
                                // the first section's position is used.
                                if (cl1 instanceof CategoryPagedView) {
                                    CategoryPagedView categoryPagedView = (CategoryPagedView) cl1;
                                    ListView categoryList = categoryPagedView.getCategoryListView();
                                    if (categoryList == null) {
                                        syncEnabled = true;
                                        return true;
                                    }
                                    SectionedAppAdapter adapter = (SectionedAppAdapter) categoryPagedView.getCategoryListView().getAdapter();
                                    if (adapter != null) {
                                        int sectionPos = adapter.sectionNames != null ? adapter.sectionNames.indexOf(finalLetter) : 0;
                                        int locPos = -1;
                                        if (sectionPos >= 0 && sectionPos < adapter.sectionPositions.length) {
                                            locPos = adapter.sectionPositions[sectionPos];
                                        }
                                        if (locPos >= 0) {
                                            categoryList.setSelection(locPos);
                                        }
                                    }
                                } else {
                                    int pos2 = inPagePos;
                                    // On folder pages, a cell at or past the recent items' count
                                    // is moved one place further.
                                    if (cl1 instanceof AppsFolderPagedView) {
                                        if ((LauncherUtils3.isNotEmpty(appsPagedView.recentItems)) && pos2 >= appsPagedView.recentItems.size()) {
                                            pos2++;
                                        }
                                        pos2 = Math.max(0, pos2);
                                    }
                                    cl1.highlightItems(pos2, offset);
                                    // Set color for the neighbouring pages
                                    int pageTextColor = LauncherPrefs.getDrawerIconLabelColor(appsPagedView.getContext());
                                    appsPagedView.setPageTextColor(Math.abs(1 - pagePos), pageTextColor);
                                    appsPagedView.setPageTextColor(pagePos + 1, pageTextColor);
                                }
                            }
                            // show tooltip
                            int tipSize = appsPagedView.getRulerTooltip().size;
                            DragLayer dragLayer = appsPagedView.getRulerTooltip().container;
                            Drawable tipIcon = appsPagedView.getRulerTooltip().icon;
                            TextView label = appsPagedView.getRulerTooltip().label;
                            // The shared tooltip is reset and then added to the drag layer again
                            // on every move.
                            appsPagedView.getRulerTooltip().reset();
                            label.setBackgroundDrawable(appsPagedView.getRulerTooltip().background);
                            // For the history entry, the label has no text and shows the icon in
                            // the middle half of its height; for example, a height of 80 gives
                            // bounds (0, 20, 40, 60).
                            if (TextUtils.equals("1", finalLetter)) {
                                label.setText("");
                                int h = label.getHeight();
                                int y = h / 4;
                                tipIcon.setBounds(0, y, h / 2, y * 3);
                                label.setCompoundDrawables(null, tipIcon, null, null);
                            } else {
                                label.setText(finalLetter);
                                label.setCompoundDrawables(null, null, null, null);
                            }
                            dragLayer.addView(label);
                            DragLayer.LayoutParams lp = new DragLayer.LayoutParams(0, 0);
                            if (Utilities.enableHardwareIcon) {
                                lp.width = (int) (tipSize * 1.2f);
                            } else {
                                lp.width = tipSize;
                            }
                            lp.height = tipSize;
                            // In left-to-right layouts the tooltip ends at the ruler's left edge,
                            // overlapped by a quarter of its width: for a ruler x of 1000 and a
                            // width of 100, x is 925.
                            if (dragLayer.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                                lp.x = lp.width / 2;
                            } else {
                                lp.x = (ruleViewLoc[0] - lp.width) + (lp.width / 4);
                            }
                            // Placed 1.35 heights above the finger and kept inside the top of the
                            // layer.
                            lp.y = (int) (ruleViewLoc[1] - lp.height * 1.35f);
                            lp.y = Math.max(lp.y, 0);
                            lp.customPosition = true;
                            label.setLayoutParams(lp);
                            label.setAlpha(1f);
                            appsPagedView.getRulerTooltip().animator.start();
                        }
                    }
                }
            }
            syncEnabled = true;
        }
        return true;
    }

    /**
     * Set listener to receive notification when letters change.
     */
    public void setOnRulerChangeListener(OnRulerChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }
}
