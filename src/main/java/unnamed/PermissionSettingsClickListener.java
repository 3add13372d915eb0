/*
 * One click listener serving three actions of EditActivity, chosen by actionId. Action 0 builds an
 * intent for the brand's app permission screen and starts it for a result. Action 1 runs the
 * activity's back handling. Any other value spins the clicked view and refreshes each widget in
 * the gallery list. Unmatched brands, and several failure paths, fall back to
 * PermissionPageUtils.defaultSettingsIntent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.views.PreviewEditRecyclerView;
import com.collection.widgetbox.widgets.WidgetWrapView;
import com.r.launcher.cool.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class PermissionSettingsClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 selects the spin-and-refresh action.
     */
    public final int actionId;
    public final EditActivity activity;

    public PermissionSettingsClickListener(EditActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        EditActivity activity = this.activity;
        switch (i) {
            case 0:
                Object brandRef = PermissionPageUtils.brand;
                String brand = PermissionPageUtils.brand;
                Intent intent = null;
                // Brands are tested in this order by case-sensitive substring, so the first match
                // wins and a brand must be lowercase to match.
                if (brand.contains("huawei")) {
                    intent = new Intent();
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                } else if (brand.contains("xiaomi")) {
                    String miuiVersionName;
                    BufferedReader bufferedReader = null;
                    Process process = null;
                    try {
                        // Runs getprop in a child process and keeps only its first output line;
                        // the reader and the process are released in finally whatever happens.
                        process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
                        bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                        miuiVersionName = bufferedReader.readLine();
                    } catch (IOException e) {
                        miuiVersionName = "";
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (process != null) {
                            process.destroy();
                        }
                    }
                    // An IOException, or no output at all (readLine returns null), leaves the name
                    // empty and selects the default intent.
                    if (TextUtils.isEmpty(miuiVersionName)) {
                        intent = PermissionPageUtils.defaultSettingsIntent(activity);
                    } else {
                        // The version number follows the first character of the version name.
                        int miuiVersion = 6;
                        try {
                            // A name like "x12" parses to 12 and gets the editor with its
                            // component, while "x8" gets the action-only intent; an unparsable
                            // name keeps 6 and falls to the default intent.
                            miuiVersion = Integer.parseInt(miuiVersionName.substring(1));
                        } catch (NumberFormatException e2) {
                            e2.printStackTrace();
                        }
                        if (miuiVersion >= 9) {
                            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
                            intent.putExtra("extra_pkgname", activity.getPackageName());
                        } else if (miuiVersion >= 7) {
                            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            intent.putExtra("extra_pkgname", activity.getPackageName());
                        } else {
                            intent = PermissionPageUtils.defaultSettingsIntent(activity);
                        }
                    }
                } else if (brand.contains("oppo")) {
                    intent = new Intent();
                    intent.putExtra("packageName", activity.getPackageName());
                    intent.setClassName("com.oppo.launcher", "com.oppo.launcher.shortcut.ShortcutSettingsActivity");
                    // The first target is kept only if some activity resolves it; otherwise the
                    // component is replaced by a second target, which is not checked before
                    // starting.
                    if (activity.getPackageManager().queryIntentActivities(intent, 65536).size() <= 0) {
                        intent.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity"));
                    }
                } else if (brand.contains("vivo")) {
                    intent = new Intent();
                    intent.putExtra("packagename", activity.getPackageName());
                    intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
                    // Same fallback check as the previous branch, with a second target that is
                    // also unchecked.
                    if (activity.getPackageManager().queryIntentActivities(intent, 65536).size() <= 0) {
                        intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity"));
                    }
                } else if (brand.contains("meizu")) {
                    // Only API levels below 24 get the vendor screen; newer ones use the default
                    // intent.
                    if (Build.VERSION.SDK_INT < 24) {
                        intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                        intent.putExtra("packageName", activity.getPackageName());
                        intent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity"));
                    } else {
                        intent = PermissionPageUtils.defaultSettingsIntent(activity);
                    }
                } else {
                    intent = PermissionPageUtils.defaultSettingsIntent(activity);
                }
                // A failed start is tried once more with the default settings intent, and a second
                // failure is ignored.
                try {
                    // Request code 100 identifies the result in the activity's result callback;
                    // both paths return, so control never falls into case 1.
                    activity.startActivityForResult(intent, 100);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        activity.startActivityForResult(PermissionPageUtils.defaultSettingsIntent(activity), 100);
                    } catch (Exception ignored) {
                    }
                    return;
                }
            case 1:
                activity.onBackPressed();
                return;
            default:
                // 720 degrees over 1000 ms is two full turns in one second, started whether or not
                // any refresh follows.
                view.animate().rotationBy(720.0f).setDuration(1000L).start();
                // Nothing is refreshed when editData is null or the rv_gallery view is absent.
                if (activity.editData != null) {
                    PreviewEditRecyclerView previewEditRecyclerView = (PreviewEditRecyclerView) activity.findViewById(R.id.rv_gallery);
                    if (previewEditRecyclerView != null) {
                        // Only children currently attached to the list are visited, so rows not
                        // laid out are not refreshed; children that are not WidgetWrapView are
                        // skipped.
                        for (int childIndex = 0; childIndex < previewEditRecyclerView.getChildCount(); childIndex++) {
                            View childAt = previewEditRecyclerView.getChildAt(childIndex);
                            if (childAt instanceof WidgetWrapView) {
                                EditActivity.refreshWidget((WidgetWrapView) childAt);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
