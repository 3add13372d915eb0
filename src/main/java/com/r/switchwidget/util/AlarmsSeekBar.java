package com.r.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import unnamed.SeekBarKindHandler;
import unnamed.SettingsObserver;

/**
 * Volume bar for AudioManager stream 4 (STREAM_ALARM). Dragging sets the stream volume (SeekBarKindHandler
 * kind 1); while attached, a settings observer (SettingsObserver type 0) follows volume changes made elsewhere.
 */
public class AlarmsSeekBar extends FrameLayout {
    public final AudioManager audioManager;
    public final SeekBar seekBar;
    public final SettingsObserver volumeObserver;

    public AlarmsSeekBar(Context context) {
        this(context, null);
    }

    public AlarmsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.seekBar = new SeekBar(context);
        this.seekBar.setMax(this.audioManager.getStreamMaxVolume(4));
        this.seekBar.setProgress(this.audioManager.getStreamVolume(4));
        this.seekBar.setOnSeekBarChangeListener(new SeekBarKindHandler(this, 1));
        addView(this.seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.volumeObserver = new SettingsObserver(this, new Handler(), 0);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.seekBar.setProgress(this.audioManager.getStreamVolume(4));
        // Volume changes are written to the system settings table, so watching it catches keys and other apps.
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.volumeObserver);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(this.volumeObserver);

    }
}
