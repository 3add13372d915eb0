/*
 * Shared rounded shapes, each built once at class load by CornerTreatments.createCorners with the
 * value its name shows: 4, 8, 12, 16 or 28.
 */
package unnamed;

public abstract class DimenSizes {
    public static final RoundedShape size28 = CornerTreatments.createCorners(28.0f);
    public static final RoundedShape size4 = CornerTreatments.createCorners(4.0f);
    public static final RoundedShape size16 = CornerTreatments.createCorners(16.0f);
    public static final RoundedShape size12 = CornerTreatments.createCorners(12.0f);
    public static final RoundedShape size8 = CornerTreatments.createCorners(8.0f);
}
