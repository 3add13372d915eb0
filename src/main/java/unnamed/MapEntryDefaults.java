/*
 * Holds the shared default entry for a protobuf map field with string keys and MapValueMessage
 * values.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, MapValueMessage.DEFAULT_INSTANCE);
}
