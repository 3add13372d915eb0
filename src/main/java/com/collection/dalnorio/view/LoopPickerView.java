/*
 * Draws a looping vertical list of strings, with the item at selectedIndex at the centre in
 * selectedTextColor. Other items sit whole item heights above or below it. An item lying more than
 * half the view height away is drawn a second time, shifted by the list length, so the ends join.
 * scrollBy snaps a drag distance to whole items and moves selectedIndex, wrapping it into range.
 * Setters convert dp to pixels where needed and invalidate.
 */
package com.collection.dalnorio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.TouchDispatcher2;
import unnamed.ViewUtils4;

/**
 * 实现环形滑动的自定义View
 */
public class LoopPickerView extends View {
    /**
     * Shared by every item; its colour is switched per item in onDraw, and setTextSize keeps its
     * size in step.
     */
    public final Paint paint;
    /**
     * Index drawn at the vertical centre; setSelectedIndex stores it without a range check.
     */
    public int selectedIndex;
    //数据集合
    public List dataList = new ArrayList();
    //item间距 dp转px
    public int itemSpacing = dpToPx(16.0f);
    //文字大小
    public int textSize = dpToPx(16.0f);
    //文字字体颜色
    public int textColor = Color.BLACK;
    //选中的文字字体颜色
    public int selectedTextColor = Color.RED;
    public float scrollOffset;


    public LoopPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化数据源，整个假数据
        dataList.add("No");
        dataList.add("A");
        dataList.add("B");
        dataList.add("C");
        dataList.add("D");

        //初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // Centre alignment makes centerX the middle of each string, not its left edge.
        paint.setTextAlign(Paint.Align.CENTER);
        //处理touch事件
        setOnTouchListener(new TouchDispatcher2(this, 4));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制数据集合中的字符串文字
        if (dataList == null || dataList.size() == 0) {
            // Nothing is drawn for a null or empty list.
            return;
        }
        //View 的中心点位置
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        //获取每个数据的高度
        int itemHeight = getItemHeight();

        for (int i = 0; i < dataList.size(); i++) {
            //计算当前数据相对选中项的偏移量
            int itemOffset = (i - selectedIndex) * itemHeight;
            //计算绘制文字的位置
            int y = centerY + itemOffset;
            //判断颜色，如果是中间位置 ==> 颜色是 selectedTextColor
            if (i == selectedIndex) {
                paint.setColor(selectedTextColor);
            } else {
                paint.setColor(textColor);
            }
            //画文字了
            canvas.drawText((String) dataList.get(i), centerX, y, paint);
            //循环打底的操作（实现首尾相连的核心）
            if (itemOffset < -centerY) {
                canvas.drawText((String) dataList.get(i), centerX, ViewUtils4.computeListSize(dataList, itemHeight, y), paint);
            } else if (itemOffset > centerY) {
                // Example: 5 items, item height 50, view height 200 (centerY 100), selectedIndex
                // 0. Item 4 has offset 200 > 100, so its y of 300 is below the view; the copy goes
                // to 300 - 250 = 50, one row above item 0.
                canvas.drawText((String) dataList.get(i), centerX, y - dataList.size() * itemHeight, paint);
            }
        }
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 1.75 is 17.5,
     * giving 18.
     */
    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public void setTextSize(int textSize) {
        // The argument is taken in dp, not pixels.
        this.textSize = dpToPx(textSize);
        paint.setTextSize(this.textSize);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    public void setItemSpacing(int itemSpacing) {
        // Also taken in dp; getItemHeight reads it on the next draw.
        this.itemSpacing = dpToPx(itemSpacing);
        invalidate();
    }

    public void setDataList(List<String> dataList) {
        // The list is kept by reference, so later changes to it show at the next draw.
        this.dataList = dataList;
        invalidate();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    private int getItemHeight() {
        // 获取每个数据的高度，也就是使用paint测量文字的高度，在加上间距，即可
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Row height is the font's full top-to-bottom span plus the spacing.
        int itemHeight = fontMetricsInt.bottom - fontMetricsInt.top + itemSpacing;
        return itemHeight;
    }

    /**
     * Math.round snaps the distance to whole items. With item height 50, 120 gives round(2.4) = 2,
     * so the index drops by 2; -80 gives round(-1.6) = -2, so it rises by 2.
     */
    public static void scrollBy(LoopPickerView loopPickerView, float scrollDistance) {
        // 得到某个数据项的实际高度 = 文字尺寸 + 上下间距之和
        int itemSize = loopPickerView.getItemHeight();
        // 拿到View的总高度
        loopPickerView.getHeight();
        //拿到滑动的距离， ps 四舍五入滑动item大小的倍数
        int itemOffset = Math.round(scrollDistance / itemSize) * itemSize;
        //计算当前的 selectedIndex
        int selectedIndex = loopPickerView.selectedIndex - (itemOffset / itemSize);
        //处理边界情况
        if (selectedIndex < 0){
            // Wraps by one list length: index 1 moved back by 2 gives -1, then 4 with five items.
            selectedIndex += loopPickerView.dataList.size();
        }else if (selectedIndex >= loopPickerView.dataList.size()){
            selectedIndex -= loopPickerView.dataList.size();
        }
        //重绘一下
        loopPickerView.selectedIndex = selectedIndex;
        loopPickerView.invalidate();
    }

}
