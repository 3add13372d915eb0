/*
 * Task contract: execute does the work, and getResult returns its untyped outcome.
 */
package unnamed;

public interface ResultTask {
    void execute();

    Object getResult();
}
