/*
 * Reports an async request as either a result string with an int code, or an exception.
 */
package unnamed;

public interface AsyncRequestCallback {
   void asyncRequestSuccess(String result, int code);

   void asyncRequestError(Exception error);
}
