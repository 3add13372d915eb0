package unnamed;

import java.util.ArrayList;

/** Runnables held back until ready is set; once ready they run at once (IconLoadTask2 kind 1). */
public final class PendingRunnables {
    public boolean ready;
    public ArrayList pending;
}
