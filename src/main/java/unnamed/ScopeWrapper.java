/*
 * ViewStateSource that only holds the ScopeState passed to its constructor.
 */
package unnamed;

public final class ScopeWrapper implements ViewStateSource {
    public final ScopeState scope;

    public ScopeWrapper(ScopeState scope) {
        this.scope = scope;
    }
}
