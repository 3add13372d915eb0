/*
 * A GridView that starts a new background thread running ActionRunnable5 with itself and 18 from
 * either constructor, and keeps a public tip position that is -1 until set.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import unnamed.ActionRunnable5;
import unnamed.OnTipListener;

public class MyGridView extends GridView {


    public int tipPosition = -1;
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Thread(new ActionRunnable5(this, 18)).start();
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Thread(new ActionRunnable5(this, 18)).start();
    }

    public void setOnTipListener(OnTipListener onTipListener) {
    }

    /**
     * Synchronized on the view, so this write waits for any other synchronized call on the same
     * view to finish.
     */
    public synchronized void setTipPosition(int position) {
        tipPosition = position;
    }
}
