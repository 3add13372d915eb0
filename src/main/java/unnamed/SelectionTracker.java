/*
 * Wraps a list of Swatch items and, once at construction, picks the one with the largest
 * population as topItem. resolvePosition returns that swatch's rgb, or its argument when there is
 * none. getItemFor looks a ColorPreset up in itemMap; itemMap and checkedPositions start empty
 * here.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class SelectionTracker {
    public static final DefaultSwatchFilter DEFAULT_FILTER = new DefaultSwatchFilter();
    public final List candidates;
    public final SparseBooleanArray checkedPositions;
    public final HashContainer itemMap;
    public final List items;
    public final Swatch topItem;

    public SelectionTracker(List items, ArrayList candidates) {
        this.items = items;
        this.candidates = candidates;
        this.checkedPositions = new SparseBooleanArray();
        this.itemMap = new HashContainer(0);

        Swatch topItem = null;
        // Because the comparison is strict, the first of several equal populations wins. Example:
        // populations 5, 9, 9 pick the second item. An empty list leaves topItem null.
        int maxPopulation = Integer.MIN_VALUE;

        // Every item must be a Swatch, or the cast throws ClassCastException.
        int index = 0; for (int size = items.size(); index < size; ++index) {
            Swatch swatch = (Swatch) items.get(index);
            int population = swatch.population;
            if (population > maxPopulation) {
                topItem = swatch;
                maxPopulation = population;
            }
        }

        this.topItem = topItem;
    }

    public final int resolvePosition(int position) {
        Swatch sourceSwatch = this.topItem;
        // Without a topItem, which happens only for an empty list, the argument is returned
        // unchanged.
        return sourceSwatch != null ? sourceSwatch.rgb : position;
    }

    public final Swatch getItemFor(ColorPreset row) {
        return (Swatch) this.itemMap.get(row);
    }
}
