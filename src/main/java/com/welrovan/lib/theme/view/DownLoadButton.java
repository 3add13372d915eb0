/*
 * A text view that paints its own download fill: setState and setDownLoadProgress each keep item
 * and progress in step, then updateText picks the label and invalidate has onDraw repaint the bar
 * under the text. The constructor's click handler passes item, not progress, to the last listener
 * given; with none set a tap does nothing.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.OnItemSelectedListener;

/**
 * The theme store's download button. Its state is 0 (not downloaded), 1 (downloading, the
 * progress fills the button from the left) or 2 (downloaded, ready to apply); a tap reports the
 * current state to the listener as the selected item.
 */
public class DownLoadButton extends TextView {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADED = 2;

    public OnItemSelectedListener listener;
    /** The state a tap reports. */
    public int item;
    private int progress;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownLoadButton(Context context) {
        this(context, null);
    }

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x66 is 102 of 255, so the bar is white at about 40% opacity over the button's
        // background.
        progressPaint.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
        setGravity(android.view.Gravity.CENTER);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(item, v);
            }
        });
        // item starts at 0, so a new button shows the download label.
        updateText();
    }

    public void setOnDownLoadButtonClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return item;
    }

    public void setState(int state) {
        item = state;
        // A downloading state keeps the current percent; downloaded forces 100 and any other value
        // resets it to 0.
        if (state != STATE_DOWNLOADING) {
            progress = state == STATE_DOWNLOADED ? 100 : 0;
        }
        updateText();
        invalidate();
    }

    /** Shows a download percent (0..100); 100 means the theme is downloaded. */
    public void setDownLoadProgress(int percent) {
        // Out-of-range input is clamped: 130 gives 100 and state 2, while -5 gives 0 and state 1,
        // shown as 0% with no bar.
        progress = Math.max(0, Math.min(100, percent));
        item = progress >= 100 ? STATE_DOWNLOADED : STATE_DOWNLOADING;
        updateText();
        invalidate();
    }

    public int getDownLoadProgress() {
        return progress;
    }

    private void updateText() {
        switch (item) {
            case STATE_DOWNLOADING:
                setText(progress + "%");
                break;
            case STATE_DOWNLOADED:
                setText(com.r.launcher.cool.R.string.theme_apply);
                break;
            default:
                setText(com.r.launcher.cool.R.string.theme_download);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text stays on top; at width 300 and 40% the bar is 120
        // px wide.
        if (item == STATE_DOWNLOADING && progress > 0) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
