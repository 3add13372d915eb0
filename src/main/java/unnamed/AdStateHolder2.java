/*
 * Holds one StateLiveData, created along with the holder, on a DateMath subclass.
 */
package unnamed;

public final class AdStateHolder2 extends DateMath {

    public final StateLiveData state = new StateLiveData();
}
