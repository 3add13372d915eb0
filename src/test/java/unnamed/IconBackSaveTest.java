/*
 * Checks that IconShapeProvider.load writes the chosen icon-back options as JSON through a content
 * provider update, and reports the outcome to a ScaleCallback. GridProvider is registered under
 * the app's grid_control authority and records the last URI and name value it was sent; its rows
 * field sets what update returns. With the store's enabled flag set, the save goes to the
 * icon_back_name_preview path, and with the flag left at its default it goes to icon_back_name.
 * One updated row means success and zero rows means error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.android.customization.model.iconback.IconBackOption;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The icon-back section's save: IconShapeProvider.load writes the chosen backs to the grid control provider. */
@RunWith(RobolectricTestRunner.class)

public class IconBackSaveTest {
    /**
     * Only update does anything. The other operations return null or 0, since load is expected to
     * call update alone.
     */
    public static class GridProvider extends ContentProvider {
        Uri lastUri;
        String lastName;
        /**
         * Starts at 1, so update reports one changed row unless a test lowers it.
         */
        int rows = 1;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) {
            lastUri = u;
            lastName = v.getAsString("name");
            return rows;
        }
    }

    /**
     * The outcome stays "none" if neither callback runs, so a test can tell a missing report apart
     * from an error.
     */
    static class Result implements ScaleCallback {
        String outcome = "none";
        @Override public void onSuccess() { outcome = "success"; }
        @Override public void onError(Throwable th) { outcome = "error"; }
    }

    private GridProvider setUpProvider(Application app) {
        ProviderInfo info = new ProviderInfo();
        // The authority is the package name plus ".grid_control", and it must match the one
        // IconShapeProvider writes to.
        info.authority = app.getPackageName() + ".grid_control";
        info.packageName = app.getPackageName();
        info.name = GridProvider.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        // Resets the singleton so getInstance builds a fresh store. Otherwise the enabled flag set
        // in one test would carry into the next.
        IconShapeProvider.instance = null;
        return Robolectric.buildContentProvider(GridProvider.class).create(info).get();
    }

    @Test
    public void previewSaveGoesToPreviewKeyAndOneRowSucceeds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GridProvider provider = setUpProvider(app);
        IconShapeProvider store = IconShapeProvider.getInstance(app);
        ArrayList<IconBackOption> options = new ArrayList<>();
        IconBackOption back = new IconBackOption("round");
        // The index comes back as icon_back_index in the saved JSON, and the name as back_name.
        back.index = 2;
        options.add(back);
        store.enabled = true;
        Result result = new Result();
        store.load(options, result);
        assertEquals("success", result.outcome);
        assertEquals("icon_back_name_preview", provider.lastUri.getLastPathSegment());
        // The name value holds a JSON array with one object per option, in list order.
        JSONArray saved = new JSONArray(provider.lastName);
        assertEquals("round", saved.getJSONObject(0).getString("back_name"));
        assertEquals(2, saved.getJSONObject(0).getInt("icon_back_index"));
    }

    @Test
    public void appliedSaveThatUpdatesNoRowReportsError() {
        Application app = RuntimeEnvironment.getApplication();
        GridProvider provider = setUpProvider(app);
        provider.rows = 0;
        IconShapeProvider store = IconShapeProvider.getInstance(app);
        ArrayList<IconBackOption> options = new ArrayList<>();
        options.add(new IconBackOption(""));
        Result result = new Result();
        store.load(options, result);
        assertEquals("error", result.outcome);
        assertEquals("icon_back_name", provider.lastUri.getLastPathSegment());
    }
}
