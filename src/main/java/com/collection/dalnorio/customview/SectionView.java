/*
 * Abstract LinearLayout base for the edit sections: it rejects a null context, stores a plain
 * title string with a getter and setter, and offers a setViewListener hook that does nothing
 * unless a subclass overrides it.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ApiCompat2;
import unnamed.ViewListener3;

public abstract class SectionView extends LinearLayout {
    public String title;
    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context==null){
            ApiCompat2.throwIllegalArgument("Context cannot be null");
            throw null;
        }
    }
    // 添加通用方法
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // 子类可以重写的通用回调
    public void setViewListener(ViewListener3 listener) {

    }
}
