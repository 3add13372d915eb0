/*
 * Serves as one global-layout callback for several kinds of view-tree owners. The constructor's
 * type picks how target is cast and handled, so a mismatched pair fails with ClassCastException.
 * Popup targets (cases 0, 2, 3, 7) are re-shown while their anchor is visible and dismissed
 * otherwise, so they follow layout changes. Cases 1, 4, 5 and the default do one-off work and then
 * unregister this listener; cases 0, 2, 3, 6 and 7 stay registered. Nothing follows the switch, so
 * a break ends the callback just as a return does.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import com.android.wallpaperpicker.CropView;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.r.launcher.cool.R;
import com.r.slidingmenu.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

/* Listener for the layout to be ready */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Cast on every callback according to type; its class must be the one that type expects.
     */
    public final Object target;
    public final int type;

    public LayoutReadyListener(Object object, int typeVal) {
        this.type = typeVal;
        this.target = object;
    }

    @Override
    public void onGlobalLayout() {
        switch (type) {
            case 0:
                ActivityChooserView activityChooserView = (ActivityChooserView) target;
                // Acts only when b() is true: a shown view re-shows its list popup and notifies
                // the callback chain if every link is non-null, otherwise the popup is dismissed.
                if (activityChooserView.b()) {
                    if (activityChooserView.isShown()) {
                        activityChooserView.getListPopupWindow().show();
                        ToolbarHolder toolbarHolder = activityChooserView.g;
                        if (toolbarHolder != null) {
                            BaseMenuPresenter baseMenuPresenter = toolbarHolder.toolbarView;
                            if (baseMenuPresenter != null) {
                                MenuCallback menuCallback = baseMenuPresenter.e;
                                if (menuCallback != null) {
                                    menuCallback.onMenuClicked(baseMenuPresenter.c);
                                }
                            }
                        }
                    } else {
                        activityChooserView.getListPopupWindow().dismiss();
                    }
                    return;
                }
                break;
            case 1:
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) target;
                // The popup call runs only when a() is false; the listener then removes itself, so
                // this happens once per registration.
                if (!appCompatSpinner.getInternalPopup().a()) {
                    appCompatSpinner.f.k(appCompatSpinner.getTextDirection(), appCompatSpinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                break;
            case 2:
                AnchoredDropdownPopup popup = (AnchoredDropdownPopup) target;
                View view = popup.anchorView;
                // getGlobalVisibleRect fills popup.visibleRect and returns false when none of the
                // anchor is on screen, so a fully clipped anchor dismisses the popup just like a
                // detached one.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(popup.visibleRect)) {
                    popup.measureContent();
                    popup.show();
                } else {
                    popup.dismiss();
                }
                return;
            case 3:
                CascadePopup cascadePopup = (CascadePopup) target;
                ArrayList arrayList = cascadePopup.showingEntries;
                // Acts only on a showing popup with at least one entry whose first view has y
                // false; then every entry is re-shown while the anchor is shown, else the whole
                // popup closes.
                if (!cascadePopup.isShowing()) {
                    break;
                } else if (arrayList.size() > 0) {
                    if (((PopupEntry) arrayList.get(0)).view.y) {
                        break;
                    } else {
                        View view2 = cascadePopup.anchorView;
                        if (view2 != null && view2.isShown()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((PopupEntry) it.next()).view.show();
                            }
                        } else {
                            cascadePopup.dismiss();
                        }
                    }
                } else {
                    break;
                }
                return;
            case 4:
                ComposeWidgetView composeWidgetView = (ComposeWidgetView) target;
                // isAlive is checked because removing from a dead ViewTreeObserver throws
                // IllegalStateException; the background is applied either way.
                if (composeWidgetView.getViewTreeObserver().isAlive()) {
                    composeWidgetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                composeWidgetView.applyTodayCircleBackground();
                return;
            case 5:
                CropView cropView = (CropView) target;
                // Centers the crop once the first layout has given the view its size, then
                // unregisters.
                cropView.fillAndCenter();
                cropView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 6:
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) target;
                // n is read before c() runs, so the d() decision uses its earlier value.
                boolean z = shimmerFrameLayout.n;
                shimmerFrameLayout.c();
                if (shimmerFrameLayout.g || z) {
                    shimmerFrameLayout.d();
                    return;
                }
                return;
            case 7:
                SingleMenuPopup popupTopImp = (SingleMenuPopup) target;
                ListPopupWindow listPopupWindow = popupTopImp.popupWindow;
                // Re-shows while the anchor is shown and dismisses when the anchor is null or
                // hidden.
                if (popupTopImp.isShowing() && !listPopupWindow.y) {
                    View targetView = popupTopImp.anchorView;
                    if (targetView == null || !targetView.isShown()) {
                        popupTopImp.dismiss();
                        return;
                    } else {
                        listPopupWindow.show();
                        return;
                    }
                }
                break;
            default:
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) target;
                LinearLayout ll = (LinearLayout) wallpaperPickerActivity.findViewById(R.id.master_wallpaper_list);
                // Scrolls by the list's measured width, e.g. a 1200 px list gives scrollTo(1200,
                // 0); unregistering afterwards stops later layouts from scrolling again.
                wallpaperPickerActivity.wallpaperScroller.scrollTo(ll.getWidth(), 0);
                wallpaperPickerActivity.wallpaperScroller.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
