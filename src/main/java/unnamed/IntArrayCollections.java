/*
 * Static shortcut that delegates int-array set creation to ComposableLambdaFactory.
 */
package unnamed;

import java.util.Set;

public abstract class IntArrayCollections
{
	public static Set<int[]> newIntArraySet()
	{
		return ComposableLambdaFactory.createIntArraySet();
	}
}
