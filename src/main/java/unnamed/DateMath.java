package unnamed;

/**
 * Date-time instances packed into one long, so that instances compare in time order: the year
 * from bit 30, the 0-based month at bits 26-29, the day of month at 21-25, the hour at 16-20, the
 * minute at 10-15 and the second at 4-9 (bits 0-3 stay free). Helpers of the colour model and
 * null checks come with them. Subclasses use it as their base.
 */
public class DateMath {
    private static final int SECOND_SHIFT = 4;
    private static final int MINUTE_SHIFT = 10;
    private static final int HOUR_SHIFT = 16;
    private static final int DAY_SHIFT = 21;
    private static final int MONTH_SHIFT = 26;
    private static final int YEAR_SHIFT = 30;

    private static final long SECOND_MASK = 0x3fL << SECOND_SHIFT;
    private static final long MINUTE_MASK = 0x3fL << MINUTE_SHIFT;
    private static final long HOUR_MASK = 0x1fL << HOUR_SHIFT;
    private static final long DAY_MASK = 0x1fL << DAY_SHIFT;
    private static final long MONTH_MASK = 0xfL << MONTH_SHIFT;
    private static final long YEAR_MASK = -1L << YEAR_SHIFT;

    /** The XYZ to CAM16 RGB matrix of the colour appearance model. */
    public static final float[][] adaptationMatrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    public DateMath() {
    }

    // ---- packed instances ----

    public static long make(int year, int month, int day, int hour, int minute, int second) {
        return ((long) year << YEAR_SHIFT) | ((long) month << MONTH_SHIFT) | ((long) day << DAY_SHIFT)
                | ((long) hour << HOUR_SHIFT) | ((long) minute << MINUTE_SHIFT) | ((long) second << SECOND_SHIFT);
    }

    public static int year(long instance) {
        return (int) (instance >> YEAR_SHIFT);
    }

    public static int month(long instance) {
        return (int) ((instance & MONTH_MASK) >> MONTH_SHIFT);
    }

    public static int dayOfMonth(long instance) {
        return (int) ((instance & DAY_MASK) >> DAY_SHIFT);
    }

    public static int hour(long instance) {
        return (int) ((instance & HOUR_MASK) >> HOUR_SHIFT);
    }

    public static int minute(long instance) {
        return (int) ((instance & MINUTE_MASK) >> MINUTE_SHIFT);
    }

    public static int second(long instance) {
        return (int) ((instance & SECOND_MASK) >> SECOND_SHIFT);
    }

    public static long withYear(int year, long instance) {
        return (instance & ~YEAR_MASK) | ((long) year << YEAR_SHIFT);
    }

    public static long withMonth(int month, long instance) {
        return (instance & ~MONTH_MASK) | ((long) month << MONTH_SHIFT);
    }

    public static long withDayOfMonth(int day, long instance) {
        return (instance & ~DAY_MASK) | ((long) day << DAY_SHIFT);
    }

    public static long withMonthAndDay(int month, int day, long instance) {
        return (instance & ~(MONTH_MASK | DAY_MASK)) | ((long) month << MONTH_SHIFT) | ((long) day << DAY_SHIFT);
    }

    // ---- colour model ----

    /** The relative luminance (Y, 0-100) of the default background, L* 50. */
    public static float backgroundLuminance() {
        double ft = (50.0 + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        double y = ft3 > 216.0 / 24389.0 ? ft3 : (116.0 * ft - 16.0) / (24389.0 / 27.0);
        return (float) (y * 100.0);
    }

    // ---- checks ----

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    // --- as the base of the ad listeners (AdItem.callback, AdRewardListener) ---
    /** The user earned the reward of a rewarded ad; nothing happens unless a listener overrides it. */
    public void onRewarded() {
    }

    /** The ad was closed; nothing happens unless a listener overrides it. */
    public void onAdClosed() {
    }
}
