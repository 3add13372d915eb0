/*
 * Shared constants: a default DefaultStateFactory and two RippleAlpha sets, with each value in the
 * large set double its partner in the small one.
 */
package unnamed;

public abstract class LayoutConstants
{
	public static final DefaultStateFactory DEFAULT_SHAPE =
			new DefaultStateFactory(NodeFactory.DEFAULT);
	public static final RippleAlpha LARGE_PADDING =
			new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
	public static final RippleAlpha SMALL_PADDING =
			new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
}
