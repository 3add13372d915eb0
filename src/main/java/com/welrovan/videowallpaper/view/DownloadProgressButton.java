package com.welrovan.videowallpaper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The video preview's button: a text button that, while a download runs (state 1), fills from the left with
 * the download's progress and shows it as a percentage; in state 0 it shows its current text.
 */
public class DownloadProgressButton extends AppCompatTextView {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_NORMAL;
    private int progress;
    private CharSequence currentText = "";

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        fillPaint.setColor(Color.argb(0x80, 0x33, 0x99, 0xFF));
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        setText(state == STATE_DOWNLOADING ? progress + "%" : currentText);
    }

    /** Progress in percent (0-100); shown only while downloading. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        if (state == STATE_DOWNLOADING) {
            setText(this.progress + "%");
        }
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        currentText = text;
        if (state != STATE_DOWNLOADING) {
            setText(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_DOWNLOADING) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fillPaint);
        }
        super.onDraw(canvas);
    }
}
