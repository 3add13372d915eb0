/*
 * Collects values for saved state under string keys and turns them into a Bundle. saveState asks
 * each registered BundleProvider for its current value and rejects any value whose class matches
 * no entry in SUPPORTED_TYPES. It routes each accepted value to a ListViewModel registered under
 * the same key, or else into restoredValues, and also pushes it to any observer stream for that
 * key. It then packs restoredValues into parallel "keys" and "values" lists.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SavedStateValues {
    /**
     * Streams keyed by saved-state key; saveState emits each freshly provided value to the stream
     * under its key.
     */
    public final LinkedHashMap observers;
    /**
     * Classes a provided value may be an instance of; saveState scans all 29 in order.
     */
    public static final Class[] SUPPORTED_TYPES;
    /**
     * Per-key holders; only a ListViewModel found here takes a provided value instead of
     * restoredValues.
     */
    public final LinkedHashMap liveDataMap;
    /**
     * Providers polled by saveState, keyed by saved-state key.
     */
    public final LinkedHashMap valueProviders;
    /**
     * Values that end up in the saved Bundle, in insertion order.
     */
    public final LinkedHashMap restoredValues;
    /**
     * Wraps this instance; its behavior is defined by BundleSupplier.
     */
    public final BundleProvider savedStateProvider;

    static {
        SUPPORTED_TYPES = new Class[]{Boolean.TYPE, boolean[].class, Double.TYPE, double[].class, Integer.TYPE, int[].class, Long.TYPE, long[].class, String.class, String[].class, Binder.class, Bundle.class, Byte.TYPE, byte[].class, Character.TYPE, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class, Float.TYPE, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, Short.TYPE, short[].class, SparseArray.class, Size.class, SizeF.class};
    }

    /**
     * Seeds restoredValues with the given map, so those entries are saved even if no provider ever
     * supplies their keys.
     */
    public SavedStateValues(HashMap initialValues) {
        super();
        this.restoredValues = new LinkedHashMap();
        this.valueProviders = new LinkedHashMap();
        this.liveDataMap = new LinkedHashMap();
        this.observers = new LinkedHashMap();
        this.savedStateProvider = new BundleSupplier(this, 3);
        this.restoredValues.putAll(initialValues);
    }

    public SavedStateValues() {
        super();
        this.restoredValues = new LinkedHashMap();
        this.valueProviders = new LinkedHashMap();
        this.liveDataMap = new LinkedHashMap();
        this.observers = new LinkedHashMap();
        this.savedStateProvider = new BundleSupplier(this, 3);
    }

    public static Bundle saveState(SavedStateValues state) {
        LinkedHashMap providers = state.valueProviders;
        LinkedHashMap values = state.restoredValues;
        // Iterates a copy of the providers map, so providers added or removed while provide() runs
        // do not disturb this loop.
        Iterator iterator = MapsKt.toMap(providers).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Bundle bundle = ((BundleProvider) entry.getValue()).provide();
            key.getClass();
            // A null value skips the type check and is stored or emitted as null.
            if (bundle != null) {
                int index;
                for (index = 0; true; ++index) {
                    // 29 is the length of SUPPORTED_TYPES, so reaching it means no entry matched.
                    // Primitive TYPE entries never match, because isInstance is false for them. A
                    // Bundle matches at Bundle.class, the twelfth entry.
                    if (index >= 29) {
                        ErrorHelper.unsupportedType("Can\'t put value with type ", bundle.getClass(), " into saved state");
                        return null;
                    }
                    else {
                        Class type = SUPPORTED_TYPES[index];
                        type.getClass();
                        if (type.isInstance(bundle)) {
                            break;
                        }
                    }
                }
            }

            Object liveData = state.liveDataMap.get(key);
            // Only a ListViewModel counts as mutable; any other object under the key, or none,
            // sends the value to restoredValues.
            MutableValue mutable = liveData instanceof ListViewModel ? (ListViewModel) liveData : null;
            if (mutable != null) {
                mutable.setValue(bundle);
            }
            else {
                values.put(key, bundle);
            }

            ValueStream stream = (ValueStream) state.observers.get(key);
            if (stream == null) {
                continue;
            }

            ((MutableValueStream) stream).emitValue(bundle);
        }

        // Both lists follow restoredValues' insertion order and keep equal length, so position i
        // pairs key i with value i; {"a"->1, "b"->null} gives keys [a, b] and values [1, null].
        Set keys = values.keySet();
        ArrayList keyList = new ArrayList(keys.size());
        ArrayList valueList = new ArrayList(keyList.size());
        Iterator keyIterator = keys.iterator();
        while (keyIterator.hasNext()) {
            Object key = keyIterator.next();
            keyList.add((String) key);
            valueList.add(values.get(key));
        }

        return AndroidUtils.bundleOf(TuplesKt.to("keys", keyList), TuplesKt.to("values", valueList));
    }
}
