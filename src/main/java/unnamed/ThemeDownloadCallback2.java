/*
 * Handles the result of a theme list download: the file is read, its text saved to the default
 * shared preferences, then parsed as JSON, and when the number of themes differs from the names
 * already held, a kind 8 PictureLoadTask is posted to the spinner with the new names. The file is
 * deleted after a read or a failure.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.lib.request.Request;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.io.TextStreamsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThemeDownloadCallback2 implements Request.DownloadCallback {
    public final SettingsFragment2 fragment;
    public final File themesFile;
    public final Context context;
    public final String[] themeNames;
    public final Spinner spinner;

    public ThemeDownloadCallback2(SettingsFragment2 fragment, File file, Context context,
            String[] names, Spinner sp) {
        this.fragment = fragment;
        themesFile = file;
        this.context = context;
        themeNames = names;
        spinner = sp;
    }

    @Override
    public final void onAlreadyDownloaded() {
        File file = themesFile;
        String content = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String text = "";
            // Lines are joined with no separator, which JSON parsing tolerates.
            for (String line : TextStreamsKt.readLines(reader)) {
                text = text + line;
            }
            content = text;
        } catch (Exception err) {
            // an unreadable file leaves the content empty
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException err) {
                    // A failure to close propagates unchecked and leaves the method before the
                    // save and delete below.
                    throw sneakyThrow(err);
                }
            }
        }
        Context ctx = context;
        // The text is saved before parsing, so an empty or invalid body is stored as well.
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit().putString("test_themes_dir_cfg", content).apply();

        try {
            JSONObject json = new JSONObject(content);
            JSONArray themes = json.optJSONArray("theme");
            ArrayList<String> list = new ArrayList<>();
            if (themes != null) {
                for (int i = 0; i < themes.length(); i++) {
                    list.add(themes.optString(i));
                }
            }
            String[] newThemes = list.toArray(new String[0]);
            // Only the count is compared, so a list of the same length with different names posts
            // nothing.
            if (newThemes.length != themeNames.length) {
                spinner.post(
                        new PictureLoadTask(8, ThemeDownloadCallback2.this, ctx, newThemes, spinner));
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        // Deletion runs after parsing, whether it succeeded or not.
        FileUtils.deleteFile(file);
    }

    @Override
    public final void onProgress(long current, long total) {
    }

    @Override
    public final void onFailure() {
        FileUtils.deleteFile(themesFile);
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
