package unnamed;

import com.welrovan.lib.theme.ThemeInstalledView;

/**
 * Started on the background executor when the installed-themes page is set up: the page reads
 * the installed themes on its own thread and leaves the loading state.
 */
public final class ThemeScanRunnable implements Runnable {
    public final ThemeInstalledView view;
    public final int kind;

    public ThemeScanRunnable(ThemeInstalledView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.post(() -> {
            view.refresh();
            view.updateState(1);
        });
    }
}
