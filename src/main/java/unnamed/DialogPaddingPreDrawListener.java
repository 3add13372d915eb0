package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.r.launcher.cool.R;


/**
 * Pre-draw listener: kind 0 moves the dialog's bottom inset onto the view's parent, removes itself on
 * its first pass and returns true, so the frame still draws. Kind 1 (recording the cold-start end in a
 * StartupStatsStore, with its own constructor) is out: nothing creates it and that store is not in
 * the sources.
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
                                    WindowInsetsCompat windowInsetsCompat = ViewCompat.getRootWindowInsets(window.getDecorView());
                                    int bottomInset = 0;
                                    if (windowInsetsCompat != null) {
                                        // Type 2 is the navigation bars.
                                        Insets f = windowInsetsCompat.getInsets(2);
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
                            // Later insets keep the container unpadded and move the navigation-bar inset onto
                            // the view's parent, as above.
                            View container = findViewById;
                            ViewCompatUtils.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                                container.setPadding(0, 0, 0, 0);
                                if (v.getParent() instanceof View) {
                                    ((View) v.getParent()).setPadding(0, 0, 0, insets.getInsets(2).bottom);
                                }
                                return insets;
                            });
                        }
                    }
                }
                // This is reached even when the dialog, window or container is missing, so the
                // listener never stays registered.
                ViewPager2 viewPager2 = (ViewPager2) obj;
                viewPager2.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                return true;
        }
    }

}
