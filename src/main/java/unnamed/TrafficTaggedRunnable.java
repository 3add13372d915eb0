/*
 * Runs a delegate under a thread traffic-stats tag, and under a thread UID when uidTagged is set.
 * The finally block puts the previous tag back even if the delegate throws. The UID is cleared,
 * not restored, so any UID set before this run is lost.
 */
package unnamed;

import android.net.TrafficStats;

import org.chromium.net.ThreadStatsUid;

public final class TrafficTaggedRunnable implements Runnable {
   public final Runnable delegate;
   public final int statsTag;
   public final int uid;
   public final boolean uidTagged;

   public TrafficTaggedRunnable(int statsTag, boolean uidTagged, int uid, Runnable delegate) {
      super();
      this.statsTag = statsTag;
      this.uidTagged = uidTagged;
      this.uid = uid;
      this.delegate = delegate;
   }

   @Override
   public final void run() {
      Runnable delegate = this.delegate;
      // The previous tag is saved first so that nested tagged runs unwind correctly.
      int previousTag = TrafficStats.getThreadStatsTag();
      TrafficStats.setThreadStatsTag(this.statsTag);
      boolean uidTagged = this.uidTagged;
      if (uidTagged) {
         ThreadStatsUid.set(this.uid);
      }

      try {
         delegate.run();
      } finally {
         if (uidTagged) {
            ThreadStatsUid.clear();
         }

         TrafficStats.setThreadStatsTag(previousTag);
      }
   }
}
