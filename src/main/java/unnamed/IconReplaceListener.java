package unnamed;

/**
 * The listener IconView.setIconReplaceListener is handed; the view does not keep it, and it
 * declares no methods.
 */
public interface IconReplaceListener {
}
