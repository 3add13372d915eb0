package unnamed;

/**
 * Single-method callback that receives one int value through onSelected.
 */
public interface IntCallback {
    void onSelected(int i);
}
