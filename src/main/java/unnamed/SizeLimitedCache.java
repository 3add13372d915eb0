/*
 * One class with two roles, picked by constructor. Built with a size, it is an access-ordered
 * LinkedHashMap cache that evicts least recently used entries once the summed sizeOf values pass
 * maxSize. Built with an AdResult, its resolve methods forward to that AdResult with the time
 * folded into 0 to maxSize. Each method casts map to the type its role needs.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedCache implements CachePolicy {
    public final Object map;
    public long currentSize;
    public final long maxSize;

    public SizeLimitedCache(AdResult map) {
        this.map = map;
        int delay = map.getDelayMillis();
        // For example, duration 300 and delay 50 give 350,000,000.
        this.maxSize = (map.getDurationMillis() + delay) * 1000000L;
        this.currentSize = 0L;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public synchronized Object get2(Object key) {
        return ((LinkedHashMap) map).get(key);
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public synchronized Object put2(Object key, Object newValue) {
        long size = sizeOf(newValue);
        // A value of size at least maxSize is refused: entryRemoved reports it and null is
        // returned. With the default size 1 and a maxSize of 1, nothing is ever stored.
        if (size >= maxSize) {
            entryRemoved(key, newValue);
            return null;
        } else {
            if (newValue != null) {
                currentSize += size;
            }
            Object previous = ((LinkedHashMap) map).put(key, newValue);
            if (previous != null) {
                currentSize -= sizeOf(previous);
                // Replacing a value with an equal one is not reported as a removal.
                if (!previous.equals(newValue)) {
                    entryRemoved(key, previous);
                }
            }
            trimToSize(maxSize);
            return previous;
        }
    }

    public long wrapSize(long metric) {
        long size = metric + currentSize;
        if (size <= 0L) {
            return 0L;
        } else {
            long max = maxSize;
            long levels = size / max;
            // Takes the remainder of metric plus currentSize by maxSize. For example, maxSize 500,
            // currentSize 100 and metric 1200 give 300, and totals of 0 or below give 0.
            return size - levels * max;
        }
    }

    @Override
    public long measure(AnimationVector spec, AnimationVector fromVector, AnimationVector toVector) {
        return Long.MAX_VALUE;
    }

    public AnimationVector selectDelegate(long duration, AnimationVector fromValue, AnimationVector factory, AnimationVector comparisonResult) {
        long metric = duration + currentSize;
        // Once the total passes maxSize, this asks the AdResult for the value at maxSize minus
        // currentSize; otherwise the third argument is returned as is.
        return metric > maxSize ? ((AdResult) map).resolveWithTime(this.maxSize - currentSize, fromValue, comparisonResult, factory) : factory;
    }

    @Override
    public AnimationVector resolveAt(long metric, AnimationVector fromValue, AnimationVector toValue, AnimationVector options) {
        return ((AdResult) map).resolveAt(wrapSize(metric), fromValue, toValue, selectDelegate(metric, fromValue, options, toValue));
    }

    @Override
    public AnimationVector resolve(AnimationVector fromValue, AnimationVector toValue, AnimationVector options) {
        return resolveWithTime(Long.MAX_VALUE, fromValue, toValue, options);
    }

    @Override
    public AnimationVector resolveWithTime(long duration, AnimationVector fromVector, AnimationVector toVector, AnimationVector constants) {
        return ((AdResult) map).resolveWithTime(wrapSize(duration), fromVector, toVector, selectDelegate(duration, fromVector, constants, toVector));
    }

    public SizeLimitedCache(long maxSize) {
        this.maxSize = maxSize;
        // Access order (the true flag) makes get move an entry to the end, so trimToSize removes
        // entries from the least recently used front.
        this.map = new LinkedHashMap(100, 0.75F, true);
    }

    public synchronized void trimToSize(long maxSize) {
        while (currentSize > maxSize) {
            Iterator iterator = ((LinkedHashMap) map).entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();
            currentSize -= sizeOf(value);
            Object key = entry.getKey();
            iterator.remove();
            entryRemoved(key, value);
        }
    }

}
