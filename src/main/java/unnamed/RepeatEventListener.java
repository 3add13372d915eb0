package unnamed;

/**
 * The listener an EventRepeatView keeps for the chosen repeat of an event.
 * It declares no methods: the view keeps the listener and, on a change, casts it back to the
 * holder that SectionBinder built for it (see the view's comments).
 */
public interface RepeatEventListener {
}
