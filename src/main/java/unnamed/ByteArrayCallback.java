/*
 * Callback that hands back a result as two byte arrays in a single call.
 */
package unnamed;

public interface ByteArrayCallback {
   void onResult(byte[] first, byte[] second);
}
