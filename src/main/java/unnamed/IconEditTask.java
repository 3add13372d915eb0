/*
 * Runs one of two deferred actions as a Kotlin Function0, chosen by kind. Kind 0 runs Regex.find
 * on the payload text from index requestCode and returns the match. Any other kind opens the
 * dragged item of a DragState in an icon editor. For a ShortcutInfo2 it gathers the current icon
 * and an original icon, then starts IconEditActivity when requestCode is 116 or EditInfoActivity
 * otherwise, and returns null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.teldarel.edit.lib.IconEditActivity;
import com.welrovan.editlib.EditInfoActivity;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.Workspace;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class IconEditTask implements Function0 {

	public final Object payload;
	public final Object target;
    public final int requestCode;
    public final int kind;

	public IconEditTask(Object target, Object payload, int requestCode, int kind) {
        this.kind = kind;
		this.target = target;
		this.payload = payload;
        this.requestCode = requestCode;
	}

	@Override
	public final Object invoke() {
        switch (kind) {
        
            case 0: {
                return ((Regex) target).find((CharSequence) payload, requestCode);
            }
            default: {
                DragState dragState = (DragState) payload;
                LauncherWidgetManager utils = (LauncherWidgetManager) target;
                Workspace workspace = (Workspace) utils.fourth;
                Launcher launcher = workspace.launcher;
                Bitmap origin = null;
                Bitmap mIcon = null;

                // The cast runs before the type test, so a dragged object that is not an ItemInfo2
                // throws ClassCastException here.
                ItemInfo2 des = (ItemInfo2) dragState.dragObject;

                ComponentName componentName = null;
                if (dragState.dragObject instanceof ShortcutInfo2) {
                    ShortcutInfo2 info = (ShortcutInfo2) dragState.dragObject;
                    componentName = info.intent.getComponent();

                    mIcon = info.iconBitmap;
                    // The original icon is looked up in order: first the icon cache for the
                    // component, then the iconResource column of the item's favorites row, then
                    // the shortcut's current icon.
                    origin = workspace.iconCache.getIcon(componentName, false);
                    if (origin != null) {
                        origin = Utilities.cropToIconSize(launcher, origin);
                    }
                    if (origin == null) {
                        HandlerThread workerThread = LauncherModel.workerThread;
                        // The finally block closes the cursor even when the column is missing. In
                        // that case the exception is swallowed and name stays null.
                        Cursor cursor = launcher.getContentResolver().query(FavoritesContract.CONTENT_URI, null, "_id=?", new String[]{String.valueOf(des.id)}, null);
                        String name = null;
                        try {
                            if (cursor.moveToFirst()) {
                                name = cursor.getString(cursor.getColumnIndexOrThrow("iconResource"));
                            }
                        } catch (Exception e) {
                        } finally {
                            cursor.close();
                        }
                        if (!TextUtils.isEmpty(name)) {
                            // With null type and package, getIdentifier needs a fully qualified
                            // "package:type/entry" name, and it returns 0 for an unknown one.
                            int i = launcher.getResources().getIdentifier(name, null, null);
                            Drawable d = LauncherAppState.getInstance(workspace.getContext()).iconCache.getDrawable(launcher.getResources(), i);
                            if (d != null) {
                                // Only bitmap drawables are used. Other drawable kinds leave
                                // origin null, so the current icon is used instead.
                                if (d instanceof BitmapDrawable) {
                                    origin = ((BitmapDrawable) d).getBitmap();
                                    origin = Utilities.cropToIconSize(launcher, origin);
                                }
                            }
                        }
                    }
                    if (origin == null) {
                        origin = mIcon;
                    }
                }
                // Only shortcuts set mIcon, so nothing is opened for other items.
                if (mIcon != null) {
                    if(requestCode == 116) {
                        LauncherHelper2 helper = IconEditActivity.helper;
                        int id = (int)des.id;
                        Launcher mLauncher = launcher;
                        Intent i = new Intent();
                        i.setComponent(new ComponentName(mLauncher, IconEditActivity.class));

                        // The current icon is passed through a static field, while origin travels
                        // as an Intent extra.
                        IconEditActivity.sharedIcon = mIcon;
                        
                        i.putExtra("componentName", componentName).putExtra("origin", origin).putExtra("id", id)
                            .putExtra("full_all_space", true);
                        mLauncher.startActivity(i); 
                    } else {
                        // The final argument is true exactly when the shortcut's intent has no
                        // component.
                        EditInfoActivity.startActivity(workspace.launcher, des.id, des.title.toString(), mIcon, origin, componentName, true, null, (componentName == null));
                    }
                }
                return null;
            }
        }
	}

}
