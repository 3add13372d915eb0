/*
 * Declares a single collect method taking a FlowCollector and a Continuation and returning Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SharedFlowCollector2 {
   Object collect(FlowCollector collector, Continuation continuation);
}
