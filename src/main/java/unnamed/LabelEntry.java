package unnamed;

/**
 * One stop of a LabelList: its label, whether it is fixed (a fixed stop is landed on as it is), and
 * the first and last index the stop covers (SwitchableHolder.mapIndex lands on one of them).
 */
public final class LabelEntry {
    public final Info info;
    public int startIndex;
    public int endIndex;

    public LabelEntry(Info info, int startIndex, int endIndex) {
        this.info = info;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /** What a stop shows. */
    public static final class Info {
        public String label;
        public boolean fixed;
    }
}
