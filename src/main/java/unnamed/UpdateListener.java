/*
 * Single-method callback that receives an ItemEvent through onUpdate.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate(ItemEvent event);
}
