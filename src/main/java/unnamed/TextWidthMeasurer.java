/*
 * Keeps a running total of text width: each appendTextWidth call measures its string with the fill
 * paint from the holder's render state and adds the result to totalWidth.
 */
package unnamed;

public final class TextWidthMeasurer extends AdapterCallbacks {
	
	public final ActionModeHandler paintHolder;
	
	public float totalWidth;
	
	public TextWidthMeasurer(ActionModeHandler actionModeHandler) {
		this.paintHolder = actionModeHandler;
		this.totalWidth = 0.0F;
	}
	
	@Override
	public final void appendTextWidth(String text) {
		float current = this.totalWidth;
		this.totalWidth = ((RenderState) this.paintHolder.renderState).fillPaint.measureText(text) + current;
	}
}
