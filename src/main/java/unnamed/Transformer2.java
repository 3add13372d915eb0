/*
 * Maps an AdRequest2 to the CachePolicy chosen for it.
 */
package unnamed;

public interface Transformer2 {
    CachePolicy transform(AdRequest2 u);
}
