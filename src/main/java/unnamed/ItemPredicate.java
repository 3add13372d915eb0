/*
 * Extends SharedFlowCollector2 without declaring any methods of its own.
 */
package unnamed;

public interface ItemPredicate extends SharedFlowCollector2 {
}
