/*
 * Wraps a single callback object and plays several unrelated listener roles over it, casting the
 * object to the type each role needs. Pattern events need UnlockPatternActivity, window insets
 * need WallpaperSetActivity, view events need Pair2 and setAll needs ThreadLocal. Invoking a role
 * on a holder built around another type fails with ClassCastException. The static listeners array
 * is the shared state: the broadcast methods and setAll walk it and act on every holder it holds,
 * so with an empty array they do nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welrovan.videowallpaper.WallpaperSetActivity;
import com.r.launcher.FolderIcon;
import com.r.launcher.cool.R;
import com.r.launcher.locker.ChooseLockPattern;
import com.r.launcher.locker.UnlockPatternActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class CallbackHolder implements
        OnViewEventListener,
        PatternListener,
        InsetsListener {

    /**
     * The only instance state, set once by a constructor; its runtime type decides which roles
     * this holder can serve.
     */
    public final Object callback;

    /** The planted log listeners the static broadcasts reach; none are planted in this build. */
    public static volatile CallbackHolder[] listeners = new CallbackHolder[0];

    /**
     * Sets the key on each listener's ThreadLocal for the calling thread only; other threads keep
     * their own values. Every listener's callback must be a ThreadLocal, as CallbackHolder(int)
     * gives for any op but 5, or the cast throws.
     */
    public void setAll(String key) {
        for (CallbackHolder appLog : listeners) {
            Object callback = appLog.callback;
            ((ThreadLocal) callback).set(key);
        }
    }

    /** A theme widget's apply starts (ThemeWidgetObserver): a debug line to the planted listeners. */
    public static void broadcastApplyStart() {
        broadcastD();
    }

    /** A theme widget's apply failed, with its type and name: an error line to the planted listeners. */
    public static void broadcastApplyFailed(Object... paramValues) {
        broadcastE(paramValues);
    }

    /**
     * Each listener gets its own copy of the argument array, so changes one makes are not seen by
     * the next.
     */
    public static void broadcastF(Object... paramValues) {
        int length = listeners.length;
        for (int i = 0; i < length; i++) {
            CallbackHolder holder = listeners[i];
            Object[] objectArray = Arrays.copyOf(paramValues, paramValues.length);
            holder.broadcastF(objectArray);
        }
    }

    public static void broadcastI(Object... paramValues) {
        int length = listeners.length;
        for (int i = 0; i < length; i++) {
            CallbackHolder holder = listeners[i];
            Object[] objectArray = Arrays.copyOf(paramValues, paramValues.length);
            holder.broadcastI(objectArray);
        }


    }

    public static void broadcastH(Object... paramValues) {
        int length = listeners.length;
        for (int i = 0; i < length; i++) {
            CallbackHolder holder = listeners[i];
            Object[] objectArray = Arrays.copyOf(paramValues, paramValues.length);
            holder.broadcastH(objectArray);
        }
    }


    public static void broadcastA(Object... paramValues) {
        int length = listeners.length;
        for (int i = 0; i < length; i++) {
            CallbackHolder holder = listeners[i];
            Object[] objectArray = Arrays.copyOf(paramValues, paramValues.length);
            holder.broadcastA(objectArray);
        }
    }

    public static void broadcastE(Object... paramValues) {
        int length = listeners.length;
        for (int i = 0; i < length; i++) {
            CallbackHolder holder = listeners[i];
            Object[] objectArray = Arrays.copyOf(paramValues, paramValues.length);
            holder.broadcastE(objectArray);
        }
    }

    /**
     * Called with no arguments, as broadcastApplyStart does, paramValues is an empty array, and
     * each copy is empty too.
     */
    public static void broadcastD(Object... paramValues) {
        int length = listeners.length;
        for (int i = 0; i < length; i++) {
            CallbackHolder holder = listeners[i];
            Object[] objectArray = Arrays.copyOf(paramValues, paramValues.length);
            holder.broadcastD(objectArray);
        }
    }

    public static void broadcastB(Object... paramValues) {
        int length = listeners.length;
        for (int i = 0; i < length; i++) {
            CallbackHolder holder = listeners[i];
            Object[] objectArray = Arrays.copyOf(paramValues, paramValues.length);
            holder.broadcastB(objectArray);
        }
    }

    @Override
    public void onPatternDetected(ArrayList list) {
        // ChooseLockPattern.patternToString turns the drawn cells into a string, which is compared
        // with lockKey. On a match the pattern view is re-enabled and cleared before the mode
        // decides what happens next.
        if (ChooseLockPattern.patternToString(list).equals(((UnlockPatternActivity) callback).lockKey)) {
            ((UnlockPatternActivity) callback).patternView.interactive = true;
            ((UnlockPatternActivity) callback).patternView.setEnabled(true);
            ((UnlockPatternActivity) callback).patternView.clearPattern();
            // Modes 1101, 1102, 1104, 1105 and 1106 set result -1, which is Activity.RESULT_OK.
            // Mode 1103 launches the target app instead, and any other mode sets nothing. Every
            // match then finishes the activity.
            switch (((UnlockPatternActivity) callback).mode) {
                case 1101:
                case 1102:
                case 1104:
                    ((UnlockPatternActivity) callback).setResult(-1);
                    break;
                case 1103:
                    ((UnlockPatternActivity) callback).launchTargetApp();
                    break;
                case 1105:
                case 1106:
                    ((UnlockPatternActivity) callback).setResult(-1);
                    break;
            }
            ((UnlockPatternActivity) callback).finish();
        } else {
            ((UnlockPatternActivity) callback).patternView.setDisplayMode(
                    PatternDisplayMode.Wrong);
            // On a wrong pattern the view shows the Wrong display mode and a short toast appears;
            // the activity is not finished.
            Toast.makeText(((UnlockPatternActivity) callback),
                    ((UnlockPatternActivity) callback).getString(R.string.unlock_false_toast)
                    , Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
        // The top bar and the top panel each get the system-window top inset as their top padding
        // and keep their other padding; null views are skipped.
        if (((WallpaperSetActivity) callback).topBar != null) {
            ((WallpaperSetActivity) callback).topBar.setPadding(((WallpaperSetActivity) callback).topBar.getPaddingLeft(),
                    insets.getSystemWindowInsetTop(), ((WallpaperSetActivity) callback).topBar.getPaddingRight(),
                    ((WallpaperSetActivity) callback).topBar.getPaddingBottom());
        }

        if (((WallpaperSetActivity) callback).topPanel != null) {
            ((WallpaperSetActivity) callback).topPanel.setPadding(((WallpaperSetActivity) callback).topPanel.getPaddingLeft(),
                    insets.getSystemWindowInsetTop(), ((WallpaperSetActivity) callback).topPanel.getPaddingRight(),
                    ((WallpaperSetActivity) callback).topPanel.getPaddingBottom());
        }

        if (((WallpaperSetActivity) callback).bottomPanel != null) {
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) ((WallpaperSetActivity) callback).bottomPanel.getLayoutParams();
            // The bottom margin is the bottom inset plus 10dp at the system display density, cast
            // to int. For example, an inset of 66 px at density 2.75 gives 66 + 27 = 93.
            lp.bottomMargin = insets.getSystemWindowInsetBottom() + (int) (Resources.getSystem().getDisplayMetrics().density * 10);
        }
        // The insets are returned as given, not consumed.
        return insets;
    }

    /**
     * Cancels the task posted on the pattern view.
     */
    @Override
    public void onPatternStart() {
        ((UnlockPatternActivity) callback).patternView.removeCallbacks(
                ((UnlockPatternActivity) callback).delayedTask);
    }


    @Override
    public void onEvent(View target, int eventCode, Object args) {
        // callback must be a Pair2 whose second is a FolderIcon. Code 113 passes 0
        // and code 114 passes 1. Other codes do nothing.
        View parentFolderIcon = (View) ((Pair2) callback).second;
        switch (eventCode) {
            case 113:
                ((FolderIcon) parentFolderIcon).dropIntoWorkspace(0);
                break;
            case 114:
                ((FolderIcon) parentFolderIcon).dropIntoWorkspace(1);
                break;
            default:
                break;
        }
    }

    /**
     * Stores any object; which roles work depends on its type.
     */
    public CallbackHolder(Object object) {
        this.callback = object;
    }

    public CallbackHolder(int op) {
        // Op 5 makes a ValueAnimator callback; every other op makes a ThreadLocal<String>, the
        // only kind setAll accepts.
        switch (op) {
            case 5:
                this.callback = new ValueAnimator();
                break;
            default:
                this.callback = new ThreadLocal<String>();
                break;

        }

    }
}
