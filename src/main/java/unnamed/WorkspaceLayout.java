package unnamed;

import java.util.ArrayList;

/** The items and widgets a launcher preview lays out (IconLoadTask2 kind 1). */
public final class WorkspaceLayout {
    public final ArrayList workspaceItems = new ArrayList();
    public final ArrayList appWidgets = new ArrayList();
}
