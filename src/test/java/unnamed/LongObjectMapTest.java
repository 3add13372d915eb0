package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Looking up keys that a map does not hold. */
public class LongObjectMapTest {

    @Test
    public void missingKeyInOneEntryMapGivesItsInsertionPoint() {
        LongObjectMap map = new LongObjectMap(1, new long[]{5L}, new Object[]{"five"});
        assertEquals(-1, map.indexOfKey(3L));
        assertEquals(-2, map.indexOfKey(7L));
    }
}
