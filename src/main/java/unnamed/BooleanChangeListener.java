/*
 * Callback interface that is handed one boolean state value.
 */
package unnamed;

public interface BooleanChangeListener {
    void onStateChanged(boolean state);
}
