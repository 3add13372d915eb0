package unnamed;

public abstract class Constants {
    /**
     * Assigned in the static block, so reads trigger class initialization.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Touches the ironSource holder so its class gets initialized.
        com.ironsource.s3.b state = com.ironsource.s3.a;
    }
}
