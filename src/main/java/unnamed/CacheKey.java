/*
 * Holds the values of a cache key, but its hash uses only separator, first and second, so items
 * and weight never change it.
 */
package unnamed;

import java.util.ArrayList;

public final class CacheKey
{
    public final ArrayList items;
    public final char separator;
    public final double weight;
    public final String first;
    public final String second;

    public CacheKey(ArrayList items, char c, double d, String s, String s2)
    {
        this.items = items;
        separator = c;
        weight = d;
        first = s;
        second = s2;
    }

    public static int combineHash(String s, char c, String s1)
    {
        int i = StringUtils2.combine(c * 31, 31, s);
        // Adds the hash of first last, with int overflow wrapping. A null first throws
        // NullPointerException.
        return s1.hashCode() + i;
    }

    @Override
    public final int hashCode()
    {
        String s = second;
        String s1 = first;
        char c = separator;
        return combineHash(s, c, s1);
    }
}
