package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The merge action an AccessibilityKey gets when none is given: a node's own value wins over the
 * value merged in from a descendant, which is used only when the node has none.
 */
public final class AccessibilityDefaults {
    private AccessibilityDefaults() {
    }

    public static final Function2<Object, Object, Object> DEFAULT_ACTION = (parentValue, childValue) -> parentValue != null ? parentValue : childValue;
}
