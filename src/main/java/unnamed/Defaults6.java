/*
 * Shared constants: the default transform spec and a packed default size value.
 */
package unnamed;

public abstract class Defaults6 {
   public static final LayerTransformSpec defaultStyle;
   public static final long defaultSize;

   static {
      defaultStyle = LayerTransformSpec.DEFAULT;
      defaultSize = AnimatedView.encode(0, 0, 15);
   }
}
