/*
 * Runnable that, when run, calls update() on every item of the list it was given, in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListRunner implements Runnable {
    public final int kind;
    public final ArrayList items;

    public ListRunner(int kind, ArrayList source) {
        this.kind = kind;
        this.items = source;
    }

    @Override
    public final void run() {
        ArrayList target;
        Iterator iterator;
        // Both kind values run the same loop. Each item must be an ItemInfo2 or the cast throws
        // ClassCastException, and the list iterated is the same one passed to the constructor.
        switch (this.kind) {
            case 0: {
                target = this.items;
                iterator = target.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    ((ItemInfo2) item).update();
                }
                break;
            }
            default: {
                target = this.items;
                iterator = target.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    ((ItemInfo2) item).update();
                }
                break;
            }
        }
    }
}
