package unnamed;

/**
 * A named option of an image load, the key type of Options: its name, the value Options gives
 * when none is set, and the updater that writes a set value into the load's cache-key digest.
 * keyBytes caches the name's UTF-8 bytes once Options has encoded them. Two keys with the same
 * name are the same option.
 */
public final class StrategyKey {
    public final String key;
    public final Object defaultValue;
    public final DigestUpdater updater;
    public byte[] keyBytes;

    public StrategyKey(String key, Object defaultValue, DigestUpdater updater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StrategyKey && key.equals(((StrategyKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
