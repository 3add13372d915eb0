/*
 * Permission section row: it inflates edititem_permission, restores its switch from the
 * PermissionSwitch preferences file, and hands later toggles to a PermissionCheckListener, keeping
 * an editor on that same file as a public field. Two static helpers report whether the app may
 * draw overlays and whether any of its notification listener services is enabled. The overlay
 * check chooses its path by API level, using reflection below 23.
 */
package com.collection.dalnorio.customview;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.r.launcher.cool.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.PermissionCheckListener;

public class PermissionView extends SectionView {
    public final Context context;
    public final LinearLayout container;
    public final SwitchMaterial switchView;
    /**
     * Edits made through this editor reach the PermissionSwitch file only once they are committed
     * or applied.
     */
    public final SharedPreferences.Editor editor;
    public static final int UNSET = 0;
    public PermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // 填充布局
        LayoutInflater.from(context).inflate(R.layout.edititem_permission, this, true);

        // 初始化视图组件
        ImageView imageView = findViewById(R.id.iv_permission);
        container = findViewById(R.id.ll_permission);
        switchView = findViewById(R.id.switch_4);
        SharedPreferences switchPreferences = context.getSharedPreferences("PermissionSwitch", Context.MODE_PRIVATE);
        editor = switchPreferences.edit();
        // Key aSwitch4 defaults to off when it has never been saved.
        boolean isChecked = switchPreferences.getBoolean("aSwitch4", false);
        switchView.setChecked(isChecked);
        // The listener is attached after setChecked, so restoring the saved state does not trigger
        // it.
        switchView.setOnCheckedChangeListener(new PermissionCheckListener(this, 8));
    }

    // 判断悬浮窗权限
    public static boolean hasOverlayPermission(Context context) {

        if (Build.VERSION.SDK_INT < 23) { //6.0才用动态权限
            // Below API 23 the check goes through reflection: the app-ops service name is read
            // from Context, the service is fetched, and AppOpsManager.checkOp is invoked; any
            // reflection or invocation failure counts as not granted.
            try {
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                // The field is static, so the object passed to get is ignored.
                Object value = field.get(clazz);
                if (value instanceof String) {
                    String serviceName = (String) value;
                    Method method = clazz.getMethod("getSystemService", String.class);  // 获得getSystemService的方法对象
                    Object appOpsManager = method.invoke(context, serviceName); // appOpsManager 是 android.app.AppOpsManager 的实例。
                    /**
                     * AppOpsManager system_alert_window权限专用方法
                     */
                    Class mAppOpsManagerClass = Class.forName("android.app.AppOpsManager");    // 获得AppOpsManager的Class对象
                    Field field1 = mAppOpsManagerClass.getDeclaredField("MODE_ALLOWED");         // 获得MODE_ALLOWED的字段
                    field1.setAccessible(true);
                    Method method1 = mAppOpsManagerClass.getMethod("checkOp", int.class, int.class, String.class); //AppOpsManager类的checkOp方法。
                    // Passes the op code, the calling uid from Binder and this package name; the
                    // result comes back boxed as an Integer.
                    Object opResult = method1.invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName());    // 获得权限
                    // Granted only when the returned mode equals the MODE_ALLOWED value read from
                    // AppOpsManager; any other mode counts as denied.
                    return (int) opResult == field1.getInt(mAppOpsManagerClass);
                }
            } catch (Exception e) {
                return false;
            }
            // Reached when APP_OPS_SERVICE does not hold a String, which is treated as not
            // granted.
            return false;
        } else {
            // On API 26 and up, only MODE_ALLOWED counts as granted. API 23 to 25 use
            // Settings.canDrawOverlays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // A missing app-ops service is reported as not granted rather than throwing.
                if (appOpsMgr == null)
                    return false;

                // checkOpNoThrow returns a mode instead of throwing SecurityException when the uid
                // and package do not match.
                int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED;
            } else {
                return Settings.canDrawOverlays(context);
            }
        }
    }
    // 判断通知栏监听权限
    public static boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        // The secure setting lists enabled listener components as flattened names joined by ':';
        // null or empty means none is enabled.
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // Entries that fail to parse give null and are skipped; a package match alone is
                // enough, so any listener service of this app makes the result true.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
