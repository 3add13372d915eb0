/*
 * Indexes lifecycle observer methods by the event they handle and calls them by reflection. The
 * constructor keeps the given method-to-event map and builds the inverse map from each event to a
 * list of its methods. invokeCallbacks then calls every method in one such list on a target
 * object, with the arguments chosen by each method's call type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry2 {
    public final HashMap handlerToEvent;
    public final HashMap eventToHandlers;

    public ObserverRegistry2(HashMap hashMap) {
        this.handlerToEvent = hashMap;
        this.eventToHandlers = new HashMap();
        // Groups methods by event: the entries m1→E, m2→E and m3→F give E→[m1, m2] and F→[m3],
        // with list order following HashMap iteration.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Action2 action2 = (Action2) entry.getValue();
            List<ObserverMethod> o = (List<ObserverMethod>) this.eventToHandlers.get(action2);
            if (o == null) {
                o = new ArrayList<ObserverMethod>();
                this.eventToHandlers.put(action2, o);
            }
            o.add((ObserverMethod) entry.getKey());
        }
    }

    public static void invokeCallbacks(List<ObserverMethod> observers, LifecycleOwner owner, Action2 action2, Object what) {
        if (observers == null) return;

        // Walks the list from its end, so the method added last for an event runs first.
        for (int k = observers.size() - 1; k >= 0; --k) {
            ObserverMethod observer = observers.get(k);
            Method method = observer.method;
            try {
                // Call type 0 passes no arguments, 1 passes the owner, and 2 passes the owner and
                // the event; any other type calls nothing.
                switch (observer.callType) {
                    case 0:
                        method.invoke(what, null);
                        break;
                    case 1:
                        method.invoke(what, owner);
                        break;
                    case 2:
                        method.invoke(what, owner, action2);
                }

            } catch (InvocationTargetException e) {
                // An exception thrown inside the observer is unwrapped and handed to
                // ThrowHelper.failWrapped, and no later observer in the list is called.
                ThrowHelper.failWrapped("Failed to call observer method", e.getCause());
                return;
            } catch (IllegalAccessException e) {
                // An access failure is reported, and the remaining callbacks are skipped.
                ErrorLogger.report(e);
                return;
            }
        }
    }
}
