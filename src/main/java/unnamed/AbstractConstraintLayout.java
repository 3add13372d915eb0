/*
 * Stores the measured size, baseline and padding of a group of widgets, and measures single
 * children by handing them to a measurer object. resetGroup marks every widget in the array as
 * needing measurement. measureChild writes the requested behaviors and sizes into one shared
 * MeasureResult, calls the measurer, and copies the measured width, height and baseline back onto
 * the widget. If no measurer is set yet, it is taken from the parent, which must be a
 * ConstraintParent.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

public abstract class AbstractConstraintLayout extends WidgetGroup2 {
   public int measuredWidth = 0;
   public int measuredHeight = 0;
   public int baselineOffset = 0;
   public int leftPadding = 0;
   public int topPadding = 0;
   public int rightPadding = 0;
   public boolean needsRemeasure = false;
   public int widthMode = 0;
   public int heightMode = 0;
   /**
    * A single MeasureResult is reused for every measureChild call, so each call overwrites the
    * previous request and answer.
    */
   public final MeasureResult measureResult = new MeasureResult();
   public cr measurer = null;

   public abstract void applyChildBounds(int left, int top, int right, int bottom);

   @Override
   public final void resetGroup() {
      // Only the first widgetsCount slots are visited, and null slots are skipped.
      for(int index = 0; index < this.widgetsCount; ++index) {
         Widget widget = this.widgets[index];
         if(widget != null) {
            widget.measureDirty = true;
         }
      }

   }

   public final void measureChild(Widget widget, MeasureSpec horizontalBehavior, int horizontalSize, MeasureSpec verticalBehavior, int verticalSize) {
      cr currentMeasurer;
      // Take the measurer from the nearest parent container when none is set yet.
      for(currentMeasurer = this.measurer; currentMeasurer == null; currentMeasurer = this.measurer) {
         Widget parentWidget = this.parent;
         if(parentWidget == null) {
            break;
         }

         this.measurer = ((ConstraintParent)parentWidget).swipeAffordance;
      }

      // The request is written into the shared result before the measurer runs, and the measurer
      // fills the measured fields of the same object.
      MeasureResult result = this.measureResult;
      result.horizontalBehavior = horizontalBehavior;
      result.verticalBehavior = verticalBehavior;
      result.horizontalSize = horizontalSize;
      result.verticalSize = verticalSize;
      ((androidx.constraintlayout.widget.b)currentMeasurer).b(widget, result);
      // These values are copied out right away because the next measureChild call overwrites them.
      widget.setWidth(result.measuredWidth);
      widget.setHeight(result.measuredHeight);
      widget.hasBaseline = result.hasBaseline;
      widget.setBaselineDistance(result.baseline);
   }
}
