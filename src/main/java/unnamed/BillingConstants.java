package unnamed;

/**
 * The billing logger role that TaggedHolder plays (its log* methods). No code calls them through
 * this type; ErrorUtils reads DEFAULT_VALUE only to initialise it.
 */
public interface BillingConstants {
    int DEFAULT_VALUE = 0;
}
