package unnamed;

/**
 * How many emoji pages on each side of the shown one the pager keeps alive.
 */
public final class EmojiPageConfig {
    public final int offscreenPages;

    public EmojiPageConfig(int offscreenPages) {
        this.offscreenPages = offscreenPages;
    }
}
