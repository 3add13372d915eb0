package unnamed;

/** A view-model store owner that gives its own default factory and creation extras. */
public interface DefaultFactoryOwner {
    ModelFactory getDefaultViewModelProviderFactory();

    MapHolder2 getDefaultViewModelCreationExtras();
}
