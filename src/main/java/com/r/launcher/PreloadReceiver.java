package com.r.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.ActionRunnable4;
import unnamed.LauncherAppState;

/**
 * Receiver for loading a workspace from resource xml
 */
public class PreloadReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final LauncherProvider contentProvider = (LauncherProvider) LauncherAppState.provider;
        // Without a provider the broadcast is ignored.
        if (contentProvider != null) {
            // getIdentifier returns 0 for an unknown name, the same value used when the extra is
            // missing.
            final String customWorkspaceName = intent.getStringExtra("com.r.launcher.action.EXTRA_WORKSPACE_NAME");

            // Set workspace resource id as specified by the intent extra, else set it to 0.
            final int customWorkspaceResId = !TextUtils.isEmpty(customWorkspaceName) ?
                    context.getResources().getIdentifier(customWorkspaceName, "xml", "com.r.launcher")
                    : 0;

            // Load the workspace on a background thread.
            new Thread(new ActionRunnable4(customWorkspaceResId, 8, contentProvider)).start();
        }
    }
}
