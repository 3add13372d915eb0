/*
 * Builds the main settings screen from an XML resource and attaches a change handler to the
 * default-launcher checkbox. It also attaches click handlers that differ only by an integer from 0
 * to 5, and gives several entries the pro layout when the user is not premium. On resume it
 * resolves the current HOME activity once per instance to set the checkbox, then launches
 * BringToFrontActivity at most once per second.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.ListView;

import com.midelor.launcherguide.BringToFrontActivity;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.SettingPreFragment;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.util.Slog;

public class MainSettingsFragment extends SettingPreFragment {
   public static final int initialValue = 0;

   public CheckBoxPreference defaultLauncherPref;
   /**
    * Starts true so the first onResume fills the default-launcher checkbox; cleared there, so
    * later resumes skip the HOME lookup.
    */
   public boolean needsDefaultCheck = true;
   /**
    * Wall-clock ms of the last BringToFrontActivity launch; starting at 0 makes the first onResume
    * always launch it.
    */
   public long lastFrontTime = 0L;

   @Override
   public final String getTitle() {
      return this.getResources().getString(R.string.kk_setting);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The privacy screen opens only after request 1102 succeeds.
      if (resultCode == Activity.RESULT_OK && requestCode == 1102) {
         Context activity = this.getActivity();
         activity.startActivity(new Intent(activity, CommonSecurityAndPrivacyPrefActivity.class));
      }

   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
        this.addPreferencesFromResource(R.xml.preference_headers);
        ActivityUtil.isPackageInstalled(this.getActivity(), "launcher.prime.test");
        // Read once and reused for the security, color mode, counter and gesture entries; the
        // remove_ad check queries it again.
        boolean isPremium = ActivityUtil.isPremium(this.getActivity());
        this.defaultLauncherPref = (CheckBoxPreference)this.findPreference("pref_set_default_launcher");
        if (defaultLauncherPref != null) {
            this.defaultLauncherPref.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 6));
        }

      Preference sysSetting = findPreference("sys_setting");
      if (sysSetting != null) {
         sysSetting.setOnPreferenceClickListener(new MainSettingsClickHandler(this, 0));
      }

      Preference e;
      // Go edition drops the sidebar entry; any exception during lookup or removal is swallowed so
      // the rest of the screen is still built.
      if (UiUtils.isGoEdition) {
         try {

            e = this.findPreference("sidebar");
            if (e != null) {
               this.getPreferenceScreen().removePreference(e);
            }
         } catch (Exception ignored) {
         }

      }

      Preference enbleIconShape = findPreference("pref_enable_icon_shape");
      if (enbleIconShape != null) {
         enbleIconShape.setOnPreferenceClickListener(new MainSettingsClickHandler(this, 1));
      }

      // Non-premium users get the pro layout here; the handler below is set regardless of premium
      // status.
      e = this.findPreference("pref_common_security_and_privacy");
      if (e != null && !isPremium) {
            e.setLayoutResource(R.layout.preference_layout_pro);
      }

      e.setOnPreferenceClickListener(new MainSettingsClickHandler(this, 2));
      e = this.findPreference("pref_rate");
      if (e != null) {
         e.setOnPreferenceClickListener(new MainSettingsClickHandler(this, 3));
      }

      e = this.findPreference("remove_ad");
      if (e != null) {
         // Removed when hardware icons are enabled or the user is premium; otherwise it gets click
         // handler 4.
         if (Utilities.enableHardwareIcon || ActivityUtil.isPremium(this.getActivity())) {
            this.getPreferenceScreen().removePreference(e);
         } else {
            e.setOnPreferenceClickListener(new MainSettingsClickHandler(this, 4));
         }
      }

      PreferenceScreen ps;
      ps = (PreferenceScreen)this.findPreference("color_mode");
      // Only non-premium users get the pro layout and handler 5; premium users keep the
      // PreferenceScreen's default behavior.
      if (ps != null && !isPremium) {
         ps.setLayoutResource(R.layout.preference_layout_pro);
         ps.setOnPreferenceClickListener(new MainSettingsClickHandler(this, 5));
      }

      // counter and gesture only get the pro layout; no handler is attached.
      ps = (PreferenceScreen)this.findPreference("counter");
      if (ps != null && !isPremium) {
         ps.setLayoutResource(R.layout.preference_layout_pro);
      }

      ps = (PreferenceScreen)this.findPreference("gesture");
      if (ps != null && !isPremium) {
         ps.setLayoutResource(R.layout.preference_layout_pro);
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.needsDefaultCheck && this.defaultLauncherPref != null) {

         Slog.log("default_launcher", "default_launcher2_3_1");
         // With no default home app, Android resolves HOME to its own chooser in package
         // "android", which maps to the no-default text below.
         Intent intent = new Intent("android.intent.action.MAIN");
         String label = null;
         String packageName;
         intent.addCategory("android.intent.category.HOME");
         ResolveInfo info = this.mContext.getPackageManager().resolveActivity(intent, 0);
         if (info.activityInfo == null) {
            packageName = null;
         } else if (info.activityInfo.packageName.equals("android")) {
            packageName = this.getString(R.string.more_no_default_selected);
         } else {
            packageName = SettingsActivity.getLauncherLabel(this.mContext, info.activityInfo.applicationInfo.packageName, info.activityInfo.packageName);
         }

         // packageName is reused: it holds the label, then the formatted summary; a null label
         // leaves the summary null.
         if (packageName != null) {
            label = packageName;
            packageName = this.mContext.getResources().getString(R.string.pref_set_default_summary, label);
         }

         this.defaultLauncherPref.setSummary(packageName);
         // Checked only when the label equals this app's application_name; another launcher's
         // label, the no-default text or null all uncheck it.
         if (this.getResources().getString(R.string.application_name).equals(label)) {
            this.defaultLauncherPref.setChecked(true);
         } else {
            this.defaultLauncherPref.setChecked(false);
         }

         this.needsDefaultCheck = false;
         this.defaultLauncherPref.syncSwitchState();
      }


      // Throttle of 1000 ms: with lastFrontTime 5000, a resume at 5600 is skipped and one at 6200
      // launches.
      if (System.currentTimeMillis() - this.lastFrontTime > 1000L) {
         Context activity = getActivity();
         Intent intent = new Intent(activity, BringToFrontActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         // A failed launch is swallowed, yet lastFrontTime is still updated, so the next try waits
         // another second.
         try {
            activity.startActivity(intent);
         } catch (Exception ignored) {
         }

         this.lastFrontTime = System.currentTimeMillis();
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ListView listView = view.findViewById(android.R.id.list);
      listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
   }
}
