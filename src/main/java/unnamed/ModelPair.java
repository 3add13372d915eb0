/*
 * Immutable pairing of a ModelState with the ModelSettings that go with it.
 */
package unnamed;

public final class ModelPair {
   public final ModelState model;
   public final ModelSettings settings;

   public ModelPair(ModelState model, ModelSettings settings) {
      this.model = model;
      this.settings = settings;
   }
}
