package unnamed;

/**
 * Hears that a URI is ready (SchemaHolder hands it on to its ContentListener's onUriChanged).
 */
public interface ResultConsumer {
    void onUriReady(Object uri);
}
