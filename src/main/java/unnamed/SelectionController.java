/*
 * Tracks a text selection as a packed long and moves it by word, to line start or end, or
 * vertically by lines, using the layout taken from layoutInput. offsetMapping.transformInput is
 * called on offsets before layout lookups, and transformOutput on the offsets found.
 * dragState.anchor keeps the horizontal position across consecutive vertical moves; each word and
 * line move clears it. When no layout was supplied, the layout-based methods return null or leave
 * the selection unchanged.
 */
package unnamed;
import androidx.compose.ui.geometry.Rect;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SelectionController {
   /**
    * Starts as the same object as text; the length clamps and the boundary searches read their
    * content from it.
    */
   public final AnnotatedText visualText;
   public final AnnotatedText text;
   /**
    * The selection taken from value at construction; selectAll reuses its high 32 bits.
    */
   public final long initialSelection;
   public final ItemEvent layout;
   public final Callbacks offsetMapping;
   public final DataResult value;
   public final RangeClamper layoutInput;
   public final DragState2 dragState;
   /**
    * The only field that changes after construction; it holds two ints packed into a long.
    */
   public long selection;

   public SelectionController(DataResult value, Callbacks offsetMapping, RangeClamper layoutInput, DragState2 dragState) {
      super();
      AnnotatedText valueText = value.text;
      long valueSelection = value.selection;
      ItemEvent inputLayout;
      // A null layoutInput leaves layout null, and the line, word and direction methods then fall
      // back.
      if (layoutInput != null) {
         inputLayout = layoutInput.bounds;
      } else {
         inputLayout = null;
      }

      this.text = valueText;
      this.initialSelection = valueSelection;
      this.layout = inputLayout;
      this.offsetMapping = offsetMapping;
      this.dragState = dragState;
      // Order matters: initialSelection and text must be assigned before selection and visualText
      // copy them.
      this.selection = this.initialSelection;
      this.visualText = this.text;
      this.value = value;
      this.layoutInput = layoutInput;
   }

   // SelectionController — text selection/navigation controller
   // Manages initial selection, current selection, visual selection, offset mapping
   public final List getSelectionAnnotations(Function1 getAnnotations) {
      // A collapsed selection lets the callback decide: a non-null result becomes a one-element
      // list and null gives null. Otherwise two elements are returned: an empty TextAnnotation and
      // a SelectionRange whose ends are both the selection start.
      if (SelectionBits.isCollapsed(this.selection)) {
         ElementVisitor annotation = (ElementVisitor) getAnnotations.invoke(this);
         if (annotation != null) {
            return CollectionsKt.listOf(annotation);
         }
         return null;
      }
      return CollectionsKt.listOf(new ElementVisitor[]{new TextAnnotation("", 0), new SelectionRange(SelectionBits.getStart(this.selection), SelectionBits.getStart(this.selection))});
   }

   public final Integer getLineEnd() {
      ItemEvent layout = this.layout;
      if (layout != null) {
         // Finds the line that holds the selection end and returns that line's end offset; without
         // a layout the result is null.
         int rawOffset = SelectionBits.getEnd(this.selection);
         Callbacks offsetMapping = this.offsetMapping;
         offsetMapping.transformInput(rawOffset);
         int lineIndex = layout.getLineForOffset(rawOffset);
         int lineEnd = layout.getLineEndOffset(lineIndex, true);
         offsetMapping.transformOutput(lineEnd);
         return lineEnd;
      } else {
         return null;
      }
   }

   public final Integer getWordEnd() {
      ItemEvent layout = this.layout;
      if (layout != null) {
         int selectionStart = this.getSelectionStart();

         int wordEnd;
         // Scans forward from the selection start, and the result stays at the text length if no
         // word ends past the scan position. For example, in text of length 5 with start 3 and
         // word range [3,5), the low half is 5, which is greater than 3, so 5 is returned.
         for(wordEnd = this.text.content.length(); selectionStart < this.text.content.length(); ++selectionStart) {
            // getWordRange returns a packed pair: the low 32 bits are the word end. coerceAtMost
            // keeps the lookup at or before the last character of visualText.
            long wordRange = layout.getWordRange(RangesKt.coerceAtMost(selectionStart, this.visualText.content.length() - 1));
            int wordEndOffset = (int)(wordRange & 0xffffffffL);
            if (wordEndOffset > selectionStart) {
               wordEnd = wordEndOffset;
               this.offsetMapping.transformOutput(wordEndOffset);
               break;
            }
         }

         return wordEnd;
      } else {
         return null;
      }
   }

   public final Integer getWordStart() {
      ItemEvent layout = this.layout;
      if (layout != null) {
         int selectionStart = this.getSelectionStart();
         int wordStart = 0;

         // Scans backward and stops before index 0, so the result is 0 if no word starts before
         // the scan position. For example, start 4 with word range [3,5) has a high half of 3,
         // which is less than 4, so 3 is returned.
         for(int ix = selectionStart; ix > 0; --ix) {
            long wordRange = layout.getWordRange(RangesKt.coerceAtMost(ix, this.visualText.content.length() - 1));
            int wordStartOffset = (int)(wordRange >> 32);
            if (wordStartOffset < ix) {
               wordStart = wordStartOffset;
               this.offsetMapping.transformOutput(wordStartOffset);
               break;
            }
         }

         return wordStart;
      } else {
         return null;
      }
   }

   public final boolean isLtr() {
      ItemEvent layout = this.layout;
      ParagraphDirection direction;
      if (layout != null) {
         direction = layout.getParagraphDirection(this.getSelectionStart());
      } else {
         direction = null;
      }

      boolean ltr;
      // Without a layout the direction is null, which counts as LTR; only an explicit Rtl gives
      // false.
      if (direction != ParagraphDirection.Rtl) {
         ltr = true;
      } else {
         ltr = false;
      }

      return ltr;
   }

   public final int moveVertically(ItemEvent layout, int lines) {
      int selectionStart = this.getSelectionStart();
      // The anchor x is set only on the first of consecutive vertical moves, so repeated up and
      // down moves keep the same column through short lines.
      if (this.dragState.anchor == null) {
         this.dragState.anchor = layout.getBoundsForOffset(selectionStart).left;
      }

      int line = layout.getLineForOffset(selectionStart);
      TextLayoutLines layoutLines = layout.lines;
      int targetLine = line + lines;
      if (targetLine < 0) {
         return 0;
      } else if (targetLine >= layoutLines.lineCount) {
         return this.visualText.content.length();
      } else {
         // Uses a point one unit above the line bottom so the point lookup falls inside the target
         // line.
         float lineBottom = layoutLines.getLineBottom(targetLine) - 1.0F;
         float anchorX = this.dragState.anchor.floatValue();
         // Past the end of the target line: snap to its end
         if ((!this.isLtr() || !(anchorX >= layout.getLineRight(targetLine))) && (this.isLtr() || !(anchorX <= layout.getLineLeft(targetLine)))) {
            int offset = layoutLines.getLineForPoint(AdUtils.pack(this.dragState.anchor.floatValue(), lineBottom));
            this.offsetMapping.transformOutput(offset);
            return offset;
         } else {
            return layout.getLineEndOffset(targetLine, true);
         }
      }
   }

   public final int computeLineOffset(RangeClamper selection, int lines) {
      LayoutTransform primary = selection.primaryTransform;
      ItemEvent bounds = selection.bounds;
      Rect visibleBounds;
      // The visible bounds are the secondary transform's bounds in the primary one; a missing
      // transform or missing bounds falls back to Rect's zero value.
      if (primary != null) {
         LayoutTransform secondary = selection.secondaryTransform;
         if (secondary != null) {
            Rect ancestorBounds = secondary.getBoundsInAncestor(primary, true);
            if (ancestorBounds != null) {
               visibleBounds = ancestorBounds;
            } else {
               visibleBounds = Rect.Companion.getZero();
            }
         } else {
            visibleBounds = Rect.Companion.getZero();
         }
      } else {
         visibleBounds = Rect.Companion.getZero();
      }

      // Reads the low 32 bits of the original value's selection, not the current selection.
      int anchor = (int)(this.value.selection & 0xffffffffL);
      this.offsetMapping.transformInput(anchor);
      Rect cursorBounds = bounds.getBoundsForOffset(anchor);
      float left = cursorBounds.getLeft();
      float top = cursorBounds.getTop();
      long size = Point2.pack(visibleBounds.getWidth(), visibleBounds.getHeight());
      // The shift is added to the cursor's top to get the lookup point's y, so a positive line
      // count looks further down.
      float shift = (float)lines * ColorValue.scalarOf(size);
      int offset = bounds.lines.getLineForPoint(AdUtils.pack(left, top + shift));
      this.offsetMapping.transformOutput(offset);
      return offset;
   }

   public final void selectPreviousWord() {
      this.dragState.anchor = null;
      String content = this.visualText.content;
      String source = this.visualText.content;
      if (content.length() > 0) {
         // When the first search does not move from the current end, and the end is not at the
         // text length, it searches again from one past the end.
         int first = TextBoundary.previousWordBoundary(source, SelectionBits.getEnd(this.selection));
         int target = first;
         if (first == SelectionBits.getEnd(this.selection) && first != source.length()) {
            first = TextBoundary.previousWordBoundary(source, first + 1);
            target = first;
         }

         this.setSelection(target, target);
      }

   }

   public final void selectNextWord() {
      this.dragState.anchor = null;
      String content = this.visualText.content;
      String source = this.visualText.content;
      if (content.length() > 0) {
         int first = TextBoundary.nextWordBoundary(source, SelectionBits.getStart(this.selection));
         int target = first;
         // When the first search does not move from the current start, and the start is not 0, it
         // searches again from one before the start.
         if (first == SelectionBits.getStart(this.selection) && first != 0) {
            first = TextBoundary.nextWordBoundary(source, first - 1);
            target = first;
         }

         this.setSelection(target, target);
      }

   }

   public final void moveToLineEnd() {
      this.dragState.anchor = null;
      // Empty text, or a null line end when there is no layout, leaves the selection unchanged.
      if (this.visualText.content.length() > 0) {
         Number lineEnd = this.getLineEnd();
         if (lineEnd != null) {
            int end = lineEnd.intValue();
            this.setSelection(end, end);
         }
      }

   }

   public final void moveToLineStart() {
      this.dragState.anchor = null;
      if (this.visualText.content.length() > 0) {
         Number lineStart = null;
         ItemEvent layout = this.layout;
         if (layout != null) {
            // Same steps as getLineEnd, but it starts from the selection start and asks the layout
            // for the line's start offset.
            int offset = SelectionBits.getStart(this.selection);
            Callbacks offsetMapping = this.offsetMapping;
            offsetMapping.transformInput(offset);
            offset = layout.getLineForOffset(offset);
            offset = layout.getLineStartOffset(offset);
            offsetMapping.transformOutput(offset);
            lineStart = offset;
         }

         if (lineStart != null) {
            int start = lineStart.intValue();
            this.setSelection(start, start);
         }
      }

   }

   public final void selectAll() {
      if (this.visualText.content.length() > 0) {
         // Packs the high 32 bits of initialSelection with the low 32 bits of the current
         // selection. For example, initial halves (2,2) and current halves (5,9) give (2,9).
         this.selection = WidgetUtils2.packRange((int)(this.initialSelection >> 32), (int)(this.selection & 0xffffffffL));
      }

   }

   public final void setSelection(int start, int end) {
      // Passing the same value twice gives a collapsed cursor, as every move method here does.
      this.selection = WidgetUtils2.packRange(start, end);
   }

   public final int getSelectionStart() {
      // Returns the raw low 32 bits of the selection; the value returned by transformInput is not
      // applied.
      int selectionStart = (int)(this.selection & 0xffffffffL);
      this.offsetMapping.transformInput(selectionStart);
      return selectionStart;
   }
}
