package unnamed;

/** Makes the view model of the class given. */
public interface ModelFactory {
    CloseableRegistry create(Class cls);
}
