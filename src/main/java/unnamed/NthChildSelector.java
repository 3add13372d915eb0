/*
 * Tests an element's 1-based position among its parent's children against a CSS-style
 * step*n+offset rule. Only siblings whose name equals nodeName are counted when nodeName is
 * non-null.
 */
package unnamed;

import java.util.List;

public final class NthChildSelector implements Condition2 {
    public final int step;
    public final int offset;
    public final boolean fromEnd;
    public final boolean ofType;
    public final String typeName;

    public NthChildSelector(int step, int offset, boolean fromEnd, boolean ofType, String typeName) {
        super();
        this.step = step;
        this.offset = offset;
        this.fromEnd = fromEnd;
        this.ofType = ofType;
        this.typeName = typeName;
    }

    @Override // unnamed.Condition2
	public final boolean matches(AbstractNamedElement element) {
		String nodeName = this.typeName;
		if (ofType) {
			if (nodeName == null) {
				nodeName = element.getNodeName();
			}
		}
		int pos = 0;
		int len = 1;
		if (element.parent != null) {
			pos = 0;
			len = 0;
			for (ElementNode node : (List<ElementNode>) element.parent.getChildren()) {
				if ((AbstractNamedElement)node == element) {
					pos = len;
				}
				if (nodeName == null || ((AbstractNamedElement)node).getNodeName().equals(nodeName)) {
					++len;
				}
			}
		}
		// When fromEnd is set, the 0-based index becomes 1-based from the first child; otherwise
		// it counts from the last, so index 1 of 4 gives 3. An element with no parent is position
		// 1.
		if (this.fromEnd) {
			++pos;
		} else {
			pos = len - pos;
		}
		int subLen = pos - this.offset;
		if (this.step == 0) {
			return pos == this.offset;
		}
		// For example, step 2 and offset 1 with pos 5 gives subLen 4, which is divisible and has
		// the same sign, so it matches; pos 4 gives 3, which fails.
		return subLen % this.step == 0 && (subLen == 0 || Integer.signum(subLen) == Integer.signum(this.step));
	}

    public final String toString() {
        String diff = this.fromEnd ? "" : "last-";
        if (this.ofType) {
            return String.format("nth-%schild(%dn%+d of type <%s>)",
					diff, this.step, this.offset, this.typeName);
        }
        return String.format("nth-%schild(%dn%+d)", diff, this.step, this.offset);
    }
}
