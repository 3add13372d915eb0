/*
 * Supplies list rows for twelve kinds of owner from one BaseAdapter, choosing the behavior by the
 * integer type given at construction and casting target to that owner's class. getCount, getItem,
 * getItemId and getView all switch on the same codes 0x00 to 0x0A, and any other code goes to the
 * default branch, which treats target as a WeatherHolder. Adding an owner therefore needs a
 * matching case in all four methods. Rows read their data straight from the owner's fields (lists,
 * arrays, selected index, flags), so the owner must fill those fields before the list asks for
 * rows. applyTypeface is the shared helper for font rows in getView.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.extra.preferencelib.preferences.SummaryListMDPreference;
import com.r.launcher.ChoseAppsActivity;
import com.r.launcher.ShortcutActivity;
import com.r.launcher.cool.R;
import com.r.launcher.hide.ChoseNotificationAppActivity;
import com.r.launcher.setting.sub.FontListPreference;
import com.r.launcher.setting.sub.IconListPreference;
import com.r.launcher.setting.sub.IconListPreference2;
import com.r.sidebar.SampleListView;
import com.r.slidingmenu.BaseContainer;
import com.r.wallpaper.KKLiveWallpaper;
import com.dalnorio.lib.calendar.CalendarWidgetView;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {

    // Selects which kind of owner this adapter serves
    public final int type;

    /**
     * The owner whose fields supply the rows; its runtime class must match type, or the casts in
     * every method throw ClassCastException on first use.
     */
    public final Object target;

    /**
     * The caller must pass a code that matches the owner's class; codes outside 0x00 to 0x0A all
     * take the WeatherHolder branches.
     */
    public ListItemAdapter(Object object, int i) {
        type = i;
        target = object;
    }

    /**
     * Sets type to 0x0B, which no case names, so every method takes its default (weather search)
     * branch.
     */
    public ListItemAdapter(final WeatherHolder weatherHolder) {
        type = 0x0B;
        target = weatherHolder;
        // WeatherHolder's searchResults is a final, always non-null list, so the default getCount
        // branch can call size() before any search has run.
    }

    /**
     * Loads the font for row i through ThemeFontLoader from the entry's font name, style, app
     * name, package and path, using the preference's context and package manager. It then applies
     * it with the style number that ThemeFontLoader derives from the entry's style name. When
     * loading returns null, the text view keeps the typeface it already has.
     */
    public final void applyTypeface(final TextView textView, final int i) {
        final FontListPreference preference = (FontListPreference) target;
        final FontEntry entry = (FontEntry) preference.entries.get(i);
        final Typeface createTypeface = ThemeFontLoader.loadTypeface(preference.getContext(), entry.fontName, entry.fontStyle, entry.appName, entry.packageName, entry.path, preference.getContext().getPackageManager());
        if (createTypeface != null) {
            textView.setTypeface(createTypeface, ThemeFontLoader.styleFromName(((FontEntry) preference.entries.get(i)).fontStyle));
        }
    }

    /**
     * Counts rows in the owner's own collection. For the two app-picker activities, a null list
     * gives zero rows, which matches the null guards in getItem and getView.
     */
    @Override
    public final int getCount() {
        switch (type) {
            case 0x00:
                return ((CalendarWidgetView) target).events.size();
            case 0x01:
                final ChoseAppsActivity activity = (ChoseAppsActivity) target;
                if (activity.apps != null) {
                    return activity.apps.size();
                } else {
                    return 0;
                }
            case 0x05:
                return ((IconListPreference2) target).entries.length;
            case 0x04:
                return ((IconListPreference) target).entries.length;
            case 0x03:
                return ((FontListPreference) target).entries.size();
            case 0x09:
                return ((ShortcutActivity) target).shortcuts.size();
            case 0x08:
                return ((SampleListView) target).viewList.size();
            case 0x07:
                return ((ThemeListHolder) target).items.size();
            case 0x06:
                // Reads the wallpaper table, but only a single item is shown
                final int[] ribbons = KKLiveWallpaper.gridDrawableIds;
                // With a count of 1, the list only asks getItem and getView for index 0 of
                // gridDrawableIds and wallpaperTitleIds.
                return 1;
            case 0x02:
                final ChoseNotificationAppActivity activity2 = (ChoseNotificationAppActivity) target;
                if (activity2.sortedApps != null) {
                    return activity2.sortedApps.size();
                } else {
                    return 0;
                }
            case 0x0A:
                return ((SummaryListMDPreference) target).entries.length;
            default:
                return ((WeatherHolder) target).searchResults.size();
        }
    }

    /**
     * Returns what each row stands for: the entry object for most owners, the display name for
     * fonts, the boxed drawable id for the wallpaper grid, the boxed position for the summary
     * list, and null for calendar rows. An index past the backing collection throws from get or
     * the array access.
     */
    @Override
    public final Object getItem(final int i) {
        switch (type) {
            case 0x00:
                return null;
            case 0x01:
                final ChoseAppsActivity activity = (ChoseAppsActivity) target;
                if (activity.apps != null) {
                    return activity.apps.get(i);
                } else {
                    return null;
                }
            case 0x05:
                return ((IconListPreference2) target).entries[i];
            case 0x04:
                return ((IconListPreference) target).entries[i];
            case 0x03:
                // Font rows expose only the display name string, not the FontEntry, so getItem
                // callers cannot reach the font's path or style.
                return ((FontEntry) ((FontListPreference) target).entries.get(i)).displayName;
            case 0x09:
                return ((ShortcutActivity) target).shortcuts.get(i);
            case 0x08:
                return ((SampleListView) target).viewList.get(i);
            case 0x07:
                return ((ThemeListHolder) target).items.get(i);
            case 0x06:
                // The int drawable resource id is autoboxed to Integer.
                return KKLiveWallpaper.gridDrawableIds[i];
            case 0x02:
                final ChoseNotificationAppActivity activity2 = (ChoseNotificationAppActivity) target;
                if (activity2.sortedApps != null) {
                    return activity2.sortedApps.get(i);
                } else {
                    return null;
                }
            case 0x0A:
                // The position itself, autoboxed to Integer, is the item.
                return i;
            default:
                return ((WeatherHolder) target).searchResults.get(i);
        }
    }

    /**
     * Uses the row position as the id for every owner except the calendar, whose rows all report
     * 0. Because ids follow position, an id stays with a slot, not with an entry, if the owner
     * reorders its data.
     */
    @Override
    public final long getItemId(final int i) {
        switch (type) {
            case 0x00:
                return 0x00;
            case 0x01:
                return i;
            case 0x05:
                return i;
            case 0x04:
                return i;
            case 0x03:
                return i;
            case 0x09:
                return i;
            case 0x08:
                return i;
            case 0x07:
                return i;
            case 0x06:
                return i;
            case 0x02:
                return i;
            case 0x0A:
                return i;
            default:
                return i;
        }
    }

    /**
     * Builds or rebinds the row at position i for the owner chosen by type. Most branches reuse
     * convertView when it is non-null and inflate only when it is null. The sliding-menu branch
     * always inflates, and the theme branch returns the owner's stored view as is.
     */
    @Override
    public final View getView(final int i, final View view, final android.view.ViewGroup viewGroup) {
        switch (type) {
            // Calendar rows cache their title, duration and color views in a ScheduleViewHolder
            // stored as the view's tag. A recycled row is then rebound through getTag without new
            // findViewById lookups.
            case 0x00:
                View inflate = view;
                final CalendarWidgetView calendarWidgetView = (CalendarWidgetView) target;
                if (view == null) {
                    inflate = LayoutInflater.from(calendarWidgetView.getContext()).inflate(R.layout.lib_widget_ios_calendar_schedule_item, viewGroup, false);
                    final ScheduleViewHolder holder = new ScheduleViewHolder();
                    holder.itemView = inflate;
                    holder.titleView = (TextView) (inflate.findViewById(R.id.schedule_title));
                    holder.durationView = (TextView) (inflate.findViewById(R.id.schedule_duration));
                    holder.colorView = (ImageView) (inflate.findViewById(R.id.schedule_color));
                    inflate.setTag(holder);
                }
                // The holder is read from the tag for both new and recycled rows, so the binding
                // below has one path.
                final ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) inflate.getTag();
                final View itemView = scheduleViewHolder.itemView;
                final TextView durationView = scheduleViewHolder.durationView;
                final TextView titleView = scheduleViewHolder.titleView;
                final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // A topOffset of 0 keeps the layout's own row height; any other value becomes the
                // fixed height in pixels. For example, 48 makes every schedule row 48 pixels tall.
                if (calendarWidgetView.topOffset != 0) {
                    layoutParams.height = calendarWidgetView.topOffset;
                }
                itemView.setLayoutParams(layoutParams);
                final ParsedEntry calendarEvent = calendarWidgetView.events.get(i);
                final String title = calendarEvent.name;
                final String duration = calendarEvent.value;
                titleView.setText(title);
                titleView.setTypeface(calendarWidgetView.boldTypeface);
                // A null or empty value hides the duration line with GONE so the title fills the
                // row; a non-empty value makes it visible again, which undoes GONE on a recycled
                // row.
                if (TextUtils.isEmpty(duration)) {
                    durationView.setVisibility(View.GONE);
                } else {
                    durationView.setVisibility(View.VISIBLE);
                    durationView.setText(duration);
                }
                // The event's code is used as the color filter on the marker image, tinting it per
                // event.
                scheduleViewHolder.colorView.setColorFilter(calendarEvent.code);
                return itemView;

            case 0x01:
                View inflate2 = view;
                final ChoseAppsActivity activity = (ChoseAppsActivity) target;
                if (view == null) {
                    inflate2 = activity.getLayoutInflater().inflate(R.layout.hidden_app_list_item, viewGroup, false);
                }
                if (activity.apps != null) {
                    final AppInfo app = (AppInfo) activity.apps.get(i);
                    ((TextView) (inflate2.findViewById(R.id.appName))).setText(app.label);
                    final ImageView imageView = (ImageView) (inflate2.findViewById(R.id.icon));
                    // A missing or recycled bitmap falls back to the activity's default icon,
                    // since drawing a recycled bitmap throws.
                    if (app.iconBitmap != null && !app.iconBitmap.isRecycled()) {
                        imageView.setImageBitmap(app.iconBitmap);
                    } else {
                        imageView.setImageDrawable(activity.defaultIcon);
                    }
                    ((CheckBox) (inflate2.findViewById(R.id.mark))).setChecked(activity.isSelected(app.componentName));
                    // The AppInfo is stored as the row's tag, so code holding the row view can get
                    // the app back from it.
                    inflate2.setTag(app);
                }
                return inflate2;

            // Icon list rows look up their child views on every call. Binding happens only when
            // the layout has a title view.
            case 0x05:
                View inflate3 = view;
                final IconListPreference2 iconListPreference2 = (IconListPreference2) target;
                if (view == null) {
                    inflate3 = LayoutInflater.from(iconListPreference2.getContext()).inflate(R.layout.summary_listview_row2, viewGroup, false);
                }
                final ImageView imageView2 = (ImageView) (inflate3.findViewById(R.id.iconId));
                final TextView textView = (TextView) (inflate3.findViewById(R.id.titleId));
                final TextView textView2 = (TextView) (inflate3.findViewById(R.id.summaryId));
                final CheckedTextView checkedTextView = (CheckedTextView) (inflate3.findViewById(R.id.checkboxId));
                final ImageView imageView3 = (ImageView) (inflate3.findViewById(R.id.list_prime));
                if (textView != null) {
                    final Drawable[] icons = iconListPreference2.icons;
                    final boolean iconsEnabled = iconListPreference2.iconsEnabled;
                    final CharSequence[] entrySummaries = iconListPreference2.entrySummaries;
                    // A null icons array hides the image. A null slot in a non-null array clears
                    // the background, so a recycled row does not keep another entry's icon.
                    if (icons == null) {
                        imageView2.setVisibility(View.GONE);
                    } else if (icons[i] != null) {
                        imageView2.setBackgroundDrawable(icons[i]);
                    } else {
                        imageView2.setBackgroundDrawable(null);
                    }
                    textView.setText(iconListPreference2.entries[i]);
                    if (entrySummaries == null) {
                        textView2.setVisibility(View.GONE);
                    } else {
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(entrySummaries[i]);
                    }
                    // The prime marker is visible only when the preference has a prime entry, the
                    // row's flag equals the string isPrime, and icons are enabled. While icons are
                    // enabled, non-prime rows keep the marker's space (INVISIBLE) so titles line
                    // up. With icons disabled the marker is removed (GONE), and with no flags
                    // array the space is kept.
                    if (iconListPreference2.hasPrimeEntry) {
                        final CharSequence[] flags = iconListPreference2.flags;
                        if (flags != null) {
                            if (flags[i] != null && flags[i].equals("isPrime") && iconsEnabled) {
                                imageView3.setVisibility(View.VISIBLE);
                            } else if (iconsEnabled) {
                                imageView3.setVisibility(View.INVISIBLE);
                            } else {
                                imageView3.setVisibility(View.GONE);
                            }
                        } else {
                            imageView3.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        imageView3.setVisibility(View.GONE);
                    }
                    // Only the row whose index equals clickedIndex is checked. For example, 2
                    // checks only the third row, and -1 or any out-of-range value checks none.
                    checkedTextView.setChecked(iconListPreference2.clickedIndex == i);
                }
                return inflate3;
            // Binds the same fields as the previous branch, but uses the summary_listview_row
            // layout and a RadioButton as the selection mark.
            case 0x04:
                View inflate4 = view;
                final IconListPreference iconListPreference = (IconListPreference) target;
                if (view == null) {
                    inflate4 = LayoutInflater.from(iconListPreference.getContext()).inflate(R.layout.summary_listview_row, viewGroup, false);
                }
                final ImageView imageView4 = (ImageView) (inflate4.findViewById(R.id.iconId));
                final TextView textView3 = (TextView) (inflate4.findViewById(R.id.titleId));
                final TextView textView4 = (TextView) (inflate4.findViewById(R.id.summaryId));
                final RadioButton checkButton = (RadioButton) (inflate4.findViewById(R.id.checkboxId));
                final ImageView imageView5 = (ImageView) (inflate4.findViewById(R.id.list_prime));
                if (textView3 != null) {
                    final Drawable[] icons2 = iconListPreference.icons;
                    final boolean iconsEnabled2 = iconListPreference.iconsEnabled;
                    final CharSequence[] entrySummaries2 = iconListPreference.entrySummaries;
                    if (icons2 == null) {
                        imageView4.setVisibility(View.GONE);
                    } else if (icons2[i] != null) {
                        imageView4.setBackgroundDrawable(icons2[i]);
                    } else {
                        imageView4.setBackgroundDrawable(null);
                    }
                    textView3.setText(iconListPreference.entries[i]);
                    if (entrySummaries2 == null) {
                        textView4.setVisibility(View.GONE);
                    } else {
                        textView4.setVisibility(View.VISIBLE);
                        textView4.setText(entrySummaries2[i]);
                    }
                    if (iconListPreference.hasPrimeEntry) {
                        final CharSequence[] flags2 = iconListPreference.flags;
                        if (flags2 != null) {
                            if (flags2[i] != null && flags2[i].equals("isPrime") && iconsEnabled2) {
                                imageView5.setVisibility(View.VISIBLE);
                            } else if (iconsEnabled2) {
                                imageView5.setVisibility(View.INVISIBLE);
                            } else {
                                imageView5.setVisibility(View.GONE);
                            }
                        } else {
                            imageView5.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        imageView5.setVisibility(View.GONE);
                    }
                    checkButton.setChecked(iconListPreference.clickedIndex == i);
                }
                return inflate4;

            // A new font row is inflated and bound unless convertView is a CheckedTextView, which
            // is returned as it is.
            case 0x03:
                View inflate7 = view;

                if (view == null || !(view instanceof CheckedTextView)) {
                    inflate7 = LayoutInflater.from(((FontListPreference) target).getContext()).inflate(R.layout.font_listview_row, viewGroup, false);
                    final TextView textView12 = (TextView) inflate7.findViewById(R.id.titleId);
                    final CheckedTextView checkedTextView2 = (CheckedTextView) inflate7.findViewById(R.id.checkboxId);
                    if (textView12 != null) {
                        textView12.setText(((FontEntry) ((FontListPreference) target).entries.get(i)).displayName);
                        // Typefaces preloaded in loadedEntries are used when that list is
                        // non-empty. When it is null or empty, each row loads its font through
                        // applyTypeface.
                        if (((FontListPreference) target).loadedEntries == null || ((FontListPreference) target).loadedEntries.isEmpty() || ((FontListPreference) target).loadedEntries.size() == 0) {
                            applyTypeface(textView12, i);
                        } else {
                            // Any exception while reading the preloaded entry, such as an index
                            // past the loaded list or an element that is not a TypefaceHolder,
                            // falls back to loading the font directly.
                            try {
                                textView12.setTypeface(((TypefaceHolder) ((FontListPreference) target).loadedEntries.get(i)).typeface, ((TypefaceHolder) ((FontListPreference) target).loadedEntries.get(i)).style);
                            } catch (Exception ex2) {
                                applyTypeface(textView12, i);
                            }
                        }
                        checkedTextView2.setChecked(((FontListPreference) target).clickedIndex == i);
                    }
                }
                return inflate7;
            // Shortcut rows are inflated with no parent, so layout_ attributes on the layout's
            // root are not applied.
            case 0x09:
                View inflate5 = view;
                final ShortcutActivity shortcutActivity = (ShortcutActivity) target;
                if (view == null) {
                    inflate5 = LayoutInflater.from(shortcutActivity).inflate(R.layout.activity_shortcut_one, null);
                }
                // Text and icon come from the ShortcutIntentFactory's resource ids, and the prime
                // marker is always INVISIBLE for these rows. Any exception during binding is
                // caught, and the row is returned with whatever it already held.
                try {
                    final ShortcutIntentFactory shortcutItem = (ShortcutIntentFactory) shortcutActivity.shortcuts.get(i);
                    ((TextView) (inflate5.findViewById(R.id.shortcutText))).setText(shortcutItem.nameResId);
                    ((ImageView) (inflate5.findViewById(R.id.shortcutIcon))).setImageResource(shortcutItem.iconResId);
                    ((ImageView) inflate5.findViewById(R.id.list_prime)).setVisibility(View.INVISIBLE);

                } catch (Exception e) {
                }
                return inflate5;
            // Each call inflates a fresh wrapper and moves the owner's BaseContainer into it. A
            // view can have only one parent, and addView throws if it already has one, so the
            // container is first removed from where it was last shown, for example the wrapper
            // from an earlier getView call.
            case 0x08:
                final SampleListView sampleListView = (SampleListView) target;
                final View inflate8 = LayoutInflater.from(sampleListView.context).inflate(R.layout.slidingmenu_list_item, null);
                try {
                    final View view2 = (BaseContainer) sampleListView.viewList.get(i);
                    if (view2.getParent() != null) {
                        ((ViewGroup) view2.getParent()).removeView(view2);
                    }
                    ((ViewGroup) inflate8).addView(view2);
                } catch (Exception ex) {
                }

                return inflate8;

            // Theme rows are views the holder built itself. convertView is ignored and the stored
            // view is returned directly, so items must hold View instances.
            case 0x07:
                return (View) ((ThemeListHolder) target).items.get(i);
            // Wallpaper cells are sized from AdUtils.scaleFactor: 130 by 105 for the cell and 90
            // square for the icon, each truncated to int. For example, a factor of 2 gives a 260
            // by 210 cell with a 180 square icon.
            case 0x06:
                View inflate9 = view;

                // Only a newly inflated cell gets its size, icon and title; a recycled cell is
                // returned unchanged.
                if (view == null) {
                    inflate9 = View.inflate(((KKLiveWallpaper) target), R.layout.wallpaper_item, null);
                    inflate9.setLayoutParams(new AbsListView.LayoutParams((int) (130 * AdUtils.scaleFactor), (int) (105 * AdUtils.scaleFactor)));
                    final ImageView imageView6 = (ImageView) inflate9.findViewById(R.id.kk_wallpaper_icon);
                    final int n = (int) (90 * AdUtils.scaleFactor);
                    imageView6.setLayoutParams(new LinearLayout.LayoutParams(n, n));
                    imageView6.setImageResource(KKLiveWallpaper.gridDrawableIds[i]);
                    ((TextView) inflate9.findViewById(R.id.kk_wallpaper_name)).setText(KKLiveWallpaper.wallpaperTitleIds[i]);
                }
                return inflate9;

            // Notification app rows take the icon and radio state from the activity, and write the
            // label of a checked row into the activity's lastValue.
            case 0x02:
                View inflate10 = view;
                final ChoseNotificationAppActivity activity2 = (ChoseNotificationAppActivity) target;
                if (view == null) {
                    inflate10 = activity2.getLayoutInflater().inflate(R.layout.notification_app_list_item, viewGroup, false);
                }
                if (activity2.sortedApps != null) {
                    final AppInfo app2 = (AppInfo) activity2.sortedApps.get(i);

                    final ImageView imageView7 = (ImageView) (inflate10.findViewById(R.id.iconNotification));
                    final RadioButton radioButton = (RadioButton) (inflate10.findViewById(R.id.markNotification));
                    ((TextView) (inflate10.findViewById(R.id.appNameNotification))).setText(app2.label);
                    // Icon choice, in order: a live bitmap; then no icon for the default item;
                    // then the activity's generic icon for any other app without a usable bitmap.
                    if (app2.iconBitmap != null && !app2.iconBitmap.isRecycled()) {
                        imageView7.setImageBitmap(app2.iconBitmap);
                    } else if (activity2.isDefaultItem(app2.label)) {
                        imageView7.setImageDrawable(null);
                    } else {
                        imageView7.setImageDrawable(activity2.icon);
                    }
                    final ArrayList selectedItems = activity2.selectedItems;

                    boolean radioSelected = false;

                    // The default item is checked only when selectedItems is null or empty. Any
                    // other app is checked when savedApps is non-null and selectedItems contains
                    // the app's component key. With no savedApps, non-default rows stay unchecked.
                    if (activity2.isDefaultItem(app2.label)) {
                        if (selectedItems == null || selectedItems.isEmpty()) {
                            radioSelected = true;
                        } else if (selectedItems.size() == 0) {
                            radioSelected = true;
                        } else {
                            radioSelected = false;
                        }
                    } else if (activity2.savedApps != null) {
                        radioSelected = selectedItems.contains(ChoseNotificationAppActivity.componentKey(app2));
                    }
                    radioButton.setChecked(radioSelected);
                    // Each bound row that ends up checked writes its label into lastValue, so with
                    // a single checked row lastValue holds that row's label.
                    if (radioButton.isChecked()) {
                        activity2.lastValue = (String) app2.label;
                    }

                    // The AppInfo goes on the row tag, as in the hidden-apps branch.
                    inflate10.setTag(app2);
                }
                return inflate10;
            // Summary rows use the preference's own itemLayout. The platform title, summary, icon
            // and checkbox views are cached in an MdPreferenceViewHolder; it is built only for
            // inflated rows and read back from the tag for recycled ones.
            case 0x0A:
                View inflate11 = view;

                final SummaryListMDPreference richListDialogMD = (SummaryListMDPreference) target;
                final CharSequence[] summaries = richListDialogMD.summaries;
                MdPreferenceViewHolder mdPreferenceViewHolder;
                if (view == null) {
                    inflate11 = LayoutInflater.from(richListDialogMD.context).inflate(richListDialogMD.itemLayout, viewGroup, false);
                    mdPreferenceViewHolder = new MdPreferenceViewHolder();
                    mdPreferenceViewHolder.titleView = (TextView) inflate11.findViewById(android.R.id.title);

                    mdPreferenceViewHolder.summaryView = (TextView) inflate11.findViewById(android.R.id.summary);
                    mdPreferenceViewHolder.iconView = (ImageView) inflate11.findViewById(android.R.id.icon);

                    mdPreferenceViewHolder.checkBox = (CheckedTextView) inflate11.findViewById(android.R.id.checkbox);

                    // Centered scaling is set once, when the row is created.
                    if (richListDialogMD.centerIcons) {
                        mdPreferenceViewHolder.iconView.setScaleType(ImageView.ScaleType.CENTER);
                    }
                    inflate11.setTag(mdPreferenceViewHolder);
                } else {
                    mdPreferenceViewHolder = (MdPreferenceViewHolder) view.getTag();
                }
                if (mdPreferenceViewHolder.titleView != null) {
                    mdPreferenceViewHolder.titleView.setText(richListDialogMD.entries[i]);
                }

                // The summary text also becomes the icon's content description for accessibility.
                // With no summaries array, the summary line is hidden.
                if (summaries != null && mdPreferenceViewHolder.summaryView != null) {
                    mdPreferenceViewHolder.summaryView.setText(summaries[i]);
                    mdPreferenceViewHolder.iconView.setContentDescription(summaries[i]);
                } else if (mdPreferenceViewHolder.summaryView != null) {
                    mdPreferenceViewHolder.summaryView.setVisibility(View.GONE);
                }

                // Every row is set explicitly to checked or unchecked, so a recycled row loses an
                // old check. Only the row at selectedIndex is checked.
                final int checkedIndex = richListDialogMD.selectedIndex;
                if (i == checkedIndex) {
                    mdPreferenceViewHolder.checkBox.setChecked(true);
                } else {
                    mdPreferenceViewHolder.checkBox.setChecked(false);
                }

                // Icons are set only when both the icon view and the icons array exist; otherwise
                // the icon view keeps whatever it showed.
                final Drawable[] mdIcons = richListDialogMD.icons;
                if (mdPreferenceViewHolder.iconView != null && mdIcons != null) {
                    mdPreferenceViewHolder.iconView.setImageDrawable(mdIcons[i]);
                }

                return inflate11;
            // Weather search rows show the city and region joined by a comma, e.g.
            // Paris,Ile-de-France. The WeatherInfo is stored as the label's tag and the holder is
            // the click listener, so a click hands the holder a view from which it can read the
            // chosen result.
            default:
                WeatherHolder weatherHolder = (WeatherHolder) target;
                View inflate6 = view;
                if (view == null) {
                    inflate6 = LayoutInflater.from(weatherHolder.context).inflate(R.layout.widget_weather_setting_search_listitem, viewGroup, false);
                }
                final com.weather.widget.WeatherInfo weatherInfo = (com.weather.widget.WeatherInfo) weatherHolder.searchResults.get(i);
                final TextView textView11 = (TextView) (inflate6.findViewById(R.id.setting_search_label_location));
                textView11.setText(weatherInfo.city + "," + weatherInfo.region);
                textView11.setTag(weatherInfo);
                textView11.setOnClickListener(weatherHolder);
                return inflate6;
        }

    }

}
