package unnamed;

import java.util.ArrayList;

/** Keeps the ObserverItem nodes attached to it (they add and remove themselves); AnimatorHolder holds one per state. */
public final class ObserverController {
    public final ArrayList<Object> observers = new ArrayList<>();
}
