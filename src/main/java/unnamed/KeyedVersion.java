package unnamed;

/**
 * Exposes a key and version and binds itself to a KeyBinder.
 */
public interface KeyedVersion {
    int getVersion();

    String getKey();

    void bind(KeyBinder keyBinder);
}
