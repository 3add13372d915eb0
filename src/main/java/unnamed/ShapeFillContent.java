/*
 * Describes a shape's fill (name, fill rule, color and opacity sources, enabled and hidden flags)
 * and builds the drawing object for it on demand.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFillContent implements RequestFactory {
   public final Path.FillType fillType;
   public final String name;
   public final ListSourceSwitch color;
   public final ListSourceSwitch opacity;
   public final boolean fillEnabled;
   public final boolean hidden;

   public ShapeFillContent(String name, boolean fillEnabled, Path.FillType fillType, ListSourceSwitch color, ListSourceSwitch opacity, boolean hidden) {
      this.name = name;
      this.fillEnabled = fillEnabled;
      this.fillType = fillType;
      this.color = color;
      this.opacity = opacity;
      this.hidden = hidden;
   }

   @Override
   public final NamedMerger create(ActionTarget target, LottieComposition composition, BaseLayer layer) {
      // The composition is not passed on; FillContent receives the target, the layer and this
      // description.
      return new FillContent(target, layer, this);
   }

   @Override
   public final String toString() {
      // Only fillEnabled reaches the text, and the color label stays empty.
      return ViewUtils.appendBoolean(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
   }
}
