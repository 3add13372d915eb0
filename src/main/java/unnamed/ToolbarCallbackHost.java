/*
 * Declares no members of its own beyond those inherited from CallbackHost.
 */
package unnamed;

public interface ToolbarCallbackHost extends CallbackHost {

}
