/*
 * Abstract StateNode subclass that adds one mutable StateRecord field, which starts as null.
 */
package unnamed;

public abstract class ViewStateBase extends StateNode {
    public StateRecord state = null;
}
