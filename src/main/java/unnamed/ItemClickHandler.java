package unnamed;

/**
 * The launcher as the model sees it: the callbacks the model holds a weak reference to and hands
 * its loaded, changed and removed items to.
 */
public interface ItemClickHandler extends com.r.launcher.LauncherModel.Callbacks {
}
