/*
 * Holds a binding's root view as a RecyclerView item and keeps the binding.
 */
package unnamed;

final public class ItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final ItemBinding owner;

   public ItemHolder(ItemBinding binding) {
      super(binding.root);
      this.owner = binding;
   }
}
