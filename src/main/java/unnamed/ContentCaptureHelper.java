/*
 * Tells a content capture session that the given view structures have appeared on screen.
 */
package unnamed;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public abstract class ContentCaptureHelper {
   public static void notifyAppeared(ContentCaptureSession session, List<ViewStructure> structures) {
      session.notifyViewsAppeared(structures);
   }
}
