/*
 * Keeps a settings toolbar title in step with the framework FragmentManager back stack. Each back
 * stack change looks up the fragment tagged "SETTINGS_FRAGMENT" and reads its title. The type
 * given at construction picks the activity class to cast to. Types 0 and 2 copy the title onto
 * that activity's toolbar, when it has one.
 */
package unnamed;

import android.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.r.launcher.setting.fragment.SettingPreFragment;
import com.r.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.r.launcher.setting.pref.DrawerSortingPrefActivity;
import com.r.launcher.setting.pref.SettingsActivity;

public final class SettingsTitleListener implements FragmentManager.OnBackStackChangedListener {
    public final int type;
    public final AppCompatActivity activity;

    public SettingsTitleListener(AppCompatActivity appCompatActivity, int i) {
        this.type = i;
        this.activity = appCompatActivity;
    }

    @Override
    public void onBackStackChanged() {
        // Type 0 uses the security and privacy activity, type 1 the drawer sorting activity, and
        // any other value the main settings activity. A missing tagged fragment throws
        // NullPointerException.
        switch (this.type) {
            case 0:
                CommonSecurityAndPrivacyPrefActivity prefActivity = (CommonSecurityAndPrivacyPrefActivity) this.activity;
                String title = ((SettingPreFragment) prefActivity.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")).getTitle();
                Toolbar prefToolbar = prefActivity.toolbar;
                if (prefToolbar != null) {
                    prefToolbar.setTitle(title);
                }
                return;
            case 1:
                // This branch reads the title but sets no toolbar.
                SettingPreFragment prefFragment = (SettingPreFragment) ((DrawerSortingPrefActivity) this.activity).getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
                prefFragment.getTitle();
                return;
            default:
                SettingsActivity activity = (SettingsActivity) this.activity;
                String title2 = ((SettingPreFragment) activity.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")).getTitle();
                Toolbar toolbar = activity.toolbar;
                if (toolbar != null) {
                    toolbar.setTitle(title2);
                }
                return;
        }
    }
}
