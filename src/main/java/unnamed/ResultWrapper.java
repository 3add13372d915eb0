/*
 * A BaseResult that only holds the ResultDelegate passed at construction.
 */
package unnamed;

public final class ResultWrapper extends BaseResult {

    public final ResultDelegate delegate;

    public ResultWrapper(ResultDelegate delegate) {
        this.delegate = delegate;
    }
}
