package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

/**
 * The test-mode spinner of the theme screen: the picked theme folder is stored as
 * "theme_test_theme_name" (which the screen selects on its next start) and the pages are read
 * again on their next load.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final SettingsFragment2 fragment;
    public final Context context;
    public final String[] themeDirs;
    public final int kind;

    public SpinnerSelectListener(SettingsFragment2 fragment, Context context, String[] themeDirs, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.themeDirs = themeDirs;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String name = themeDirs[position];
        if (!name.equals(PreferenceManager.getDefaultSharedPreferences(context).getString("theme_test_theme_name", "Themes2"))) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_test_theme_name", name).apply();
            fragment.isRefreshing = true;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
