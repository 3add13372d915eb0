package com.r.switchwidget.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.content.IntentFilter;
import unnamed.BroadcastDispatcher;
import unnamed.ReceiverCompat;
import unnamed.SeekBarKindHandler;
import unnamed.SettingsObserver;

/**
 * Volume bar for AudioManager stream 2 (STREAM_RING). Dragging sets the stream volume (SeekBarKindHandler
 * kind 6); while attached, a settings observer (SettingsObserver type 8) follows volume changes made elsewhere.
 */
public class RingtoneSeekBar extends FrameLayout {
    public final AudioManager audioManager;
    public final SeekBar seekBar;
    public final SettingsObserver volumeObserver;
    public final BroadcastDispatcher ringerModeReceiver;

    public RingtoneSeekBar(Context context) {
        this(context, null);
    }

    public RingtoneSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.seekBar = new SeekBar(context);
        this.seekBar.setMax(this.audioManager.getStreamMaxVolume(2));
        this.seekBar.setProgress(this.audioManager.getStreamVolume(2));
        this.seekBar.setOnSeekBarChangeListener(new SeekBarKindHandler(this, 6));
        addView(this.seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.volumeObserver = new SettingsObserver(this, new Handler(), 8);
        this.ringerModeReceiver = new BroadcastDispatcher(this, 27);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.seekBar.setProgress(this.audioManager.getStreamVolume(2));
        // Volume changes are written to the system settings table, so watching it catches keys and other apps.
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.volumeObserver);
        // Silent and vibrate modes change the ring volume without a volume setting write.
        ReceiverCompat.registerReceiver(getContext(), this.ringerModeReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION), 4);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(this.volumeObserver);
        getContext().unregisterReceiver(this.ringerModeReceiver);
    }
}
