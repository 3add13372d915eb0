/*
 * Looks up this package's own grid_control content provider once, in the constructor, and keeps it
 * only when it is readable; buildContentUri then builds content URIs under its authority. EXECUTOR
 * is a shared single-thread executor, so tasks submitted to it run one at a time, in order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GridControlResolver {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final Context context;
    public ProviderInfo provider;

    public GridControlResolver(Context context) {
        this.context = context;
        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
        context.getPackageManager().resolveActivity(intent, 65664);
        // The authority is the package name plus ".grid_control", so it is never empty and the
        // isEmpty check always passes.
        String authority = context.getPackageName() + ".grid_control";
        ProviderInfo providerInfo = null;
        if (!TextUtils.isEmpty(authority)) {
            providerInfo = context.getPackageManager().resolveContentProvider(authority, 0);
        }
        this.provider = providerInfo;
        ProviderInfo providerInfo2 = this.provider;
        // Drop the provider when its read permission has not been granted.
        if (providerInfo2 != null && !TextUtils.isEmpty(providerInfo2.readPermission) && context.checkSelfPermission(this.provider.readPermission) != 0) {
            this.provider = null;
        }
    }

    public final Uri buildContentUri(String str) {
        return new Uri.Builder().scheme("content").authority(this.provider.authority).appendPath(str).build();
    }
}
