/*
 * Click listener for the parallax preview activity, with action choosing the behaviour. Action 0
 * advances selectedIndex to the next list in pathLists, copies that list into wallpaperPaths and
 * passes it to the GL surface view. Any other action saves wallpaperPaths to private preferences,
 * then either shows a notice dialog or runs an ActionRunnable5 straight away.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lib.parallax.wallpaper.ParallaxPreviewActivity;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

public final class WallpaperClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ParallaxPreviewActivity activity;

    public WallpaperClickListener(ParallaxPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                ParallaxPreviewActivity context = activity;
                int selectedIndex = context.selectedIndex + 1;
                context.selectedIndex = selectedIndex;
                LinkedList pathLists = context.pathLists;
                // Wraps around: with three path lists, index 2 becomes 3 and then 0. pathLists
                // must hold at least one list, because the modulo divides by its size.
                context.selectedIndex = selectedIndex % pathLists.size();
                ArrayList wallpaperPaths = context.wallpaperPaths;
                // The activity's wallpaperPaths list is cleared and refilled in place rather than
                // replaced.
                wallpaperPaths.clear();
                wallpaperPaths.addAll((Collection) pathLists.get(context.selectedIndex));
                context.glSurfaceView.setWallpaperPaths(wallpaperPaths);
                break;
            default:
                final ParallaxPreviewActivity parallaxPreviewActivity = activity;
                ArrayList wallpaperPaths2 = parallaxPreviewActivity.wallpaperPaths;
                // A null or empty path list saves nothing and shows nothing.
                if (LauncherUtils3.isNullOrEmpty(wallpaperPaths2)) {
                    return;
                }
                // The list is stored under key picURL in the private preferences file
                // parallax_pref_name.
                LiveEffects.saveStringList(wallpaperPaths2, parallaxPreviewActivity.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE), "picURL");
                final ActionRunnable5 actionRunnable = new ActionRunnable5(this, 25);
                // Show the notice dialog once unless the user chose not to see it again
                if (UiUtils.alwaysTrueFlagU && RomInfo.getVersion() > 0 && !PrefsManager.getInstance(parallaxPreviewActivity).getBoolean(PrefsManager.getPrefsName(parallaxPreviewActivity), "miui_dynamic_wallpaper_notice_tips", false)) {
                    MaterialAlertDialogBuilder cntx = new MaterialAlertDialogBuilder(parallaxPreviewActivity, R.style.Lib_M3_Light_Dialog);
                    View layoutInflate = LayoutInflater.from(cntx.getContext()).inflate(R.layout.miuit_dynamic_wallpaper_notice_layout, null);
                    MaterialAlertDialogBuilder view = cntx.setView(layoutInflate);
                    androidx.appcompat.app.AlertDialog materialAlertDialog = view.show();
                    CheckBox checkBox = (CheckBox) layoutInflate.findViewById(R.id.checkbox);
                    if (checkBox != null) {
                        checkBox.setOnCheckedChangeListener(new NoOpCheckedListener());
                    }
                    // The layout must contain the set button; the checkbox is optional, and the
                    // button's listener receives it, possibly null, together with the activity and
                    // the shown dialog.
                    layoutInflate.findViewById(R.id.set).setOnClickListener(new DispatchClickListener(checkBox, parallaxPreviewActivity, materialAlertDialog));
                } else {
                    actionRunnable.run();
                }
        }
    }
}
