/* Stand-in for androidx.webkit (the AndroidX WebView support library; not served by the registry at 1.12.1-1.14.0): only the members the app calls. */
package androidx.webkit;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** How WebView should start: the executor for background work, whether UI-thread tasks run, the profiles to load. */
public final class WebViewStartUpConfig {
    private final Executor backgroundExecutor;
    private final boolean runUiThreadStartUpTasks;
    private final Set<String> profilesToLoadDuringStartup;

    public WebViewStartUpConfig(Executor backgroundExecutor, boolean runUiThreadStartUpTasks, Set<String> profiles) {
        this.backgroundExecutor = backgroundExecutor;
        this.runUiThreadStartUpTasks = runUiThreadStartUpTasks;
        this.profilesToLoadDuringStartup = profiles == null ? Collections.emptySet() : profiles;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public boolean shouldRunUiThreadStartUpTasks() {
        return runUiThreadStartUpTasks;
    }

    public Set<String> getProfilesToLoadDuringStartup() {
        return profilesToLoadDuringStartup;
    }
}
