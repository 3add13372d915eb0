/*
 * Tracks menu providers in a copy-on-write list and, for each provider, one CleanupEntry pairing a
 * lifecycle with an observer. onInvalidateMenu runs after the first addMenuProvider overload and
 * after removeMenuProvider. Selection asks the providers in insertion order until one reports that
 * it handled the item.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderHost {
    public final Runnable onInvalidateMenu;
    public final CopyOnWriteArrayList<MenuItemProvider> providers;
    /**
     * Holds at most one entry per provider.
     */
    public final HashMap<MenuItemProvider, CleanupEntry> lifecycleCleanups;

    public MenuProviderHost(Runnable onInvalidateMenu) {
        providers = new CopyOnWriteArrayList<>();
        lifecycleCleanups = new HashMap<>();
        this.onInvalidateMenu = onInvalidateMenu;
    }

    public final void addMenuProvider(MenuItemProvider menuProvider, LifecycleHolder owner) {
        providers.add(menuProvider);
        onInvalidateMenu.run();
        AppLifecycle lifecycle = owner.getLifecycle();
        // Removing any earlier entry for the same provider, and detaching its observer, keeps a
        // stale observer from staying on the old lifecycle.
        CleanupEntry removed = lifecycleCleanups.remove(menuProvider);
        if (removed != null) {
            removed.lifecycle.removeObserver(removed.observer);
            removed.observer = null;
        }
        MenuCleanup menuCleanup = new MenuCleanup(1, this, menuProvider);
        lifecycleCleanups.put(menuProvider, new CleanupEntry(lifecycle, menuCleanup));
    }

    /**
     * This overload does not touch the provider list or run onInvalidateMenu; it only stores a
     * LifecycleAwareRegistrar built with minState.
     */
    public final void addMenuProvider(MenuItemProvider menuProvider, LifecycleHolder owner, LifecycleState minState) {
        AppLifecycle lifecycle = owner.getLifecycle();
        CleanupEntry removed = lifecycleCleanups.remove(menuProvider);
        if (removed != null) {
            removed.lifecycle.removeObserver(removed.observer);
            removed.observer = null;
        }
        LifecycleAwareRegistrar lifecycleAwareRegistrar = new LifecycleAwareRegistrar(this, minState, menuProvider);
        lifecycleCleanups.put(menuProvider, new CleanupEntry(lifecycle, lifecycleAwareRegistrar));
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // The copy-on-write iterator is a snapshot, so providers added or removed during dispatch
        // do not disturb this loop.
        Iterator<MenuItemProvider> iterator = providers.iterator();
        while (iterator.hasNext()) {
            MenuItemProvider next = iterator.next();
            // Every provider must be a MenuDelegate, or the cast throws ClassCastException.
            MenuDelegate delegate = (MenuDelegate) next;
            if (delegate.delegate.onItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removing a provider that was never added leaves the list and map unchanged, but
     * onInvalidateMenu still runs.
     */
    public final void removeMenuProvider(MenuItemProvider menuProvider) {
        providers.remove(menuProvider);
        CleanupEntry entry = lifecycleCleanups.remove(menuProvider);
        if (entry != null) {
            entry.lifecycle.removeObserver(entry.observer);
            entry.observer = null;
        }
        onInvalidateMenu.run();
    }
}
