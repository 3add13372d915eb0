package unnamed;

/**
 * The listener an IconCountView keeps for the icon count set with its buttons.
 * It declares no methods: the view keeps the listener and, on a change, casts it back to the
 * holder that SectionBinder built for it (see the view's comments).
 */
public interface CountSetListener {
}
