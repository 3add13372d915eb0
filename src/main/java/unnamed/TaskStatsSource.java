/*
 * Read-only source of task and event lists and UI-thread timings in milliseconds.
 */
package unnamed;

import java.util.List;

public interface TaskStatsSource {

    List getEvents();

    Long getMaxTimePerTaskInUiThreadMillis();

    List getTasks();

    Long getTotalTimeInUiThreadMillis();
}
