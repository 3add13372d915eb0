/*
 * Full-screen pattern unlock screen that other code opens through start, passing a request code
 * that picks the layout, title and icon. The request code travels as an intent extra and is read
 * in onCreate to fill the header. Code 1103 also names a target component whose app icon and label
 * are shown, and which launchTargetApp can open later. When a preference allows it on Android M or
 * later, a fingerprint helper is created alongside the pattern view, and onDestroy tears both
 * down. Pattern input goes to a CallbackHolder built around this activity.
 */
package com.r.launcher.locker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import java.lang.ref.WeakReference;

import unnamed.CallbackHolder;
import unnamed.FingerprintCallback;
import unnamed.FingerprintHelper;
import unnamed.FingerprintState;
import unnamed.LauncherPrefs;
import unnamed.LauncherUtils3;
import unnamed.SlideTransition;
import unnamed.TaskRunner3;

public class UnlockPatternActivity extends AppCompatActivity {

    /**
     * Created in onCreate only when fingerprint unlock is enabled and the device runs Android M or
     * later, so it may stay null; onDestroy checks for that.
     */
    public FingerprintHelper mFingerprintHelper;
    /**
     * The helper holds this callback only through a WeakReference, so this field is the strong
     * reference that keeps it alive until onDestroy clears it.
     */
    public FingerprintCallback mFingerprintCallback;
    public LockPatternView patternView;
    /**
     * Set only for request code 1103; launchTargetApp does nothing while it is null.
     */
    public ComponentName mComponentName;
    /**
     * The request code from the intent, 1100 when absent; 1101 to 1106 each select a header in
     * onCreate.
     */
    public int mode;
    /**
     * The stored unlock pattern from LauncherPrefs, loaded in onCreate.
     */
    public String lockKey;

    public UnlockPatternActivity() {
        super();
        mFingerprintCallback = new FingerprintCallback(this);
    }

    /**
     * Launches the unlock screen; the icon is only shown for request code 1104, and componentName
     * is read as a flattened component name.
     */
    public static void start(Context context, int requestCode, String componentName, Bitmap icon) {
        Intent intent = new Intent(context, UnlockPatternActivity.class);

        intent.putExtra("extra_requestcode_tag", requestCode);
        Bundle bundle = new Bundle();
        // The bitmap goes inside a nested Bundle under extra_bundle, which is where onCreate looks
        // for it in mode 1104.
        bundle.putParcelable("extra_icon_bitmap", icon);
        intent.putExtra("extra_bundle", bundle);

        // A null or empty name adds no extra, so onCreate then sees no component.
        if (componentName != null && !componentName.isEmpty()) {
            intent.putExtra("extra_componentname", componentName);
        }

        // Every code except 1103 is started for a result and so needs the context to be an
        // Activity; 1103 uses a plain start, so no result comes back.
        if (requestCode != 1103) {
            try {
                ((Activity)context).startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                // On any failure the launch is retried once with FLAG_ACTIVITY_NEW_TASK; if that
                // also fails, the exception reaches the caller.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Activity)context).startActivityForResult(intent, requestCode);
            }
        } else {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fingerprint unlock defaults to on when the preference was never written; the SDK check
        // matters because the fingerprint API first appeared in Android M.
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("pref_common_unlock_by_fingerprint",
                true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            mFingerprintHelper = new FingerprintHelper(this);
            mFingerprintHelper.callbackRef = new WeakReference<>(mFingerprintCallback);
        }


        String componentName = getIntent().getStringExtra("extra_componentname");
        ComponentName cn = null;
        if (componentName != null) {
            // unflattenFromString returns null for a string without a '/' separator, which the
            // later null checks cover.
            cn = ComponentName.unflattenFromString(componentName);
        }

        int requestcode = getIntent().getIntExtra("extra_requestcode_tag", 1100);
        // The app-lock layout is used only when a target app other than the app-lock package
        // itself is being unlocked; code 1103 with no component falls back to the standard layout.
        if (requestcode == 1103 && cn != null && !TextUtils.equals(cn.getPackageName(), "com.oreo.launcher.applock")) {
            setContentView(R.layout.unlock_pattren_activity_layout_for_app_lock);
        } else {
            setContentView(R.layout.unlock_pattren_activity_layout);
        }

        ImageView titleIconView = (ImageView) findViewById(R.id.titleIcon);
        TextView titleTextView = (TextView) findViewById(R.id.titleText);
        TextView messageTextView = (TextView) findViewById(R.id.messageText);
        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.title_bg);

        // Same extra and default as requestcode above.
        mode = getIntent().getIntExtra("extra_requestcode_tag", 1100);
        lockKey = LauncherPrefs.getUnlockPattern(this);
        switch(mode) {
            case 1101: {
                titleIconView.setImageResource(R.drawable.unlock_hide_apps);
                titleTextView.setText(R.string.hide_apps_show_title);
                messageTextView.setText(R.string.unlock_draw_pattern);
                break;
            }
            case 1102: {
                titleIconView.setImageResource(R.drawable.setting_security_and_privacy_pattern_title_icon);
                titleTextView.setText(R.string.pref_common_security_and_privacy_title);
                messageTextView.setText(R.string.unlock_draw_pattern);
                break;
            }
            case 1103: {
                if (cn != null && !TextUtils.equals(cn.getPackageName(), "com.oreo.launcher.applock")) {
                    // In the app-lock layout the status bar turns white and gets dark icons so
                    // they stay readable.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                    SlideTransition.setDarkStatusBar(this);
                }
                lockKey = LauncherPrefs.getUnlockPattern(this);
                mComponentName = cn;
                PackageManager pm = getPackageManager();
                try {
                    // The app-lock package gets its own icon and an empty title instead of a label
                    // looked up from the package manager.
                    if (TextUtils.equals(mComponentName.getPackageName(), "com.oreo.launcher.applock")) {
                        titleIconView.setImageDrawable(getResources().getDrawable(R.drawable.app_lock));
                        titleTextView.setText("");
                        messageTextView.setText(R.string.unlock_draw_pattern);
                    } else {
                        // Throws NameNotFoundException when the package is not installed; the
                        // catch below then leaves the layout's default header.
                        ApplicationInfo appInfo = pm.getApplicationInfo(mComponentName.getPackageName(), 0);
                        Drawable appIcon = pm.getApplicationIcon(appInfo);
                        String appName = pm.getApplicationLabel(appInfo).toString();
                        titleIconView.setImageDrawable(appIcon);
                        titleTextView.setText(appName);
                        messageTextView.setText(R.string.unlock_draw_pattern);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            }
            case 1104: {
                // The bitmap that start placed under extra_bundle; a null bitmap leaves the icon
                // view empty.
                Bundle b = (Bundle) getIntent().getBundleExtra("extra_bundle");
                titleIconView.setImageBitmap((Bitmap)b.getParcelable("extra_icon_bitmap"));
                titleTextView.setText(R.string.editmode_private_folder_title);
                messageTextView.setText(R.string.unlock_draw_pattern);
                break;
            }
            case 1105: {
                titleIconView.setImageResource(R.drawable.guest_mode_on);
                titleTextView.setText(R.string.guest_mode_enter);
                // Entering guest mode shows the title in green, leaving it shows red.
                titleTextView.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                messageTextView.setText(R.string.unlock_draw_pattern);
                break;
            }
            case 1106: {
                titleIconView.setImageResource(R.drawable.guest_mode_off);
                titleTextView.setText(R.string.guest_mode_exit);
                titleTextView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                messageTextView.setText(R.string.unlock_draw_pattern);
                break;
            }
            // Any other code, including the default 1100, keeps the header as the layout defines
            // it.
            default: {
                break;
            }
        }

        patternView = (LockPatternView) findViewById(R.id.unlockPattern);
        // With saving disabled, the view does not restore a half-drawn pattern after the activity
        // is recreated.
        patternView.setSaveEnabled(false);
        patternView.setFocusable(false);
        patternView.setOnPatternListener(new CallbackHolder(this));
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        // getRealMetrics measures the whole display including system bars, so the threshold
        // compares the full physical height.
        getWindowManager().getDefaultDisplay().getRealMetrics(mDisplayMetrics);
        if (mDisplayMetrics.heightPixels > 1280) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (metrics != null && metrics.widthPixels > 0) {
                // For example, a 1080 px wide screen gets 1080 * 0.07 = 75.6, cast down to 75 px
                // of padding on every side.
                int padding = (int) (metrics.widthPixels * 0.07f);
                patternView.setPadding(padding, padding, padding, padding);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Stop any pending fingerprint authentication and drop the helper's references
        if (mFingerprintHelper != null) {
            CancellationSignal cancellationSignal = mFingerprintHelper.cancellationSignal;
            // The signal is cancelled only while the helper's state is not 1; setting state to 1
            // first marks it so a later pass skips the cancel.
            if (cancellationSignal != null && mFingerprintHelper.state != 1) {
                mFingerprintHelper.state = 1;
                cancellationSignal.cancel();
                mFingerprintHelper.cancellationSignal = null;
            }
            // Clearing every field that can reach the activity or its callbacks stops the helper
            // from keeping them reachable after destruction.
            mFingerprintHelper.handler = null;
            mFingerprintHelper.fingerprintManager = null;
            mFingerprintHelper.callbackRef = null;
            mFingerprintHelper.cancellationSignal = null;
            mFingerprintHelper.context = null;
            FingerprintState fingerprintState = mFingerprintHelper.fingerprintState;
            if (fingerprintState != null) {
                fingerprintState.context = null;
                fingerprintState.listener = null;
                fingerprintState.handler = null;
                mFingerprintHelper.fingerprintState = null;
            }
            mFingerprintHelper = null;
        }
        mFingerprintCallback = null;
        super.onDestroy();
        // Frees the pattern view's resources before dropping the reference.
        patternView.release();
        patternView = null;
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Opens the app named by the request-1103 component through LauncherUtils3.createLaunchIntent.
     * It does nothing for other modes or for the app-lock package itself, and a failed launch is
     * ignored.
     */
    public final void launchTargetApp() {
        if (mComponentName != null) {
            if (!TextUtils.equals(mComponentName.getPackageName(), "com.oreo.launcher.applock")) {
                String className = mComponentName.getClassName();
                Intent launcherIntent = LauncherUtils3.createLaunchIntent(mComponentName.getPackageName(), className);
                try {
                    startActivity(launcherIntent);
                } catch (Exception ignore) {}
            }
        }
    }


    /**
     * Created once per activity instance from this activity and 26.
     */
    public final TaskRunner3 delayedTask = new TaskRunner3(this, 26);
}
