/*
 * Single-method callback that receives the new enabled flag as a boolean.
 */
package unnamed;

public interface EnabledChangeListener {
    void onEnabledChanged(boolean enabled);
}
