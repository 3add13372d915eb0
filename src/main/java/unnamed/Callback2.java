package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives a call's outcome: an IOException, or a response.
 */
public interface Callback2 extends Callback {
   @Override
   void onFailure(Call call, IOException exception);

   @Override
   void onResponse(Call call, Response response);
}
