/*
 * Turns an IconListPreference's entries into dialog list rows, one row per entry, inflated from
 * the builder's context. Each row shows the entry title, an optional icon and summary, a prime
 * badge driven by the preference's flags, and a radio button checked at the preference's clicked
 * index. The mode field picks between two rendering styles: mode 0 sets icons as view backgrounds,
 * while any other mode sets them as image drawables with a bounds check and never leaves a
 * non-prime badge taking space.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;
import com.r.launcher.setting.sub.IconListPreference;

public final class IconListAdapter extends BaseAdapter {
    /**
     * Zero selects background icons and keeps space for absent badges (INVISIBLE); any other value
     * selects image icons and removes absent badges (GONE).
     */
    public final int mode;
    public final IconListPreference preference;
    public final MaterialAlertDialogBuilder builder;

    public IconListAdapter(IconListPreference preference, MaterialAlertDialogBuilder builder, int mode) {
        this.mode = mode;
        this.preference = preference;
        this.builder = builder;
    }

    @Override
    public final int getCount() {
        // The row count follows entries, and entrySummaries and flags, when non-null, are indexed
        // by the same position without a length check, as are icons in mode 0, so each needs at
        // least as many elements as entries.
        return preference.entries.length;
    }

    @Override
    public final Object getItem(int position) {
        return preference.entries[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled row is reused when given; otherwise a new row is inflated without attaching
        // it to parent, because the list view adds the returned view itself.
        if (convertView == null) {
            view = LayoutInflater.from(builder.getContext())
                    .inflate(R.layout.summary_listview_row, parent, false);
        } else {
            view = convertView;
        }
        ImageView icon = view.findViewById(R.id.iconId);
        TextView title = view.findViewById(R.id.titleId);
        TextView summary = view.findViewById(R.id.summaryId);
        RadioButton radioButton = view.findViewById(R.id.checkboxId);
        ImageView prime = view.findViewById(R.id.list_prime);

        // Nothing is bound when the row has no title view; inside this block the icon, summary,
        // prime and radio views are dereferenced without null checks.
        if (title != null) {
            Drawable[] icons = preference.icons;
            boolean iconsEnabled = preference.iconsEnabled;
            CharSequence[] summaries = preference.entrySummaries;

            // Mode 0 indexes icons directly, while other modes clear the image when position is
            // past the end, e.g. with 3 icons, position 4 gets a null drawable.
            if (icons == null) {
                icon.setVisibility(View.GONE);
            } else if (mode == 0) {
                Drawable d = icons[position];
                if (d != null) {
                    icon.setBackgroundDrawable(d);
                } else {
                    icon.setBackgroundDrawable(null);
                }
            } else if (icons.length > position) {
                Drawable d = icons[position];
                if (d != null) {
                    icon.setImageDrawable(d);
                } else {
                    icon.setImageDrawable(null);
                }
            } else {
                icon.setImageDrawable(null);
            }

            title.setText(preference.entries[position]);

            if (summaries == null) {
                summary.setVisibility(View.GONE);
            } else {
                summary.setVisibility(View.VISIBLE);
                summary.setText(summaries[position]);
            }

            // In mode 0 the badge is VISIBLE only for a flag equal to "isPrime" with icons
            // enabled; other flags give INVISIBLE with icons enabled and GONE without, and a null
            // flags array gives INVISIBLE.
            if (mode == 0) {
                if (preference.hasPrimeEntry) {
                    CharSequence[] flags = preference.flags;
                    if (flags != null) {
                        CharSequence flag = flags[position];
                        if (flag != null && flag.equals("isPrime") && iconsEnabled) {
                            prime.setVisibility(View.VISIBLE);
                        } else if (iconsEnabled) {
                            prime.setVisibility(View.INVISIBLE);
                        } else {
                            prime.setVisibility(View.GONE);
                        }
                    } else {
                        prime.setVisibility(View.INVISIBLE);
                    }
                } else {
                    prime.setVisibility(View.GONE);
                }
            } else {
                // Every case here except a prime flag with icons enabled ends in GONE, so no space
                // is reserved for the badge.
                if (preference.hasPrimeEntry) {
                    CharSequence[] flags = preference.flags;
                    if (flags != null) {
                        CharSequence flag = flags[position];
                        if (flag != null && flag.equals("isPrime") && iconsEnabled) {
                            // The custom sort style entry never shows the prime badge
                            if (title.getText().equals(preference.getContext().getResources()
                                    .getString(R.string.sort_style_custom))) {
                                prime.setVisibility(View.GONE);
                            } else {
                                prime.setVisibility(View.VISIBLE);
                            }
                        } else if (iconsEnabled) {
                            prime.setVisibility(View.GONE);
                        } else {
                            prime.setVisibility(View.GONE);
                        }
                    } else {
                        prime.setVisibility(View.GONE);
                    }
                } else {
                    prime.setVisibility(View.GONE);
                }
            }

            // setChecked runs on every bound row, so a recycled row loses a stale check unless its
            // position equals clickedIndex.
            radioButton.setChecked(preference.clickedIndex == position);
        }
        return view;
    }
}
