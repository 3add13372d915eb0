/*
 * Drives an edit dialog for an item's name and icon, keeping its state in public fields.
 * showEditDialog builds the dialog from the edit_info_view layout and passes this editor to every
 * listener it creates (checkbox, icon click, confirm, cancel, dismiss), so these fields are the
 * state shared with those listeners. setIconBitmap records a newly chosen icon and marks the edit
 * as modified. resetIconType is a separate path that writes iconType 0 for the current info and
 * posts a delayed task. launcher and inflater must be set before showEditDialog, and resetIconType
 * reads the info that showEditDialog stores.
 */
package unnamed;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.cool.R;

public final class ColorIconEditor {
    public String originalText;
    public FolderInfo info;
    public Launcher launcher;
    public Bitmap bitmap;
    public androidx.appcompat.app.AlertDialog dialog;
    public Bitmap previewBitmap;
    public ImageView iconView;
    public View view;
    public String title;
    public LayoutInflater inflater;
    public boolean checked;
    /** Set by the icon menu before the image picker opens: flagM for its item 3, flagN for item 5 (DialogClickHandler). */
    public boolean flagM;
    public boolean flagN;
    public boolean modified;
    public boolean checkboxState;
    public boolean iconReset;
    public boolean titleEdited;

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread. DelayedAdInit(2) runs 200 ms after the database update is
     * issued.
     */
    public static void resetIconType(ColorIconEditor editor) {
        ContentValues cv = new ContentValues();
        cv.put("iconType", Integer.valueOf(0));
        LauncherModel.updateItemInDatabase(editor.launcher, cv, editor.info);
        new Handler().postDelayed(new DelayedAdInit(2), 200L);
    }

    /**
     * A null bitmap is ignored and leaves modified unchanged. iconView must already exist, and
     * showEditDialog creates it.
     */
    public final void setIconBitmap(Bitmap bitmap) {
        if(bitmap == null) {
            return;
        }
        this.iconView.setImageBitmap(bitmap);
        this.modified = true;
        this.bitmap = bitmap;
    }

    public final void showEditDialog(FolderInfo info, Bitmap bitmap) {
        // Resolve bitmap: prefer explicit parameter, fall back to this.bitmap
        if (info != null && bitmap == null) {
            // With no bitmap passed in, the stored one is used instead, and the dialog is not
            // shown at all if that one is missing or recycled.
            if (this.bitmap == null || this.bitmap.isRecycled()) {
                return;
            }
            bitmap = this.bitmap;
        }

        this.info = info;
        View view = (ViewGroup) this.inflater.inflate(R.layout.edit_info_view, null);
        EditText nameField = (EditText) view.findViewById(R.id.info_edit_text);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);

        // After the fallback above, any non-null info comes with a non-null bitmap, so the
        // checkbox is in effect hidden whenever info is set.
        if (info != null && bitmap != null) {
            checkBox.setVisibility(View.GONE);
        }

        checkBox.setChecked(this.checkboxState);
        // The listener is attached after setChecked, so restoring checkboxState does not fire it.
        checkBox.setOnCheckedChangeListener(new PermissionCheckListener(this, 3));

        this.iconView = (ImageView) view.findViewById(R.id.info_icon);
        this.iconView.setOnClickListener(new ClickListener(6, this, nameField));

        // Drawing a recycled bitmap throws, so one is skipped and the image view stays as
        // inflated.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.iconView.setImageBitmap(bitmap);
        }

        nameField.setText(info.title);

        Launcher launcher = this.launcher;
        MaterialAlertDialogBuilder dialogBuilder =
                new MaterialAlertDialogBuilder(launcher, DialogThemeHelper.getDialogTheme(launcher));
        dialogBuilder
                .setTitle(R.string.quickmenu_edit_dialog_title)
                .setPositiveButton(R.string.confirm, new DialogClickHandler2(4, this, nameField))
                .setNegativeButton(R.string.cancel, new DialogClickListener2(this, 3))
                .setView(view)
                .setOnDismissListener(new DismissListener(this, 0))
                .setCancelable(true);

        this.dialog = dialogBuilder.create();
        // Read after setText, so it holds the name shown when the dialog opens.
        this.originalText = nameField.getText().toString();
        this.dialog.show();
    }
}
