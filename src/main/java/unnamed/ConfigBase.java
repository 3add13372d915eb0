/*
 * Abstract subclass of ConfigModel that declares no members of its own.
 */
package unnamed;

public abstract class ConfigBase extends ConfigModel {
}
