/*
 * Byte-at-index and range-slice access to a buffer, plus a duplicate codec.
 */
package unnamed;

public interface BufferCodec {
    byte byteAt(ads_mobile_sdk.no3 buffer, int index);
    ads_mobile_sdk.no3 slice(ads_mobile_sdk.no3 buffer, int start, int end);

    BufferCodec duplicate();
}
