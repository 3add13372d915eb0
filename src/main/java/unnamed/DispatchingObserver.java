/*
 * Reacts to each observed value in one of five ways, picked by the kind given at construction. The
 * target is cast to the type that kind expects: a DialogFragment, a FloatingWindowService, a
 * FreeStyleView, a ThemeInstalledView or a ThemeOnlineView. The two theme branches turn download
 * states into progress display, an apply-theme dialog or an error toast. A target of the wrong
 * type for its kind fails with ClassCastException when the first change arrives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.collection.widgetbox.widgets.FloatingWindowService;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.lib.theme.ThemeInstalledView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;

/**
 * Observer whose reaction to a change is chosen by {@link #kind}.
 */
public final class DispatchingObserver implements ValueObserver {
	/**
	 * Selects the branch in onChanged: 0 for a dialog fragment, 1 for a floating window, 2 for a
	 * grid view, 3 for the installed theme view, and any other value for the online theme view.
	 */
	public final int kind;
    public final Object target;

    public DispatchingObserver(int kind, Object target, Object vm) {
		this.kind = kind;
        this.target = target;
    }

    /**
     * Has the same effect as the other constructor, but takes the target first and the kind
     * second.
     */
    public DispatchingObserver(Object target, int kind) {
		this.kind = kind;
        this.target = target;
    }

    @Override
	public final void onChanged(Object obj) {
		// This toast length is used by the failure toasts in both theme branches.
		int toastDuration = Toast.LENGTH_LONG;
		Object thiz = this.target;
		switch (this.kind) {
			// Case 2: the value must be an ArrayList. The adapter's shortcuts are replaced with a
			// new list copied from ShortcutInfo3.sAllShortcuts, not from the passed list, and
			// setWidgetId is then called again with the view's current widget id.
			case 2:
				Object list = obj;
				FreeStyleView freeStyleView = (FreeStyleView)thiz;
				((ArrayList)list).size();
				AppListAdapter allAppsAdapter = freeStyleView.adapter;
				// When the view has no adapter yet, nothing is refreshed.
				if (allAppsAdapter != null) {
					((BaseGridAdapter)allAppsAdapter).shortcuts = new ArrayList(ShortcutInfo3.sAllShortcuts);
					freeStyleView.setWidgetId(freeStyleView.widgetId);
				}
				break;

			// Case 1: the value must be a StringHolder, and a null holder leaves the layouts
			// unchanged.
			case 1:
				StringHolder holder = (StringHolder)obj;
				FloatingWindowService service = (FloatingWindowService)this.target;
				if (holder != null) {
					SharedPreferences barInfo = service.getBaseContext().getSharedPreferences("AdjustView", Context.MODE_PRIVATE);
					barInfo.getInt("widthValue", 50);
					barInfo.getInt("heightValue", 50);
					barInfo.getInt("xValue", 50);
					barInfo.getInt("yValue", 0);
					// The Island preferences hold the lastApp name that the holder's value is
					// compared with.
					SharedPreferences sharedPreferences = service.getBaseContext().getSharedPreferences("Island", Context.MODE_PRIVATE);
					String appName = holder.value;
					var lastApp = sharedPreferences.getString("lastApp", null);
					// The music, messages and battery layouts are hidden only
					// when the holder's app name equals the stored lastApp.
					if (lastApp != null && lastApp.equals(appName)) {
						service.musicLayout.setVisibility(View.GONE);
						service.messagesLayout.setVisibility(View.GONE);
						service.batteryLayout.setVisibility(View.GONE);
						break;
					}
				}
				break;

			case 0:
				Object owner = obj;
				// The fragment's view goes into its dialog only when an owner is present and the
				// fragment shows as a dialog. A view that already has a parent throws
				// IllegalStateException.
				if (owner != null && ((androidx.fragment.app.DialogFragment)thiz).getShowsDialog()) {
					View dialogView = ((androidx.fragment.app.DialogFragment)thiz).requireView();
					if (dialogView.getParent() != null) {
						ApiCompat2.throwIllegalState("DialogFragment can not be attached to a container view");
					} else if (((androidx.fragment.app.DialogFragment)thiz).getDialog() != null) {
						if (androidx.fragment.app.FragmentManager.isLoggingEnabled(3)) {
							Objects.toString(((androidx.fragment.app.DialogFragment)thiz).getDialog());
						}
						((androidx.fragment.app.DialogFragment)thiz).getDialog().setContentView(dialogView);
					}
				}
				break;

			// Case 3 matches the value by its state type. Progress states update the progress
			// display with a label. Success hides the progress and offers the pending theme. An
			// error hides the progress, shows a toast and clears the theme. DefaultInstanceHolder
			// only hides the progress, and any other type is ignored.
			case 3:
				Object downloadState = obj;
				ThemeInstalledView view = (ThemeInstalledView)thiz;
				Context context = view.context;
				if (downloadState instanceof DownloadProgress) {
					DownloadProgress dp = (DownloadProgress)obj;
					// For example, a DownloadProgress with progress 30 and total 100 calls
					// showProgress with "Downloading", 30 and 100.
					ThemeInstalledView.showProgress(view, "Downloading", dp.progress, dp.total);
				} else if (downloadState instanceof ExtractingProgress) {
					ExtractingProgress extractingProgress = (ExtractingProgress)obj;
					ThemeInstalledView.showProgress(view, "Extracting", extractingProgress.progress, extractingProgress.total);
				} else if (downloadState instanceof DownloadSuccess) {
					view.hideProgress();
					ThemeDataBeans theme = view.pendingTheme;
					// A success state with no pending theme only hides the progress; no dialog is
					// shown.
					if (theme != null) {
						MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, R.style.LibTheme_MD_Dialog);
						dialogBuilder.setMessage(context.getResources().getString(R.string.theme_ready_for_apply, new Object[]{theme.mThemeName}));
						// The apply button runs DialogClickHandler2 with code 10, the view and the
						// theme, and dismissing the dialog runs DismissListener with code 2.
						dialogBuilder.setPositiveButton(R.string.theme_apply, new DialogClickHandler2(10, view, theme));
						dialogBuilder.setNegativeButton(R.string.cancel, null).setOnDismissListener(new DismissListener(view, 2));
						Drawable background = dialogBuilder.getBackground();
						// The corner radius is set only when the builder's background is a
						// MaterialShapeDrawable; any other background keeps its own shape.
						if (background instanceof MaterialShapeDrawable) {
							float cornerSize = view.getResources().getDimension(R.dimen.round_corner_20);
							((MaterialShapeDrawable)background).setCornerSize(cornerSize);
						}
						dialogBuilder.show();
					}
				} else if (downloadState instanceof ErrorResult) {
					view.hideProgress();
					// The error message is appended to the fixed prefix, so a message "timeout"
					// shows "Download failed: timeout".
					ScaleFactorUtils.makeText(context, toastDuration, "Download failed: ".concat(((ErrorResult)downloadState).getMessage())).show();
					// Clearing pendingTheme means a later success state shows no apply dialog
					// until a new theme is set.
					view.pendingTheme = null;
				} else if (downloadState instanceof DefaultInstanceHolder) {
					view.hideProgress();
				}
				break;
			// The default branch repeats case 3 for ThemeOnlineView, with handler code 11 and
			// dismiss code 3.
			default:
				Object downloadState2 = obj;
				ThemeOnlineView view2 = (ThemeOnlineView)thiz;
				Context context2 = view2.context;
				if (downloadState2 instanceof DownloadProgress) {
					DownloadProgress dp2 = (DownloadProgress)obj;
					ThemeOnlineView.showProgress(view2, "Downloading", dp2.progress, dp2.total);
				} else if (downloadState2 instanceof ExtractingProgress) {
					ExtractingProgress extractingProgress2 = (ExtractingProgress)obj;
					ThemeOnlineView.showProgress(view2, "Extracting", extractingProgress2.progress, extractingProgress2.total);
				} else if (downloadState2 instanceof DownloadSuccess) {
					view2.hideProgress();
					ThemeDataBeans theme = view2.pendingTheme;
					if (theme != null) {
						MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context2, R.style.LibTheme_MD_Dialog);
						dialogBuilder.setMessage(context2.getResources().getString(R.string.theme_ready_for_apply, theme.mThemeName));
						dialogBuilder.setPositiveButton(R.string.theme_apply, new DialogClickHandler2(11, view2, theme));
						dialogBuilder.setNegativeButton(R.string.cancel, null).setOnDismissListener(new DismissListener(view2, 3));
						// Here the background is cast without a type check, and the corner radius
						// is skipped only when it is null.
						MaterialShapeDrawable materialShapeDrawable2 = (MaterialShapeDrawable)dialogBuilder.getBackground();
						if (materialShapeDrawable2 != null) {
							float cornerSize = view2.getResources().getDimension(R.dimen.round_corner_20);
							materialShapeDrawable2.setCornerSize(cornerSize);
						}
						dialogBuilder.show();
					}
				} else if (downloadState2 instanceof ErrorResult) {
					view2.hideProgress();
					ScaleFactorUtils.makeText(context2, toastDuration, "Download failed: ".concat(((ErrorResult)downloadState2).getMessage())).show();
					view2.pendingTheme = null;
				} else if (downloadState2 instanceof DefaultInstanceHolder) {
					view2.hideProgress();
				}
				break;
		}
    }
}
