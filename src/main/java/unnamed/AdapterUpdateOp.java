/*
 * Mutable record of one list-adapter change: a command code, a start position, an item count and
 * an optional payload. It has value equality and a debug string, and toString labels codes 1, 2, 4
 * and 8 as add, rm, up and mv.
 */
package unnamed;

public final class AdapterUpdateOp {
    public int cmd;
    public int positionStart;
    public Object payload;
    public int itemCount;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdapterUpdateOp)) {
            return false;
        }
        AdapterUpdateOp adapterUpdateOp = (AdapterUpdateOp) obj;
        if (cmd == adapterUpdateOp.cmd) {
            // For command 8 the two numbers act as from and to positions, so two moves between
            // adjacent positions with the fields swapped count as equal, and their payloads are
            // not compared: mv s:3 c:4 equals mv s:4 c:3.
            if (cmd != 8 || Math.abs(itemCount - positionStart) != 1 || itemCount != adapterUpdateOp.positionStart || positionStart != adapterUpdateOp.itemCount) {
                // In every other case the start, count and payload must all match, and a null
                // payload equals only a null payload.
                if (itemCount == adapterUpdateOp.itemCount && positionStart == adapterUpdateOp.positionStart) {
                    if (payload != null) {
                        return payload.equals(adapterUpdateOp.payload);
                    }
                    return adapterUpdateOp.payload == null;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The payload is left out of the hash.
        return (((cmd * 31) + positionStart) * 31) + itemCount;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix is the identity hash in hex, so two equal ops still print differently.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        switch (cmd) {
            case 1:
                sb.append("add");
                break;
            case 2:
                sb.append("rm");
                break;
            case 4:
                sb.append("up");
                break;
            case 8:
                sb.append("mv");
                break;
            default:
                sb.append("??");
                break;
        }
        sb.append(",s:");
        sb.append(positionStart);
        sb.append("c:");
        sb.append(itemCount);
        sb.append(",p:");
        return ViewUtils.appendTail(sb, payload, "]");
    }
}
