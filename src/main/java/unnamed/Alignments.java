package unnamed;

public abstract class Alignments {


    // Centers the sizes within totalSize and writes each start position to outPositions.
    public static void computeOffsets(int totalSize, int[] sizes, int[] outPositions, boolean reverseLayout) {
        // outPositions must hold at least sizes.length entries.
        int i = 0;

        int consumedSize = 0;
        for (int sizeInfo : sizes) {
            consumedSize += sizeInfo;
        }

        // Leftover space is split evenly before the first item. Total 100 with sizes {20, 30}
        // starts at 25 and gives 25, 45. Oversized content starts at a negative offset.
        float current = (float) (totalSize - consumedSize) / 2.0f;

        if (!reverseLayout) {
            int length = sizes.length;
            int index = 0;
            while (i < length) {
                int size = sizes[i];
                outPositions[index] = Math.round(current);
                current += (float) size;

                i++;
                index++;
            }
            return;
        }

        // Reverse order fills from the last item, so {20, 30} gives 55, 25.
        for (int i2 = sizes.length - 1; -1 < i2; i2--) {
            int size2 = sizes[i2];
            outPositions[i2] = Math.round(current);
            current += (float) size2;
        }
    }

    // The snapshot policies that never count two values as equal, and that compare by identity.
    public static final androidx.compose.runtime.SnapshotMutationPolicy NEVER_EQUAL_POLICY = androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy();
    public static final androidx.compose.runtime.SnapshotMutationPolicy REFERENTIAL_EQUALITY_POLICY = androidx.compose.runtime.SnapshotStateKt.referentialEqualityPolicy();
}
