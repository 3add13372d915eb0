/*
 * Implements several small codec and lookup interfaces in one class, with kind choosing the
 * behaviour where methods differ. get maps an integer to an enum constant of a type chosen by kind
 * and falls back to a default constant for indices it does not list. copyFrom and slice copy byte
 * ranges into new arrays, and createCodec produces a kind 3 instance. Static helpers write
 * variable-length integers, build record and entry nodes, and fetch one ViewTracker per View
 * inside a composition, remembering a callback for it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.view.View;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzkw;

import java.io.IOException;
import java.util.Arrays;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class MultiCodec implements PrefetchListener, BufferCodec, IndexedValueSource, ValueMapper, Transformer {
    /**
     * Set once. The boolean constructor uses 3, and get sends 3, 6, 7, 10 and any unlisted value
     * to its default branch.
     */
    public final int kind;

    public MultiCodec(boolean flag) {
        this.kind = 3;
    }

    public static ads_mobile_sdk.jp3 varintBytes(long value) {
        return ads_mobile_sdk.jp3.a(new ads_mobile_sdk.io3(value));
    }

    // Writes 7 bits per byte, setting the high bit while more bytes follow; zigZag folds the sign into the low bit.
    public static void writeVarint(long value, ads_mobile_sdk.ip3 output, boolean zigZag) throws IOException {
        long[] parts = {2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L};
        long first = parts[0];
        long mask = (~first & parts[1] | parts[2]) + (first & parts[3] | parts[4]) - parts[5] + parts[6] ^ parts[7] % parts[8];
        int shift = BitUtils.combine(1027101999, 1121861623, 2097482120, 23637094) ^ 0x47a381c;
        // Computes (value << 1) ^ (value >> 63), so 1 becomes 2, -1 becomes 1 and -2 becomes 3,
        // which keeps small negative numbers to few bytes.
        if (zigZag) {
            value = value + value ^ value >> 63;
        }
        int i = 1;
        while (true) {
            // The low bits are taken before the shift, and the loop ends after the first byte that
            // leaves nothing behind, so 0 still writes one byte. Unsigned >>> lets a negative
            // value sent without zig-zag reach zero after ten bytes.
            long low = value & mask;
            value >>>= 7;
            boolean more = !(value == 0L && i >= 0);
            int chunk = (int) low;
            if (more) {
                chunk = (chunk | 0x80) << shift >> shift;
            }
            // Bytes go to output.a one at a time, least significant group first.
            output.a.write((byte) chunk);
            if (!more) {
                return;
            }
            i++;
        }
    }

    public static final RecordNode createRecord(int type, String name) {
        WeakHashMap trackers = ViewTracker.trackers;
        return new RecordNode(type, name);
    }

    /**
     * type is not passed on, and each entry starts with zero insets on all four sides.
     */
    public static final EntryNode createEntry(int type, String name) {
        WeakHashMap trackers = ViewTracker.trackers;
        return new EntryNode(new InsetsValues(0, 0, 0, 0), name);
    }

    /**
     * Returns the single ViewTracker for the View supplied by ViewKeys.viewKey in the current
     * composition, creating it on first use.
     */
    public static ViewTracker getViewModel(Composer composer) {
        ViewTracker viewTracker;
        View view = (View) ((ComposerImpl) composer).consume(ViewKeys.viewKey);
        WeakHashMap weakHashMap = ViewTracker.trackers;
        // The map is static and shared, so lookups and inserts are synchronized on it. Its weak
        // keys let an entry go once its View is no longer referenced elsewhere.
        synchronized (weakHashMap) {
            Object obj = weakHashMap.get(view);
            if (obj == null) {
                obj = new ViewTracker(view);
                weakHashMap.put(view, obj);
            }
            viewTracker = (ViewTracker) obj;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The non-short-circuit | makes both changed calls run every time, which keeps the
        // composer's slot sequence the same on every recomposition.
        boolean changed = composerImpl.changed(viewTracker) | composerImpl.changed(view);
        Object nextSlot = composerImpl.rememberedValue();
        // A new TrackerCallback is remembered when the tracker or the View differs from the last
        // composition, or on the first composition when the slot still holds Empty.Key.
        if (changed || nextSlot == Empty.Key) {
            nextSlot = new TrackerCallback(1, viewTracker, view);
            composerImpl.updateRememberedValue(nextSlot);
        }
        EffectRunner.run(viewTracker, (Function1) nextSlot, composerImpl);
        return viewTracker;
    }

    @Override
    public Object get(int index) {
        switch (this.kind) {
            case 4: {
                ads_mobile_sdk.gc2 population = ads_mobile_sdk.gc2.a(index);
                // Any index that a(index) does not map falls back to USER_POPULATION_UNSPECIFIED.
                return population == null ? ads_mobile_sdk.gc2.USER_POPULATION_UNSPECIFIED : population;
            }
            case 5: {
                ads_mobile_sdk.s30 warning = null;
                // Indices 0 to 5 map to the listed warnings; anything else, such as 6 or -1, gives
                // UNSPECIFIED.
                switch (index) {
                    case 0:
                        warning = ads_mobile_sdk.s30.UNSPECIFIED;
                        break;
                    case 1:
                        warning = ads_mobile_sdk.s30.TAILORED_WARNING_CT_BASE;
                        break;
                    case 2:
                        warning = ads_mobile_sdk.s30.TAILORED_WARNING_CT;
                        break;
                    case 3:
                        warning = ads_mobile_sdk.s30.TAILORED_WARNING_CT_ACCOUNT_INFO;
                        break;
                    case 4:
                        warning = ads_mobile_sdk.s30.TAILORED_WARNING_SUSPICIOUS_BASE;
                        break;
                    case 5:
                        warning = ads_mobile_sdk.s30.TAILORED_WARNING_SUSPICIOUS;
                        break;
                }
                return warning == null ? ads_mobile_sdk.s30.UNSPECIFIED : warning;
            }
            case 6:
            case 10:
            default: {
                // Also reached for kinds 3 and 7 and any unlisted kind. An index with no match
                // returns UNRECOGNIZED.
                ads_mobile_sdk.ww value = ads_mobile_sdk.ww.a(index);
                return value == null ? ads_mobile_sdk.ww.UNRECOGNIZED : value;
            }
            case 8: {
                ads_mobile_sdk.qu0 format = null;
                // 0 to 8 map in the listed order; 9 or a negative index returns UNRECOGNIZED.
                switch (index) {
                    case 0:
                        format = ads_mobile_sdk.qu0.FORMAT_UNKNOWN;
                        break;
                    case 1:
                        format = ads_mobile_sdk.qu0.FORMAT_BANNER;
                        break;
                    case 2:
                        format = ads_mobile_sdk.qu0.FORMAT_INTERSTITIAL;
                        break;
                    case 3:
                        format = ads_mobile_sdk.qu0.FORMAT_REWARDED;
                        break;
                    case 4:
                        format = ads_mobile_sdk.qu0.FORMAT_REWARDED_INTERSTITIAL;
                        break;
                    case 5:
                        format = ads_mobile_sdk.qu0.FORMAT_APP_OPEN;
                        break;
                    case 6:
                        format = ads_mobile_sdk.qu0.FORMAT_NATIVE;
                        break;
                    case 7:
                        format = ads_mobile_sdk.qu0.FORMAT_ICON;
                        break;
                    case 8:
                        format = ads_mobile_sdk.qu0.FORMAT_SWIPEABLE_INTERSTITIAL;
                        break;
                }
                return format == null ? ads_mobile_sdk.qu0.UNRECOGNIZED : format;
            }
            case 9: {
                ads_mobile_sdk.wu0 tag = null;
                // Only 0 is known, and every other index returns UNRECOGNIZED.
                if (index == 0) {
                    tag = ads_mobile_sdk.wu0.TAG_UNKNOWN;
                }
                return tag == null ? ads_mobile_sdk.wu0.UNRECOGNIZED : tag;
            }
            case 11: {
                ads_mobile_sdk.up signal = null;
                // 0 and any unlisted index both give UNKNOWN; only 1 gives
                // COLLECTED_BIDDING_SIGNAL.
                if (index != 0) {
                    if (index == 1) {
                        signal = ads_mobile_sdk.up.COLLECTED_BIDDING_SIGNAL;
                    }
                } else {
                    signal = ads_mobile_sdk.up.UNKNOWN;
                }
                return signal == null ? ads_mobile_sdk.up.UNKNOWN : signal;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        return ((zzkw) obj).zzQ();
    }

    public MultiCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public byte byteAt(ads_mobile_sdk.no3 bytes, int index) {
        return bytes.a(index);
    }

    @Override
    public BufferCodec createCodec() {
        // Returns a new kind 3 instance whatever this instance's kind.
        return new MultiCodec(false);
    }

    @Override
    public byte[] copyFrom(byte[] source, int offset, int length) {
        // Both branches copy source[offset, offset + length) into a new array but differ past the
        // source's end. With 10 bytes, offset 8 and length 4, copyOfRange returns the last two
        // bytes plus two zeros, while arraycopy throws IndexOutOfBoundsException.
        switch (this.kind) {
            case 7:
                return Arrays.copyOfRange(source, offset, length + offset);
            default:
                byte[] copy = new byte[length];
                System.arraycopy(source, offset, copy, 0, length);
                return copy;
        }
    }

    @Override
    public ads_mobile_sdk.no3 slice(ads_mobile_sdk.no3 bytes, int start, int end) {
        // Requires 0 <= start <= end <= bytes.a.length and throws IndexOutOfBoundsException
        // otherwise. The result is built from a fresh copy, so later changes to the source do not
        // reach it; for example, a 5-byte source sliced (1, 4) yields its bytes 1 to 3.
        if (start < 0 || start > end) {
            throw new IndexOutOfBoundsException();
        }
        byte[] data = bytes.a;
        if (end <= data.length) {
            if (start > end || end > data.length) {
                throw new IndexOutOfBoundsException();
            }
            int length = end - start;
            byte[] copy = length == 0 ? new byte[0] : new byte[length];
            System.arraycopy(data, start, copy, 0, length);
            return new ads_mobile_sdk.no3(copy);
        }
        throw new IndexOutOfBoundsException();
    }
}
