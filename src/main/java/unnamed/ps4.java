package unnamed;

/**
 * A variable of the constraint solver: its id and its strength per goal level.
 */
public class ps4 {
    public int b;
    public final float[] vector = new float[9];
}
