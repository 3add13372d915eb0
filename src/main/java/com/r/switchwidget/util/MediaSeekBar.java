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
 * Volume bar for AudioManager stream 3 (STREAM_MUSIC). Dragging sets the stream volume (SeekBarKindHandler
 * kind 5); while attached, a settings observer (SettingsObserver type 7) follows volume changes made elsewhere.
 */
public class MediaSeekBar extends FrameLayout {
    public final AudioManager audioManager;
    public final SeekBar seekBar;
    public final SettingsObserver volumeObserver;

    public MediaSeekBar(Context context) {
        this(context, null);
    }

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.seekBar = new SeekBar(context);
        this.seekBar.setMax(this.audioManager.getStreamMaxVolume(3));
        this.seekBar.setProgress(this.audioManager.getStreamVolume(3));
        this.seekBar.setOnSeekBarChangeListener(new SeekBarKindHandler(this, 5));
        addView(this.seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.volumeObserver = new SettingsObserver(this, new Handler(), 7);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.seekBar.setProgress(this.audioManager.getStreamVolume(3));
        // Volume changes are written to the system settings table, so watching it catches keys and other apps.
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.volumeObserver);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(this.volumeObserver);

    }
}
