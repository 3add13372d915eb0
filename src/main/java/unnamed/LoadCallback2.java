/*
 * Callback that reports either a result object or the exception that ended a load.
 */
package unnamed;

public interface LoadCallback2 {
    void onSuccess(Object result);
    void onFailure(Exception exception);
}
