package unnamed;

/** Something that holds a store of view models. */
public interface ModelStoreOwner {
    KeyedResourceCache getViewModelStore();
}
