package unnamed;

/**
 * Builds a NamedMerger from an action target and two further inputs.
 */
public interface RequestFactory {
    NamedMerger create(ActionTarget actionTarget, dz2 composition, bq layer);
}
