/*
 * A loading view that shows a sponsored-loading message built from a string resource with the
 * number 3, and keeps a Runnable that is dropped once the view is hidden with GONE.
 */
package com.r.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.r.launcher.cool.R;

public class ChayeAdLoadingView extends RelativeLayout {
    public TextView loadingText;
    public Runnable runTask = null;


    public ChayeAdLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChayeAdLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The lookup runs after inflation, so loading_text must be a child in the inflated layout.
        loadingText = findViewById(R.id.loading_text);

        int time = 3;
        String s = getResources().getString(R.string.chaye_loading_sponsored, time);
        loadingText.setText(s);
    }

    public void setRunTask(Runnable r) {
        runTask = r;
    }

    public void setDelayTime(long duration) { }
    public void setCountdown(boolean c) { }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE clears the task, while INVISIBLE keeps it.
        if (GONE == visibility) {
            runTask = null;
        }
    }
}
