/*
 * Plain mutable holder of two ints and two flags.
 */
package unnamed;

public final class PairState
{
    public boolean isEnabled;
    public int startValue;
    public int endValue;
    public boolean isVisible;
}
