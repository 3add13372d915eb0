/*
 * Holds one shared ConvertingSubscriber, built once at class load from SubscriberConfig.DEFAULT.
 */
package unnamed;

public abstract class PaddingDefaults {
    public static final ConvertingSubscriber EMPTY;

    static {
        SubscriberConfig config = SubscriberConfig.DEFAULT;
        EMPTY = new ConvertingSubscriber(config);
    }
}
