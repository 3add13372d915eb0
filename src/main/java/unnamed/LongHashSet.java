/*
 * Keeps a set of longs in open-addressing form. values holds the elements, and keys packs one
 * control byte per slot, eight slots to a long. A control byte with its high bit clear marks a
 * filled slot, and its low seven bits hold part of the element's hash. mask wraps every probe
 * index. containsKey does the lookups. equals, hashCode and toString each walk the control words
 * eight at a time: they skip any word in which every byte has its high bit set and its low bit
 * clear, and they read values only at filled slots.
 */
package unnamed;

public abstract class LongHashSet
{
    public long[] keys;
    public long[] values;
    public int mask;
    public int size;
    
    // Open-addressing lookup that probes the control bytes eight slots at a time.
    public final boolean containsKey(final long n) {
        // The key's two halves are folded into an int and multiplied, and the low 16 bits are
        // XORed into the high 16. The low seven bits become the tag, and the bits above them pick
        // the first probe slot.
        final int hash = (int)(n ^ n >>> 32) * -862048943;
        final int spread = hash << 16 ^ hash;
        final int tag = spread & 0x7F;
        final int mask = this.mask;
        int probe = spread >>> 7 & mask;
        int step = 0;
        while (true) {
            final long[] keys = this.keys;
            final int word = probe >> 3;
            final int shift = (probe & 7) << 3;
            final long low = keys[word] >>> shift;
            // The eight control bytes that start at probe are assembled from this word and the
            // next. The mask term zeroes the second part when shift is 0, because in Java a long
            // shifted by 64 is left unchanged.
            final long group = keys[word + 1] << 64 - shift & -(long)shift >> 63 | low;
            // Broadcasting the tag to every byte and XORing turns matching bytes into zero, and
            // the next line flags those bytes with their high bit. Each flag is only a candidate
            // until the stored value is compared.
            final long matches = tag * 72340172838076673L ^ group;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (candidates != 0L) {
                    // The byte's position in the group plus probe, wrapped by mask, gives the
                    // slot. For example, a flag in bit 23 is byte 2 (23 >> 3), so at probe 5 the
                    // slot is 7.
                    index = (Long.numberOfTrailingZeros(candidates) >> 3) + probe & mask;
                    if (this.values[index] != n) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                }
                else {
                    // If the group has a byte with its high bit set and bit 1 clear, the search
                    // stops with a miss. Only groups without such a byte continue the probe.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by eight each round, so later groups start 8, 16, then 24
                        // slots past the previous start.
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }
    
    /**
     * Two sets are equal when their sizes match and every filled slot's value is found in the
     * other set through containsKey.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LongHashSet)) {
            return false;
        }
        final LongHashSet set = (LongHashSet)o;
        if (set.size != this.size) {
            return false;
        }
        final long[] values = this.values;
        final long[] keys = this.keys;
        final int last = keys.length - 2;
        if (last >= 0) {
            int word = 0;
            while (true) {
                long control = keys[word];
                if ((~control << 7 & control & 0x8080808080808080L) != 0x8080808080808080L) {
                    // slots is 7 for the last word and 8 for every earlier one, because ~(word -
                    // last) >>> 31 is 1 only when word equals last.
                    final int slots = 8 - (~(word - last) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((0xFFL & control) < 128L && !set.containsKey(values[(word << 3) + slot])) {
                            return false;
                        }
                        control >>= 8;
                    }
                    if (slots != 8) {
                        return true;
                    }
                }
                if (word == last) {
                    return true;
                }
                word++;
            }
        }
        return true;
    }
    
    /**
     * Sums the Long-style hash (int)(v ^ v >>> 32) of each filled slot, so the result does not
     * depend on slot order. A keys array shorter than two longs gives 0.
     */
    @Override
    public final int hashCode() {
        final long[] values = this.values;
        final long[] keys = this.keys;
        final int last = keys.length - 2;
        if (last >= 0) {
            int word = 0;
            int hash = 0;
            while (true) {
                long control = keys[word];
                if ((~control << 7 & control & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slots = 8 - (~(word - last) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((0xFFL & control) < 128L) {
                            final long value = values[(word << 3) + slot];
                            hash += (int)(value ^ value >>> 32);
                        }
                        control >>= 8;
                    }
                    if (slots != 8) {
                        return hash;
                    }
                }
                if (word == last) {
                    return hash;
                }
                word++;
            }
        }
        return 0;
    }
    
    /**
     * Lists the values in slot order, comma-separated inside brackets, for example [3, 7]. That
     * order follows the hashing, not the insertion order or the numeric value.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append((CharSequence)"[");
        final long[] values = this.values;
        final long[] keys = this.keys;
        final int last = keys.length - 2;
        if (last >= 0) {
            int word = 0;
            int count = 0;
            while (true) {
                long control = keys[word];
                if ((~control << 7 & control & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slots = 8 - (~(word - last) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((0xFFL & control) < 128L) {
                            final long value = values[(word << 3) + slot];
                            if (count == -1) {
                                sb.append((CharSequence)"...");
                                return sb.toString();
                            }
                            if (count != 0) {
                                sb.append((CharSequence)", ");
                            }
                            sb.append(value);
                            count++;
                        }
                        control >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (word == last) {
                    break;
                }
                word++;
            }
        }
        sb.append((CharSequence)"]");
        return sb.toString();
    }
}
