package unnamed;

import android.app.Activity;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.r.switchwidget.SwitchViewImageView;

/**
 * "Sound" switch: cycles the ringer through normal, vibrate and silent. iconResIds are indexed
 * 0 silent, 1 ring, 2 vibrate (the order FlowCollectHelper gives); receiver is a
 * ReceiverDispatcher of type 4 that redraws on ringer mode changes.
 */
public final class ImageCycler extends SwitchItem {
    public int[] iconResIds;
    public ReceiverDispatcher receiver;
    public AudioManager manager;
    public SwitchViewImageView imageView;

    public ImageCycler(Activity activity) {
        super(activity);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /** Icon index for the current ringer mode. */
    public int nextIndex() {
        switch (this.manager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                return 0;
            case AudioManager.RINGER_MODE_VIBRATE:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public void bindView(SwitchViewImageView imageView) {
        this.imageView = imageView;
        imageView.setImageResource(this.iconResIds[nextIndex()]);
        ReceiverCompat.registerReceiver(this.context, this.receiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION), 4);
    }

    @Override
    public void unregister() {
        this.context.unregisterReceiver(this.receiver);
    }

    /** Normal goes to vibrate, vibrate to silent, silent back to normal (guessed order). */
    @Override
    public void toggle() {
        final int mode;
        switch (this.manager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                mode = AudioManager.RINGER_MODE_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                mode = AudioManager.RINGER_MODE_SILENT;
                break;
            default:
                mode = AudioManager.RINGER_MODE_NORMAL;
        }
        this.savedState = mode;
        try {
            // Silent mode needs Do Not Disturb access on newer systems; without it nothing changes.
            this.manager.setRingerMode(mode);
        } catch (SecurityException ex) {
        }
    }
}
