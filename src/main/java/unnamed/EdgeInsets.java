/*
 * Immutable four-sided integer insets that convert to and from platform Insets. Because union and
 * fromPlatform both go through create, all-zero results reuse the shared ZERO instance. equals
 * still compares fields, so a zero instance built directly with the constructor is equal to ZERO.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets
{
	public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);
	public final int left;
	public final int top;
	public final int right;
	public final int bottom;


	public EdgeInsets(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Takes the larger value on each side. For example, (1,5,0,2) and (3,2,0,2) give (3,5,0,2).
	 */
	public static EdgeInsets union(EdgeInsets insets1, EdgeInsets insets2)
	{
		return EdgeInsets.create(Math.max(insets1.left, insets2.left), Math.max(insets1.top, insets2.top),
			Math.max(insets1.right, insets2.right), Math.max(insets1.bottom, insets2.bottom));
	}

	public static EdgeInsets create(int left, int top, int right, int bottom)
	{
		if(left == 0 && top == 0 && right == 0 && bottom == 0)
		{
			return EdgeInsets.ZERO;
		}

		return new EdgeInsets(left, top, right, bottom);
	}

	public static EdgeInsets fromPlatform(Insets insets)
	{
		return EdgeInsets.create(insets.left, insets.top, insets.right, insets.bottom);
	}

	public Insets toPlatform()
	{
		return Insets.of(left, top, right, bottom);
	}

	@Override
	public boolean equals(Object other)
	{
		if(this == other)
		{
			return true;
		}

		if(other == null || EdgeInsets.class != other.getClass())
		{
			return false;
		}

		EdgeInsets otherInsets = (EdgeInsets)other;
		if(bottom != otherInsets.bottom)
		{
			return false;
		}

		if(left != otherInsets.left)
		{
			return false;
		}

		if(right != otherInsets.right)
		{
			return false;
		}

		return top == otherInsets.top;
	}

	@Override
	public int hashCode()
	{
		// Folds the sides in left, top, right, bottom order with factor 31. For example, (1,2,3,4)
		// gives ((1*31+2)*31+3)*31+4 = 31810.
		return ((left * 31 + top) * 31 + right) * 31 + bottom;
	}

	@Override
	public String toString()
	{
		// The text starts with Insets{ rather than with this class's name.
		StringBuilder stringBuilder = new StringBuilder("Insets{left=");
		stringBuilder.append(left).append(", top=").append(top).append(", right=").append(right).append(", bottom=").append(bottom);
		stringBuilder.append('}');

		return stringBuilder.toString();
	}
}
