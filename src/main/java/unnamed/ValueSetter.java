package unnamed;

import androidx.compose.runtime.State;

/**
 * Write side of a State. It accepts any Object value.
 */
public interface ValueSetter extends State {
    void setValue(Object obj);
}
