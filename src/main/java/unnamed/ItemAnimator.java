/*
 * Records move and change animations for RecyclerView items as pending entries, and translation
 * offsets each view back to where it was drawn. The pending lists hold unstarted work, the ...List
 * fields hold batches, and the ...Animations lists hold holders whose view animators e cancels.
 * f() reports busy while any of those eleven lists is non-empty. d ends everything held for one
 * holder and e for all holders, restoring alpha or translation where needed. prepareForAnimation
 * must run before a view is offset, because it first ends earlier work on that holder.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.c0;
import androidx.recyclerview.widget.r;

import java.util.ArrayList;

/**
 * Item animator that queues move and change animations for RecyclerView items and
 * resets the item views when their animations are ended.
 */
public final class ItemAnimator extends r {

    /**
     * Shared by all instances and filled lazily by prepareForAnimation with the interpolator a new
     * ValueAnimator starts with, so every item animation uses that same curve.
     */
    public static TimeInterpolator sDefaultInterpolator;

    public final ArrayList<c0> pendingAdditions = new ArrayList<>();
    public final ArrayList<c0> pendingRemovals = new ArrayList<>();
    public final ArrayList<ItemAnimationInfo> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    public final ArrayList<ArrayList<c0>> additionsList = new ArrayList<>();
    public final ArrayList<ArrayList<ItemAnimationInfo>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();

    public final ArrayList<c0> addAnimations = new ArrayList<>();
    public final ArrayList<c0> removeAnimations = new ArrayList<>();
    public final ArrayList<c0> changeAnimations = new ArrayList<>();
    public final ArrayList<c0> moveAnimations = new ArrayList<>();

    public boolean supportsChangeAnimations = true;

    public ItemAnimator() {
        this.a = null;
        // Starts b as an empty list; e and dispatchFinishedWhenDone check its size.
        this.b = new ArrayList<>();
        this.c = 120L;
        this.d = 120L;
        this.e = 250L;
        this.f = 250L;
    }

    /**
     * Cancels the view animator of each holder in the list but does not remove any entry.
     */
    public static void cancelAll(ArrayList<c0> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }

    @Override
    public boolean a(c0 oldHolder, c0 newHolder,
            ItemPosition preInfo, ItemPosition postInfo) {
        final int fromLeft = preInfo.left;
        final int fromTop = preInfo.top;
        final int toLeft;
        final int toTop;
        // An ignored new holder keeps the pre-layout position, so its target equals its start.
        if (newHolder.shouldIgnore()) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }

        if (oldHolder == newHolder) {
            // Same view holder on both sides: run a move animation for the position change.
            return animateMoveImpl(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // The old view's offsets and alpha are read before prepareForAnimation resets them, then
        // written back, so an interrupted change continues from where the view is drawn.
        final float prevTranslationX = oldHolder.itemView.getTranslationX();
        final float prevTranslationY = oldHolder.itemView.getTranslationY();
        final float prevAlpha = oldHolder.itemView.getAlpha();

        // recover prev state
        prepareForAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);

        // place the new holder at the old position, fully transparent
        prepareForAnimation(newHolder);
        // Example: moving from (0,0) to (0,100) with an old translationY of 10 gives the new view
        // translationY -(100 - 0 - 10) = -90, which puts it exactly where the old view is drawn.
        newHolder.itemView.setTranslationX(-((int) (toLeft - fromLeft - prevTranslationX)));
        newHolder.itemView.setTranslationY(-((int) (toTop - fromTop - prevTranslationY)));
        newHolder.itemView.setAlpha(0);

        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromLeft;
        changeInfo.fromY = fromTop;
        changeInfo.toX = toLeft;
        changeInfo.toY = toTop;

        // The change is only queued here; from now on f() reports busy.
        pendingChanges.add(changeInfo);
        return true;
    }

    public boolean animateMoveImpl(final c0 holder,
            int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // Any current translation is folded into the start. For example, fromX 0 with translationX
        // 30 starts at 30, so a move that interrupts another move continues from the drawn
        // position.
        fromX += (int) view.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();

        // Must come after the translation is read, because it goes through d, which sets the
        // translation back to zero.
        prepareForAnimation(holder);

        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // When there is no distance, c is called on the holder at once and false is returned, so
        // nothing is queued.
        if (deltaX == 0 && deltaY == 0) {
            c(holder);
            return false;
        }
        if (deltaX != 0) {
            // The offset points from the target back to the start: toX 100 with fromX 30 gives
            // translationX -70.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }

        ItemAnimationInfo moveInfo = new ItemAnimationInfo();
        moveInfo.holder = holder;
        moveInfo.fromX = fromX;
        moveInfo.fromY = fromY;
        moveInfo.toX = toX;
        moveInfo.toY = toY;

        pendingMoves.add(moveInfo);
        return true;
    }

    public void dispatchFinishedWhenDone() {
        // Acts only when f() reports that every list is empty.
        if (!f()) {
            ArrayList arrayList = this.b;
            int size = arrayList.size();
            if (size <= 0) {
                arrayList.clear();
            } else {
                arrayList.get(0).getClass();
                ThrowHelper.failClassCast();
            }
        }
    }

    public void prepareForAnimation(c0 holder) {
        // Created on first use, then reused by every instance.
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sDefaultInterpolator);
        // Ends any queued or running work for this holder first, so two animations never overlap
        // on one view.
        d(holder);
    }

    /**
     * Ends all pending and running animations of the given ViewHolder and resets its view.
     */
    @Override
    public void d(c0 holder) {
        final View view = holder.itemView;
        // The running animator is cancelled before the view state is reset below, so it cannot
        // overwrite the reset values.
        view.animate().cancel();
        // The loop runs from the end, so removing an entry by index skips none of the rest.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            ItemAnimationInfo moveInfo = pendingMoves.get(i);
            if (moveInfo.holder == holder) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                c(holder);
                pendingMoves.remove(i);
            }
        }
        removeFromChangeList(pendingChanges, holder);
        // ArrayList.remove(Object) reports whether the holder was present, so alpha is restored
        // only for holders that were actually queued.
        if (pendingRemovals.remove(holder)) {
            view.setAlpha(1);
            c(holder);
        }
        if (pendingAdditions.remove(holder)) {
            view.setAlpha(1);
            c(holder);
        }

        // Empty batches are dropped, so f() stops reporting busy once the last holder has left
        // them.
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            removeFromChangeList(changes, holder);
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<ItemAnimationInfo> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                ItemAnimationInfo moveInfo = moves.get(j);
                if (moveInfo.holder == holder) {
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    c(holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesList.remove(i);
                    }
                    // Only the first match in each batch is removed before the loop moves to the
                    // next batch.
                    break;
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<c0> additions = additionsList.get(i);
            if (additions.remove(holder)) {
                view.setAlpha(1);
                c(holder);
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }

        // Holders are dropped from the running lists without touching their animators again; those
        // were cancelled at the start of this method.
        changeAnimations.remove(holder);
        addAnimations.remove(holder);
        moveAnimations.remove(holder);
        removeAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    @Override
    public void e() {
        // Pending moves are ended first, with translation zeroed so each view shows at its layout
        // position.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            ItemAnimationInfo item = pendingMoves.get(i);
            View view = item.holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            c(item.holder);
            pendingMoves.remove(i);
        }
        // Pending removals have no alpha or offset to restore here; only c is called.
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            c(pendingRemovals.get(i));
            pendingRemovals.remove(i);
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            final c0 item = pendingAdditions.get(i);
            item.itemView.setAlpha(1);
            c(item);
            pendingAdditions.remove(i);
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = pendingChanges.get(i);
            c0 oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                endChangeAnimationIfNecessary(changeInfo, oldHolder);
            }
            c0 newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                endChangeAnimationIfNecessary(changeInfo, newHolder);
            }
        }
        // Cleared after the loop, which drops entries whose holders were both released above.
        pendingChanges.clear();
        // When f() reports nothing left, the method returns early; batched and running work is
        // ended only while some remains.
        if (!f()) {
            return;
        }

        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<ItemAnimationInfo> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                ItemAnimationInfo moveInfo = moves.get(j);
                View view = moveInfo.holder.itemView;
                view.setTranslationY(0);
                view.setTranslationX(0);
                c(moveInfo.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    movesList.remove(moves);
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<c0> additions = additionsList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                c0 item = additions.get(j);
                View view = item.itemView;
                view.setAlpha(1);
                c(item);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionsList.remove(additions);
                }
            }
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            for (int j = changes.size() - 1; j >= 0; j--) {
                ChangeInfo changeInfo = changes.get(j);
                c0 oldHolder = changeInfo.oldHolder;
                if (oldHolder != null) {
                    endChangeAnimationIfNecessary(changeInfo, oldHolder);
                }
                c0 newHolder = changeInfo.newHolder;
                if (newHolder != null) {
                    endChangeAnimationIfNecessary(changeInfo, newHolder);
                }
                if (changes.isEmpty()) {
                    changesList.remove(changes);
                }
            }
        }

        // Running animators are cancelled last, after all queued state has been reset.
        cancelAll(changeAnimations);
        cancelAll(removeAnimations);
        cancelAll(addAnimations);
        cancelAll(moveAnimations);
        ArrayList finishedListeners = this.b;
        if (finishedListeners.size() <= 0) {
            finishedListeners.clear();
            return;
        }
        finishedListeners.get(0).getClass();
        ThrowHelper.failClassCast();
    }

    @Override
    public boolean f() {
        // Any non-empty list counts as busy; e and dispatchFinishedWhenDone use this to decide
        // whether work remains.
        return !pendingAdditions.isEmpty()
                || !pendingChanges.isEmpty()
                || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty()
                || !removeAnimations.isEmpty()
                || !changeAnimations.isEmpty()
                || !addAnimations.isEmpty()
                || !moveAnimations.isEmpty()
                || !movesList.isEmpty()
                || !additionsList.isEmpty()
                || !changesList.isEmpty();
    }

    public void removeFromChangeList(ArrayList<ChangeInfo> changes, c0 item) {
        // An entry is dropped only when both of its holders have been released, because its old
        // and new views can be ended separately.
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = changes.get(i);
            if (endChangeAnimationIfNecessary(changeInfo, item)) {
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                    changes.remove(changeInfo);
                }
            }
        }
    }

    public boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, c0 item) {
        // newHolder is checked first, so when one holder fills both slots, a single call clears
        // only newHolder.
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder == item) {
            changeInfo.oldHolder = null;
        } else {
            return false;
        }
        // The released view gets full alpha and no offset, matching its plain layout state, before
        // c is called.
        item.itemView.setAlpha(1);
        item.itemView.setTranslationX(0);
        item.itemView.setTranslationY(0);
        c(item);
        return true;
    }
}
