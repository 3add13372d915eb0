/*
 * canHandle reports whether a source is supported; decode turns a source, target width, height and
 * Options into KeyedRequestData.
 */
package unnamed;

public interface ImageDecoder2 {
    boolean canHandle(Object source);

    KeyedRequestData decode(Object source, int width, int height, Options options);
}
