/*
 * Declares a single conversion from a FlowSource to a SharedFlowCollector2.
 */
package unnamed;

public interface Mapper {
    SharedFlowCollector2 map(FlowSource source);
}
