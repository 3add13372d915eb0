/*
 * Holds one HashSet filled once at class load with the elements of AnimationType.INSTANCE.all(),
 * with any duplicates collapsed.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class TypeSets {
  public static final HashSet KNOWN_TYPES =
      new HashSet<>(Arrays.asList(AnimationType.INSTANCE.all()));
}
