/*
 * Stateless singleton whose destroy call passes the node to RenderNode.destroyDisplayListData.
 */
package unnamed;

import android.view.RenderNode;

public final class RenderNodeDestroyer
{
	public static final RenderNodeDestroyer INSTANCE;
	
	static
	{
		INSTANCE = new RenderNodeDestroyer();
	}
	
	public final void destroy(final RenderNode node)
	{
		node.destroyDisplayListData();
	}
}
