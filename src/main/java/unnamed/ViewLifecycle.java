/*
 * Declares no members beyond those inherited from ViewLifecycleBase.
 */
package unnamed;

public interface ViewLifecycle extends ViewLifecycleBase {

}
