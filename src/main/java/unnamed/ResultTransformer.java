/*
 * Declares one operation mapping a SizedValue to another under given Options.
 */
package unnamed;

public interface ResultTransformer {
    SizedValue transformResult(SizedValue sizedValue, Options options);
}
