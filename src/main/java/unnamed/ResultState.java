package unnamed;

/**
 * Outcome of a one-shot request: SuccessState carries the data, ThrowableState the failure.
 */
public abstract class ResultState {
}
