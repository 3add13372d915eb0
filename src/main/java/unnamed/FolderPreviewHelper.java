/*
 * Lays out the help area of an open folder's background view. updateHeight finds where the folder
 * header ends in drag-layer coordinates, subtracts a margin, caches the result and sizes the help
 * container from it. updatePreview then draws the folder icon, without its label, into a bitmap
 * placed at the bottom of that container. A positive cachedHeight makes updateHeight a no-op, and
 * updatePreview does nothing while bgView is null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.r.launcher.DragLayer;
import com.r.launcher.Folder;
import com.r.launcher.FolderIcon;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;
import com.r.launcher.folder.FolderBgView;

public final class FolderPreviewHelper {
	public DragLayer dragLayer;
	public Launcher launcher;
	public FolderBgView bgView;
	public int cachedWidth;
	public int cachedHeight;

	public final void updateHeight(final Folder folder) {
		// Only a positive cached value skips the work, so a zero or negative result is computed
		// again on the next call.
		if (this.cachedHeight > 0) {
			return;
		}
		final int[] location = new int[2];
		final DragLayer dragLayer = this.dragLayer;
		dragLayer.getClass();
		// Utilities.mapDescendantToAncestor writes into location; location[1] is read below as the
		// folder's vertical offset within dragLayer.
		Utilities.mapDescendantToAncestor(folder, dragLayer, location, false);
		final int dimensionPixelSize = this.launcher.getResources().getDimensionPixelSize(R.dimen.open_folder_edit_help_text_margin_from_folder_content);
		// Example: folder at y 200, a header 60 tall and a margin of 16 give 200 + 60 - 16 = 244.
		final int cachedHeight = location[1] + folder.getHeader().getHeight() - dimensionPixelSize;
		this.cachedHeight = cachedHeight;
		final FolderBgView bgView = this.bgView;
		if (bgView == null) {
			return;
		}
		final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)bgView.helpContainer.getLayoutParams();
		if (layoutParams != null && cachedHeight >= 0) {
			// Leaves room for the help text by subtracting its measured height. A negative
			// cachedHeight or missing params leaves the height unchanged, but gravity is still
			// set.
			layoutParams.height = cachedHeight - bgView.helpText.getMeasuredHeight();
		}
		bgView.helpContainer.setGravity(Gravity.BOTTOM);
	}

	public final void updatePreview(final Folder folder, final FolderIcon folderIcon, final boolean showPreview) {
		if (this.bgView == null) {
			return;
		}
		this.updateHeight(folder);
		final FolderBgView bgView = this.bgView;
		ViewGroup.MarginLayoutParams marginLayoutParams;

		// 0 and 8 are View.VISIBLE and View.GONE.
		bgView.iconPreview.setVisibility(showPreview ? 0 : 8);
		// A snapshot is taken only for a non-null icon whose folder info is absent or not
		// expanded. Otherwise the preview keeps its old bitmap.
		if (folderIcon != null && (folderIcon.getFolderInfo() == null || !folderIcon.getFolderInfo().isExpanded)) {
			marginLayoutParams = (ViewGroup.MarginLayoutParams)bgView.iconPreview.getLayoutParams();
			marginLayoutParams.width = folderIcon.getMeasuredWidth();
			marginLayoutParams.height = folderIcon.previewBackground.getMeasuredHeight() + folderIcon.folderIconName.getPaddingTop() + 20;
			// Bottom-aligns the preview inside the help container: the top margin is the container
			// height minus the preview height.
			marginLayoutParams.topMargin = bgView.helpContainer.getLayoutParams().height - marginLayoutParams.height;
			// Reuse the current bitmap when it already has the right size.
			final Drawable drawable = bgView.iconPreview.getDrawable();
			Bitmap bitmap;
			if (drawable instanceof BitmapDrawable && (bitmap = ((BitmapDrawable)drawable).getBitmap()).getWidth() == marginLayoutParams.width && bitmap.getHeight() == marginLayoutParams.height) {
			} else {
				bitmap = null;
			}
			if (bitmap == null) {
				// A new bitmap is made only when the old one is missing or the wrong size.
				// eraseColor(0) below clears a reused bitmap to transparent before the icon is
				// drawn.
				bitmap = Bitmap.createBitmap(marginLayoutParams.width, marginLayoutParams.height, Bitmap.Config.ARGB_8888);
			}
			final Canvas canvas = new Canvas(bitmap);
			bitmap.eraseColor(0);
			final boolean textVisible = folderIcon.getTextVisible();
			// The label is hidden only for this draw and then restored to its previous state, so
			// the snapshot holds just the icon art.
			folderIcon.setTextVisible(false);
			folderIcon.draw(canvas);
			folderIcon.setTextVisible(textVisible);
			bgView.iconPreview.setImageBitmap(bitmap);
		}
	}
}
