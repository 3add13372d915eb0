package unnamed;

/**
 * What IconInfo2.submitLoad is handed: the caller's holder (a MultiTypeHolder2 or ListenerAdapter
 * of the right kind) that the load reports back to. It declares no methods; the load casts it back.
 */
public interface IconLoadListener {
}
