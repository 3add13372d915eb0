/*
 * Pairs a GridControlDb with one static single-thread executor shared by every instance, so tasks
 * submitted to it run one at a time, in order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor2 {
    public static BackgroundExecutor2 instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final GridControlDb gridControlDb;

    public BackgroundExecutor2(GridControlDb gridControlDb) {
        this.gridControlDb = gridControlDb;
    }
}
