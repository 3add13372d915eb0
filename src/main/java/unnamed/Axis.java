/*
 * Two-value axis enum; class loading also builds two AnimProperty instances.
 */
package unnamed;

public enum Axis {
	X, Y;

	public static final AnimProperty defaults = new AnimProperty(null, 15, null);

	static {
		new AnimProperty(null, 16, null);
	}
}
