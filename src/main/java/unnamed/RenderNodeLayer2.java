/*
 * Implements RenderNodeWrapper over one android.graphics.RenderNode created per instance, each
 * method forwarding to one node call or a short group of them. The comments below give the node
 * property each method actually drives. record is the drawing path: it points the shared
 * CacheStore at a recording canvas, runs the draw block, and then puts the old canvas back.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

public final class RenderNodeLayer2 implements RenderNodeWrapper {
   public final RenderNode renderNode = RenderNodeFactory.create();

   @Override
   public final void setLayerType(int layerType) {
      // Writes the value to the node's ambient shadow color.
      this.renderNode.setAmbientShadowColor(layerType);
   }

   @Override
   public final int getLayerType() {
      // Returns the node's right coordinate.
      return this.renderNode.getRight();
   }

   @Override
   public final void setClipToBounds(boolean clipToBounds) {
      this.renderNode.setClipToOutline(clipToBounds);
   }

   @Override
   public final void setBackgroundColor(int color) {
      this.renderNode.setSpotShadowColor(color);
   }

   @Override
   public final float getPivotX() {
      // Returns the node's elevation.
      return this.renderNode.getElevation();
   }

   @Override
   public final float getAlpha() {
      return this.renderNode.getAlpha();
   }

   @Override
   public final void invalidate() {
      // Drops the node's display list, so hasOverlappingRendering below reports false until record
      // runs again.
      this.renderNode.discardDisplayList();
   }

   @Override
   public final boolean hasOverlappingRendering() {
      return this.renderNode.hasDisplayList();
   }

   @Override
   public final void discardDisplayList() {
      // Resets rotation about the X axis to zero; endRecording below does the same for the Y axis.
      this.renderNode.setRotationX(0.0F);
   }

   @Override
   public final void endRecording() {
      this.renderNode.setRotationY(0.0F);
   }

   @Override
   public final void setPivotX(float pivotX) {
      this.renderNode.setCameraDistance(pivotX);
   }

   @Override
   public final void resetPivot() {
      // RenderEffect exists only from API 31, so on older devices this method does nothing.
      if (Build.VERSION.SDK_INT >= 31) {
         this.renderNode.setRenderEffect(null);
      }

   }

   @Override
   public final int getHeight() {
      return this.renderNode.getHeight();
   }

   @Override
   public final int getWidth() {
      return this.renderNode.getWidth();
   }

   @Override
   public final void setPivotY(float pivotY) {
      this.renderNode.setRotationZ(pivotY);
   }

   @Override
   public final void draw(Canvas canvas) {
      // Draws the node's recorded display list into the given canvas.
      canvas.drawRenderNode(this.renderNode);
   }

   @Override
   public final int getTop() {
      // Returns the node's left coordinate.
      return this.renderNode.getLeft();
   }

   @Override
   public final void setClipped(boolean clipped) {
      this.renderNode.setClipToBounds(clipped);
   }

   @Override
   public final boolean setPosition(int left, int top, int right, int bottom) {
      return this.renderNode.setPosition(left, top, right, bottom);
   }

   @Override
   public final void setElevation(float elevation) {
      this.renderNode.setElevation(elevation);
   }

   @Override
   public final void setTop(int top) {
      // Shifts top and bottom together rather than setting an absolute top; for example, a node
      // with top 10 moves to 15 for an argument of 5.
      this.renderNode.offsetTopAndBottom(top);
   }

   @Override
   public final void setLeft(int left) {
      // Mode 1 forces a compositing layer with overlapping rendering, mode 2 turns both off, and
      // any other value, such as 0, forces no layer but keeps overlapping rendering on.
      if (left == 1) {
         this.renderNode.setUseCompositingLayer(true, null);
         this.renderNode.setHasOverlappingRendering(true);
      } else {
         if (left == 2) {
            this.renderNode.setUseCompositingLayer(false, null);
            this.renderNode.setHasOverlappingRendering(false);
            return;
         }

         this.renderNode.setUseCompositingLayer(false, null);
         this.renderNode.setHasOverlappingRendering(true);
      }

   }

   @Override
   public final boolean isValid() {
      // Sets overlapping rendering to true as a side effect and returns the platform result, which
      // is true only when that property actually changed.
      return this.renderNode.setHasOverlappingRendering(true);
   }

   @Override
   public final void record(CacheOwner density, ImageBitmap canvas, LambdaDispatcher block) {
      // beginRecording is paired with the endRecording at the end of this method, and the cache's
      // canvas is redirected so that the block's drawing lands in the node.
      RecordingCanvas recordingCanvas = this.renderNode.beginRecording();
      CacheStore cache = density.cache;
      Canvas previousCanvas = cache.drawCanvas;
      cache.drawCanvas = recordingCanvas;
      // A non-null bitmap clips the block's drawing, and the save here with the restore after the
      // block keeps the canvas save count balanced.
      if (canvas != null) {
         cache.save();
         cache.clipTo(canvas);
      }

      block.invoke(cache);
      if (canvas != null) {
         cache.restore();
      }

      // The previous canvas is restored before the recording ends, so later drawing through this
      // cache goes to its former target.
      density.cache.drawCanvas = previousCanvas;
      this.renderNode.endRecording();
   }

   @Override
   public final boolean isClipped() {
      return this.renderNode.getClipToBounds();
   }

   @Override
   public final int getAmbientShadowColor() {
      return this.renderNode.getTop();
   }

   @Override
   public final void setAlpha(float alpha) {
      this.renderNode.setAlpha(alpha);
   }

   @Override
   public final void setScaleX(float scaleX) {
      this.renderNode.setScaleX(scaleX);
   }

   @Override
   public final void setScaleY(float scaleY) {
      this.renderNode.setScaleY(scaleY);
   }

   @Override
   public final void setTranslationX(float translationX) {
      this.renderNode.setTranslationX(translationX);
   }

   @Override
   public final void setTranslationY(float translationY) {
      this.renderNode.setTranslationY(translationY);
   }

   @Override
   public final boolean isDirty() {
      // Returns whether the node clips to its outline.
      return this.renderNode.getClipToOutline();
   }

   @Override
   public final void setMatrix(Matrix matrix) {
      // Copies the node's current transform into the given matrix; the node is not changed.
      this.renderNode.getMatrix(matrix);
   }

   @Override
   public final void setLayoutDirection(int layoutDirection) {
      // Shifts left and right together by the given amount.
      this.renderNode.offsetLeftAndRight(layoutDirection);
   }

   @Override
   public final int getScrollX() {
      // Returns the node's bottom coordinate.
      return this.renderNode.getBottom();
   }

   @Override
   public final void setRotation(float rotationZ) {
      // Writes the node's X pivot; setTranslationZ below writes its Y pivot.
      this.renderNode.setPivotX(rotationZ);
   }

   @Override
   public final void setTranslationZ(float translationZ) {
      this.renderNode.setPivotY(translationZ);
   }

   @Override
   public final void setOutline(Outline outline) {
      this.renderNode.setOutline(outline);
   }
}
