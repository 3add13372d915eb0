package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.viewpager2.widget.ViewPager2;

import com.r.launcher.cool.R;

import java.util.WeakHashMap;

/**
 * Pre-draw listener with two modes chosen by kind: 0 moves the dialog's bottom inset onto the
 * view's parent, 1 records the cold-start end. Each mode removes itself on its first pass and
 * returns true, so the frame still draws.
 */
public final class DialogPaddingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int kind;
    public final Object holder;
    public final View view;

    public DialogPaddingPreDrawListener(androidx.fragment.app.DialogFragment target, ViewPager2 holder, View view) {
        this.kind = 0;
        this.target = target;
        this.holder = holder;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        int i = this.kind;
        Object obj = this.holder;
        View view = this.view;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                androidx.fragment.app.DialogFragment dialogHostFragment = (androidx.fragment.app.DialogFragment) obj2;
                Dialog dialog = dialogHostFragment.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        View findViewById = window.getDecorView().findViewById(R.id.container);
                        if (findViewById != null) {
                            // Zeroing the container's fitsSystemWindows and padding leaves the
                            // navigation-bar padding on the view's parent as the only bottom
                            // inset.
                            findViewById.setFitsSystemWindows(false);
                            findViewById.setPadding(0, 0, 0, 0);
                            if (view.getParent() instanceof View) {
                                int navigationBarHeight = Utilities.getNavigationBarHeight(dialogHostFragment.getResources());
                                if (Utilities.isAndroid11OrLater) {
                                    WidgetManagerHolder widgetManagerHolder = WidgetManagerHolder.INSTANCE;
                                    Context requireContext = dialogHostFragment.requireContext();
                                    WindowInsetsCompat windowInsetsCompat = widgetManagerHolder.computeMetrics(requireContext).insets;
                                    int bottomInset = 0;
                                    if (windowInsetsCompat != null) {
                                        InsetsValue f = windowInsetsCompat.impl.getInsets(2);
                                        if (f != null) {
                                            bottomInset = f.bottom;
                                        }
                                    }
                                    // Only a positive reported inset replaces the resource-based height
                                    if (bottomInset > 0) {
                                        navigationBarHeight = bottomInset;
                                    }
                                }
                                ViewParent parent = view.getParent();
                                ((View) parent).setPadding(0, 0, 0, navigationBarHeight);
                            }
                            SettingChangeListener settingChangeListener = new SettingChangeListener(7, findViewById, view);
                            WeakHashMap weakHashMap = ViewCompatCache.viewCache;
                            ViewCompatUtils.setOnApplyWindowInsetsListener(view, settingChangeListener);
                        }
                    }
                }
                // This is reached even when the dialog, window or container is missing, so the
                // listener never stays registered.
                ViewPager2 viewPager2 = (ViewPager2) obj;
                viewPager2.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) obj2;
                // A dead observer throws on removal, so fall back to the view's current observer
                // and remove only from a live one.
                if (!viewTreeObserver.isAlive()) {
                    viewTreeObserver = view.getViewTreeObserver();
                }
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(this);
                }
                StartupStatsStore startupStatsStore = (StartupStatsStore) obj;
                // A negative end time means it is not yet recorded, so the duration is logged and
                // reported at most once.
                if (startupStatsStore.coldStartEndMs < 0) {
                    startupStatsStore.coldStartEndMs = SystemClock.uptimeMillis();
                    Logger2.INSTANCE.log("StartupStats");
                    // The duration is end minus process start, e.g. 1500 - 200 records 1300.
                    Logger4.recordDuration(startupStatsStore.coldStartEndMs - startupStatsStore.processStartMs);
                    startupStatsStore.tryReport();
                }
                return true;
        }
    }

    public DialogPaddingPreDrawListener(StartupStatsStore holder, ViewTreeObserver target, View view) {
        this.kind = 1;
        this.holder = holder;
        this.target = target;
        this.view = view;
    }
}
