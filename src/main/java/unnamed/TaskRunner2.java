package unnamed;

import android.graphics.drawable.Drawable;

import com.welrovan.lib.theme.ThemeOnlineView;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * mode picks the work: 1 loads a theme list, 2 mutates a Drawable; any other value does nothing.
 * target must be of the matching type, or the cast throws.
 */
public final class TaskRunner2 implements Callable {
    public final int mode;
    public final Object target;

    public TaskRunner2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.mode) {
            case 1: {
                // Starting from an empty list means a failed load still posts an update to the UI,
                // with no items.
                ArrayList arrayList = new ArrayList<>();
                try {
                    arrayList = ThemeOnlineView.parseThemes();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TaskRunnable uiUpdate = new TaskRunnable(17, this, arrayList);
                // The result is handed to the main dispatcher, because the UI update must run
                // there.
                CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), null, new LauncherBackgroundTask(uiUpdate, null, 2), 2);
                return null;
            }
            case 2:
                return ((Drawable) this.target).mutate();
            default:
                return null;
        }
    }
}
