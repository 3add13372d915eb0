/*
 * Panel of five shortcut tiles (camera, light, clock, calculator and gallery) inflated into this
 * container. One click handler matches the clicked view against each tile and launches an app
 * through a chain of fallbacks. Camera tries a fixed list of camera components, then a generic
 * still-image intent. Clock tries the clock helper, a hard-coded clock package, an alarm-clock
 * lookup and then the set-alarm action. Calculator launches the first installed package whose name
 * contains "calcul", and the light tile opens the calendar selector.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.r.kkwidget.clock.ClockView;
import com.r.launcher.cool.R;
import com.r.slidingmenu.BaseContainer;
import com.weather.widget.LiuDigtalClock;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ShortcutPanel extends BaseContainer implements View.OnClickListener, SurfaceHolder.Callback {
    public final LinearLayout cameraLayout;
    public final Context context;
    public final LinearLayout calculatorLayout;
    public final LinearLayout lightLayout;
    public final LinearLayout galleryLayout;
    public final LinearLayout clockLayout;

    /**
     * The activity serves both as the container's host and as the context for inflation and
     * launches.
     */
    public ShortcutPanel(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.context = fragmentActivity;
        // Inflated with this as the parent, so the layout's views become children of the panel.
        View inflate = ((LayoutInflater) fragmentActivity.getSystemService("layout_inflater")).inflate(R.layout.sliding_bar_popularapp_viewpager_fragment1, this);
        this.cameraLayout = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_camera);
        this.lightLayout = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_light);
        this.clockLayout = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_clock);
        this.calculatorLayout = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_calculator);
        this.galleryLayout = (LinearLayout) inflate.findViewById(R.id.popularapp_layout_gallery);
        // All five tiles share this object as their listener, and onClick tells them apart by
        // reference.
        this.cameraLayout.setOnClickListener(this);
        this.lightLayout.setOnClickListener(this);
        this.clockLayout.setOnClickListener(this);
        this.calculatorLayout.setOnClickListener(this);
        this.galleryLayout.setOnClickListener(this);
    }

    /**
     * Nothing to reload, since the tiles never change.
     */
    @Override
    public void refresh() {
    }

    /**
     * Branches are chosen by comparing the clicked view with each tile field. Launch failures in
     * the camera and clock branches end in the unsupported toast, while gallery and calculator
     * failures are only logged.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        LinearLayout linearLayout = this.cameraLayout;
        Context context = this.context;
        if (view == linearLayout) {
            // Tried in array order, so an earlier entry wins when several are installed.
            ComponentName[] componentNameArr = {new ComponentName("com.android.camera", "com.android.camera.Camera"), new ComponentName("com.android.camera", "com.android.camera.CameraEntry"), new ComponentName("com.android.gallery3d", "com.android.camera.Camera"), new ComponentName("com.android.gallery3d", "com.android.camera.CameraLauncher"), new ComponentName("com.google.android.camera", "com.android.camera.Camera"), new ComponentName("com.google.android.camera", "com.android.camera.VideoCamera"), new ComponentName("com.oplus.camera", "com.oplus.camera.Camera"), new ComponentName("com.motorola.Camera", "com.motorola.Camera.Camera"), new ComponentName("com.sec.android.app.camera", "com.sec.android.app.camera.Camera"), new ComponentName("com.sonyericsson.android.camera", "com.sonyericsson.android.camera.CameraActivity"), new ComponentName("com.android.camera", "com.android.camera.ArcCamera"), new ComponentName("com.android.lgecamera", "com.android.lgecamera.ArcCamera"), new ComponentName("com.android.lgecamera", "com.android.lgecamera.CameraLoading"), new ComponentName("com.arcsoft.camera", "com.arcsoft.camera.ArcCameraApp"), new ComponentName("com.arcsoft.cameraV4_5", "com.arcsoft.cameraV4_5.ArcCamera"), new ComponentName("com.cm7.camera", "com.cm7.camera.Camera"), new ComponentName("com.lge.camera", "com.lge.camera.CameraApp"), new ComponentName("com.lge.camera", "com.lge.camera.CameraLoading"), new ComponentName("com.lge.camera", "com.lge.camera.CameraMain"), new ComponentName("com.lge.stereo.camcorder", "com.lge.stereo.camcorder.StereoCamera"), new ComponentName("com.sonyericsson.camera", "com.sonyericsson.album.grid.GridActivity"), new ComponentName("com.google.android.gallery3d", "com.android.camera.CameraLauncher"), new ComponentName("com.android.camera", "com.android.camera.CameraLoading3D"), new ComponentName("com.android.camera", "com.android.camera.CameraLoading"), new ComponentName("com.android.camera", "com.android.camera.CameraSplash"), new ComponentName("com.android.cameravideo", "com.android.camera.CameraVideoLauncher"), new ComponentName("com.lge.camera", "com.lge.camera.CamLoading"), new ComponentName("com.miui.camera", "com.miui.camera.Camera"), new ComponentName("com.oppo.camera", "com.oppo.camera.Camera"), new ComponentName("com.miui.camera1", "com.miui.camera1.Camera")};
            // Try each known camera activity; fall back to the generic still-image intent.
            int i = 0;
            while (true) {
                // Reached only after every listed component has failed both launch attempts.
                if (i >= componentNameArr.length) {
                    try {
                        intent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        // If the safe launcher reports failure, a direct start is tried. An
                        // exception there shows the unsupported toast.
                        if (!Utilities.startActivitySafely(context, intent)) {
                            context.startActivity(intent);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        Toast.makeText(context, R.string.unsupport, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Explicit intent for the i-th candidate. A missing activity throws and leads to
                // the retry below.
                intent = new Intent();
                intent.setComponent(componentNameArr[i]);
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // The second try adds new-task and reset-task flags. Only if this one also
                    // throws does i advance to the next candidate.
                    try {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(intent);
                        return;
                    } catch (Exception e1) {
                        i++;
                    }
                }
            }
        } else if (view == this.galleryLayout) {
            // A null gallery intent ends the click with no action.
            Intent galleryIntent = ActivityUtil.getGalleryIntent(context.getPackageManager());
            if (galleryIntent != null) {
                // Both branches start the gallery intent itself, and a start failure is only
                // printed.
                if (galleryIntent.getComponent() != null) {
                    try {
                        context.startActivity(galleryIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Intent.createChooser(galleryIntent, "") != null) {
                    try {
                        context.startActivity(galleryIntent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                return;
            }
        }
        // The tiles are distinct views, so after the camera or gallery branch none of these later
        // checks match.
        if (view == this.clockLayout) {
            // The clock helper's intent takes priority whenever it can supply one.
            Intent clockIntent = LiuDigtalClock.getClockIntent(context);
            if (clockIntent != null) {
                UiUtils.startActivitySafely(context, clockIntent);
            } else {
                try {
                    // Next comes a hard-coded clock package's launcher intent, started in a new
                    // task.
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.google.android.deskclock");
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
                        launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(launchIntentForPackage);
                        return;
                    }
                    // Then the alarm clock found by the clock view is tried. When none is found,
                    // or starting it throws, the generic set-alarm action is used instead.
                    Intent findAlarmClockIntent = ClockView.findAlarmClockIntent(context);
                    if (findAlarmClockIntent == null) {
                        context.startActivity(new Intent("android.intent.action.SET_ALARM"));
                        return;
                    }
                    try {
                        context.startActivity(findAlarmClockIntent);
                        return;
                    } catch (Exception e1) {
                        context.startActivity(new Intent("android.intent.action.SET_ALARM"));
                        return;
                    }
                } catch (Exception e) {
                    // Any failure in this chain, including the set-alarm fallback, ends in the
                    // unsupported toast.
                    Toast.makeText(context, R.string.unsupport, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (view == this.calculatorLayout) {
            // Scans every installed package. The list order decides which one wins when several
            // match.
            List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
            try {
                Iterator<PackageInfo> it = installedPackages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    PackageInfo next = it.next();
                    // Lowercased with the English locale so that matching does not depend on the
                    // device locale; a package ending in ".calculator2" matches, for example.
                    if (next.packageName.toLowerCase(Locale.ENGLISH).contains("calcul")) {
                        // Only the first match is launched; if nothing matches, nothing happens.
                        ActivityUtil.launchPackage(context, next.packageName.toString());
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == this.lightLayout) {
            // Opens whichever app handles the calendar category, through a main selector intent.
            Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_CALENDAR");
            if (makeMainSelectorActivity != null) {
                UiUtils.startActivitySafely(context, makeMainSelectorActivity);
            }
        }
    }

    /**
     * The surface callbacks are all empty.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
