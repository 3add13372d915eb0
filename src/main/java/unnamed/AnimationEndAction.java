/*
 * Animator listener that runs one of three end-of-animation actions chosen by kind, reading
 * callback, view and payload as different types for each. Kind 0 drives a tab host's drawer guide:
 * it replays the guide animator once, and on a later pass may click the menu button, saves that
 * the guide was shown and hides two views. Kind 1 clears a cell layout's leave-behind cell,
 * removes the drag image and shows a folder icon again. Any other kind removes a folder icon from
 * its cell layout and deletes the folder's contents from the database.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.CellLayout;
import com.r.launcher.FolderIcon;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.views.RippleAnimView;

public final class AnimationEndAction extends AnimatorListenerAdapter {
    // Selects which action runs when the animation ends
    public final int kind;
    public final KeyEvent.Callback callback;
    public final View view;
    public final Object payload;

    /**
     * The caller must pass objects that match kind: for 0 a tab host, an image view and a ripple
     * view; for 1 a launcher, a view group and a folder icon; otherwise a launcher, a folder icon
     * and folder info, or the casts below throw ClassCastException.
     */
    public AnimationEndAction(KeyEvent.Callback callback, View view, Object payload, int kind) {
        this.kind = kind;
        this.callback  = callback;
        this.view    = view;
        this.payload = payload;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(kind){
            case 0:
                super.onAnimationEnd(animator);
                AppsCustomizeTabHost appsCustomizeTabHost = (AppsCustomizeTabHost) callback;
                Context context = appsCustomizeTabHost.context;
                // The first pass only sets the flag and starts guideAnimator; the click, save and
                // hide steps run only on a later pass, once the flag is already true, and only
                // when Launcher.drawerState is 3.
                if (!appsCustomizeTabHost.showGuideView) {
                    appsCustomizeTabHost.showGuideView = true;
                    appsCustomizeTabHost.guideAnimator.start();
                    return;
                }
                if (Launcher.drawerState == 3) {
                    if (((Launcher) context).hasWindowFocus()) {
                        appsCustomizeTabHost.menuButton.performClick();
                    }
                    int[] iArr = LauncherPrefs.defaultGridSpans;
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    edit.putBoolean("pref_show_drawer_guide_view", false);
                    // commit() writes synchronously, so the setting is stored before the views are
                    // hidden.
                    edit.commit();
                    ImageView imageView = (ImageView) view;
                    imageView.setVisibility(View.GONE);
                    RippleAnimView rippleAnimView = (RippleAnimView) payload;
                    rippleAnimView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                break;
            default:
                Launcher launcher = (Launcher) callback;
                FolderIcon folderIcon = (FolderIcon) view;
                ((CellLayout) folderIcon.getParent()).removeView(folderIcon);
                LauncherModel.deleteFolderContentsFromDatabase(launcher, (FolderInfo) payload);
                return;
        }
        ViewGroup parent = (ViewGroup) view;
        // With a null view, kind 1 does nothing at all, not even removing the drag image.
        if (parent != null) {
            if (!(parent instanceof CellLayout)) {
                // When the view is not itself a CellLayout, the layout two parents up has its
                // leave-behind cell reset to -1, -1 and is redrawn instead.
                ViewGroup viewParent2 = (ViewGroup) parent.getParent().getParent();
                if (viewParent2 != null && (viewParent2 instanceof CellLayout)) {
                    CellLayout layout = (CellLayout) viewParent2;
                    layout.leaveBehindCell[0] = -1;
                    layout.leaveBehindCell[1] = -1;
                    layout.invalidate();
                }
            } else {
                CellLayout layout2 = (CellLayout) parent;
                layout2.leaveBehindCell[0] = -1;
                layout2.leaveBehindCell[1] = -1;
                layout2.invalidate();
            }
            Launcher launcher = (Launcher) callback;
            launcher.dragLayer.removeView(launcher.dragImageView);
            FolderIcon folderIcon = (FolderIcon) payload;
            // The folder icon is shown again once the drag image is removed.
            folderIcon.setVisibility(View.VISIBLE);
        }
        return;
    }
}
