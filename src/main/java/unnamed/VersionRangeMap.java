/*
 * Indexes Room migrations by start version and, within each start, by end version. The outer
 * LinkedHashMap keeps start versions in the order they first appear, while each inner TreeMap
 * sorts end versions ascending.
 */
package unnamed;

import androidx.room.migration.Migration;

import java.util.Objects;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class VersionRangeMap
{
    public final LinkedHashMap rangesByStart;
    
    public VersionRangeMap(int ignored)
    {
        switch(ignored) {
            default:
            case 0:
                rangesByStart = new LinkedHashMap();
                break;
            case 1:
                rangesByStart = new LinkedHashMap();
                break;
        }
    }

    public void addRange(Migration range)
    {
        int startVersion = range.startVersion;
        int endVersion = range.endVersion;
        LinkedHashMap map = rangesByStart;
        // A start version's TreeMap is created the first time that version is added.
        TreeMap treeMap = (TreeMap) map.get(Integer.valueOf(startVersion));
        if(treeMap == null) {
            treeMap = new TreeMap();
            map.put(Integer.valueOf(startVersion), treeMap);
        }
        if(treeMap.containsKey(Integer.valueOf(endVersion))) {
            Objects.toString(treeMap.get(Integer.valueOf(endVersion)));
            range.toString();
        }
        // A migration with the same start and end as an earlier one replaces it. For example,
        // adding 1→2, 1→3 and 2→3 gives {1: {2, 3}, 2: {3}}.
        treeMap.put(Integer.valueOf(endVersion), range);
    }
    
}
