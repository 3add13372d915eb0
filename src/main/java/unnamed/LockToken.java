package unnamed;

/**
 * One party of SchemaHolder's claim lock (tryClaim/release). The lock itself is a LockToken too:
 * its holder is the token that has claimed it, null while it is free; a token is marked released
 * once it lets go.
 */
public final class LockToken {
    public LockToken holder;
    public boolean released;
}
