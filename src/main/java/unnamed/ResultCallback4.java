/*
 * Callback that receives a single ItemInfo2 result through onResult.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(ItemInfo2 item);
}
