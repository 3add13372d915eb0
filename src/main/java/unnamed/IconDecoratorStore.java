/*
 * Serialises a list of icon decorator options into a JSON array and writes it as one value through
 * a content provider, then reports the outcome to a callback. A single instance is created lazily
 * from the application context, and the preview flag chooses which of two keys the array is stored
 * under.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.android.customization.model.decorator.IconDecOption;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图标角标数据管理
 */
public final class IconDecoratorStore implements OptionState {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static IconDecoratorStore instance;
    public final Context context;
    public final ContentResolver resolver;
    /**
     * Its data is cast to GridControlResolver to build the target URI, and its context supplies
     * the resolver that performs the update.
     */
    public final SharedStateHolder uriHelper;
    /**
     * When true, saves go to the preview key instead of the regular one.
     */
    public boolean preview = false;

    public IconDecoratorStore(Context context, ContentResolver resolver, SharedStateHolder uriHelper) {
        this.context = context;
        this.resolver = resolver;
        this.uriHelper = uriHelper;
    }

    public static IconDecoratorStore getInstance(Context context) {
        // Created once on the first call; later calls ignore the context passed in and return the
        // same instance.
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            ContentResolver resolver = appContext.getContentResolver();
            String authority = appContext.getString(R.string.grid_control_metadata_name);
            SharedStateHolder uriHelper = new SharedStateHolder(appContext, 12);
            instance = new IconDecoratorStore(appContext, resolver, uriHelper);
        }
        return instance;
    }

    public final void saveIconDecorators(ArrayList iconDecorators, ScaleCallback callback) {
        // Read once up front so the key chosen below matches the flag as it was when the save
        // began.
        boolean isPreview = this.preview;
        JSONArray array = new JSONArray();
        // When this check fails the loop is skipped and an empty JSON array is still written.
        if (LauncherUtils3.isNotEmpty(iconDecorators)) {
            try {
                // The raw list is cast per element, so an item that is not an IconDecOption throws
                // ClassCastException, which the JSONException handler does not catch.
                for (IconDecOption option : (ArrayList<IconDecOption>) iconDecorators) {
                    JSONObject iconObject = new JSONObject();
                    iconObject.put("dec_name", option.decTitle);
                    iconObject.put("dec_scale", option.decScale);
                    iconObject.put("dec_offsetX", option.offsetX);
                    iconObject.put("dec_offsetY", option.offsetY);
                    iconObject.put("icon_dec_index", option.index);
                    // The mark bean's own JSON form is nested under icon_dec_res.
                    iconObject.put("icon_dec_res", option.iconMarkBean.toJson());
                    array.put(iconObject);
                }
            } catch (JSONException e) {
                // entries written before the failure are still saved
            }
        }

        ContentValues values = new ContentValues();
        values.put("name", array.toString());
        Uri uri = ((GridControlResolver) uriHelper.data)
                .buildContentUri(isPreview ? "icon_decorator_name_preview" : "icon_decorator_name");
        // The update goes through the holder's context resolver rather than the resolver field; no
        // selection arguments are given.
        int updateCount = ((Context) uriHelper.context).getContentResolver().update(uri, values, null, null);

        // Exactly one updated row counts as success; zero or several rows call onError with a null
        // argument.
        if (updateCount == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }

    }
}
