/*
 * Maps a rectangle from scaled space back to source coordinates and asks a RegionDecoder for that
 * region at the scaled size.
 */
package unnamed;

import android.graphics.Rect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RectScaler {
  public static final ExecutorService SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();

  public static void dispatchScaledRect(final RegionDecoder decoder, float scale, Rect scaledRect, boolean isFast, BitmapCallback2 callback2) {
    // Each edge is divided by scale and floored: with scale 2, a left edge of 5 becomes floor(2.5)
    // = 2.
    Rect rect = new Rect((int)Math.floor(scaledRect.left / scale), (int)Math.floor(scaledRect.top / scale), (int)Math.floor(scaledRect.right / scale), (int)Math.floor(scaledRect.bottom / scale));
    decoder.decodeRegion(rect, scaledRect.width(), scaledRect.height(), isFast, new SwitchableHolder(14, callback2, scaledRect));
  }
}
