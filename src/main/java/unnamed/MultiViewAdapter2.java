/*
 * Backs several Android list screens with one BaseAdapter, chosen by the kind fixed in the
 * constructor. Each kind reads its rows from source and data, whose types differ per kind. These
 * are an app list with its activity, a groups activity, a dock app list with a Launcher, an icon
 * list preference with its dialog builder, or an image list with a Context. getCount, getItem and
 * getView all switch on kind the same way, so the fields must hold the types each branch casts to,
 * or a ClassCastException follows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.AppsDrawerGroupSelectAppsActivity;
import com.r.launcher.AppsDrawerGroupsActivity;
import com.r.launcher.FastBitmapDrawable;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;
import com.r.launcher.setting.sub.IconListPreference2;

import java.util.ArrayList;
import java.util.List;

public final class MultiViewAdapter2 extends BaseAdapter
{
    // Which list this adapter backs: 0 app selection, 1 drawer groups, 2 dock apps, 3 icon list preference, otherwise images.
    public final int kind;
    /**
     * Holds an ArrayList of AppInfo for kinds 0 and 2, a second groups activity for kind 1, the
     * dialog builder for kind 3, and otherwise the Context used for inflating. For kinds 0 and 2
     * the list is assigned after construction.
     */
    public Object data;
    /**
     * Holds the select-apps activity for kind 0, the groups activity for kind 1, a Launcher for
     * kind 2, the preference for kind 3, and otherwise a List of ImageItem.
     */
    public Object source;

    public MultiViewAdapter2(AppsDrawerGroupSelectAppsActivity activity) {
        super();
        this.kind = 0;
        this.source = activity;
    }
    
    public MultiViewAdapter2(AppsDrawerGroupsActivity activity, AppsDrawerGroupsActivity activity2) {
        super();
        this.kind = 1;
        this.source = activity;
        this.data = activity2;
    }
    
    /**
     * Leaves source and data null for the caller to assign. Until then the image kind reports zero
     * rows, and kind 2 needs data set before getCount is called.
     */
    public MultiViewAdapter2(int kind) {
        super();
        this.kind = kind;
    }

    public MultiViewAdapter2(IconListPreference2 preference, MaterialAlertDialogBuilder builder) {
        super();
        this.kind = 3;
        this.source = preference;
        this.data = builder;
    }

    /**
     * Kind 0 and the image kind treat a missing list as empty and report 0. Kinds 1 to 3 read
     * their list directly, so it must exist.
     */
    public final int getCount() {
        int kind = this.kind;
        int size = 0;
        switch(kind) {
            case 0: {
                if(this.data != null) {
                    size = ((ArrayList)this.data).size();
                }
                return size;
            }
            case 1: {
                return ((AppsDrawerGroupsActivity)this.source).groups.size();
            }
            case 2: {
                return ((ArrayList<AppInfo>)this.data).size();
            }
            case 3: {
                return ((IconListPreference2)this.source).entries.length;
            }
            default: {
                if(this.source != null){
                    size = ((List<Object>)this.source).size();
                }
                return size;
            }
        }
    }

    /**
     * Mirrors getCount: kind 0 returns null when no list is set, kind 3 returns the entry text,
     * and other kinds return the list element at that position.
     */
    public final Object getItem(int position) {
        switch(this.kind) {
            case 0: {
                Object result = null;
                if(this.data != null){
                    result = ((ArrayList<AppInfo>)this.data).get(position);
                }
                return result;
            }
            case 1: {
                return ((AppsDrawerGroupsActivity)this.source).groups.get(position);
            }
            case 2: {
                return ((ArrayList<AppInfo>)this.data).get(position);
            }
            case 3: {
                return ((IconListPreference2)this.source).entries[position];
            }
            default: {
                return ((List<ImageItem>)this.source).get(position);
            }
        }
    }

    /**
     * Every kind uses the position itself as the row id.
     */
    public final long getItemId(int position) {
        int kind = this.kind;
        return position;
    }

    /**
     * Kinds 0 and 1 go to their own helpers and kinds 2 and 3 bind inline. Any other kind falls
     * through the switch to the image grid code below it.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                switch(kind) {
                    case 2: {
                        TitleHolder vh = null;
                        // Follows the holder pattern: a new row is inflated once and its title
                        // view is cached in the tag, so recycled rows skip findViewById.
                        if(convertView == null) {
                            View componentView = LayoutInflater.from(((Launcher)this.source)).inflate(R.layout.dock_choose_apps_item, null);
                            vh = new TitleHolder();
                            vh.titleView = componentView.findViewById(R.id.chooseAppName);
                            componentView.setTag(vh);
                            convertView = componentView;
                        }
                        vh = (TitleHolder)convertView.getTag();
                        AppInfo appInfo = ((ArrayList<AppInfo>)this.data).get(position);
                        // The app icon is drawn to the left of the title, with 36 pixels of
                        // padding between them.
                        vh.titleView.setCompoundDrawablesWithIntrinsicBounds(new FastBitmapDrawable(appInfo.iconBitmap, 0), null, null, null);
                        vh.titleView.setCompoundDrawablePadding(36);
                        vh.titleView.setText(appInfo.title);
                        return convertView;
                    }
                    case 3: {
                        TextView summaryView;
                        RadioButton radio;
                        ImageView primeView;
                        // 8 is View.GONE and the 4 used below is View.INVISIBLE. GONE frees the
                        // space, while INVISIBLE keeps it so the rows stay aligned.
                        int gone = 8;
                        TextView textView;
                        ImageView imageView2;
                        if(convertView == null) {
                            convertView = LayoutInflater.from(((MaterialAlertDialogBuilder)this.data).getContext()).inflate(R.layout.summary_listview_row2, parent, false);
                        }
                        imageView2 = convertView.findViewById(R.id.iconId);
                        textView = convertView.findViewById(R.id.titleId);
                        summaryView = convertView.findViewById(R.id.summaryId);
                        radio = convertView.findViewById(R.id.checkboxId);
                        primeView = convertView.findViewById(R.id.list_prime);
                        // If the layout has no title view, the row is returned unbound.
                        if(textView != null) {
                            IconListPreference2 listPreference = (IconListPreference2)this.source;
                            Drawable[] icons = listPreference.icons;
                            boolean iconsEnabled = listPreference.iconsEnabled;
                            CharSequence[] selectSummaries = listPreference.entrySummaries;
                            if(icons == null) {
                                imageView2.setVisibility(gone);
                            } else {
                                Drawable icon = icons[position];
                                if(icon != null) {
                                    imageView2.setBackgroundDrawable(icon);
                                } else {
                                    // Clearing the background matters because rows are recycled
                                    // and would otherwise keep the previous entry's icon.
                                    imageView2.setBackgroundDrawable(null);
                                }
                            }
                            textView.setText(listPreference.entries[position]);
                            if(selectSummaries == null) {
                                summaryView.setVisibility(gone);
                            } else {
                                summaryView.setVisibility(View.VISIBLE);
                                summaryView.setText(selectSummaries[position]);
                            }
                            // Sets the prime marker. It is gone when there is no prime entry and
                            // kept as blank space when flags are missing. It is shown only for an
                            // "isPrime" flag while icons are enabled; other rows keep its space if
                            // icons are enabled and drop it otherwise.
                            if(!listPreference.hasPrimeEntry) {
                                primeView.setVisibility(gone);
                            } else if(listPreference.flags == null) {
                                primeView.setVisibility(4);
                            } else if(listPreference.flags[position] != null && (listPreference.flags[position].equals("isPrime")) && (iconsEnabled)) {
                                primeView.setVisibility(0);
                            } else if(iconsEnabled) {
                                primeView.setVisibility(4);
                            } else {
                                primeView.setVisibility(gone);
                            }
                            // The radio reflects the preference's clickedIndex, so at most one row
                            // is checked.
                            radio.setChecked(listPreference.clickedIndex == position);
                        }
                        return convertView;
                    }
                }
                ShapeableImageHolder holder = null;
                // Only a freshly inflated row is sized; recycled rows keep the size set when they
                // were created.
                if(convertView == null) {
                    holder = new ShapeableImageHolder();
                    convertView = LayoutInflater.from(((Context)this.data)).inflate(R.layout.local_view_item, null);
                    holder.imageView = convertView.findViewById(R.id.image_view);
                    Context c = convertView.getContext();
                    Activity activity = null;
                    // Unwraps ContextWrapper layers until an Activity is found, because the
                    // display width is read through that Activity's window manager.
                    while(c instanceof ContextWrapper) {
                        if(c instanceof Activity) {
                            activity = (Activity) c;
                            break;
                        }
                        c = ((ContextWrapper) c).getBaseContext();
                    }
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    int screenWidth = display.getWidth();
                    int itemWidth = ((int) (CommonUtils.solveLinear(((Context)this.data).getResources().getDisplayMetrics().density, 48.0f, ((float) screenWidth), 2.0f)));
                    ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
                    params.width = itemWidth;
                    // Height keeps a fixed 1.77 ratio to width, e.g. a width of 400 gives 708.
                    params.height = ((int) (((double) itemWidth) * 1.77));
                    holder.imageView.setLayoutParams(params);
                    convertView.setTag(holder);
                } else {
                    holder = (ShapeableImageHolder)convertView.getTag();
                }
                // Binding runs for new and recycled rows alike and replaces the bitmap each time.
                holder.imageView.setImageBitmap(((ImageItem)(((List<ImageItem>)this.source).get(position))).bitmap);
                return convertView;
            }
            return this.getGroupTabView(position, convertView, parent);
        }
        return this.getSelectAppView(position, convertView, parent);
    }

    /**
     * Binds one kind 0 app row: title, icon, and a checkbox showing whether the activity's
     * selectedApps holds the app's component name. When no list is set, the view is returned
     * unbound.
     */
    private View getSelectAppView(int position, View convertView, ViewGroup parent) {
        ImageView iconView;
        AppInfo appInfo;
        CheckBox markView;
        View itemView = convertView;
        if(itemView == null) {
            itemView = ((AppsDrawerGroupSelectAppsActivity)this.source).getLayoutInflater().inflate(R.layout.hidden_app_list_item, parent, false);
        }
        ArrayList<AppInfo> apps = (ArrayList<AppInfo>)this.data;
        if(apps != null) {
            appInfo = apps.get(position);
            iconView = itemView.findViewById(R.id.icon);
            markView = itemView.findViewById(R.id.mark);
            TextView nameView = itemView.findViewById(R.id.appName);
            nameView.setText((appInfo.title));
            // A missing or recycled bitmap is replaced by the activity's default icon, so a
            // recycled bitmap is never handed to the view.
            if(appInfo.iconBitmap != null && !appInfo.iconBitmap.isRecycled()) {
                iconView.setImageBitmap(appInfo.iconBitmap);
            } else {
                iconView.setImageDrawable(((AppsDrawerGroupSelectAppsActivity)this.source).defaultIcon);
            }
            markView.setChecked(((AppsDrawerGroupSelectAppsActivity) this.source).selectedApps.contains(appInfo.componentName));
            // The row's tag is replaced by its AppInfo on every bind, so it always points at the
            // app now shown.
            itemView.setTag(appInfo);
        }
        return itemView;
    }

    /**
     * Binds a kind 1 group tab from the activity's groups list at the same position. Editable
     * groups show the icon and the vertical line; other groups make both INVISIBLE, keeping their
     * space.
     */
    private View getGroupTabView(int position, View convertView, ViewGroup parent) {
        AppsDrawerGroupsActivity activity = (AppsDrawerGroupsActivity)this.source;
        if(convertView == null) {
            convertView = activity.inflater.inflate(R.layout.drawer_group_tab_item, parent, false);
        }
        TabGroup group = activity.groups.get(position);
        ((TextView)convertView.findViewById(R.id.group_title)).setText(group.title);
        ImageView groupIcon = convertView.findViewById(R.id.group_icon);
        if(groupIcon != null) {
            if(group.editable) {
                // Only state 1 shows the icon as selected.
                groupIcon.setSelected(group.state == 1);
                groupIcon.setVisibility(View.VISIBLE);
            } else {
                groupIcon.setVisibility(View.INVISIBLE);
            }
            // A new click listener is set on every bind, so it refers to the group now in this row
            // rather than the one a recycled view showed before.
            groupIcon.setOnClickListener(new DispatchClickListener(this, 2, group, groupIcon));
        }
        View verticalLine =convertView.findViewById(R.id.group_vertical_line);
        if(verticalLine != null) {
            if(group.editable) {
                verticalLine.setVisibility(View.VISIBLE);
            } else {
                verticalLine.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }
}
