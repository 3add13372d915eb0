/*
 * Holds a pair of objects, front and back, of one type: kind 1 builds two ArrayPool instances, and
 * any other kind builds two HashContainer(0) instances with value zero.
 */
package unnamed;

public final class DoubleBuffer {
    public final Object front;
    public final Object back;
    public long value;

    public DoubleBuffer(int kind) {
        switch (kind) {
            case 1:
                front = new ArrayPool();
                back = new ArrayPool();
                return;
            default:
                value = 0;
                front = new HashContainer(0);
                back = new HashContainer(0);
                return;
        }
    }

}
