/*
 * Runs one of several unrelated UI or launcher actions, picked by kind, with payload as the object
 * acted on and arg as the number it needs. run switches on kind, and any kind without its own
 * case, including 11 from the RecyclerView constructor, smooth-scrolls a RecyclerView to position
 * arg. Kind 0 cross-fades the apps tab host from a snapshot of its visible pages to its
 * applications content, using arg as the duration in milliseconds. The three fields are the only
 * state, and arg is not final.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.edit.EditDynamicFragment;
import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.CellLayout;
import com.r.launcher.DragLayer;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherProvider;
import com.r.launcher.PagedViewWidget;
import com.r.launcher.Workspace;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable whose action is chosen by kind. payload is cast to the type that kind expects, and arg
 * is that action's one number. Kinds 1 (a font request's failure callback), 2 (OverlayController's
 * drag scroll, with its own constructor, over Workspace/DragLayer members that do not exist) and 10
 * (SlidingMenu's layer type) are out: nothing creates them.
 */
public final class ActionRunnable4
implements Runnable {
    /**
     * The number the chosen action uses: a position, an index, a flag where non-zero means true,
     * the first argument to initWorkspace, or for kind 0 a duration in milliseconds.
     */
    public int arg;
    /**
     * run casts this to the type its kind expects, so a payload of the wrong type throws
     * ClassCastException.
     */
    public final Object payload;
    public final int kind;

    /**
     * Arguments come in the order arg, kind, payload.
     */
    public ActionRunnable4(int n, int n2, Object object) {
        this.kind = n2;
        this.payload = object;
        this.arg = n;
    }

    /**
     * Fixes kind to 11, which has no case in run and so falls to the default RecyclerView scroll.
     */
    public ActionRunnable4(int n, RecyclerView viewPagerRecyclerView) {
        this.kind = 11;
        this.payload = viewPagerRecyclerView;
        this.arg = n;
    }

    @Override
    public final void run() {
        int n = this.kind;
        boolean bl = true;
        int n2 = 0;
        Object object = this.payload;
        // Kind 0 falls through to the block after the switch, and kinds with no case, such as 4
        // and 11, take default.
        switch (n) {
            default: {
                ((RecyclerView) object).smoothScrollToPosition(this.arg);
                return;
            }
            case 9: {
                ImageBinding imageBinding = (ImageBinding) ((SwitchClickListener) object).target;
                // arg is 1-based here: arg 1 shows numberRes[0].
                imageBinding.diceView.setImageResource(imageBinding.numberRes[this.arg - 1]);
                return;
            }
            case 8: {
                ((LauncherProvider) object).initWorkspace(this.arg, null);
                return;

            }
            case 7: {
                // Any non-zero arg requests the true state; the second argument is always false
                // here.
                boolean bl2 = this.arg != 0;
                ((Launcher) object).scheduleStateChange(bl2, false);
                return;
            }
            case 6: {
                SettingsToggleSwitch settingsToggleSwitch = (SettingsToggleSwitch) object;
                // arg indexes iconResIds directly, so arg 0 shows the first icon, unlike kind 9.
                settingsToggleSwitch.iconView.setImageResource(settingsToggleSwitch.iconResIds[this.arg]);
                return;

            }
            case 5: {
                // Any Throwable from the scroll is swallowed and the action simply ends.
                try {
                    ((ListView) object).smoothScrollToPosition(this.arg, 0);
                    return;
                } catch (Throwable throwable) {
                    return;
                }
            }

            case 3: {
                EditPageHolder editPageHolder = (EditPageHolder) object;
                int n6 = this.arg;
                EditActivity editActivity = (EditActivity) editPageHolder.activity;
                // An arg at or past the end of configs, or equal to the current selection, leaves
                // everything unchanged, so repeating the same index does nothing.
                if (n6 >= editActivity.configs.size())
                    return;
                if (editPageHolder.selectedIndex == n6) return;
                // The selection is stored first, then the chosen config is published through the
                // data event and handed, with the event source, to the dynamic fragment before
                // refresh is called.
                editPageHolder.selectedIndex = n6;
                editActivity.eventSource.getDataEvent().setValue((WidgetEditConfig) editActivity.configs.get(n6));
                EditDynamicFragment editDynamicFragment = editActivity.dynamicFragment;
                WidgetEditConfig widgetEditConfig = (WidgetEditConfig) editActivity.configs.get(n6);
                WidgetEventSource widgetEventSource = editActivity.eventSource;
                editDynamicFragment.config = widgetEditConfig;
                editDynamicFragment.eventSource = widgetEventSource;
                editDynamicFragment.refresh();
                String string2 = ((WidgetEditConfig) editActivity.configs.get(n6)).label;
                return;
            }
            case 0: 
        }
        {
            AppsCustomizeTabHost appsCustomizeTabHost = (AppsCustomizeTabHost) object;
            // When the content view is not yet measured, or no page is visible, the animation is
            // skipped: the current page's state is updated and the content view takes focus.
            if (appsCustomizeTabHost.contentPagedView.getMeasuredWidth() <= 0 || appsCustomizeTabHost.contentPagedView.getMeasuredHeight() <= 0) {
                AppsCustomizePagedView appsCustomizePagedView = appsCustomizeTabHost.contentPagedView;
                int n8 = appsCustomizeTabHost.contentPagedView.getCurrentPage();
                appsCustomizePagedView.updatePageState(n8, false);
                appsCustomizeTabHost.contentPagedView.requestFocus();
                return;
            }

            int[] nArray = new int[2];
            appsCustomizeTabHost.contentPagedView.getVisiblePages(nArray);
            if (nArray[0] == -1 && nArray[1] == -1) {
                AppsCustomizePagedView appsCustomizePagedView = appsCustomizeTabHost.contentPagedView;
                int n9 = appsCustomizeTabHost.contentPagedView.getCurrentPage();
                appsCustomizePagedView.updatePageState(n9, false);
                appsCustomizeTabHost.contentPagedView.requestFocus();
                return;
            }

            // All visible pages are collected before any is removed, so the range from
            // getVisiblePages is read in full first. Example: range [2, 4] collects pages 2, 3 and
            // 4.
            boolean bl3 = false;
            ArrayList arrayList = new ArrayList();
            int n10 = nArray[0];
            while (n10 <= nArray[1]) {
                View view = appsCustomizeTabHost.contentPagedView.getPageAt(n10);
                arrayList.add(view);
                ++n10;
            }

            // The buffer takes the content view's scroll offset, so pages placed at their own left
            // and top appear where they were.
            appsCustomizeTabHost.animationBuffer.scrollTo(appsCustomizeTabHost.contentPagedView.getScrollX(), 0);
            int n11 = arrayList.size() - 1;
            // Walks the list from last to first; for range [2, 4] the order is 4, 3, 2.
            while (n11 >= 0) {
                View view = (View) arrayList.get(n11);
                if (view instanceof PagedCellLayout) {
                    ((PagedCellLayout) view).clearKeyListeners();
                }
                // The preview-deletion flag is false only for the removeView call and is set back
                // to true right after it.
                PagedViewWidget.setDeletePreviewsWhenDetachedFromWindow(bl3);
                appsCustomizeTabHost.contentPagedView.removeView(view);
                PagedViewWidget.setDeletePreviewsWhenDetachedFromWindow(true);
                appsCustomizeTabHost.animationBuffer.setAlpha(1.0f);
                // bl3 is false, so visibility is 0 (VISIBLE) and the right and bottom margins are
                // 0; each page keeps its measured size at its old left and top.
                appsCustomizeTabHost.animationBuffer.setVisibility(bl3 ? 1 : 0);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
                layoutParams.setMargins(view.getLeft(), view.getTop(), bl3 ? 1 : 0, bl3 ? 1 : 0);
                appsCustomizeTabHost.animationBuffer.addView(view, (ViewGroup.LayoutParams) layoutParams);
                --n11;
            }

            // The content switches to applications before the fade; the two animators then move
            // the buffer to alpha 0 and the content to alpha 1 together.
            appsCustomizeTabHost.contentPagedView.setContentType(UsageCategory.Applications);
            Animator objectAnimator = AnimUtil.ofFloat(appsCustomizeTabHost.animationBuffer, "alpha", 0.0f);
            // Each listener receives this runnable, tagged 0 for the buffer fade and 1 for the
            // content fade.
            objectAnimator.addListener(new TabHostAnimatorListener(this, 0));
            Animator objectAnimator2 = AnimUtil.ofFloat(appsCustomizeTabHost.contentPagedView, "alpha", 1.0f);
            objectAnimator2.addListener(new TabHostAnimatorListener(this, 1));
            AnimatorSet animatorSet = AnimUtil.createAnimatorSet();
            animatorSet.playTogether(objectAnimator, objectAnimator2);
            // Both fades share arg as their duration; arg 300 runs both over 0.3 s.
            animatorSet.setDuration((long) this.arg);
            animatorSet.start();
            return;
        }
    }
}
