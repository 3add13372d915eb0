/*
 * Drives a RecyclerView list of apps whose badges can be switched on, with a header row type
 * (1000) holding a select-all checkbox and an app row type (1001). Row order and view types come
 * from rowList.rows, while each app row points into items through its appIndex. The chosen package
 * names live in selectedPackages, and updateBadgeSelection adds or removes one package and writes
 * the whole list to the default shared preferences under pref_show_badge_app. allSelected only
 * decides the header checkbox state at bind time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

public final class BadgeAppAdapter extends RecyclerView.Adapter {

    /**
     * App entries, cast to AppInfo on bind and looked up by each app row's appIndex rather than by
     * adapter position.
     */
    public List items;
    public Context context;
    /**
     * Source of row order and row types; its rows list also sets the item count.
     */
    public BadgeRowList rowList;
    public boolean allSelected;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Type 1000 inflates the header and 1001 an app row; any other type returns a null holder,
        // so getItemViewType has to yield only these two values.
        if (viewType == 1000) {
            View view = LayoutInflater.from(context).inflate(R.layout.badge_header, parent, false);
            BadgeHeaderHolder holder = new BadgeHeaderHolder(view);
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_badge_header);
            return holder;
        } else if (viewType == 1001) {
            View view = LayoutInflater.from(context).inflate(R.layout.badge_item, parent, false);
            BadgeAppHolder holder = new BadgeAppHolder(view);
            holder.icon = (ImageView) view.findViewById(R.id.iv_app_icon);
            holder.name = (TextView) view.findViewById(R.id.tv_app_name);
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_badge_app);
            holder.divider = view.findViewById(R.id.line);
            return holder;
        }

        return null;
    }

    @Override
    public final int getItemCount() {
        // Counts rows, not items, so header rows are included in the total.
        return ((ArrayList) rowList.rows).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder bindViewHolder, int position) {
        BadgeRow item = (BadgeRow) ((ArrayList) rowList.rows).get(position);

        switch (item.viewType) {
            case 1000:
                BadgeHeaderHolder header = (BadgeHeaderHolder) bindViewHolder;
                if (allSelected) {
                    header.checkBox.setChecked(true);
                } else {
                    header.checkBox.setChecked(false);
                }
                // Header clicks are handed to ClickListener in mode 4 with this adapter and the
                // holder.
                header.itemView.setOnClickListener(new ClickListener(4, this, header));
                break;
            case 1001:
                BadgeAppHolder holder = (BadgeAppHolder) bindViewHolder;
                // appIndex maps the row to its app, so items need not line up with row positions;
                // a header row before the apps shifts positions by one but not indexes.
                AppInfo appInfo = (AppInfo) this.items.get(item.appIndex);
                holder.itemView.setOnClickListener(new ClickDispatcher(holder, 5));

                Bitmap bitmap = appInfo.iconBitmap;
                // Missing or recycled bitmaps are not shown, and the reused holder's icon is
                // cleared.
                if (bitmap != null && !bitmap.isRecycled()) {
                    holder.icon.setImageBitmap(appInfo.iconBitmap);
                } else {
                    holder.icon.setImageDrawable(null);
                }

                holder.name.setText(appInfo.title);
                // Detach the listener so restoring the checked state does not trigger it
                holder.checkBox.setOnCheckedChangeListener(null);
                // When componentName is null the checkbox is not set here and keeps whatever state
                // the recycled holder had.
                if (appInfo.componentName != null) {
                    String packageName = appInfo.componentName.getPackageName();
                    // Checked only when the package is in selectedPackages; a null or empty list
                    // leaves every row unchecked.
                    holder.checkBox.setChecked(selectedPackages != null && !selectedPackages.isEmpty() && selectedPackages.contains(packageName));
                }

                // Attached only after the checked state is restored, so the restore above does not
                // fire it.
                holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener2(2, this, appInfo));
                break;
            default:
                break;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return ((BadgeRow) ((ArrayList) rowList.rows).get(position)).viewType;
    }

    public ArrayList selectedPackages;

    /**
     * Adds the app's package when checked and removes it when unchecked, never storing a
     * duplicate, then persists the full list. Example: list [a] and checking b gives [a, b], saved
     * as "a;b;"; unchecking a then saves "b;".
     */
    public static void updateBadgeSelection(BadgeAppAdapter adapter, boolean isChecked, AppInfo appInfo) {
        ArrayList selectedApps = adapter.selectedPackages;
        // Apps without a component name change nothing and nothing is written.
        if (appInfo.componentName == null) {
            return;
        }

        String packageName = appInfo.componentName.getPackageName();
        if (isChecked) {
            if (!selectedApps.contains(packageName)) {
                selectedApps.add(packageName);
            }
        } else if (selectedApps.contains(packageName)) {
            selectedApps.remove(packageName);
        }

        Context context = adapter.context;
        // An empty list is stored as an empty string instead of the joined form.
        if (!selectedApps.isEmpty()) {
            // Stored as a ';'-terminated list of package names
            StringBuffer buffer = new StringBuffer();
            for (String pkg : (ArrayList<String>) selectedApps) {
                buffer.append(pkg).append(";");
            }
            String packages = buffer.toString();

            try {
                int[] prefValues = LauncherPrefs.defaultGridSpans;
                // commit writes synchronously; any exception is printed and swallowed, leaving the
                // in-memory list already changed but the stored value as it was.
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit().putString("pref_show_badge_app", packages).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int[] prefValues = LauncherPrefs.defaultGridSpans;
            // Writes an empty string for the same key through ViewUtils2.
            ViewUtils2.putStringPref(context, "pref_show_badge_app", "");
        }
    }
}
