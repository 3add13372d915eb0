/*
 * Holds a read-only header multimap and lazily flattens it into one comma-joined value per name.
 * The result is cached in a volatile field behind double-checked locking on the instance. Equality
 * and hashing use only the source map, never the cache.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements MapHolder3 {
    public final Map<String, List<StringHeaderKey>> headers;
    public volatile Map<String, String> cachedHeaders;

    public LazyHeaders(Map<String, List<StringHeaderKey>> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getMap() {
        if (this.cachedHeaders == null) {
            synchronized (LazyHeaders.this) {
                if (this.cachedHeaders == null) {
                    // Built once; concurrent first callers block on the instance, and the second
                    // null check keeps them from rebuilding it.
                    this.cachedHeaders = Collections.unmodifiableMap(buildHeaderMap());
                }
            }
        }
        return this.cachedHeaders;

    }

    public HashMap<String, String> buildHeaderMap() {
        HashMap<String, String> combinedHeaders = new HashMap<>();
        for (Map.Entry<String, List<StringHeaderKey>> headerEntry : headers.entrySet()) {
            List<StringHeaderKey> headerValues = headerEntry.getValue();
            StringBuilder sb = new StringBuilder();

            int size = headerValues.size();
            for (int i = 0; i < size; i++) {
                StringHeaderKey header = headerValues.get(i);
                String headerValue = header.value;

                // Empty values are skipped without leaving a stray comma: "a", "", "b" joins to
                // "a,b".
                if (!TextUtils.isEmpty(headerValue)) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(headerValue);
                }
            }

            String value = sb.toString();
            // Names whose values are all empty are left out of the map entirely.
            if (!TextUtils.isEmpty(value)) {
                combinedHeaders.put(headerEntry.getKey(), value);
            }
        }
        return combinedHeaders;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LazyHeaders && headers.equals(((LazyHeaders) o).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{"
                + "headers="
                + headers
                + '}';
    }
}
