/*
 * Abstract RecyclerView adapter base that adds no members of its own.
 */
package unnamed;

public abstract class BaseItemAnimator extends androidx.recyclerview.widget.RecyclerView.Adapter {
}
