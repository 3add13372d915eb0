/*
 * Forwards changes from other LiveData sources into this one by keeping one LiveDataSource wrapper
 * per source in mSources. Wrappers observe their sources only while this object is active:
 * onActive attaches each one, onInactive detaches each one, and addSource attaches a new wrapper
 * at once only when there are already active observers.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MediatorLiveData extends ListViewModel {
    public SafeIterableMap mSources = new SafeIterableMap();

    public MediatorLiveData() {
    }

    public MediatorLiveData(Object value) {
        super(value);
    }

    @Override
    public final void onActive() {
        // Each map value is the wrapper, and that wrapper is itself the Observer registered on its
        // liveData, so onInactive can remove the same instance.
        Iterator<Map.Entry> it = mSources.iterator();
        while (it.hasNext()) {
            Map.Entry source = (Map.Entry) it.next();
            LiveDataSource source2 = (LiveDataSource) source.getValue();
            source2.liveData.observeForever(source2);
        }
    }

    @Override
    public final void onInactive() {
        Iterator<Map.Entry> it = mSources.iterator();
        while (it.hasNext()) {
            Map.Entry source = (Map.Entry) it.next();
            LiveDataSource source2 = (LiveDataSource) source.getValue();
            source2.liveData.removeObserver(source2);
        }
    }

    public final void addSource(LiveData source, Observer onChanged) {
        if (source != null) {
            LiveDataSource e = new LiveDataSource(source, onChanged);
            SafeIterableMap safeIterableMap = mSources;
            SafeIterableMapEntry existing = safeIterableMap.get(source);
            Object previousValue;
            if (existing != null) {
                previousValue = existing.mValue;
            } else {
                // append a new entry at the end of the map
                SafeIterableMapEntry newEntry = new SafeIterableMapEntry(source, e);
                safeIterableMap.mSize++;
                SafeIterableMapEntry end = safeIterableMap.mEnd;
                // An empty map has mEnd null, so the first entry becomes both start and end.
                if (end == null) {
                    safeIterableMap.mStart = newEntry;
                    safeIterableMap.mEnd = newEntry;
                } else {
                    end.mNext = newEntry;
                    newEntry.mPrevious = end;
                    safeIterableMap.mEnd = newEntry;
                }
                previousValue = null;
            }
            LiveDataSource putIfAbsent = (LiveDataSource) previousValue;
            // A source that is already present keeps its first wrapper. Adding it again with the
            // same observer changes nothing, while a different observer goes to
            // throwIllegalArgument.
            if (putIfAbsent != null && putIfAbsent.observer != onChanged) {
                ApiCompat2.throwIllegalArgument("This source was already added with the different observer");
                return;
            } else if (putIfAbsent == null) {
                // When this object is not active, the new wrapper stays unattached until the next
                // onActive attaches it along with the rest.
                if (activeCount > 0) {
                    source.observeForever(e);
                    return;
                }
                return;
            } else {
                return;
            }
        } else {
            ThrowHelper.failNullPointer("source cannot be null");
        }
    }
}
