package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.r.sidebar.SampleListView;

/**
 * The sidebar overlay that SwitchService shows over other apps: a dimmed full-screen window with
 * the sidebar's list (SampleListView) along the handle's edge. A tap on the dimmed part closes it.
 * shown is guarded by this object's lock (see SwitchService.RecentsReceiver).
 */
public final class HolderState {
    public Context context;
    public Object windowManager;
    public Object settings;
    public LayoutInflater inflater;
    public Object controller;
    /** Set while the overlay is on screen or being shown. */
    public boolean shown;
    /** Touch and Back handling on the overlay act only while these are set. */
    public boolean active;
    public boolean enabled;
    public Object handler;
    public Object overlayView;
    public Object listView;

    /** Builds the overlay window's view once: the dim layer and the list along the handle's side. */
    public final void createOverlayView() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x99000000);
        root.setOnClickListener(v -> context.sendBroadcast(
                new Intent("com.r.launcher.toucher.ACTION_HIDE_OVERLAY").setPackage(context.getPackageName())));
        SampleListView list = new SampleListView(context, null);
        list.setBackgroundColor(Color.WHITE);
        int width = (int) (280 * context.getResources().getDisplayMetrics().density + 0.5f);
        root.addView(list, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT, sideGravity()));
        overlayView = root;
        listView = list;
    }

    /** Puts the list on the handle's side again (the side may have changed) before the overlay is added. */
    public final void prepareOverlay() {
        SampleListView list = (SampleListView) listView;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) list.getLayoutParams();
        lp.gravity = sideGravity();
        list.setLayoutParams(lp);
        list.setTranslationX(0f);
        ((View) overlayView).setAlpha(1f);
        active = true;
        enabled = true;
    }

    public final WindowManager.LayoutParams getOverlayParams() {
        // MATCH_PARENT both ways, TYPE_APPLICATION_OVERLAY, translucent.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(-1, -1,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, -3);
        lp.gravity = Gravity.TOP | Gravity.START;
        return lp;
    }

    /** Slides the list in from its edge (show) or out to it (hide); the window goes when hidden. */
    public final void animateOverlay(boolean show) {
        final View list = (View) listView;
        float off = ((SettingsStore) settings).side == 1 ? -list.getWidth() : list.getWidth();
        if (show) {
            showOverlayView();
            list.setTranslationX(off);
            list.animate().translationX(0f).setDuration(200L).setListener(null).start();
        } else {
            active = false;
            enabled = false;
            list.animate().translationX(off).setDuration(200L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    list.animate().setListener(null);
                    hideOverlayView();
                }
            }).start();
        }
    }

    public final void showOverlayView() {
        ((View) overlayView).setVisibility(View.VISIBLE);
    }

    public final void hideOverlayView() {
        active = false;
        enabled = false;
        View view = (View) overlayView;
        if (view != null && view.getParent() != null) {
            try {
                ((WindowManager) windowManager).removeView(view);
            } catch (Exception ignored) {
            }
        }
    }

    private int sideGravity() {
        return ((SettingsStore) settings).side == 1 ? Gravity.START : Gravity.END;
    }
}
