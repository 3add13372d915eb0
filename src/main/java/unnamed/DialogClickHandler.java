/*
 * Handles clicks for several unrelated dialogs through one DialogInterface.OnClickListener. The
 * kind given to the constructor picks one branch of onClick, and target is cast to the object that
 * branch works on, such as an AsyncTask, an icon editor, a font preference or an activity. Some
 * branches read the tapped row index which, while others ignore it and just dismiss the dialog,
 * start an activity or open a follow-up dialog. The icon editor branch redraws the icon bitmap,
 * starts an image pick, or lists icon packs found through package manager queries in a new dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.collection.widgetbox.edit.EditActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.videowallpaper.VideoWallpaperActivity;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.MorePreFragment;
import com.r.launcher.setting.sub.FontListPreference;
import com.r.launcher.theme.IconThemeApplyActivity;

import java.util.ArrayList;
import java.util.List;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch of onClick; values 0 to 8 each have their own case, and any other value
     * takes the default branch, which finishes a VideoWallpaperActivity.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; it must have the type that branch casts to, or onClick
     * throws ClassCastException.
     */
    public final Object target;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // Argument for the AsyncTask in case 0; it stays 2 when which is 1.
        int i2 = 2;
        // Loop index for the last icon pack query in the icon editor's row 2.
        int lastQueryIndex = 0;
        switch (this.kind) {
            case 0:
                // Maps rows to task arguments: row 0 gives 1, row 1 keeps 2 and any other row
                // gives 3.
                if (which == 0) {
                    i2 = 1;
                } else if (which != 1) {
                    i2 = 3;
                }
                ((AsyncTask) this.target).execute(new Integer[]{Integer.valueOf(i2)});
                return;
            case 1:
                GestureSettingsDialog gestureSettingsDialog = (GestureSettingsDialog) this.target;
                Launcher launcher = gestureSettingsDialog.launcher;
                // Only drops the launcher's reference to the dialog; this branch does not dismiss
                // it.
                if (launcher.gestureSettingsDialog != null) {
                    launcher.gestureSettingsDialog = null;
                }
                return;
            case 2:
                // Opens the system usage access settings screen from the edit activity.
                intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                ((EditActivity) this.target).startActivity(intent);
                return;
            case 3:
                final ColorIconEditor colorIconEditor = (ColorIconEditor) this.target;
                final Launcher launcher2 = colorIconEditor.launcher;
                // Rows of the icon editor menu: 0 and 1 redraw the icon, 2 lists icon packs, 3 to
                // 5 pick an image, 6 resets the icon type, and any other row does nothing.
                switch (which) {
                    default:
                        return;
                    case 0:
                        if (colorIconEditor.iconView.getDrawable() instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) colorIconEditor.iconView.getDrawable()).getBitmap();
                            // Always work from the first original bitmap, not an already edited one
                            if (colorIconEditor.previewBitmap == null) {
                                colorIconEditor.previewBitmap = bitmap;
                            } else {
                                bitmap = colorIconEditor.previewBitmap;
                            }
                            // The output keeps the source size; only the drawn content is scaled.
                            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            // Scale comes from the second shape metric, but is fixed at 1.1 when
                            // the first metric is below 0.9; metrics {0.8, 1.3} scale by 1.1,
                            // while {0.95, 1.3} scale by 1.3.
                            float[] shapeMetrics = Utilities.getShapeMetrics(bitmap);
                            float f = shapeMetrics[1];
                            if (shapeMetrics[0] < 0.9f) {
                                f = 1.1f;
                            }
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                            bitmapDrawable.setBounds(rect);
                            Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas();
                            canvas.setBitmap(createBitmap);
                            // Scaling about the center between save and restore enlarges only the
                            // icon draw, so the mask drawn later covers the full bitmap unscaled.
                            canvas.save();
                            canvas.scale(f, f, rect.width() / 2, rect.height() / 2);
                            bitmapDrawable.draw(canvas);
                            canvas.restore();
                            // The round mask is also stored in the static Launcher.sDefaultIcon,
                            // replacing whatever it held, and its paint keeps the xfermode set
                            // below.
                            BitmapDrawable bitmapDrawable2 = (BitmapDrawable) launcher2.getResources().getDrawable(R.drawable.theme_round_mask);
                            Launcher.sDefaultIcon = bitmapDrawable2;
                            if (bitmapDrawable2 != null) {
                                bitmapDrawable2.setBounds(rect);
                                // DST_IN keeps the already drawn icon pixels only where the mask
                                // is opaque, clipping the scaled icon to the mask's outline.
                                Launcher.sDefaultIcon.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                                Launcher.sDefaultIcon.draw(canvas);
                            }
                            // Shows the new bitmap and marks the editor modified; previewBitmap
                            // still holds the unedited source for later choices.
                            colorIconEditor.iconView.setImageBitmap(createBitmap);
                            colorIconEditor.modified = true;
                            dialog.dismiss();
                            return;
                        }
                        // A drawable that is not a BitmapDrawable leaves the icon unchanged and
                        // the dialog open.
                        return;
                    case 1:
                        if (colorIconEditor.iconView.getDrawable() instanceof BitmapDrawable) {
                            Bitmap bitmap2 = ((BitmapDrawable) colorIconEditor.iconView.getDrawable()).getBitmap();
                            if (colorIconEditor.previewBitmap == null) {
                                colorIconEditor.previewBitmap = bitmap2;
                            } else {
                                bitmap2 = colorIconEditor.previewBitmap;
                            }
                            Rect rect2 = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                            BitmapDrawable bitmapDrawable3 = new BitmapDrawable(bitmap2);
                            bitmapDrawable3.setBounds(rect2);
                            Bitmap createBitmap2 = Bitmap.createBitmap(rect2.width(), rect2.height(), Bitmap.Config.ARGB_8888);
                            Canvas canvas2 = new Canvas();
                            canvas2.setBitmap(createBitmap2);
                            canvas2.save();
                            // Shrinks the icon to 70% about the center; on a 192 by 192 bitmap it
                            // covers the middle 134.4 by 134.4 pixels.
                            canvas2.scale(0.7f, 0.7f, rect2.width() / 2, rect2.height() / 2);
                            bitmapDrawable3.draw(canvas2);
                            canvas2.restore();
                            BitmapDrawable bitmapDrawable4 = (BitmapDrawable) launcher2.getResources().getDrawable(R.drawable.theme_round_mask);
                            Launcher.sDefaultIcon = bitmapDrawable4;
                            if (bitmapDrawable4 != null) {
                                bitmapDrawable4.setBounds(rect2);
                                // DST_OVER draws the mask only behind pixels already present, so
                                // the shrunken icon sits on top of the mask as a backdrop.
                                Launcher.sDefaultIcon.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                                Launcher.sDefaultIcon.draw(canvas2);
                            }
                            colorIconEditor.iconView.setImageBitmap(createBitmap2);
                            colorIconEditor.modified = true;
                            dialog.dismiss();
                            return;
                        }
                        return;
                    // Cases fall through: row 3 sets flagM and then flagN becomes false, row 5
                    // sets flagN to the opposite of the current flagM, row 4 touches neither flag,
                    // and all three then launch the picker.
                    case 3:
                        colorIconEditor.flagM = true;
                    case 5:
                        colorIconEditor.flagN = !colorIconEditor.flagM;
                    case 4:
                        androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> anyActivityLauncher = launcher2.activityLauncher;
                        // With no launcher, nothing is requested, but the dialog is still
                        // dismissed. The photo picker opens on images only.
                        if (anyActivityLauncher != null) {
                            anyActivityLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder()
                                    .setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                        }
                        dialog.dismiss();
                        return;
                    case 6:
                        // Resets the icon type; this branch leaves the dialog open.
                        ColorIconEditor.resetIconType(colorIconEditor);
                        return;
                    case 2:
                        // Holds the state for the icon pack list: defaultColor is set to 1 to
                        // select the list built from package queries, value holds the application
                        // context, and extra holds its layout inflater.
                        ComplexColor complexColor = new ComplexColor(6, (byte) 0);
                        complexColor.defaultColor = 1;
                        // Passed to the list's click listener below, built from this handler with
                        // kind 22.
                        DispatchHolder dispatchHolder = new DispatchHolder(this, 22);
                        Context applicationContext = LauncherApplication.instance;
                        complexColor.value = applicationContext;
                        complexColor.extra = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        PackageManager packageManager = ((Context) complexColor.value).getPackageManager();
                        // Each entry is an IconInfo of icon, label and package name.
                        ArrayList arrayList = new ArrayList(5);
                        Resources resources = ((Context) complexColor.value).getResources();
                        if (complexColor.defaultColor == 0) {
                            arrayList.add(new IconInfo(resources.getDrawable(R.drawable.ic_more_theme), ((Context) complexColor.value).getString(R.string.theme_store), "more"));
                        } else if (complexColor.defaultColor == 1) {
                            // Collect icon packs from the theme intents of several launchers, skipping duplicates
                            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0);
                            // Entries from this first query are added as they come, without a
                            // duplicate check; each of the later four queries adds an entry only
                            // when ComplexColor.containsColorEntry finds no match in the list so
                            // far.
                            int size = queryIntentActivities.size();
                            for (int i = 0; i < size; i++) {
                                ResolveInfo resolveInfo = queryIntentActivities.get(i);
                                arrayList.add(new IconInfo(resolveInfo.loadIcon(packageManager), resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName));
                            }
                            List<ResolveInfo> queryIntentActivities2 = packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0);
                            for (int i = 0; i < queryIntentActivities2.size(); i++) {
                                ResolveInfo resolveInfo2 = queryIntentActivities2.get(i);
                                IconInfo iconInfo = new IconInfo(resolveInfo2.loadIcon(packageManager), resolveInfo2.loadLabel(packageManager).toString(), resolveInfo2.activityInfo.packageName);
                                if (!ComplexColor.containsColorEntry(arrayList, iconInfo)) {
                                    arrayList.add(iconInfo);
                                }
                            }
                            List<ResolveInfo> queryIntentActivities3 = packageManager.queryIntentActivities(new Intent("com.r.launcher.themes"), 0);
                            for (int i = 0; i < queryIntentActivities3.size(); i++) {
                                ResolveInfo resolveInfo3 = queryIntentActivities3.get(i);
                                IconInfo iconInfo2 = new IconInfo(resolveInfo3.loadIcon(packageManager), resolveInfo3.loadLabel(packageManager).toString(), resolveInfo3.activityInfo.packageName);
                                if (!ComplexColor.containsColorEntry(arrayList, iconInfo2)) {
                                    arrayList.add(iconInfo2);
                                }
                            }
                            // This query and the last one match MAIN activities by category rather
                            // than by a custom action.
                            Intent intent2 = new Intent("android.intent.action.MAIN");
                            intent2.addCategory("com.fede.launcher.THEME_ICONPACK");
                            List<ResolveInfo> queryIntentActivities4 = packageManager.queryIntentActivities(intent2, 0);
                            for (int i = 0; i < queryIntentActivities4.size(); i++) {
                                ResolveInfo resolveInfo4 = queryIntentActivities4.get(i);
                                IconInfo iconInfo3 = new IconInfo(resolveInfo4.loadIcon(packageManager), resolveInfo4.loadLabel(packageManager).toString(), resolveInfo4.activityInfo.packageName);
                                if (!ComplexColor.containsColorEntry(arrayList, iconInfo3)) {
                                    arrayList.add(iconInfo3);
                                }
                            }
                            Intent intent3 = new Intent("android.intent.action.MAIN");
                            intent3.addCategory("com.anddoes.launcher.THEME");
                            List<ResolveInfo> queryIntentActivities5 = packageManager.queryIntentActivities(intent3, 0);
                            // Same loop as above, counting with lastQueryIndex declared at the top
                            // of onClick.
                            while (lastQueryIndex < queryIntentActivities5.size()) {
                                ResolveInfo resolveInfo5 = queryIntentActivities5.get(lastQueryIndex);
                                IconInfo iconInfo4 = new IconInfo(resolveInfo5.loadIcon(packageManager), resolveInfo5.loadLabel(packageManager).toString(), resolveInfo5.activityInfo.packageName);
                                if (!ComplexColor.containsColorEntry(arrayList, iconInfo4)) {
                                    arrayList.add(iconInfo4);
                                }
                                lastQueryIndex++;
                            }
                        }
                        // The adapter is built even for an empty list, but it is attached to the
                        // dialog only when the list has entries.
                        IconPackAdapter adapter = new IconPackAdapter(complexColor, (Context) complexColor.value, arrayList);
                        // Builds the chooser with the launcher's dialog theme; an empty list shows
                        // a tip message instead of rows.
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(launcher2, DialogThemeHelper.getDialogTheme(launcher2));
                        materialAlertDialogBuilder.setTitle(R.string.pref_icon_theme_title);
                        if (arrayList.isEmpty()) {
                            materialAlertDialogBuilder.setMessage(R.string.no_icon_pack_tip);
                        } else {
                            // A tap on a row goes to MultiActionClickListener with the state, the
                            // launcher, the dispatch holder and the list.
                            materialAlertDialogBuilder.setAdapter(adapter, new MultiActionClickListener(complexColor, launcher2, dispatchHolder, arrayList));
                        }
                        materialAlertDialogBuilder.show();
                        return;
                }
            case 4:
                // Dismisses before opening the favorites chooser, then stores false for
                // show_add_favorite_tips in the launcher's named preferences.
                dialog.dismiss();
                FavoriteAppView favoriteAppView = (FavoriteAppView) this.target;
                favoriteAppView.openFavoriteChooser();
                PrefsManager prefsManager = PrefsManager.getInstance(favoriteAppView.context);
                prefsManager.putBoolean(PrefsManager.getPrefsName(favoriteAppView.context), "show_add_favorite_tips", false);
                return;
            case 5:
                FontListPreference fontListPreference = (FontListPreference) this.target;
                // Stores the tapped row, then reports DialogInterface.BUTTON_POSITIVE, so
                // tapping a font acts like pressing OK.
                fontListPreference.clickedIndex = which;
                fontListPreference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
                return;
            case 6:
                ((IconThemeApplyActivity) this.target).finish();
                return;
            case 7:
                // Open the permission screen that matches the MIUI version
                Context context = ((CornerSwitchListener) this.target).activity;
                int miuiVersion = CommonUtils2.getMiuiVersion();
                // Version 5 opens the app's system details screen, 6 and 7 and then 8 and 9 open
                // different editor activities, 10 and above open the overlay permission screen,
                // and any other value only logs.
                if (miuiVersion == 5) {
                    String packageName = context.getPackageName();
                    Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent4.setData(Uri.fromParts("package", packageName, null));
                    // FLAG_ACTIVITY_NEW_TASK is required because this context may not be an
                    // Activity.
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Each intent here is started only when CommonUtils2.hasActivityFor accepts
                    // it; otherwise the case is logged, so no ActivityNotFoundException is raised.
                    if (CommonUtils2.hasActivityFor(context, intent4)) {
                        context.startActivity(intent4);
                    } else {
                        Log.e("MiuiUtil", "intent is not available!");
                    }
                } else if (miuiVersion >= 6 && miuiVersion <= 7) {
                    Intent intent5 = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent5.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    intent5.putExtra("extra_pkgname", context.getPackageName());
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (CommonUtils2.hasActivityFor(context, intent5)) {
                        context.startActivity(intent5);
                    } else {
                        Log.e("MiuiUtil", "Intent is not available!");
                    }
                } else if (miuiVersion == 8 || miuiVersion == 9) {
                    Intent intent6 = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent6.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent6.putExtra("extra_pkgname", context.getPackageName());
                    intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (CommonUtils2.hasActivityFor(context, intent6)) {
                        context.startActivity(intent6);
                    } else {
                        // Fallback for versions 8 and 9: the same action limited to the package,
                        // with no explicit class.
                        Intent intent7 = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent7.setPackage("com.miui.securitycenter");
                        intent7.putExtra("extra_pkgname", context.getPackageName());
                        intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (CommonUtils2.hasActivityFor(context, intent7)) {
                            context.startActivity(intent7);
                        } else {
                            Log.e("MiuiUtil", "Intent is not available!");
                        }
                    }
                } else if (miuiVersion >= 10) {
                    // Opens the overlay permission screen for this app, with a package URI built
                    // from the package name as the intent data.
                    context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())));
                } else {
                    Log.e("MiuiUtil", "this is a special MIUI rom version, its version code ".concat(String.valueOf(miuiVersion)));
                }
                // Runs after every version branch, including the ones that only log.
                dialog.dismiss();
                return;
            case 8:
                // Asks for confirmation in a new dialog; only the positive button acts, through
                // DialogClickListener2 with kind 12, and cancel has no listener.
                new MaterialAlertDialogBuilder(((MorePreFragment) this.target).getActivity(), DialogThemeHelper.getDialogTheme(((MorePreFragment) this.target).getActivity())).setMessage("This will delete all old backup file").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogClickListener2(this, 12)).show();
                dialog.dismiss();
                return;
            default:
                // Dismisses the dialog before finishing the activity that shows it.
                dialog.dismiss();
                ((VideoWallpaperActivity) this.target).finish();
                return;
        }
    }
}
