package unnamed;

/**
 * A job that its creator posts to run later (on a handler, after a measure, or in the
 * background); kind picks the job: 0 AdManager, 5 s after it is built; 1 AppsCustomizePagedView
 * (target), after the first measure with data while the drawer is not active; 2 ColorIconEditor,
 * 200 ms after an icon's type is reset; 4 LauncherFileUtils, the Android 11 data migration; 5
 * GuideActivity, in the background once the guide is done.
 * None of these jobs can be told from the callers (what each kind did is not known), so every
 * kind does nothing for now.
 */
public final class DelayedAdInit implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAdInit(int kind) {
        this(null, kind);
    }

    public DelayedAdInit(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
