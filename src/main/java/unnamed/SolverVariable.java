package unnamed;

/**
 * A variable of the constraint solver: its id and its strength per goal level.
 */
public class SolverVariable {
    public int id;
    public final float[] vector = new float[9];
}
