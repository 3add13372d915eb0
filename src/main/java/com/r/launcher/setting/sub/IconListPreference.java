/*
 * Presents a list preference whose entries, summaries, values, optional icons and flags all come
 * from one styled attribute set, and shows the icon of the stored value as a preview beside the
 * title. setValue persists the chosen string and mirrors it into the summary, using indexOfValue
 * to find its position. showDialog builds its own Material dialog around an IconListAdapter, while
 * onPrepareDialogBuilder serves the stock DialogPreference path; both seed clickedIndex from the
 * current value. onDialogClosed turns a positive close with a checked position into a new value,
 * and SavedState keeps the value across recreation for a non-persistent preference.
 */
package com.r.launcher.setting.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;

import unnamed.ApiCompat2;
import unnamed.DialogButtonListener;
import unnamed.DialogThemeHelper;
import unnamed.IconListAdapter;
import unnamed.IconListClickListener;
import unnamed.IconListSavedStateCreator;
import unnamed.ActivityUtil;
import unnamed.ListItemAdapter;

public class IconListPreference extends DialogPreference {

    /**
     * Position of the current value in entryValues, or -1 when it matches none.
     */
    public int clickedIndex;
    public CharSequence entries[];
    public final CharSequence entrySummaries[];
    /**
     * Parallel to entries: the same position identifies a label, its value, its summary, its icon
     * and its flag.
     */
    public CharSequence entryValues[];
    public String value;
    public View boundView;
    public final Drawable icons[];
    public final CharSequence flags[];
    public boolean iconsEnabled;
    /**
     * Set only when the user is not premium and at least one flag reads "isPrime".
     */
    public boolean hasPrimeEntry;

    public IconListPreference(Context context) {
        this(context, null);
    }

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconsEnabled = true;
        hasPrimeEntry = false;
        // Attribute positions used below: 0 is iconsEnabled, 1 entries, 2 the icon array, 3 flags,
        // 4 summaries, 5 values.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, com.r.launcher.R.styleable.attrIdsQ, 0, 0);
        entries = mTypedArray.getTextArray(1);
        entrySummaries = mTypedArray.getTextArray(4);
        entryValues = mTypedArray.getTextArray(5);
        TypedValue mmResTemp = new TypedValue();
        Drawable mIconTemp[] = null;
        // The icons attribute is a reference to a typed array of drawables, which are resolved one
        // by one.
        boolean bIconTemp = mTypedArray.getValue(2, mmResTemp);
        if (bIconTemp) {
            final Resources resources = mTypedArray.getResources();
            final TypedArray ta = resources.obtainTypedArray(mmResTemp.resourceId);
            final int len = ta.length();
            mIconTemp = new Drawable[len];

            for (int i = 0; i < len; i++) {
                int iconResId = ta.getResourceId(i, 0);
                // A zero resource id leaves a null slot, keeping icon positions aligned with
                // entries.
                if (iconResId != 0) {
                    mIconTemp[i] = resources.getDrawable(iconResId);
                } else {
                    mIconTemp[i] = null;
                }
            }

            // The typed array is recycled once read; the drawables stay held in icons.
            ta.recycle();
        }
        icons = mIconTemp;

        flags = mTypedArray.getTextArray(3);
        iconsEnabled = mTypedArray.getBoolean(0, iconsEnabled);
        hasPrimeEntry = false;
        // The scan stops at the first "isPrime" flag. For a premium user it is skipped and
        // hasPrimeEntry stays false.
        if (!ActivityUtil.isPremium(getContext()) && flags != null) {
            for (int j = 0; j < flags.length; j++) {
                CharSequence flag = flags[j];
                if (flag != null && flag.equals("isPrime")) {
                    hasPrimeEntry = true;
                    break;
                }
            }
        }
        mTypedArray.recycle();
        getContext().getResources().getDisplayMetrics();
    }

    public final int indexOfValue(String s) {
        if (s != null && entryValues != null) {
            // Searches from the end, so the last of duplicate values wins; null input or no values
            // gives -1.
            for (int i = -1 + entryValues.length; i >= 0; i--)
                if (entryValues[i].equals(s))
                    return i;

        }
        return -1;
    }

    public final void setValue(String s) {
        value = s;
        // The value is saved even when no entry matches; the summary then keeps its previous text.
        persistString(s);
        int i = indexOfValue(value);
        if (i >= 0)
            setSummary(entries[i]);
    }

    /** Selects a value as if it had been picked in the dialog. */
    public final void setSelectedValue(String s) {
        setValue(s);
    }

    @Override
    public final void onBindView(View paramView) {
        super.onBindView(paramView);
        boundView = paramView;
        if (paramView != null) {
            ImageView localImageView = new ImageView(this.getContext());
            int iconW = this.getContext().getResources().getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width);
            ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(iconW, iconW);
            // android.R.id.widget_frame is the standard slot at the end of a preference row; it is
            // made visible here to hold the preview.
            LinearLayout localLinearLayout = (LinearLayout) boundView.findViewById(android.R.id.widget_frame);
            if (localLinearLayout != null) {
                localLinearLayout.setVisibility(View.VISIBLE);
                int paddingLeft = localLinearLayout.getPaddingLeft();
                int paddingTop = localLinearLayout.getPaddingTop();
                int paddingRight = 0;
                int paddingBottom = localLinearLayout.getPaddingBottom();
                localLinearLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                // Old children are cleared first because rows are rebound; without this, each bind
                // would add another preview.
                int initSize = localLinearLayout.getChildCount();
                if (initSize > 0) {
                    localLinearLayout.removeViews(0, initSize);
                }
                localLinearLayout.addView(localImageView, localLayoutParams);
                localLinearLayout.setMinimumWidth(0);
                // The preview follows the value stored under this key in shared preferences, not
                // the value field. If the stored value is the third entryValue and icons has four
                // items, icons[2] is shown; no match gives -1 and an empty image.
                int initIndex = this.indexOfValue(this.getSharedPreferences().getString(this.getKey(), null));
                if (icons != null && icons.length > initIndex && initIndex >= 0) {
                    localImageView.setImageDrawable(icons[initIndex]);
                }
            }
        }
    }

    @Override
    public final void onDialogClosed(boolean result) {
        super.onDialogClosed(result);
        // Only a positive close with a checked position changes anything, and the change listener
        // can still veto it.
        if (result && clickedIndex >= 0 && entryValues != null) {
            String s = entryValues[clickedIndex].toString();
            if (callChangeListener(s) && s != null)
                setValue(s);
        }
    }

    @Override
    public final Object onGetDefaultValue(TypedArray paramTypedArray, int paramInt) {
        return paramTypedArray.getString(paramInt);
    }

    @Override
    public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        if (entries != null && entryValues != null) {
            // -1 opens the list with nothing checked.
            clickedIndex = indexOfValue(value);
            builder.setSingleChoiceItems(new ListItemAdapter(this, 4), clickedIndex, new IconListClickListener(this, 1));
            // Null removes the positive button from the stock dialog.
            builder.setPositiveButton(null, null);
            return;
        }
        ApiCompat2.throwIllegalState("ListPreference requires an entries array and an entryValues array.");
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable == null || !parcelable.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(parcelable);
        } else {
            SavedState savedstate = (SavedState) parcelable;
            super.onRestoreInstanceState(savedstate.getSuperState());
            setValue(savedstate.value);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Persistent preferences are restored from storage, so the value is packed only when
        // persistence is off.
        if (isPersistent()) {
            return parcelable;
        } else {
            SavedState savedstate = new SavedState(parcelable);
            savedstate.value = value;
            return savedstate;
        }
    }

    @Override
    public final void onSetInitialValue(boolean flag, Object obj) {
        String s;
        if (flag)
            s = getPersistedString(value);
        else
            s = (String) obj;
        setValue(s);
    }

    @Override
    public final void showDialog(Bundle bundle) {
        if (entries != null && entryValues != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), DialogThemeHelper.getDialogTheme(getContext()));
            clickedIndex = indexOfValue(value);
            IconListAdapter adapter = new IconListAdapter(this, builder, 0);
            builder.setTitle(getDialogTitle())
                    .setMessage(getDialogMessage())
                    .setAdapter(adapter, new IconListClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, new DialogButtonListener(1));
            // This preference is the dismiss listener, so closing the dialog goes back through
            // DialogPreference's own dismiss handling.
            builder.setOnDismissListener(this);
            builder.show();
            return;
        }
        // Reached when entries or entryValues were not given in the attributes.
        ApiCompat2.throwIllegalState("ListPreference requires an entries array and an entryValues array.");
    }

    public static class SavedState extends Preference.BaseSavedState {

        /**
         * CREATOR is the factory that the Parcelable contract requires for rebuilding this state
         * from a parcel.
         */
        public static final Parcelable.Creator<IconListPreference.SavedState> CREATOR = new IconListSavedStateCreator();
        public String value;

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            // The value is appended after the base state's own fields.
            parcel.writeString(value);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }
    }
}
