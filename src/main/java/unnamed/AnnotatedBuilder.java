/*
 * Accumulates text together with three kinds of ranged entries (span styles, paragraph styles and
 * string annotations) and then produces an AnnotatedText. Appending an AnnotatedText copies its
 * characters to the end of the buffer. Its ranges are re-added shifted by the buffer length
 * measured before the copy, so every stored offset counts from the start of the combined text.
 * Plain CharSequence and char appends only grow the text and add no ranges. build turns each
 * mutable entry into a RangeEntry through toRange with the final length, and passes null for any
 * kind that has no entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.RangesKt;

public final class AnnotatedBuilder implements Appendable {
    /**
     * Holds the characters of every append in order; each stored range indexes into this buffer.
     */
    public final StringBuilder text;
    /**
     * Span, paragraph and annotation lists all hold MutableRangeEntry objects in insertion order,
     * with offsets absolute in text.
     */
    public final ArrayList spanStyles;
    public final ArrayList paragraphStyles;
    public final ArrayList annotations;

    /**
     * Seeds the builder with the whole given text and all of its ranges, through the same path as
     * appendAnnotated.
     */
    public AnnotatedBuilder(AnnotatedText annotatedText) {
        this.text = new StringBuilder(16);
        this.spanStyles = new ArrayList();
        this.paragraphStyles = new ArrayList();
        this.annotations = new ArrayList();
        new ArrayList();
        appendAnnotated(annotatedText);
    }

    /**
     * Expects start and end as absolute offsets into this builder's text; no range check is made
     * here.
     */
    public final void addSpanStyle(SpanStyle spanStyle, int i, int i2) {
        MutableRangeEntry mutableRangeEntry = new MutableRangeEntry(i, i2, spanStyle);
        this.spanStyles.add(mutableRangeEntry);
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) {
        if (charSequence instanceof AnnotatedText) {
            AnnotatedText annotatedText = (AnnotatedText) charSequence;
            // Captured before the copy, so it is the builder offset where source index i lands.
            int length = this.text.length();
            StringBuilder sb = this.text;
            sb.append(annotatedText.text, i, i2);
            // Span styles for the window come from the shared utility; paragraph styles and
            // annotations are clipped inline below.
            List<RangeEntry> spanStylesInRange = AnnotatedTextUtils.getSpanStylesInRange(annotatedText, i, i2);
            if (spanStylesInRange != null) {
                int size = spanStylesInRange.size();
                for (int i3 = 0; i3 < size; i3++) {
                    RangeEntry rangeEntry = spanStylesInRange.get(i3);
                    addSpanStyle((SpanStyle) rangeEntry.item, rangeEntry.start + length, rangeEntry.end + length);
                }
            }
            List<RangeEntry> paragraphStylesInRange = null;
            // An empty window (i equal to i2) adds no paragraph styles and no annotations.
            if (i != i2) {
                List<RangeEntry> list = annotatedText.paragraphStyles;
                if (list != null) {
                    // When the window covers the whole source text, the source list is used as-is,
                    // with no filtering or clamping.
                    if (i != 0 || i2 < annotatedText.text.length()) {
                        int size2 = list.size();
                        ArrayList arrayList = new ArrayList(size2);
                        int size3 = list.size();
                        for (int i4 = 0; i4 < size3; i4++) {
                            Object obj = list.get(i4);
                            RangeEntry rangeEntry2 = (RangeEntry) obj;
                            // Keeps only entries that the utility reports as overlapping the
                            // window; the rest are dropped before clamping.
                            if (AnnotatedTextUtils.intersects(i, i2, rangeEntry2.start, rangeEntry2.end)) {
                                arrayList.add(obj);
                            }
                        }
                        int size4 = arrayList.size();
                        paragraphStylesInRange = new ArrayList(size4);
                        int size5 = arrayList.size();
                        for (int i5 = 0; i5 < size5; i5++) {
                            RangeEntry rangeEntry3 = (RangeEntry) arrayList.get(i5);
                            // coerceIn pulls each end into [i, i2] so a range that sticks out of
                            // the window is cut at its edge, then subtracting i makes it
                            // window-relative.
                            paragraphStylesInRange.add(new RangeEntry(RangesKt.coerceIn(rangeEntry3.start, i, i2) - i, RangesKt.coerceIn(rangeEntry3.end, i, i2) - i, rangeEntry3.item));
                        }
                    } else {
                        paragraphStylesInRange = list;
                    }
                }
            }
            if (paragraphStylesInRange != null) {
                int size6 = paragraphStylesInRange.size();
                for (int i6 = 0; i6 < size6; i6++) {
                    RangeEntry rangeEntry4 = paragraphStylesInRange.get(i6);
                    MutableRangeEntry mutableRangeEntry = new MutableRangeEntry(rangeEntry4.start + length, rangeEntry4.end + length, (ParagraphStyle) rangeEntry4.item);
                    this.paragraphStyles.add(mutableRangeEntry);
                }
            }
            List<RangeEntry> stringAnnotationsInRange = null;
            if (i != i2) {
                List<RangeEntry> list2 = annotatedText.annotations;
                if (list2 != null) {
                    if (i != 0 || i2 < annotatedText.text.length()) {
                        int size7 = list2.size();
                        ArrayList arrayList3 = new ArrayList(size7);
                        int size8 = list2.size();
                        for (int i7 = 0; i7 < size8; i7++) {
                            Object obj2 = list2.get(i7);
                            RangeEntry rangeEntry5 = (RangeEntry) obj2;
                            if (AnnotatedTextUtils.intersects(i, i2, rangeEntry5.start, rangeEntry5.end)) {
                                arrayList3.add(obj2);
                            }
                        }
                        int size9 = arrayList3.size();
                        stringAnnotationsInRange = new ArrayList(size9);
                        int size10 = arrayList3.size();
                        for (int i8 = 0; i8 < size10; i8++) {
                            RangeEntry rangeEntry6 = (RangeEntry) arrayList3.get(i8);
                            // This RangeEntry constructor takes item and tag first, then start and
                            // end, unlike the paragraph-style form above.
                            stringAnnotationsInRange.add(new RangeEntry(rangeEntry6.item, rangeEntry6.tag, RangesKt.coerceIn(rangeEntry6.start, i, i2) - i, RangesKt.coerceIn(rangeEntry6.end, i, i2) - i));
                        }
                    } else {
                        stringAnnotationsInRange = list2;
                    }
                }
            }
            if (stringAnnotationsInRange != null) {
                int size11 = stringAnnotationsInRange.size();
                for (int i9 = 0; i9 < size11; i9++) {
                    RangeEntry rangeEntry7 = stringAnnotationsInRange.get(i9);
                    // The annotation form of MutableRangeEntry also takes item and tag before the
                    // shifted offsets.
                    MutableRangeEntry mutableRangeEntry2 = new MutableRangeEntry(rangeEntry7.item, rangeEntry7.tag, rangeEntry7.start + length, rangeEntry7.end + length);
                    this.annotations.add(mutableRangeEntry2);
                }
            }
            return this;
        }
        // Any other CharSequence adds only its characters in the range.
        this.text.append(charSequence, i, i2);
        return this;
    }

    /**
     * Appends the whole text and every range with no clipping, each shifted by the buffer length
     * from before the append.
     */
    public final void appendAnnotated(AnnotatedText annotatedText) {
        StringBuilder sb = this.text;
        int length = sb.length();
        sb.append(annotatedText.text);
        List list = annotatedText.spanStyles;
        // Declared up front and reused as the index of the annotation while-loop below.
        int i = 0;
        if (list != null) {
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                RangeEntry rangeEntry = (RangeEntry) list.get(i2);
                addSpanStyle((SpanStyle) rangeEntry.item, rangeEntry.start + length, rangeEntry.end + length);
            }
        }
        List<RangeEntry> list2 = annotatedText.paragraphStyles;
        if (list2 != null) {
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                RangeEntry rangeEntry2 = list2.get(i3);
                MutableRangeEntry mutableRangeEntry = new MutableRangeEntry(rangeEntry2.start + length, rangeEntry2.end + length, (ParagraphStyle) rangeEntry2.item);
                this.paragraphStyles.add(mutableRangeEntry);
            }
        }
        List<RangeEntry> list3 = annotatedText.annotations;
        if (list3 != null) {
            int size3 = list3.size();
            while (i < size3) {
                RangeEntry rangeEntry3 = list3.get(i);
                MutableRangeEntry mutableRangeEntry2 = new MutableRangeEntry(rangeEntry3.item, rangeEntry3.tag, rangeEntry3.start + length, rangeEntry3.end + length);
                this.annotations.add(mutableRangeEntry2);
                i++;
            }
        }
    }

    /**
     * Snapshots the buffer as a String, then converts every mutable entry. Each toRange call
     * receives the final text length.
     */
    public final AnnotatedText build() {
        StringBuilder sb = this.text;
        String sb2 = sb.toString();
        ArrayList arrayList = this.spanStyles;
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList2.add(((MutableRangeEntry) arrayList.get(i)).toRange(sb.length()));
        }
        boolean isEmpty = arrayList2.isEmpty();
        ArrayList arrayList3 = arrayList2;
        // An empty list is passed on as null, which matches the null checks that append and
        // appendAnnotated make on source lists.
        if (isEmpty) {
            arrayList3 = null;
        }
        ArrayList arrayList4 = this.paragraphStyles;
        ArrayList arrayList5 = new ArrayList(arrayList4.size());
        int size2 = arrayList4.size();
        for (int i2 = 0; i2 < size2; i2++) {
            arrayList5.add(((MutableRangeEntry) arrayList4.get(i2)).toRange(sb.length()));
        }
        boolean isEmpty2 = arrayList5.isEmpty();
        ArrayList arrayList6 = arrayList5;
        if (isEmpty2) {
            arrayList6 = null;
        }
        ArrayList arrayList7 = this.annotations;
        ArrayList arrayList8 = new ArrayList(arrayList7.size());
        int size3 = arrayList7.size();
        for (int i3 = 0; i3 < size3; i3++) {
            arrayList8.add(((MutableRangeEntry) arrayList7.get(i3)).toRange(sb.length()));
        }
        boolean isEmpty3 = arrayList8.isEmpty();
        ArrayList arrayList9 = arrayList8;
        if (isEmpty3) {
            arrayList9 = null;
        }
        return new AnnotatedText(sb2, arrayList3, arrayList6, arrayList9);
    }

    @Override
    public final Appendable append(CharSequence charSequence) {
        if (charSequence instanceof AnnotatedText) {
            AnnotatedText annotatedText = (AnnotatedText) charSequence;
            appendAnnotated(annotatedText);
            return this;
        }
        StringBuilder sb = this.text;
        sb.append(charSequence);
        return this;
    }

    @Override
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }
}
