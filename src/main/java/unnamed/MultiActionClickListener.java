/*
 * One dialog click handler that switches on an action code to serve several dialogs. The three
 * Object fields hold different types for each action and are cast back in onClick, so each
 * construction must pair a code with matching objects or the casts throw. Actions 0 to 3 turn a
 * seek bar's progress into a percentage, store it as a float preference and show it as a summary.
 * Action 4 starts background work on the activity's lifecycle scope, 5 picks an icon source from a
 * list, and any other code applies or opens an icon pack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.SeekBar;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.r.launcher.Launcher;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.r.launcher.setting.fragment.DockPreFragment;
import com.r.launcher.setting.fragment.FolderPreFragment;
import com.r.launcher.setting.fragment.SettingPreFragment;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

public final class MultiActionClickListener implements DialogInterface.OnClickListener
{
	public final int action;
	public final Object target;
	public final Object extra;
	public final Object payload;

	/**
	 * Fixes the action at 5 and ignores host. target holds the context, extra the holder, and
	 * payload the list indexed by which.
	 */
	public MultiActionClickListener(ComplexColor host, Context context, DispatchHolder dispatchHolder, ArrayList iconInfos)
	{
		this.action = 5;
		this.target = context;
		this.extra = dispatchHolder;
		this.payload = iconInfos;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch(action)
		{
		case 0:
		{
			SharedPreferences prefs = (SharedPreferences)target;
			SeekBar seekBar = (SeekBar)extra;
			Preference iconSizePref = (Preference)payload;
			// Integer division halves the progress before 60 is added. For example, progress 81
			// gives 40 + 60 = 100, which is stored as 1.0 and shown as 100%.
			float value = (float)(((seekBar.getProgress() / 2) + 60) / 100.0);
			prefs.edit().putFloat("pref_color_app_icon_scale", value).commit();
			// Unlike actions 1 to 3, this case leaves the dialog open.
			iconSizePref.setSummary((seekBar.getProgress() / 2) + 60 + "%");
			break;
		}
		case 1:
		{
			DockPreFragment fragment = (DockPreFragment)target;
			Activity activity = (Activity)payload;
			SeekBar seekBar = (SeekBar)extra;
			int value = DockPreFragment.DEFAULT_VALUE;
			// Offsets progress by 50. For example, progress 30 stores 0.8 and shows 80%.
			float iconScale = (float)((seekBar.getProgress() + 50) / 100.0);
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_dock_icon_size", iconScale).commit();
			fragment.dockIconSizePreference.setSummary(seekBar.getProgress() + 50 + "%");
			dialog.dismiss();
			break;
		}
		case 2:
		{
			FolderPreFragment fragment = (FolderPreFragment)target;
			Activity activity = (Activity)payload;
			SeekBar seekBar = (SeekBar)extra;
			int value = FolderPreFragment.defaultValue;
			// No offset here: progress 120 stores 1.2 and shows 120%.
			float textScale = (float)(seekBar.getProgress() / 100.0);
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_folder_text_size", textScale).commit();
			fragment.textSizePref.setSummary(seekBar.getProgress() + "%");
			dialog.dismiss();
			break;
		}
		case 3:
		{
			Activity activity = (Activity)target;
			SeekBar seekBar = (SeekBar)extra;
			Preference iconSizePref = (Preference)payload;
			int name = FolderPreFragment.defaultValue;
			// Same offset of 50 as the dock size: progress 50 gives 1.0 and 100%.
			float value = (float)((seekBar.getProgress() + 50) / 100.0);
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putFloat("pref_folder_icon_scale", value).commit();
			iconSizePref.setSummary(seekBar.getProgress() + 50 + "%");
			dialog.dismiss();
			break;
		}
		case 4:
		{
			HomeActivity activity = (HomeActivity)target;
			Context context = (Context)extra;
			IconConfig iconConfig = (IconConfig)payload;
			String[] exportPackageNames = HomeActivity.packNames;
			// The lambda receives the context and icon config. It is handed to BitmapUtils3.launch
			// together with the activity's lifecycle scope and the IO dispatcher.
			BitmapUtils3.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), null, (kotlin.jvm.functions.Function2) new WidgetTaskLambda(context, iconConfig, null, 7), 2);
			break;
		}
		case 5:
		{
			Context context = (Context)target;
			// Only which equal to Integer.MAX_VALUE reaches the premium check. For that value, a
			// non-premium user returns with the dialog still open.
			if(which > Integer.MAX_VALUE - 1 && !ActivityUtil.isPremium(context)) {
				return;
			}

			dialog.dismiss();
			ArrayList<IconInfo> iconInfos = (ArrayList<IconInfo>)payload;
			// which indexes the list directly, so the list order must match the dialog's item
			// order.
			Object selectedInfo = iconInfos.get(which);
			DispatchHolder holder = (DispatchHolder)extra;
			ColorIconEditor editor = (ColorIconEditor)((DialogClickHandler)holder.target).target;
			IconInfo iconInfo = (IconInfo)selectedInfo;
			// Choosing the launcher's own package resets the icon type instead of opening the
			// picker.
			if(iconInfo.packageName.equals("com.r.launcher"))
			{
				ColorIconEditor.resetIconType(editor);
			}
			else
			{
				Launcher launcher = editor.launcher;
				// With no launcher attached, nothing happens after the dismiss.
				if(launcher != null)
				{
					Intent intent = new Intent(launcher, ChangeIconSelectActivity.class);
					intent.putExtra("package_name", iconInfo.packageName);
					intent.putExtra("app_name", iconInfo.label);
					// The launcher receives the picker's result under request code 16.
					launcher.startActivityForResult(intent, 16);
				}
			}
			break;
		}
		default:
		{
			IconPackView view = (IconPackView)target;
			String packageName = (String)extra;
			ThemeDataBeans themeDataBeans = (ThemeDataBeans)payload;
			Context context = view.context;
			// If this pack is already the applied one, a theme broadcast limited to this app's
			// package is sent with empty file and package extras. A bean with an empty package
			// name is then registered before the pack's app is opened.
			if(TextUtils.equals(view.applyPackage, packageName))
			{
				Intent intent = new Intent("ACTION_APPLY_THEME");
				intent.putExtra("EXTRA_THEME_FILE_NAME", "");
				intent.putExtra("EXTRA_THEME_PKG", "");
				intent.putExtra("EXTRA_THEME_NAME", themeDataBeans.mThemeName);
				intent.setPackage(context.getPackageName());
				context.sendBroadcast(intent);

				ThemeDataBeans defaultThemeDataBeans = new ThemeDataBeans();
				defaultThemeDataBeans.mThemePackageName = "";
				defaultThemeDataBeans.mThemeName = themeDataBeans.mThemeName;
				ThemeBeanRegistry.applyThemeBeans(defaultThemeDataBeans);
			}

			// The launch intent is only checked for null to confirm the package can be launched;
			// the launch itself goes through ActivityUtil.launchPackage.
			Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			if(launchIntent != null)
			{
				ActivityUtil.launchPackage(context, packageName);
			}
			break;
		}
		}
	}

	/**
	 * Fragment, activity and seek bar go into the target, payload and extra slots that actions 1
	 * and 2 cast back.
	 */
	public MultiActionClickListener(SettingPreFragment fragment, Activity activity, SeekBar seekBar, int action)
	{
		this.action = action;
		this.target = fragment;
		this.payload = activity;
		this.extra = seekBar;
	}

	/**
	 * General form for any action. The caller must supply objects whose types match that action's
	 * casts.
	 */
	public MultiActionClickListener(Object target, int action, Object extra, Object payload)
	{
		this.action = action;
		this.target = target;
		this.extra = extra;
		this.payload = payload;
	}
}
