/*
 * Lets any implementer hand out one int value on request.
 */
package unnamed;

public interface NumberSource
{

    public abstract int getNumber();
}
