/*
 * Lifecycle observer whose behaviour depends on kind, which the chosen constructor sets. Kind 0
 * forwards each event to a LifecycleCallbacks method and then to an optional second listener. Kind
 * 1 binds a placeholder item once its binding has settled, kind 2 removes a pending handler
 * runnable on destroy, and kind 3 runs an action on start. Kind 4 or any unlisted kind calls the
 * observer methods that ObserverRegistry2 holds for the event. target and delegate are cast
 * according to kind, so they must match it.
 */
package unnamed;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventRelay implements StateChangeListener {
    public final Object target;
    public final Object delegate;
    public final int kind;

    public LifecycleEventRelay(LifecycleCallbacks lifecycleCallbacks, StateChangeListener stateChangeListener) {
        this.kind = 0;
        if (lifecycleCallbacks != null) {
            this.target = lifecycleCallbacks;
            this.delegate = stateChangeListener;
            return;
        }
        // A null LifecycleCallbacks throws NullPointerException here.
        throw null;
    }

    public LifecycleEventRelay(PendingBindingHolder pendingBindingHolder, PlaceholderViewHolder placeholderViewHolder) {
        this.kind = 1;
        this.delegate = pendingBindingHolder;
        this.target = placeholderViewHolder;
    }

    public LifecycleEventRelay(LifecycleTarget lifecycleTarget) {
        this.kind = 4;
        this.target = lifecycleTarget;
        ObserverRegistry observerRegistry = ObserverRegistry.instance;
        Class<?> clazz = lifecycleTarget.getClass();
        // Per-class observer info comes from ObserverRegistry's cache; on a miss, createInfo
        // builds it for this class.
        ObserverRegistry2 observerRegistry2 = (ObserverRegistry2)observerRegistry.callbacksByClass.get(clazz);
        this.delegate = observerRegistry2 == null ? observerRegistry.createInfo(clazz, null) : observerRegistry2;
    }

    /**
     * Kinds 2 and 3 can only be built here: kind 2 needs a Handler target and an ActionRunnable
     * delegate, and kind 3 needs a LifecycleRegistryHolder target and a StartAction delegate.
     */
    public LifecycleEventRelay(int kind, Object target, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Action2 action2) {
        int kind = this.kind;
        Object target = this.target;
        Object delegate = this.delegate;
        switch (kind) {
            case 0: {
                LifecycleCallbacks lifecycleCallbacks = (LifecycleCallbacks)target;
                switch (action2) {
                    case ON_CREATE:
                        lifecycleCallbacks.onCreate(lifecycleOwner);
                        break;
                    case ON_START:
                        lifecycleCallbacks.onStart(lifecycleOwner);
                        break;
                    case ON_RESUME:
                        lifecycleCallbacks.onResume(lifecycleOwner);
                        break;
                    case ON_PAUSE:
                        lifecycleCallbacks.onPause(lifecycleOwner);
                        break;
                    case ON_STOP:
                        lifecycleCallbacks.onStop(lifecycleOwner);
                        break;
                    case ON_DESTROY:
                        lifecycleCallbacks.onDestroy(lifecycleOwner);
                        break;
                    case ON_ANY:
                        // ON_ANY is accepted only as an observer wildcard; arriving as a real
                        // event it goes to ApiCompat2.throwIllegalArgument, and the delegate is
                        // not told.
                        ApiCompat2.throwIllegalArgument("ON_ANY must not been send by anybody");
                        return;
                    default:
                        break;
                }
                StateChangeListener stateChangeListener = (StateChangeListener)delegate;
                if (stateChangeListener != null) {
                    stateChangeListener.onStateChanged(lifecycleOwner, action2);
                }
                return;
            }
            case 1: {
                PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder)target;
                PendingBindingHolder pendingBindingHolder = (PendingBindingHolder)delegate;
                // Does nothing while the binding still has pending work. Once none is left the
                // observer removes itself, so the item is bound at most once, and only if its view
                // is still attached.
                if (!pendingBindingHolder.binding.hasPendingBindings()) {
                    lifecycleOwner.getLifecycle().removeObserver(this);
                    if (((FrameLayout)placeholderViewHolder.itemView).isAttachedToWindow()) {
                        pendingBindingHolder.bindItem(placeholderViewHolder);
                    }
                }
                return;
            }
            case 2: {
                if (action2 == Action2.ON_DESTROY) {
                    ((Handler)target).removeCallbacks((ActionRunnable)delegate);
                    lifecycleOwner.getLifecycle().removeObserver(this);
                }
                return;
            }
            case 3: {
                if (action2 == Action2.ON_START) {
                    ((LifecycleRegistryHolder)target).removeObserver(this);
                    ((StartAction)delegate).run();
                }
                return;
            }
            default: {
                HashMap methodsByEvent = ((ObserverRegistry2)delegate).methodsByEvent;
                // Observers for the exact event run first, then those registered for ON_ANY; both
                // receive the actual event.
                ObserverRegistry2.invokeObservers((List)methodsByEvent.get(action2), lifecycleOwner, action2, target);
                ObserverRegistry2.invokeObservers((List)methodsByEvent.get(Action2.ON_ANY), lifecycleOwner, action2, target);
                return;
            }
        }
    }
}
