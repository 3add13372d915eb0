/*
 * Creates a builder for the platform HttpEngine bound to a context; noop has an empty body.
 */
package unnamed;

import android.content.Context;
import android.net.http.HttpEngine;

public abstract class HttpEngineFactory {
  
  public static HttpEngine.Builder createBuilder(Context context) {
    return new HttpEngine.Builder(context);
  }
  
  public static void noop() {}
}
