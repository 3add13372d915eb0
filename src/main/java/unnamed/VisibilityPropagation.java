/*
 * Abstract propagation base that declares the transition-value keys it records and a static helper
 * that reads back one coordinate of the stored center.
 */
package unnamed;

public abstract class VisibilityPropagation extends PropagationBase {

    public static final String[] a = new String[] {
            "android:visibilityPropagation:visibility",
            "android:visibilityPropagation:center"
    };

    /**
     * Returns the element at index from the int array stored under the center key, or -1 when
     * values is null or no center was stored.
     */
    public static int b(TransitionValues values, int index) {
        if (values != null) {
            int[] loc = (int[]) values.a.get("android:visibilityPropagation:center");
            if (loc != null) {
                return loc[index];
            }
        }
        return -1;
    }


}
