/*
 * Keeps a MenuProvider in a host's provider list only while a lifecycle is past a chosen state.
 * The entering event adds it and runs the invalidate callback, and the matching leaving event
 * removes it and runs the callback again. ON_DESTROY always unregisters it through the host.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleAwareRegistrar implements StateChangeListener {
    public final MenuProviderHost registry;
    public final LifecycleState state;
    public final MenuProvider observer;

    public LifecycleAwareRegistrar(MenuProviderHost registry, LifecycleState state, MenuProvider observer) {
        this.registry = registry;
        this.state = state;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        MenuProviderHost menuProviderHost = this.registry;
        Runnable invalidateMenuCallback = menuProviderHost.onInvalidateMenu;
        CopyOnWriteArrayList<MenuProvider> menuProviders = menuProviderHost.providers;
        LifecycleEvent.Companion.getClass();
        LifecycleState state = this.state;
        state.getClass();
        int ordinal = state.ordinal();
        // State ordinals 2, 3 and 4 map to ON_CREATE, ON_START and ON_RESUME. Any other ordinal
        // gives null, so no non-null event adds the provider and only ON_DESTROY acts.
        LifecycleEvent startEvent = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : LifecycleEvent.ON_RESUME : LifecycleEvent.ON_START : LifecycleEvent.ON_CREATE;
        MenuProvider menuProvider = this.observer;
        if (event == startEvent) {
            menuProviders.add(menuProvider);
            invalidateMenuCallback.run();
            return;
        }
        LifecycleEvent destroyEvent = LifecycleEvent.ON_DESTROY;
        if (event == destroyEvent) {
            menuProviderHost.removeMenuProvider(menuProvider);
            return;
        }
        int ordinal2 = state.ordinal();
        // Ordinal 3 pairs ON_START with ON_STOP. For ordinal 2 the leaving event is ON_DESTROY,
        // which the branch above already handled.
        LifecycleEvent stopEvent = ordinal2 != 2 ? ordinal2 != 3 ? ordinal2 != 4 ? null : LifecycleEvent.ON_PAUSE : LifecycleEvent.ON_STOP : LifecycleEvent.ON_DESTROY;
        if (event == stopEvent) {
            menuProviders.remove(menuProvider);
            invalidateMenuCallback.run();
        }
    }
}
