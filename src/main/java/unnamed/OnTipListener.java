package unnamed;

/**
 * The listener a MyGridView keeps for its tip.
 * It declares no methods: the view keeps the listener and, on a change, casts it back to the
 * holder that SectionBinder built for it (see the view's comments).
 */
public interface OnTipListener {
}
