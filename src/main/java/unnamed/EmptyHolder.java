/*
 * One shared instance of a BaseHolder subclass that declares no state of its own.
 */
package unnamed;

public final class EmptyHolder extends BaseHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
