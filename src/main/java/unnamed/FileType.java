package unnamed;

/**
 * The kinds of animation file the network cache keeps, with the extension their cache files carry
 * (DispatchHolder.cacheFileName). CompositionFetchTask relies on the order: ZIP at ordinal 1, GZIP at 2.
 */
public enum FileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
