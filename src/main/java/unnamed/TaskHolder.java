/*
 * Holds one ConfigHolder2 reference, fixed at construction.
 */
package unnamed;

public final class TaskHolder {
    public final ConfigHolder2 wrapped;

    public TaskHolder(ConfigHolder2 wrapped) {
        this.wrapped = wrapped;
    }
}
