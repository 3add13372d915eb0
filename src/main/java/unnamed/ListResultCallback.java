/*
 * Receives either the list of results or the error that ended the request.
 */
package unnamed;

import java.util.List;

public interface ListResultCallback {

    void onSuccess(List items);

    void onError(Throwable error);
}
