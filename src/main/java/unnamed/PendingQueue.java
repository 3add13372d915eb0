/*
 * Pairs a QueueSource with a pending list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingQueue {
  public final QueueSource source;
  
  public final ArrayList pending = new ArrayList();
  
  public PendingQueue(QueueSource paramSource) {
    this.source = paramSource;
  }
}
