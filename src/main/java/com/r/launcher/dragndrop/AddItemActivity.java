/*
 * Confirmation screen for a pin-item request sent by the system: it shows a live preview of a
 * requested shortcut and either places it on the workspace or closes. onCreate reads the request
 * from the intent, finishing at once if there is none, and builds the preview. The button
 * handlers, onCancelClick and onPlaceAutomaticallyClick, both use the stored request. Placing a
 * shortcut queues it through InstallShortcutReceiver, flushes the queue when the launcher is
 * attached, accepts the request and then closes the screen.
 */
package com.r.launcher.dragndrop;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.InstallShortcutReceiver;
import com.r.launcher.LauncherModel;
import com.r.launcher.compat.PinItemRequestCompat;
import com.r.launcher.cool.R;
import com.r.launcher.widget.LivePreviewWidgetCell;

import java.lang.ref.Reference;

import unnamed.ActivityShortcut;
import unnamed.LauncherAppState;
import unnamed.PendingShortcut;
import unnamed.PinItemShortcut;
import unnamed.ShortcutPinItem;
import unnamed.WidgetPreviewHolder;

@TargetApi(Build.VERSION_CODES.N_MR1)
public class AddItemActivity extends AppCompatActivity {
    public LauncherAppState mApp;
    public PinItemRequestCompat mRequest;
    public LivePreviewWidgetCell mWidgetCell;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        PinItemRequestCompat request = null;
        // The pin-item extra exists only from API 26, so on older versions request stays null and
        // the activity finishes straight away.
        if (Build.VERSION.SDK_INT >= 26) {
            Parcelable parcelableExtra = intent.getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST");
            if (parcelableExtra != null) {
                request = new PinItemRequestCompat(parcelableExtra);
            }
        }
        mRequest = request;
        PinItemRequestCompat pinItemRequestCompat = mRequest;
        // A missing or unparcelable request leaves nothing to confirm, so the screen closes before
        // any layout is set.
        if (pinItemRequestCompat == null) {
            finish();
            return;
        }
        setTitle(R.string.action_add_to_workspace);
        LauncherAppState instance = LauncherAppState.getInstance(this);
        mApp = instance;
        setContentView(R.layout.add_item_confirmation_activity);
        mWidgetCell = (LivePreviewWidgetCell) findViewById(R.id.widget_cell);
        // Type 1 is the platform's shortcut request type; for any other type the preview cell is
        // never filled in.
        if (((Integer) pinItemRequestCompat.invokeMethod("getRequestType")).intValue() == 1) {
            ShortcutPinItem shortcutPinItem = new ShortcutPinItem(mRequest, this);
            WidgetPreviewHolder widgetPreviewHolder = new WidgetPreviewHolder(shortcutPinItem);
            // The widget view's tag carries the shortcut wrapper, and the preview is built from
            // the same ShortcutPinItem instance.
            mWidgetCell.getWidgetView().setTag(new ActivityShortcut(shortcutPinItem));
            mWidgetCell.applyFromItem(widgetPreviewHolder, null);
            mWidgetCell.renderPreview();
        }
    }

    public void onCancelClick(View view) {
        finish();
    }

    public void onPlaceAutomaticallyClick(View view) {
        // Other request types fall through without accepting or finishing, so for them the screen
        // stays open.
        if (((Integer) mRequest.invokeMethod("getRequestType")).intValue() == 1) {
            PinItemShortcut pinItemShortcut = new PinItemShortcut(mRequest.getShortcutInfo());
            PendingShortcut pendingShortcut = new PendingShortcut(pinItemShortcut, this);
            Reference callbacks = LauncherAppState.getInstance(this).model.callbacks;
            // The queue is flushed right away only while the launcher is attached to the model
            boolean launcherLoaded = (callbacks != null ? (LauncherModel.Callbacks) callbacks.get() : null) != null;
            // The shortcut is always saved to the pending queue in the launcher prefs first, so it
            // is not lost if no flush happens now.
            InstallShortcutReceiver.queuePendingShortcut(getSharedPreferences("com.r.launcher.prefs", 0), pendingShortcut);
            // When the install queue is in use, or the launcher is not loaded, the queued entry is
            // left to be flushed later.
            if (!InstallShortcutReceiver.useInstallQueue && launcherLoaded) {
                InstallShortcutReceiver.flushInstallQueue(this);
            }
            ((Boolean) mRequest.invokeMethod("accept")).booleanValue();
            finish();
        }
    }
}
