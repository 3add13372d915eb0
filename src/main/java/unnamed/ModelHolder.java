/*
 * Wraps a single ModelEntry in a reference that is set only at construction.
 */
package unnamed;

public final class ModelHolder {

    public final ModelEntry model;

    public ModelHolder(ModelEntry model){
        this.model = model;
    }
}
