/*
 * Named value carrying a label; instances built from a string return that label from toString,
 * while those built from a BaseFunction store its name as label but print Object's default text.
 */
package unnamed;

public final class Orientation {
    public final int mode;
    public final String label;

    public Orientation(String label) {
        this.mode = 0;
        this.label = label;
    }

    public static final Orientation VERTICAL = new Orientation("VERTICAL");
    public static final Orientation HORIZONTAL = new Orientation("HORIZONTAL");

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                return this.label;
            default:
                return super.toString();
        }
    }

    public Orientation(BaseFunction function) {
        this.mode = 1;
        this.label = function.name;
    }
}
