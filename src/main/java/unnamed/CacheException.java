/*
 * A checked exception that carries only a caller-supplied message.
 */
package unnamed;

public final class CacheException extends Exception {
    public CacheException(String msg) {
        super(msg);
    }
}
