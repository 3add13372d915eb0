package unnamed;

/**
 * A listener that takes one value: androidx's Consumer, so it can be handed to the activity's
 * picture-in-picture and multi-window listener lists.
 */
public interface Consumer3 extends androidx.core.util.Consumer {
}
