/*
 * Decides whether a dragged launcher item can be removed or uninstalled, and does it. onDragStart
 * picks the uninstall or remove drawable from the drag source and item, then shows or hides the
 * parent container using isDeletable. onDragEnter and onDragExit run or reset that drawable's
 * transition and the hover tint. onDrop shrinks the drag view into the icon rect and passes this
 * target and the drag state to a TaskRunnable2 that runs when the animation ends. The static
 * handleDrop performs the removal, keyed on the source and item class, while onFlingToDelete
 * animates a flung drag view.
 */
package com.r.launcher;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.r.launcher.cool.R;

import unnamed.AppInfo;
import unnamed.AppWidgetDeleteThread;
import unnamed.AppWidgetItem;
import unnamed.ComponentItem;
import unnamed.DragAnimatorListener;
import unnamed.DragState;
import unnamed.DragViewFlingAnimator;
import unnamed.FolderInfo;
import unnamed.ItemInfo2;
import unnamed.LauncherAppState;
import unnamed.LauncherAppWidgetHost;
import unnamed.LauncherTask2;
import unnamed.PowerInterpolator;
import unnamed.ShortcutInfo2;
import unnamed.StartTimeInterpolator;
import unnamed.TaskRunnable2;
import unnamed.WidgetEvent;

public class DeleteDropTarget extends ButtonDropTarget {

	public static final int MODE_DEFAULT = 0;
	// MODE_DEFAULT animates a flung item into the trash icon, 1 flings it along the drag velocity
	public final int mode = 1;

	public DeleteDropTarget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DeleteDropTarget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Two alternative start drawables; onDragStart installs one of them, and currentDrawable then
	 * refers to whichever is showing so that enter and exit act on the visible one.
	 */
	public TransitionDrawable uninstallDrawable;
	public TransitionDrawable removeDrawable;
	public TransitionDrawable currentDrawable;
	/**
	 * Captured after inflation so that every reset of the hover tint restores the original colors.
	 */
	public ColorStateList textColors;

	/**
	 * Cross-fade blends the normal and hover layers during the transition instead of drawing the
	 * second over the first. Clearing the label in landscape on a screen that is not large also
	 * stops onDragStart from relabeling, since it only sets text when some is present.
	 */
	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();

		textColors = this.getTextColors();

		Resources r = getResources();
		hoverColor = r.getColor(R.color.delete_target_hover_tint);

		uninstallDrawable = (TransitionDrawable) r
				.getDrawable(R.drawable.uninstall_target_selector);
		removeDrawable = (TransitionDrawable) r
				.getDrawable(R.drawable.remove_target_selector);
		removeDrawable.setCrossFadeEnabled(true);
		uninstallDrawable.setCrossFadeEnabled(true);
		currentDrawable = (TransitionDrawable) getCurrentDrawable();
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
				!LauncherAppState.getInstance(getContext()).isLargeScreen)
			setText("");
	}

	/**
	 * Decides by itemType. Types 1, 2, 4 and -2 are accepted, and -4 is refused. Type 5 passes
	 * only at container -100 and when its widget id isn't 8081. Type 0 passes only for an AppInfo
	 * with flag bit 1 set or for a ShortcutInfo2. Everything else falls through to false,
	 * including null and objects that aren't ItemInfo2.
	 */
	public static boolean isDeletable(Object obj) {
		if (obj instanceof ItemInfo2) {
			final ItemInfo2 info = (ItemInfo2) obj;
			if (info.itemType == 4) {
				return true;
			}
			if (info.itemType == 1) {
				return true;
			}
			if (info.itemType == 5) {
	            // Tested before the container check, so this widget id is refused even on the
	            // desktop.
	            if(obj instanceof AppWidgetItem && ((AppWidgetItem)obj).appWidgetId == 8081) {
	                return false;
	            }
	            // widgets placed directly on the desktop
	            if (info.container == -100) {
                    return true;
	            }
			}
			if (info.itemType == 2) {
				return true;
			}
			if (info.itemType == -4) {
				return false;
			}
			if (info.itemType == -2) {
				return true;
			}
			// bit 1 of the flags marks an app that can be uninstalled
			if (info.itemType == 0 && obj instanceof AppInfo) {
				return (((AppInfo)obj).flags & 1) != 0;
			}
			if (info.itemType == 0 && obj instanceof ShortcutInfo2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Accepts exactly what isDeletable accepts; the extra all-apps exceptions in onDragStart only
	 * hide the target, they don't refuse the drop.
	 */
	@Override
	public final boolean acceptDrop(DragState dragState) {
		return isDeletable(dragState.dragObject);
	}

	@Override
	public final void onDragExit(DragState dragState) {
		super.onDragExit(dragState);
		// The finger moved off: the target's own hover look is reset. At the drop (dragging is
		// set once the drag is complete) the drag view keeps the hover tint.
		if (!dragState.dragging) {
			currentDrawable.resetTransition();
			this.setTextColor(textColors);
		} else {
			DragView dragView = dragState.dragView;
			dragView.setColor(hoverColor);
		}
	}

	@Override
	public final void onDragEnd() {
		// active is set again only in onDragStart, from the visibility it computes.
		active = false;
	}

	@Override
	public final void onDragStart(WidgetEvent source, Object dragInfo) {
		if (dragInfo instanceof AppWidgetItem) {
			// Dragged widgets get horizontal padding on both sides; any other item resets the
			// padding to zero.
			setPadding(
					(int) getResources().getDimension(R.dimen.delete_drop_target_widget), 0,
					(int) getResources().getDimension(R.dimen.delete_drop_target_widget), 0);
		} else {
			setPadding(0, 0, 0, 0);
		}
		final boolean isAllApps = (source instanceof AppsCustomizePagedView);
		// Uninstall applies only to an AppInfo dragged out of the all-apps view; other deletable
		// items get the remove drawable and label.
		final boolean isUninstall = isAllApps && (dragInfo instanceof AppInfo);
		boolean isVisible = true;
		if (isDeletable(dragInfo)) {
			// From the all-apps source, ComponentItems of type 1, 4 or 5 hide the target even when
			// isDeletable accepts them.
			if (isAllApps && dragInfo instanceof ComponentItem) {
				ComponentItem cn = (ComponentItem) dragInfo;
				if ((cn.itemType == 1)
						|| (cn.itemType == 4)
						|| (cn.itemType == 5)){
					isVisible = false;
				}
			}
		} else {
			isVisible = false;
		}
		if (isUninstall) {
			this.setCompoundDrawablesRelativeWithIntrinsicBounds(uninstallDrawable, null, null,
					null);
		} else {
			this.setCompoundDrawablesRelativeWithIntrinsicBounds(removeDrawable, null, null, null);
		}
		// Must be read again after swapping the compound drawable, or enter and exit would animate
		// the drawable that is no longer shown.
		currentDrawable = (TransitionDrawable) getCurrentDrawable();
		active = isVisible;
		currentDrawable.resetTransition();
		this.setTextColor(textColors);

		((ViewGroup) getParent()).setVisibility(isVisible ? View.VISIBLE : View.GONE);
		// Relabels only when there is a label, so the empty landscape label from onFinishInflate
		// stays empty.
		if (this.getText().length() > 0) {
			this.setText(isUninstall ? R.string.delete_target_uninstall_label
					: R.string.delete_target_label);
		}
	}

	/**
	 * Moves the drawable toward its hover layer over transitionDuration and tints the label;
	 * onDragExit and onDragStart undo both.
	 */
	@Override
	public final void onDragEnter(DragState dragState) {
		super.onDragEnter(dragState);
		currentDrawable.startTransition(transitionDuration);
		this.setTextColor(hoverColor);
	}

	/**
	 * From all apps, an AppInfo opens the system uninstall screen, or shows a toast when flag bit
	 * 1 is clear. From the workspace or a folder, shortcuts and widgets are deleted from the
	 * database. A workspace folder leaves Launcher.itemsById and has its contents deleted. Other
	 * combinations do nothing. The cast at entry throws if dragObject isn't an ItemInfo2.
	 */
	public static void handleDrop(DeleteDropTarget target, DragState d) {
		ItemInfo2 item = (ItemInfo2) d.dragObject;

		if (d.dragSource instanceof AppsCustomizePagedView) {
			if (item instanceof AppInfo) {
				AppInfo appInfo = (AppInfo) item;
				ComponentName componentName = appInfo.componentName;
				// bit 1 of the flags marks an app that can be uninstalled
				if ((appInfo.flags & 1) == 0) {
					Toast.makeText(target.launcher, R.string.uninstall_system_app_text,
							Toast.LENGTH_SHORT).show();
					return;
				}
				// ACTION_DELETE with a package URI asks the system to uninstall that package; the
				// class name becomes the URI fragment.
				target.launcher.startActivity(new Intent(Intent.ACTION_DELETE,
						Uri.fromParts("package", componentName.getPackageName(),
								componentName.getClassName())));
			}
		} else if ((d.dragSource instanceof Workspace || d.dragSource instanceof Folder)
				   && (item instanceof ShortcutInfo2)) {
			LauncherModel.deleteItemFromDatabase(target.launcher, item);
		} else if (d.dragSource instanceof Workspace && item instanceof FolderInfo) {
			//delete folder
			final FolderInfo folder = (FolderInfo)item;
			Launcher.itemsById.remove(folder.id);
			LauncherModel.deleteFolderContentsFromDatabase(target.launcher,folder);
		} else if((d.dragSource instanceof Workspace || d.dragSource instanceof Folder) 
				&& item instanceof AppWidgetItem) {
		    final AppWidgetItem widget = (AppWidgetItem) item;
		    widget.hostView = null;
		    LauncherModel.deleteItemFromDatabase(target.launcher, item);
		    final LauncherAppWidgetHost appWidgetHost = target.launcher.appWidgetHost;
		    if (appWidgetHost != null) {
		        // release the widget id off the UI thread
		        new AppWidgetDeleteThread(appWidgetHost, widget, 0).start();
		    }
		}
	}

	/**
	 * Animates the drag view from its rect in the drag layer to the icon rect over 285 ms, scaled
	 * by the width ratio. For example, a 192 px wide view and a 48 px icon rect give a scale of
	 * 0.25.
	 */
	@Override
	public final void onDrop(DragState dragState) {
		final DragLayer dragLayer = launcher.dragLayer;
		Rect from = new Rect();
		dragLayer.getViewRectRelativeToSelf(from, dragState.dragView);
		Rect to = getIconRect(dragState.dragView.getMeasuredWidth(),
				dragState.dragView.getMeasuredHeight(), currentDrawable.getIntrinsicWidth(),
				currentDrawable.getIntrinsicHeight());
		float scale = (float) to.width() / from.width();

		// deferOnDragEnd is set before the animation starts, and the runnable built next is passed
		// to animateView as its end action.
		searchBar.deferOnDragEnd = true;
		int animationTime = 285;
		int tintTime = animationTime;
		TaskRunnable2 onAnimationEndRunnable = new TaskRunnable2(12, this, dragState);
		dragLayer.animateView(dragState.dragView, from, to, scale, 0.1f, 0.1f, tintTime,
				new DecelerateInterpolator(2f), new LinearInterpolator(), onAnimationEndRunnable, 0, null);
	}
	
	/**
	 * Clears the drag view tint and stores its current X scale as originalScale, then builds an
	 * update listener. With mode 1 that is a DragViewFlingAnimator from the view's current rect
	 * along the velocity; otherwise it is a path bending toward the icon rect. Both run for 350 ms
	 * with a StartTimeInterpolator anchored at startTime, and both end with a LauncherTask2.
	 */
	@Override
	public final void onFlingToDelete(DragState dragState, PointF velocity) {
		final DragView view = dragState.dragView;
		final boolean isAllApps = (dragState.dragSource instanceof AppsCustomizePagedView);
		final DragLayer dragLayer = launcher.dragLayer;


		// Restore the drag view color and size.
		view.setColor(0);
		view.originalScale = view.getScaleX();
		// Only an all-apps drag resets the target's own hover look here.
		if (isAllApps) {
			this.currentDrawable.resetTransition();
			this.setTextColor(textColors);
		}

		if (mode == MODE_DEFAULT) {
			// Defer the bar's drag end and reverse its animations
			searchBar.deferOnDragEnd = true;
			SearchDropTargetBar.prepareStartAnimation(searchBar.primaryBar);
			searchBar.primaryBarAnimator.reverse();
			SearchDropTargetBar.prepareStartAnimation(searchBar.secondaryBar);
			searchBar.secondaryBarAnimator.reverse();
		}


        final long startTime = AnimationUtils.currentAnimationTimeMillis();
        final int duration = 350;
        StartTimeInterpolator fadeOutInterpolator = new StartTimeInterpolator(startTime);
        ValueAnimator.AnimatorUpdateListener updateCb = null;
        if (mode == 1) {
            Rect to = new Rect();
            dragLayer.getViewRectRelativeToSelf(to, view);
            updateCb = new DragViewFlingAnimator(launcher.dragLayer, velocity, to, startTime);
        } else if (mode == MODE_DEFAULT) {
            Rect to = getIconRect(view.getMeasuredWidth(),
                    view.getMeasuredHeight(),
                    currentDrawable.getIntrinsicWidth(),
                    currentDrawable.getIntrinsicHeight());
            Rect from = new Rect();
            dragLayer.getViewRectRelativeToSelf(from, view);

            // Maps fling speed onto 0..1 against half the platform's maximum fling velocity. With
            // a maximum of 8000 px/s, a 2000 px/s fling gives 0.5, and anything at 4000 or more
            // gives 1.
            float velocityPerc = Math.min(1f, Math.abs(velocity.length()) /
                                         (ViewConfiguration.get(launcher).getScaledMaximumFlingVelocity() / 2f));
            // The vertical offset is that fraction of the distance up to the layer's top, and
            // xOffset follows the fling's slope. With from.top 400 and a fraction of 0.5, yOffset
            // is -200; a velocity of (-1000, -2000) then gives xOffset -200 / 2 = -100.
            int yOffset = (int) (-from.top * velocityPerc);
            int xOffset = (int) (yOffset / (velocity.y / velocity.x));
            DragAnimatorListener view2 = new DragAnimatorListener(dragLayer, new PowerInterpolator(),
                    from.left, (from.left + xOffset), to.left,
                    from.top, (from.top + yOffset), to.top);
            updateCb = view2;
        }
        final LauncherTask2 onAnimationEndRunnable = new LauncherTask2(this, isAllApps,
                dragState, 1);
        dragLayer.animateView(view, updateCb, duration, fadeOutInterpolator,
                onAnimationEndRunnable, 0, null);
	}
}
