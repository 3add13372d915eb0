/*
 * Handles clicks on the about screen's preferences, and the action number fixed at construction
 * picks what each click does. Actions 0 to 3 open HelpActivity with a title extra of 101 and a
 * different page selector extra. Action 4 stores a user-guide flag and closes the activity, 5
 * passes the activity to markAppRated, 6 offers a plain-text share through a chooser, and 7 opens
 * feedback. Any other action opens the market details page for the app's package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.AboutPreFragment;
import com.r.launcher.util.HelpActivity;

public final class AboutPreferenceListener implements Preference.OnPreferenceClickListener {
    public final AboutPreFragment fragment;
    public final int action;

    public AboutPreferenceListener(AboutPreFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent;
        Context context;
        // The return value reports to Preference whether the click was consumed. Only the default
        // branch returns true.
        switch (action) {
            case 0:
                // Case 0 starts the activity through the fragment, while cases 1 to 3 start it
                // through the host activity's context.
                intent = new Intent(fragment.getActivity(), HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 202);
                fragment.startActivity(intent);
                return false;
            case 1:
                context = fragment.getActivity();
                intent = new Intent(context, HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 201);
                context.startActivity(intent);
                return false;
            case 2:
                context = fragment.getActivity();
                intent = new Intent(context, HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 206);
                context.startActivity(intent);
                return false;
            case 3:
                context = fragment.getActivity();
                intent = new Intent(context, HelpActivity.class);
                intent.putExtra("show_or_hide_title", 101);
                intent.putExtra("switch_webview_select", 205);
                context.startActivity(intent);
                return false;
            case 4:
                context = fragment.getActivity();
                // commit writes synchronously, so the flag is stored before finish() tears the
                // activity down on the next line.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_user_guide", true)
                        .commit();
                fragment.getActivity().finish();
                return false;
            case 5:
                AboutPreFragment.markAppRated(fragment.getActivity());
                return false;
            case 6:
                context = fragment.getActivity();
                Intent shareIntent;
                // Any exception from building or launching the share intent is swallowed, so the
                // click still returns false.
                try {
                    shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.share_subject));
                    // The share_message string takes the launcher's package name as its format
                    // argument.
                    shareIntent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.share_message, "com.r.launcher.cool"));
                    context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.btn_share)));
                    return false;
                } catch (Exception e) {
                    return false;
                }
            case 7:
                DeviceUtils.openFeedback(fragment.getActivity());
                return false;
            default:
                // The package name comes from fragment.mContext rather than from the activity used
                // to open the page.
                ActivityUtil.openMarketDetails(fragment.getActivity(), fragment.mContext.getPackageName());

                return true;

        }
    }
}
