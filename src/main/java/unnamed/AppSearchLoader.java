package unnamed;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.r.launcher.Launcher;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Loads the apps whose label, spelled on a phone keypad, starts with the typed query. Letters
 * and digits may be mixed: a letter counts as the key that carries it (so "2" and "c" both match
 * "Camera"). An empty query lists every app.
 */
public class AppSearchLoader extends AsyncTaskLoader {
    public Launcher launcher;
    public String query = "";

    public AppSearchLoader(Context context) {
        super(context);
    }

    /** The keypad digits for the text: letters become the key that carries them, others stay. */
    public static String toKeypadDigits(CharSequence text) {
        String keys = "22233344455566677778889999";
        StringBuilder sb = new StringBuilder();
        String lower = text == null ? "" : text.toString().toLowerCase(Locale.ROOT);
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            sb.append(c >= 'a' && c <= 'z' ? keys.charAt(c - 'a') : c);
        }
        return sb.toString();
    }

    @Override
    public ArrayList loadInBackground() {
        ArrayList result = new ArrayList();
        String wanted = toKeypadDigits(this.query);
        ArrayList<AppInfo> apps = new ArrayList<>(LauncherAppState.getInstance(getContext()).model.apps);
        for (AppInfo app : apps) {
            if (toKeypadDigits(app.title).startsWith(wanted)) {
                result.add(app);
            }
        }
        return result;
    }
}
