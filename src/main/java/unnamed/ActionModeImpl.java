/*
 * Implements an action mode whose title, subtitle and custom view live on the owner's context
 * view, and whose menu events go to a callback. The owner tracks the active mode in its actionMode
 * field. finish and invalidate act only while this instance is that mode, so a finished or
 * replaced mode does nothing. finish also clears the callback, so later menu selections and mode
 * changes do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends BaseActionMode implements MenuCallback2 {

	public ActionModeCallback2 callback;
	public final Context context;
	public final ActionMenu menu;
	public final ActionBarDelegate owner;
	/**
	 * Held weakly, so getCustomView returns null once the view is collected, or if no view was
	 * set.
	 */
	public WeakReference customViewRef;

	public ActionModeImpl(ActionBarDelegate owner, Context context, ActionModeCallback2 callback) {
		this.owner = owner;
		this.context = context;
		this.callback = callback;
		this.menu = new ActionMenu(context).setDefaultShowAsAction(1);
		this.menu.setCallback(this);
	}

	@Override
	public final void finish() {
		ActionBarDelegate dependent = this.owner;
		// A second finish call returns here, because the first call clears owner.actionMode at its
		// end.
		if (dependent.actionMode != this) {
			return;
		}

		// When the owner defers destruction, the mode and its callback are parked on the owner, so
		// onDestroyActionMode runs later instead of now.
		if (!dependent.deferActionModeDestroy) {
			this.callback.onDestroyActionMode(this);
		} 
		else {
			dependent.deferredActionMode = this;
			dependent.deferredCallback = this.callback;
		}
		this.callback = null;
		dependent.animateToMode(false);
		ActionBarContextView contextView = dependent.contextView;
		if (contextView.k == null) {
			contextView.e();
		}
		dependent.decorLayout.setHideOnContentScrollEnabled(dependent.hideOnContentScroll);
		dependent.actionMode = null;
	}

	@Override
	public final View getCustomView() {
		WeakReference weakReference = this.customViewRef;
		return weakReference != null ? (View) weakReference.get() : null;
	}

	@Override
	public final ActionMenu getMenu() {
		return this.menu;
	}

	@Override
	public final MenuInflater getMenuInflater() {
		return new ActionModeInflater(this.context);
	}

	@Override
	public final CharSequence getSubtitle() {
		return this.owner.contextView.getSubtitle();
	}

	@Override
	public final CharSequence getTitle() {
		return this.owner.contextView.getTitle();
	}

	@Override
	public final void invalidate() {
		if (this.owner.actionMode != this) {
			return;
		}
		ActionMenu menu = this.menu;
		// Item-change dispatch is paused while the callback prepares the menu. The finally block
		// resumes it even if onPrepareActionMode throws. The owner check above keeps this from
		// running after finish has nulled the callback.
		menu.stopDispatchingItemsChanged();
		try {
			this.callback.onPrepareActionMode(this, menu);
		} finally {
			menu.startDispatchingItemsChanged();
		}
	}

	@Override
	public final boolean isTitleOptional() {
		return this.owner.contextView.s;
	}

	@Override
	public final void setCustomView(View view) {
		this.owner.contextView.setCustomView(view);
		this.customViewRef = new WeakReference(view);
	}

	@Override
	public final void setSubtitle(int subtitleId) {
		// Resolves the string through the owner's context, not through this mode's own context.
		setSubtitle((CharSequence) this.owner.context.getResources().getString(subtitleId));
	}

	@Override
	public final void setSubtitle(CharSequence subtitle) {
		this.owner.contextView.setSubtitle(subtitle);
	}

	@Override
	public final void setTitle(int titleId) {
		setTitle((CharSequence) this.owner.context.getResources().getString(titleId));
	}

	@Override
	public final void setTitle(CharSequence title) {
		this.owner.contextView.setTitle(title);
	}

	@Override
	public final void setTitleOptional(boolean titleOptional) {
		this.titleOptional = titleOptional;
		this.owner.contextView.setTitleOptional(titleOptional);
	}

	@Override
	public final boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
		ActionModeCallback2 callback = this.callback;
		// Returns false once finish has cleared the callback; otherwise the click goes to the
		// callback's delegate.
		return callback != null ? ((ActionModeCallback) callback.delegate).onActionItemClicked2(this, item) : false;
	}

	@Override
	public final void onMenuModeChange(ActionMenu menu) {
		if (this.callback != null) {
			invalidate();
			androidx.appcompat.widget.b presenter=this.owner.contextView.d;
			if(presenter!=null)
				presenter.d();
		}
	}
}
