/*
 * Callback interface with one method that receives a changed int value.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(int value);
}
