/*
 * Title section that inflates edititem_title and reports edits through a TextChangeListener;
 * setTitle stores the title on SectionView and also writes it into the EditText.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.r.launcher.cool.R;

import unnamed.TextChangeListener;
import unnamed.TitleSetListener;

public class TitleView extends SectionView {
    public final EditText titleEdit;
    public TitleSetListener titleSetListener;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 填充布局
        LayoutInflater.from(context).inflate(R.layout.edititem_title, this, true);

        // 初始化视图组件
        titleEdit = findViewById(R.id.ed_title);

        titleEdit.addTextChangedListener(new TextChangeListener(this, 5));

    }
    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        // setText notifies the watcher added in the constructor, so titles set in code reach
        // TextChangeListener as well.
        titleEdit.setText(title);

    }
    public void setTitleSetListener(TitleSetListener titleSetListener) {
        this.titleSetListener = titleSetListener;
    }
}
