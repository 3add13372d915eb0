/*
 * A plain mutable holder for two ints and a flag, with no behavior.
 */
package unnamed;

public final class IndexedFlag
{
    public int count;
    public boolean position;
    public int visible;
}
