package unnamed;

import com.material.widget.Switch;

/**
 * Told when a preference's switch is flipped (MultiTypeHolder2 keeps its SwitchCompatMDPreference
 * in step with it).
 */
public interface SwitchListener {
    void onSwitchChanged(Switch s, boolean isChecked);
}
