package unnamed;

/** What AnimatorHolder exposes as a state: whether it is enabled. */
public interface AnimatorState {
    void setEnabled(boolean enabled);

    boolean getEnabled();
}
