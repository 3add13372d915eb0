/*
 * Sets a float value under a string key on the implementer.
 */
package unnamed;

public interface FloatSetter {
    void setFloat(String str, float f);
}
