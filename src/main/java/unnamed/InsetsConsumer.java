/*
 * Collects edge insets per flag bit and later hands them to subclass callbacks. setInsets must run
 * before applyInsets, which does nothing while the slot array is unallocated. applyInsets then
 * merges slots 0 and 1, filling either empty one from the builder, into a single onSystemInsets
 * call. It calls the top, right and bottom hooks only for slots that were set.
 */
package unnamed;

public abstract class InsetsConsumer {
    public EdgeInsets[] insets;
    public final InsetsCompat builder;

    public abstract void onLeftInset(EdgeInsets edgeInsets);

    public abstract InsetsCompat getBuilder();

    public InsetsConsumer(InsetsCompat builder) {
        this.builder = builder;
    }

    public InsetsConsumer() {
        this(new InsetsCompat());
    }

    public void setInsets(int insets, EdgeInsets inset) {
        int i;
        if (this.insets == null) {
            // Nine slots, one for each flag bit from 1 to 256; bits above 256 are ignored.
            this.insets = new EdgeInsets[9];
        }
        i = 1;
        // Walks each power of two up to 256 and stores the same inset in every slot whose bit is
        // set. For example, flags 48 (16 | 32) fill the slots for 16 and 32, and a later call
        // overwrites only the slots for its own bits.
        while (i <= 256) {
            if ((insets & i) != 0) {
                this.insets[BitUtils.bitIndex(i)] = inset;
            }
            i = i << 1;
        }
    }

    public abstract void onSystemInsets(EdgeInsets insets);

    public void onTopInset(EdgeInsets insets) {
    }

    public void onRightInset(EdgeInsets insets) {
    }

    public void onBottomInset(EdgeInsets insets) {
    }

    public final void applyInsets() {
        EdgeInsets edgeInsets;
        if (this.insets != null) {
            edgeInsets = this.insets[0];
            EdgeInsets edgeInsets2 = this.insets[1];
            if (edgeInsets2 == null) {
                edgeInsets2 = this.builder.impl.inset(2);
            }
            if (edgeInsets == null) {
                edgeInsets = this.builder.impl.inset(1);
            }
            onSystemInsets(EdgeInsets.union(edgeInsets, edgeInsets2));
            if (this.insets[BitUtils.bitIndex(16)] != null) {
                onTopInset(this.insets[BitUtils.bitIndex(16)]);
            }

            if (this.insets[BitUtils.bitIndex(32)] != null) {
                onRightInset(this.insets[BitUtils.bitIndex(32)]);
            }

            if (this.insets[BitUtils.bitIndex(64)] != null) {
                onBottomInset(this.insets[BitUtils.bitIndex(64)]);
            }
        }
    }
}
