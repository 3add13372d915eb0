package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.SyncStatusObserver;

import com.r.switchwidget.SwitchViewImageView;

/**
 * "Autosync" switch: turns the master account auto-sync on and off. iconResIds are indexed 0 off,
 * 1 on. While bound it follows sync setting changes made elsewhere.
 */
public final class AutoSyncToggle extends SwitchItem implements SyncStatusObserver {
    public int[] iconResIds;
    public SwitchViewImageView imageView;
    public Object statusHandle;

    public AutoSyncToggle(Activity activity) {
        super(activity);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    private void showState() {
        this.imageView.setImageResource(this.iconResIds[ContentResolver.getMasterSyncAutomatically() ? 1 : 0]);
    }

    @Override
    public void bindView(SwitchViewImageView imageView) {
        this.imageView = imageView;
        showState();
        this.statusHandle = ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS, this);
    }

    @Override
    public void unregister() {
        if (this.statusHandle != null) {
            ContentResolver.removeStatusChangeListener(this.statusHandle);
            this.statusHandle = null;
        }
    }

    /** Called on a binder thread; the icon is redrawn on the view's thread. */
    @Override
    public void onStatusChanged(int which) {
        final SwitchViewImageView view = this.imageView;
        if (view != null) {
            view.post(this::showState);
        }
    }

    @Override
    public void toggle() {
        final boolean on = !ContentResolver.getMasterSyncAutomatically();
        this.savedState = on ? 1 : 0;
        ContentResolver.setMasterSyncAutomatically(on);
        showState();
    }
}
