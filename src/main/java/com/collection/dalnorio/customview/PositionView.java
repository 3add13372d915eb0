/*
 * Position section row that inflates edititem_position and exposes its title text view and
 * container as public fields for callers to fill and wire up; it attaches no listeners of its own.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

public class PositionView extends SectionView {
    public final TextView titleView;
    public final LinearLayout container;

    public PositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
// 填充布局
        LayoutInflater.from(context).inflate(R.layout.edititem_position, this, true);

        // 初始化视图组件
        ImageView imageView = findViewById(R.id.iv_position);
        titleView = findViewById(R.id.ed_title);
        container = findViewById(R.id.ll_position);
    }
}
