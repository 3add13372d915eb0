/*
 * Eight no-argument lifecycle callbacks; the interface itself fixes no order among them.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onCreate();

    void onBind();

    void onUnbind();

    void onDestroy();

    void onPause();

    void onResume();
}
