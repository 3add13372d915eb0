/*
 * Configures RecyclerView drag and swipe for a list whose edits are mirrored into a flip-widget
 * bottom sheet. Movement flags come from the item view type when callbackDelegate is set, and
 * otherwise from the layout manager's type and orientation. A swipe fades the row as it moves. A
 * move swaps the same positions in four parallel lists of the sheet, notifies its adapter and
 * saves the two sticker lists through the widget view, while a swipe hands the position to the
 * sheet. Without sheetBridge, moves are refused and swipes are ignored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.widget.FlipWidgetView;
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet;

import java.util.ArrayList;
import java.util.Collections;

public final class FlipItemTouchCallback extends ItemTouchCallback {
  /**
   * When non-null, the view-type rule in getMovementFlags replaces the layout-based flags.
   */
  public DragFlagsProvider callbackDelegate;
  public boolean longPressDragEnabled;
  public boolean swipeEnabled;
  /**
   * Its DispatchHolder target must be a FlipWidgetConfigBottomSheet, because onMove and onSwiped
   * cast to both of these types.
   */
  public ItemMoveListener sheetBridge;

  @Override
  public final int getMovementFlags(
      RecyclerView recyclerView, RecyclerView.ViewHolder c0Var) {

    DragFlagsProvider callbackDelegateObj = this.callbackDelegate;

    if (callbackDelegateObj != null) {
      DragFlagsProvider cf3Var = callbackDelegateObj;
      GifBitmapProvider gifBitmapProvider =
          (GifBitmapProvider) cf3Var;

      int i = 0;

      // Flags use ItemTouchHelper's direction bits: 3 is UP|DOWN and 12 is LEFT|RIGHT. View type 0
      // can be neither dragged nor swiped, while any other type drags vertically and swipes
      // sideways.
      int dragFlags = c0Var.getItemViewType() == 0 ? 0 : 3;

      GifBitmapProvider gifBitmapProvider2 =
          (GifBitmapProvider) cf3Var;

      if (c0Var.getItemViewType() != 0) {
        i = 12;
      }
      return ItemTouchCallback.makeFlags(
          dragFlags, i);
    }

    RecyclerView.LayoutManager layoutManager =
        recyclerView.getLayoutManager();

    // Grid is tested first because GridLayoutManager extends LinearLayoutManager and would
    // otherwise take the linear branch.
    if (layoutManager instanceof GridLayoutManager) {

      // Orientation 0 is HORIZONTAL. A vertical grid drags in all four directions (15) and swipes
      // sideways, while a horizontal grid swipes up or down.
      if (((LinearLayoutManager) layoutManager)
              .getOrientation()
          != 0) {

        return ItemTouchCallback.makeFlags(15, 12);
      }

      return ItemTouchCallback.makeFlags(15, 3);

    } else if (layoutManager instanceof LinearLayoutManager) {

      // A vertical list drags up and down and swipes sideways, and a horizontal list does the
      // reverse, so drag and swipe never share an axis.
      if (((LinearLayoutManager) layoutManager)
              .getOrientation()
          != 0) {

        return ItemTouchCallback.makeFlags(3, 12);
      }

      return ItemTouchCallback.makeFlags(12, 3);

    } else {
      // Other layout managers allow no movement at all.
      return ItemTouchCallback.makeFlags(0, 0);
    }
  }

  @Override
  public final boolean isLongPressDragEnabled() {
    return longPressDragEnabled;
  }

  @Override
  public final boolean isItemViewSwipeEnabled() {
    return swipeEnabled;
  }

  @Override
  public final void onChildDraw(
      Canvas c,
      RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder,
      float dX,
      float dY,
      int actionState,
      boolean isCurrentlyActive) {

    // Action state 1 is ItemTouchHelper's swipe state; drag frames are drawn without changing
    // alpha.
    if (actionState == 1) {

      float alpha = 1.0f;

      RecyclerView.LayoutManager layoutManager =
          recyclerView.getLayoutManager();

      if (layoutManager
          instanceof LinearLayoutManager) {

        int orientation =
            ((LinearLayoutManager) layoutManager)
                .getOrientation();

        // The fade follows the swipe axis. A horizontal list swipes vertically, so alpha uses dY
        // over the row height: dY 30 on a 120px row gives 1 - 30/120 = 0.75. A vertical list uses
        // dX over the width, and other layout managers keep alpha 1.
        if (orientation == 0) {
          alpha =
              1.0f
                  - Math.abs(dY)
                      / viewHolder
                          .itemView
                          .getHeight();

        } else if (orientation == 1) {
          alpha =
              1.0f
                  - Math.abs(dX)
                      / viewHolder
                          .itemView
                          .getWidth();
        }
      }

      viewHolder.itemView.setAlpha(alpha);
    }

    // The base call still applies the offset for both drag and swipe.
    super.onChildDraw(
        c,
        recyclerView,
        viewHolder,
        dX,
        dY,
        actionState,
        isCurrentlyActive);
  }

  @Override
  public final boolean onMove(
      RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {

    // Returning false reports to ItemTouchHelper that no move took place.
    ItemMoveListener sheetBridgeObj = this.sheetBridge;

    if (sheetBridgeObj == null) {
      return false;
    }

    FlipWidgetConfigBottomSheet sheet =
        (FlipWidgetConfigBottomSheet)
            ((DispatchHolder) sheetBridgeObj).target;

    // A type 0 row can neither move nor be displaced by another row.
    if (viewHolder.getItemViewType() == 0
        || target.getItemViewType() == 0) {

      return false;
    }

    int bindingAdapterPosition =
        viewHolder.getBindingAdapterPosition();

    int bindingAdapterPosition2 =
        target.getBindingAdapterPosition();

    // The swaps run only when both positions fall inside the item list. All four lists are swapped
    // at the same indices so they stay aligned by position.
    if (bindingAdapterPosition
            < FlipWidgetConfigBottomSheet.getItemList(sheet).size()
        && bindingAdapterPosition2
            < FlipWidgetConfigBottomSheet.getItemList(sheet).size()) {

      Collections.swap(
          FlipWidgetConfigBottomSheet.getItemList(sheet),
          bindingAdapterPosition,
          bindingAdapterPosition2);

      Collections.swap(
          FlipWidgetConfigBottomSheet.getStickerBList(sheet),
          bindingAdapterPosition,
          bindingAdapterPosition2);

      Collections.swap(
          FlipWidgetConfigBottomSheet.getStickerAList(sheet),
          bindingAdapterPosition,
          bindingAdapterPosition2);

      Collections.swap(
          FlipWidgetConfigBottomSheet.getExtraList(sheet),
          bindingAdapterPosition,
          bindingAdapterPosition2);
    }

    // The adapter is told about the move so the rows match the reordered data.
    FlipWidgetConfigBottomSheet.getAdapter(sheet)
        .notifyItemMoved(
            bindingAdapterPosition,
            bindingAdapterPosition2);

    Context context =
        FlipWidgetConfigBottomSheet.getSheetContext(sheet);

    ArrayList stickerAListCopy =

        FlipWidgetConfigBottomSheet
            .getStickerAList(sheet);

    ArrayList stickerBListCopy =

        FlipWidgetConfigBottomSheet
            .getStickerBList(sheet);

    // The sticker lists passed here are the sheet's own list objects, just reordered, so the
    // configuration is saved on each move that reaches this point.
    FlipWidgetView.saveConfig(
        FlipWidgetConfigBottomSheet.getFlipWidgetView(sheet),
        context,
        stickerAListCopy,
        stickerBListCopy);

    // True reports the move as done, so ItemTouchHelper carries the drag on from the target
    // position.
    return true;
  }

  @Override
  public final void onSwiped(RecyclerView.ViewHolder viewHolder) {

    ItemMoveListener sheetBridgeObj = this.sheetBridge;

    if (sheetBridgeObj != null) {

      DispatchHolder bridge =
          (DispatchHolder) sheetBridgeObj;

      // The sheet decides what a swipe removes; only the binding position is passed to it.
      FlipWidgetConfigBottomSheet.onItemSwiped(
          (FlipWidgetConfigBottomSheet)
              bridge.target,
          viewHolder.getBindingAdapterPosition());
    }
  }
}
