package unnamed;

/**
 * The listener a TransparencyView keeps for the transparency set with its seek bar.
 * It declares no methods: the view keeps the listener and, on a change, casts it back to the
 * holder that SectionBinder built for it (see the view's comments).
 */
public interface TransparencyListener {
}
