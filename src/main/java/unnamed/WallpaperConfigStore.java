package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the online wallpaper config (its "wallpapers" list of name, thumb and url) into the
 * PhotoInfo items WallpaperOnlineView lists: name holds the preview url, path the download url.
 */
public final class WallpaperConfigStore {
    private WallpaperConfigStore() {
    }

    /** The config's wallpapers in file order; text that is no such config gives what was read before the error. */
    public static ArrayList<PhotoInfo> parseConfig(String json) {
        ArrayList<PhotoInfo> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(json).optJSONArray("wallpapers");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                PhotoInfo info = new PhotoInfo();
                info.name = item.optString("thumb", null);
                info.path = item.optString("url", null);
                list.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
