package unnamed;

/**
 * Emoji page settings of EmojiMainActivity: emojiCfg is the URL of the emoji list, which the
 * config answer names (ModeAsyncTask kind 1 fills it in).
 */
public final class EmojiPageConfig {
    public final int kind;
    public String emojiCfg;

    public EmojiPageConfig(int kind) {
        this.kind = kind;
    }
}
