package unnamed;

/**
 * Marker interface; adds no members to Job.
 */
public interface CallbackContract extends Job {
}
