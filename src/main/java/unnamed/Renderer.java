package unnamed;

/**
 * Both methods take the holder untyped, so implementations cast it themselves.
 */
public interface Renderer {
    void draw(Object holder, ne0 content, gg0 parent, int flags);

    void dispose(Object holder);
}
