/*
 * Saves the chosen icon shapes as one string through a content provider update. One instance is
 * created lazily from the application context, with a GridControlDb whose context and URI builder
 * supply the update target. saveShapeNames joins the shapes, picks the live or preview key from
 * previewMode and reports the outcome through the callback.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.shape.IconShapeOption;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconShapeSaver implements OptionState {
    public static IconShapeSaver instance;
    public final GridControlDb dbHelper;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ContentResolver resolver;
    /**
     * When set, saveShapeNames writes under the preview key instead of the live one; it starts
     * false.
     */
    public boolean previewMode = false;
    public final Context context;

    public IconShapeSaver(Context context, GridControlDb dbHelper, ContentResolver resolver) {
        this.dbHelper = dbHelper;
        this.context = context;
        this.resolver = resolver;
    }

    /**
     * The first call fixes the instance; later calls ignore their context argument and return that
     * same instance.
     */
    public static IconShapeSaver getInstance(Context context) {
        if (instance == null) {
            Context context2 = context.getApplicationContext();
            context2.getString(R.string.grid_control_metadata_name);
            GridControlDb dbHelper = new GridControlDb(context2,  1);
            ContentResolver resolver = context2.getContentResolver();
            instance = new IconShapeSaver(context2, dbHelper, resolver);
        }
        return instance;
    }

    // Stores the shape strings joined by ';' under the (preview) icon shape key
    public final void saveShapeNames(ArrayList shapeNames, ScaleCallback callback) {
        // Joins each option's shapeString with ';' between entries, so shapes a, b and c give
        // a;b;c and a single shape has no separator.
        StringBuffer buffer = new StringBuffer();
        int index = 0;
        for (int shapeNamesLength = shapeNames.size(); index < shapeNamesLength; index++) {
            buffer.append(((IconShapeOption) shapeNames.get(index)).shapeString);
            if (index != shapeNames.size() - 1) {
                buffer.append(";");
            }
        }
        String string = buffer.toString();
        boolean previewMode = this.previewMode;
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", string);
        GridControlDb dbHelper = this.dbHelper;
        // Success requires exactly one updated row; zero or several rows call onError with null.
        if (dbHelper.context.getContentResolver().update(
                dbHelper.uriResolver.buildContentUri(previewMode ? "icon_shape_name_preview" : "icon_shape_name"),
                contentValues, null, null) == 1) {
            callback.onSuccess();
        } else callback.onError(null);
    }
}
