package unnamed;

/** Asks the home screen where its icons are, for effects that play around them. */
public interface IconLocationListener {
}
