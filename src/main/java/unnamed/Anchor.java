/*
 * Defines nine placement anchors, each holding its own EdgeHandler. Corners use a CornerSolver
 * over two EdgeSides, and single edges use an EdgeSolver over one.
 */
package unnamed;

public enum Anchor {
	TOP_LEFT(new CornerSolver(EdgeSide.TOP, EdgeSide.LEFT, 1)),
	TOP_RIGHT(new CornerSolver(EdgeSide.TOP, EdgeSide.RIGHT, 1)),
	BOTTOM_LEFT(new CornerSolver(EdgeSide.BOTTOM, EdgeSide.LEFT, 1)),
	BOTTOM_RIGHT(new CornerSolver(EdgeSide.BOTTOM, EdgeSide.RIGHT, 1)),
	LEFT(new EdgeSolver(EdgeSide.LEFT, 1)),
	TOP(new EdgeSolver(EdgeSide.TOP, 0)),
	RIGHT(new EdgeSolver(EdgeSide.RIGHT, 1)),
	BOTTOM(new EdgeSolver(EdgeSide.BOTTOM, 0)),
	/**
	 * CENTER reuses CornerSolver with no sides and a 0 argument.
	 */
	CENTER(new CornerSolver(null, null, 0));

	public final EdgeHandler constraint;

	Anchor(EdgeHandler constraint) {
		this.constraint = constraint;
	}
}
