package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.iconback.IconBackOption;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Icon-back data for the icon theme picker, the sibling of IconDecoratorStore: writes the chosen
 * icon backs to the grid control provider under "icon_back_name", or under
 * "icon_back_name_preview" while enabled (preview) is set.
 */
public final class IconShapeProvider {
    public static IconShapeProvider instance;
    public final Context context;
    public final ContentResolver resolver;
    /** primary: the GridControlResolver that builds the provider's uris. */
    public final Dispatcher2 uriHelper;
    /** Preview mode: saves go to the preview key (ActionRunnable kind 21 seeds it). */
    public boolean enabled = false;

    public IconShapeProvider(Context context, ContentResolver resolver, Dispatcher2 uriHelper) {
        this.context = context;
        this.resolver = resolver;
        this.uriHelper = uriHelper;
    }

    /**
     * The cached instance holds the application context, never the caller's context, so it cannot
     * keep an activity alive.
     */
    public static IconShapeProvider getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new IconShapeProvider(appContext, appContext.getContentResolver(),
                    new Dispatcher2(new GridControlResolver(appContext), 0));
        }
        return instance;
    }

    /**
     * Writes the icon backs as one JSON array (a blank option, as a cleared selection loads, is
     * written too). The callback succeeds only when exactly one row is updated.
     */
    public final void load(ArrayList options, ScaleCallback callback) {
        boolean isPreview = this.enabled;
        JSONArray array = new JSONArray();
        try {
            for (IconBackOption option : (ArrayList<IconBackOption>) options) {
                JSONObject object = new JSONObject();
                object.put("back_name", option.backTitle);
                object.put("back_scale", option.maskScale);
                object.put("back_offsetX", option.offsetX);
                object.put("back_offsetY", option.offsetY);
                object.put("icon_back_index", option.index);
                object.put("icon_back_res", option.iconMarkBean == null ? "" : option.iconMarkBean.toJson());
                array.put(object);
            }
        } catch (JSONException e) {
            // entries written before the failure are still saved
        }
        ContentValues values = new ContentValues();
        values.put("name", array.toString());
        int updateCount = resolver.update(((GridControlResolver) uriHelper.primary)
                .buildContentUri(isPreview ? "icon_back_name_preview" : "icon_back_name"), values, null, null);
        if (updateCount == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }
}
