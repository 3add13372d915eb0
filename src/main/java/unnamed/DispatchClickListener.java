/*
 * Runs one of several click actions picked by mode, casting owner, payload and context to
 * different types in each mode. Modes 3 and 5 change list rows, 4 toggles an app in a capped
 * selection, 6 saves the corner choice and 2 confirms a group visibility change. Any other mode
 * saves a checkbox preference, opens this app's system details screen and dismisses a dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.r.launcher.AppsDrawerGroupsActivity;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import rounded.corners.roundcorner.MainActivity;

public final class DispatchClickListener implements View.OnClickListener{
	
	public final int mode;
	public final Object owner;
	public final Object payload;
	public final Object context;
	
	public DispatchClickListener(
		Object owner, int mode, Object payload, Object context)
	{
		this.mode = mode;
		this.owner = owner;
		this.payload = payload;
		this.context = context;
	}
	
	@Override
	public final void onClick(View v)
	{
		switch(this.mode)
		{
			// Mode 3 flips the item's flag and refreshes only the row at the holder's current
			// adapter position.
			case 3:
			{
				((CheckableItem) this.payload).checked = !((CheckableItem) this.payload).checked;
				((MultiTypeAdapter) this.owner).notifyItemChanged(((CheckableItemHolder) this.context).getAdapterPosition());
				break;
			}
			case 2:
			{
				final TabGroup group = (TabGroup) this.payload;
				if(group.editable)
				{
					final AppsDrawerGroupsActivity view = (AppsDrawerGroupsActivity) ((MultiViewAdapter2) this.owner).data;
					AppsDrawerGroupsActivity views =
						(AppsDrawerGroupsActivity) ((MultiViewAdapter2) this.owner).source;
					ImageView img = (ImageView) this.context;
					final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(view, DialogThemeHelper.getDialogTheme(view));
					final int title;
					final int content;
					// State 1 picks the hide strings, and every other state picks the show
					// strings. The positive button hands the work to DialogClickListener3 in mode
					// 0 with the adapter's source, image and group, while cancel only closes the
					// dialog.
					if(group.state == 1)
					{
						title = R.string.drawer_groups_hide_title;
						content = R.string.drawer_groups_hide_content;
					}
					else
					{
						title = R.string.drawer_groups_show_title;
						content = R.string.drawer_groups_show_content;
					}
					builder.setTitle(title).setMessage(content).setPositiveButton(R.string.confirm, new DialogClickListener3(0, views, img, group, view)).setNegativeButton(R.string.cancel, null).show();
					
				}
				break;
			}
			case 4:
			{
				final ComponentKey key = (ComponentKey) this.context;
				WidgetViewHolder2 widget = (WidgetViewHolder2) this.payload;
				final boolean checked = widget.item.mark.isChecked();
				MultiTypeAdapter aa = (MultiTypeAdapter) this.owner;
				final ChoseAppsActivity activity = (ChoseAppsActivity) aa.owner;
				if(checked)
				{
					activity.selectedApps.remove(key);
				}
				else
				{
					// Adding is capped at maxSelect. With maxSelect 5 and five apps chosen, a
					// toast shows the count and the method returns before the row refresh.
					if(activity.selectedApps.size() >= activity.maxSelect)
					{
						Toast.makeText(activity, activity.getResources().getString(R.string.lib_select_app_limit, activity.selectedApps.size()), Toast.LENGTH_LONG).show();
						return;
					}
					// The contains check keeps a key from being added twice.
					if(!activity.selectedApps.contains(key))
					{
						activity.selectedApps.add(key);
					}
				}
				aa.notifyItemChanged(widget.getAdapterPosition());
				break;
			}
			case 6:
				StringBuffer buf = new StringBuffer();
				CornerChooserAdapter adp = (CornerChooserAdapter) this.payload;
				
				Boolean[] checks = adp.checks;
				// Each entry is written followed by a comma, so {true, false} becomes
				// "true,false," with a trailing comma, and a null entry is written as null.
				for(Boolean b : checks)
				{
					buf.append(b).append(",");
				}
				
				final String checkStr = buf.toString();
				ViewUtils2.putStringPref(adp.context,
					"pref_corner_selected",
					checkStr);
				((MainActivity) owner).cornerController.refresh(true, false, false);
				final androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.context;
				// The dialog is only dismissed when present; the preference save and refresh
				// happen either way.
				if(null != dialog)
				{
					dialog.dismiss();
				}
				break;
			// Mode 5 stores the tapped row's position and redraws every row, so the previously
			// selected row updates too. It then passes the context event to the listener if one is
			// set.
			case 5:
			{
				((FolderListAdapter) this.owner).selectedIndex = ((GridItemHolder) this.payload).getAdapterPosition();
				((FolderListAdapter) this.owner).notifyDataSetChanged();
				if(((FolderListAdapter) this.owner).selectionListener != null)
					((FolderListAdapter) this.owner).selectionListener.onUpdate((ItemEvent) this.context);
				break;
			}
			default:
				final Activity c = (Activity) this.context;
				final CheckBox checkBox = (CheckBox) this.payload;
				// A null checkbox skips the preference save, but the settings screen still opens.
				if(checkBox != null)
				{
					PrefsManager.getInstance(c).putBoolean(PrefsManager.getPrefsName(c), "miui_dynamic_wallpaper_notice_tips", checkBox.isChecked());
				}
				final String packageName = c.getPackageName();
				final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
				
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				
				// A failure to start the settings screen is ignored, and the dialog held in owner
				// is dismissed either way.
				try
				{
					c.startActivity(intent);
				}
				catch(Exception e)
				{
				}
				((androidx.appcompat.app.AlertDialog) this.owner).dismiss();
		}
	}
	
	public DispatchClickListener(final CheckBox checkbox, final Activity c, final androidx.appcompat.app.AlertDialog pref)
	{
		// Mode 7 has no case of its own, so it runs the default branch.
		this.mode = 7;
		this.payload = checkbox;
		this.context = c;
		this.owner = pref;
	}
}
