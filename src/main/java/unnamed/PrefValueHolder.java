package unnamed;

/** A switch preference's value as PreferenceChangeHandler kind 5 keeps it. */
public final class PrefValueHolder {
    public boolean enabled;
}
