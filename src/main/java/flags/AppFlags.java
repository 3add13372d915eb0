package flags;

public final class AppFlags {
    /** Whether the store screens also finish() after the back press. */
    public static boolean finishOnBack = false;

    private AppFlags() {
    }
}
