package unnamed;

/**
 * Write side of a MutableStateHolder. It accepts any Object value.
 */
public interface ValueSetter extends MutableStateHolder {
    void setValue(Object obj);
}
