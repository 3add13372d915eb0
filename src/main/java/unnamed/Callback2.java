package unnamed;

import java.io.IOException;

/**
 * Receives a RemoteCall's outcome: an IOException, or a response.
 */
public interface Callback2 {
   void onFailure(RemoteCall call, IOException exception);

   void onResponse(RemoteCall call, Response2 response);
}
