package com.r.launcher.setting.fragment;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;
import com.r.launcher.hide.ChoseNotificationAppActivity;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.setting.pref.SettingsActivity;

import com.collection.dalnorio.customview.PermissionView;
import unnamed.CommonUtils;
import unnamed.DialogCloseListener;
import unnamed.DialogThemeHelper;
import unnamed.NotificationDismissListener;
import unnamed.LauncherPrefs;
import unnamed.ActivityUtil;
import unnamed.NotificationDialogListener;
import unnamed.PreviewAppWidgetHost;
import unnamed.SettingsClickListener;
import unnamed.Utilities;

public class NotificationPreFragment extends SettingPreFragment
        implements Preference.OnPreferenceChangeListener {

    public static CheckBoxPreference missedCallPref = null;
    public static CheckBoxPreference unreadSmsPref = null;
    public Preference gmailPref = null;
    public CheckBoxPreference k9MailPref = null, samsungEmailPref = null;
    public CheckBoxPreference unreadWhatsappPref = null;
    public Preference appsCountPref;
    public PreviewAppWidgetHost widgetHost;

    @Override
    public final String getTitle() {
        return getString(R.string.notification_counter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_notify);

        missedCallPref = (CheckBoxPreference) findPreference("pref_more_missed_call_count");
        if (missedCallPref != null) {
            missedCallPref.setOnPreferenceChangeListener(this);
        }
        unreadSmsPref = (CheckBoxPreference) findPreference("pref_more_unread_sms_count");
        if (unreadSmsPref != null) {
            unreadSmsPref.setOnPreferenceChangeListener(this);
        }
        gmailPref = findPreference("pref_gmail_unread");
        k9MailPref = (CheckBoxPreference) findPreference("pref_more_unread_k9mail_count");
        samsungEmailPref = (CheckBoxPreference) findPreference("pref_more_unread_samsung_email_count");
        unreadWhatsappPref = (CheckBoxPreference) findPreference("pref_more_unread_whatsapp_count");
        if (unreadWhatsappPref != null) {
            unreadWhatsappPref.setOnPreferenceChangeListener(this);
        }
        appsCountPref = findPreference("pref_more_apps_count");
        if(appsCountPref != null) {
            appsCountPref.setOnPreferenceClickListener(new SettingsClickListener(this,1));
        }

        if (missedCallPref != null) {
            missedCallPref.setOnPreferenceChangeListener(this);
        }
        if (unreadSmsPref != null) {
            unreadSmsPref.setOnPreferenceChangeListener(this);
        }


        if (!isCharge) {

            missedCallPref.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.applyPremiumLock(getActivity(), missedCallPref);

            unreadSmsPref.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.applyPremiumLock(getActivity(), unreadSmsPref);

            gmailPref.setLayoutResource(R.layout.preference_layout_pro);

            samsungEmailPref.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.applyPremiumLock(getActivity(), samsungEmailPref);

            unreadWhatsappPref.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.applyPremiumLock(getActivity(), unreadWhatsappPref);

            appsCountPref.setLayoutResource(R.layout.preference_layout_pro);
            SettingsActivity.applyPremiumLock(getActivity(), appsCountPref);
        }

        if (!ActivityUtil.isPackageInstalled(mContext, "com.google.android.gm")) {
            gmailPref.setEnabled(false);
        }

        if (!ActivityUtil.isPackageInstalled(mContext, "com.android.email")) {
            samsungEmailPref.setEnabled(false);
            samsungEmailPref.setChecked(false);
        }

        if (!ActivityUtil.isPackageInstalled(mContext, "com.whatsapp")) {

            unreadWhatsappPref.setEnabled(false);
            unreadWhatsappPref.setChecked(false);
        }

        if (!ActivityUtil.isPackageInstalled(mContext, "com.fsck.k9")) {
            k9MailPref.setEnabled(false);
            k9MailPref.setChecked(false);

        }
        if (!ActivityUtil.isPackageInstalled(mContext, "com.android.email")) {
            if(samsungEmailPref!= null) {
                getPreferenceScreen().removePreference(samsungEmailPref);
            }
        }

        if (!ActivityUtil.isPackageInstalled(mContext, "com.fsck.k9")) {
            if(k9MailPref != null) {
                getPreferenceScreen().removePreference(k9MailPref);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (samsungEmailPref != null) {
            samsungEmailPref.syncSwitchState();
        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {

        boolean boolValue = (Boolean) o;

        if (boolValue) {
            switch (preference.getKey()) {
                case "pref_more_missed_call_count":
                    if (!PermissionView.isNotificationListenerEnabled(getActivity())) {
                        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(getActivity(), DialogThemeHelper.getDialogTheme(getActivity()));

                        if (Utilities.enableBadgeDrawing) {
                            alert.setMessage(R.string.dialog_more_apps_count_content)
                                    .setPositiveButton(R.string.go_to_set, new NotificationDialogListener(this, 0));
                        } else {
                            alert.setMessage(R.string.notify_unavailable)
                                    .setNegativeButton(R.string.ok, new DialogCloseListener(4));
                        }


                        AlertDialog notifyDialog = alert.show();
                        notifyDialog.setOnDismissListener(new NotificationDismissListener(0));
                    } else {
                        ChoseNotificationAppActivity.launch(getActivity(),
                                LauncherPrefs.getGestureOrCountString(mContext, "pref_more_missed_call_count_string"), "pref_more_missed_call_count_string");
                    }
                    if (missedCallPref != null) {
                        missedCallPref.setChecked(false);
                        return false;
                    }
                    break;
                case "pref_more_unread_sms_count":
                    if (!PermissionView.isNotificationListenerEnabled(getActivity())) {
                        MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(getActivity(), DialogThemeHelper.getDialogTheme(getActivity()));

                        if (Utilities.enableBadgeDrawing) {
                            alert.setMessage(R.string.dialog_more_apps_count_content)
                                    .setPositiveButton(R.string.go_to_set, new NotificationDialogListener(this, 1));
                        } else {
                            alert.setMessage(R.string.notify_unavailable)
                                    .setNegativeButton(R.string.ok, new DialogCloseListener(5));
                        }

                        AlertDialog notifyDialog = alert.show();
                        notifyDialog.setOnDismissListener(new NotificationDismissListener(1));
                    } else {
                        ChoseNotificationAppActivity.launch(getActivity(),
                                LauncherPrefs.getGestureOrCountString(mContext, "pref_more_unread_sms_count_string"), "pref_more_unread_sms_count_string");
                    }
                    if (unreadSmsPref != null) {
                        unreadSmsPref.setChecked(false);
                        return false;
                    }
                    break;
                case "pref_more_unread_k9mail_count":
                    ChoseNotificationAppActivity.launch(getActivity(),
                            LauncherPrefs.getGestureOrCountString(mContext, "pref_more_unread_gmail_count_string"), "pref_more_unread_gmail_count_string");
                    break;
                case "pref_more_unread_whatsapp_count": {

                    MaterialAlertDialogBuilder alert =
                            new MaterialAlertDialogBuilder(getActivity(), DialogThemeHelper.getDialogTheme(getActivity()))
                                    .setTitle(R.string.notice)
                                    .setMessage(R.string.unread_tips_select_widget)
                                    .setPositiveButton(R.string.unread_tips_next, new NotificationDialogListener(this, 2))
                                    .setCancelable(false)
                                    .setNegativeButton(R.string.cancel, new NotificationDialogListener(this, 3));

                    alert.show();
                    // will be turned on after the widget is bound in `onActivityResult()`
                }
                break;
            }
        } else {

            if (preference == unreadWhatsappPref) {
                int widgetId = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_more_unread_whatsapp_id", -1);

                if (widgetHost == null) {
                    widgetHost = new PreviewAppWidgetHost(mContext, 1025);
                    try {
                        widgetHost.startListening();
                    } catch (Exception ignored) {
                    } catch (Error ignored) {
                    }
                }
                widgetHost.deleteAppWidgetId(widgetId);
                CommonUtils.putIntPref(mContext, -1, "pref_more_unread_whatsapp_id");
            }
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1110) {
            if (resultCode == Activity.RESULT_CANCELED) {
                unreadWhatsappPref.setChecked(false);
            } else {
                int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                AppWidgetManager manager = AppWidgetManager.getInstance(mContext);
                AppWidgetProviderInfo widgetInfo = manager.getAppWidgetInfo(appWidgetId);
                ComponentName cn;

                if (widgetInfo != null && (cn = widgetInfo.provider) != null) {
                    if (widgetInfo.configure != null) {
                        Intent configure_it = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
                        configure_it.setComponent(widgetInfo.configure);
                        configure_it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                        startActivityForResult(configure_it, 2);
                    } else {
                        String packageName = cn.getPackageName();
                        if (packageName.equals("com.whatsapp")) {
                            CommonUtils.putIntPref(mContext, appWidgetId, "pref_more_unread_whatsapp_id");
                            unreadWhatsappPref.setChecked(true);
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unread_tips_select_widget_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.unread_tips_select_widget_error), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 2001) {
            final int grantResult = grantResults[0];
        }
    }

    // --- DialogClickHandler2 mode 5 (the Gmail permission dialog's positive button) ---
    /** Closes the dialog and asks for the Gmail permissions; onRequestPermissionsResult gets them under 2001. */
    public static void requestGmailPermission(NotificationPreFragment fragment, String[] permissions, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.requestPermissions(permissions, 2001);
    }
}
