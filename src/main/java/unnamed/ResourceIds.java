package unnamed;

/**
 * Resource ids read once at start-up (the reads only make sure the class is loaded). Both stay 0
 * until something stores an id here.
 */
public final class ResourceIds {
    public static int id;
    public static int value;

    private ResourceIds() {
    }
}
