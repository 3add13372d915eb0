/*
 * Passes a byte array, offset, length and byte-order flag unchanged to the parent constructor.
 */
package unnamed;

public final class ByteArrayInput extends ads_mobile_sdk.pu {
    public ByteArrayInput(byte[] data, int offset, int length, boolean isLittleEndian) {
        super(data, offset, length, isLittleEndian);
    }
}
