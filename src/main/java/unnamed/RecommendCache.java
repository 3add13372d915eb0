package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The recommended-apps cache that RecommendTask fills: the fetched config kept as JSON in
 * recommend_data.json in the download folder (arrays "recommend_data" and "recents"), and the two
 * lists built from it. Callers lock a list while they rebuild it.
 */
public final class RecommendCache {
    public static final ArrayList<AppRecommendItem> recommendData = new ArrayList<>();
    public static final ArrayList<AppRecommendItem> recentsData = new ArrayList<>();

    private RecommendCache() {
    }

    static File cacheFile(Context context) {
        String dir = DownloadUtils.getDownloadDir(context);
        return TextUtils.isEmpty(dir) ? null : new File(dir, "recommend_data.json");
    }

    /** The cached JSON, or "" when there is none or it cannot be read. */
    public static String readCachedJson(Context context) {
        File file = cacheFile(context);
        if (file == null || !file.exists()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void saveCachedJson(Context context, String json) {
        File file = cacheFile(context);
        if (file == null || json == null) {
            return;
        }
        try {
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache text for a fetched config: an object is kept as it is; a bare array becomes the
     * "recommend_data" list, and the recents already cached are carried over.
     */
    public static String buildCacheJson(Context context, String config) {
        String text = config.trim();
        if (!text.startsWith("[")) {
            return text;
        }
        try {
            JSONObject cache = new JSONObject();
            cache.put("recommend_data", new JSONArray(text));
            String old = readCachedJson(context);
            if (!TextUtils.isEmpty(old)) {
                JSONArray recents = new JSONObject(old).optJSONArray("recents");
                if (recents != null) {
                    cache.put("recents", recents);
                }
            }
            return cache.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return text;
        }
    }
}
