/*
 * Holds a labelled shape description in one of two forms chosen by the constructor: kind 0 takes a
 * ze position and re size, and kind 1 takes an se position and xe size. a() builds the matching
 * content, py3 for kind 0 and u14 otherwise, handing each this spec.
 */
package unnamed;

public final class RectangleShapeSpec implements jk0 {
	public final int kind;
	public final String label;
	public final Object size;
	public final se shape;
	public final ze position;
	public final boolean clipped;

	public RectangleShapeSpec(String label, ze position, re size, se shape, boolean clipped) {
		this.kind = 0;
		this.label = label;
		this.position = position;
		this.size = size;
		this.shape = shape;
		this.clipped = clipped;
	}

	public RectangleShapeSpec(String label, se shape, se position, xe size, boolean clipped) {
		this.kind = 1;
		this.label = label;
		this.shape = shape;
		this.position = position;
		this.size = size;
		this.clipped = clipped;
	}

	@Override
	public final rj0 a(sz target, dz composition, bq layer) {
		switch (this.kind) {
			case 0:
				return new py3(target, layer, this);
			default:
				return new u14(target, layer, this);
		}
	}

	@Override
	public String toString() {
		switch (this.kind) {
			case 0:
				return "RectangleShape{position=" + this.position + ", size=" + ((ze) this.size) + "}";
			default:
				// Kind 1 falls back to Object's identity-based text.
				return super.toString();
		}
	}
}
