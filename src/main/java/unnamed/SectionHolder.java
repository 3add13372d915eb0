package unnamed;

/**
 * The listener a PhotoSectionView keeps for the photo picked in it.
 * It declares no methods: the view keeps the listener and, on a change, casts it back to the
 * holder that SectionBinder built for it (see the view's comments).
 */
public interface SectionHolder {
}
