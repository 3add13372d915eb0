/*
 * Holds a keyframe list as its value and builds a new FloatKeyframeAnimation from it on each
 * createState call; the value must be a List.
 */
package unnamed;

import java.util.List;

public final class ListProvider extends ValueQueue {
  public ListProvider(Object value, int kind) {
    super(value, kind);
  }

  @Override
  public final zp createState() {
    return new FloatKeyframeAnimation((List) this.value);
  }
}
