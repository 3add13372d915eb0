package unnamed;

/**
 * A unit of work that the task executors accept: a Runnable.
 */
public interface IndexedTask extends Runnable {
}
