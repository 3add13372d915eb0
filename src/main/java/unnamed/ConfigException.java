/*
 * Checked exception with no fields and only the default constructor.
 */
package unnamed;

public final class ConfigException extends Exception {

}
