/*
 * Measures lazily supplied items and remembers the results per index, while forwarding every
 * MeasureScope query to the wrapped CollectionMapper. The constructor asks the KeyExtractor's
 * itemProviderFactory for the item provider once. On a cache miss, measureItem gets the item's key
 * and content type from the provider and builds its content through the KeyExtractor. It then
 * turns that content into measurables with the CollectionMapper and measures each one with the
 * given constraints.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyMeasureCache implements MeasureScope {
    /**
     * Maps a boxed item index to its list of measured results; this class only adds entries and
     * never removes them.
     */
    public final HashMap measurementCache;
    public final KeyExtractor itemsFactory;
    public final CollectionMapper measureScope;
    public final LazyItemProvider itemProvider;

    public LazyMeasureCache(final KeyExtractor itemsFactory, final CollectionMapper measureScope) {
        this.itemsFactory = itemsFactory;
        this.measureScope = measureScope;
        itemProvider = (LazyItemProvider) itemsFactory.itemProviderFactory.invoke();
        measurementCache = new HashMap();
    }

    /**
     * The cache lookup uses the index alone. Measuring index 3 under one set of constraints and
     * then again under another returns the first list unchanged.
     */
    public final List measureItem(final int index, final long constraints) {
        Integer boxedIndex = index;
        HashMap cache = this.measurementCache;
        List cached = (List) cache.get(boxedIndex);
        if (cached != null) {
            return cached;
        }
        LazyItemProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.getContentType(index);
        Function2 content = this.itemsFactory.createItemContent(index, key, contentType);
        List measurables = this.measureScope.transformAll(key, content);
        // The result list is presized to the measurable count and keeps their order, with one
        // measured result per measurable.
        int size = measurables.size();
        ArrayList placeables = new ArrayList(size);
        for (int i = 0; i < size; ++i) {
            placeables.add(((IntrinsicMeasurable) measurables.get(i)).measure(constraints));
        }

        // Stored before returning, so a repeated call for the same index skips building content
        // and measuring again.
        cache.put(index, placeables);
        return placeables;
    }

    /**
     * This override and every one below only delegate to measureScope, so density, font scale,
     * layout direction and unit conversions always match the wrapped scope.
     */
    @Override
    public final DisplayConfig layout(final int width, int height, final Map alignmentLines, final Function1 placementBlock) {
        return this.measureScope.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final int roundToPx(final float value) {
        return this.measureScope.roundToPx(value);
    }

    @Override
    public final long toDpSizeFromPx(final long value) {
        return this.measureScope.toDpSizeFromPx(value);
    }

    @Override
    public final long toPxFromDpSize(final long value) {
        return this.measureScope.toPxFromDpSize(value);
    }

    @Override
    public final float toDpFromPx(final long value) {
        return this.measureScope.toDpFromPx(value);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.measureScope.isLookingAhead();
    }

    @Override
    public final float getDensity() {
        return this.measureScope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.measureScope.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    @Override
    public final float toDp(final int value) {
        return this.measureScope.toDp(value);
    }

    @Override
    public final float toDpFromSp(final long value) {
        return this.measureScope.toDpFromSp(value);
    }

    @Override
    public final float toPxFromSp(final float value) {
        return this.measureScope.toPxFromSp(value);
    }

    @Override
    public final long toSpFromPx(final float value) {
        return this.measureScope.toSpFromPx(value);
    }

    @Override
    public final float toSpFromDp(final float value) {
        return this.measureScope.toSpFromDp(value);
    }
}
