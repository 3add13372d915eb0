/*
 * Immutable wrapper around one BaseListAdapter reference, fixed at construction.
 */
package unnamed;

public final class ServiceHolder {
    public final BaseListAdapter service;

    public ServiceHolder(BaseListAdapter service) {
        this.service = service;
    }
}
