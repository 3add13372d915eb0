/*
 * Works like an icon list preference. Labels, summaries, values, icons and flags are read from one
 * styled attribute set, the selected string value is persisted and shown as the summary, and the
 * icon of the stored value is previewed at the end of the row. showDialog builds a Material dialog
 * around a MultiViewAdapter2 with IconListClickListener2 in mode 0, while onPrepareDialogBuilder
 * fills the stock builder through ListItemAdapter in mode 5. Both set clickedIndex from the
 * current value first, and onDialogClosed converts a positive close at that index into a value
 * through setValue.
 */
package com.r.launcher.setting.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;

import unnamed.ApiCompat2;
import unnamed.DialogThemeHelper;
import unnamed.IconListClickListener2;
import unnamed.IconListSavedState2Creator;
import unnamed.LauncherPrefs;
import unnamed.ActivityUtil;
import unnamed.ListItemAdapter;
import unnamed.MultiViewAdapter2;

public class IconListPreference2 extends DialogPreference {

    /**
     * Index into entryValues of the current value; -1 when nothing matches.
     */
    public int clickedIndex;
    public final CharSequence entries[];
    public final CharSequence entrySummaries[];
    /**
     * All arrays are final here and fixed by the attributes. They share positions, so index i
     * picks a label, summary, value, icon and flag together.
     */
    public final CharSequence entryValues[];
    public String value;
    public View boundView;
    public final Drawable icons[];
    public final CharSequence flags[];
    public boolean iconsEnabled;
    /**
     * True only for a non-premium user when some flag equals "isPrime".
     */
    public boolean hasPrimeEntry;

    public IconListPreference2(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconsEnabled = true;
        hasPrimeEntry = false;
        // Indices read below: 0 is iconsEnabled, 1 entries, 2 the icon array reference, 3 flags, 4
        // summaries, 5 values.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, com.r.launcher.R.styleable.attrIdsQ, 0, 0);
        entries = mTypedArray.getTextArray(1);
        entrySummaries = mTypedArray.getTextArray(4);
        entryValues = mTypedArray.getTextArray(5);
        TypedValue typedvalue = new TypedValue();
        Drawable[] drawables = null;
        // Icons are optional; without the attribute, icons stays null and no preview is drawn.
        if (mTypedArray.getValue(2, typedvalue)) {
            Resources resources = mTypedArray.getResources();
            TypedArray typedarray = resources.obtainTypedArray(typedvalue.resourceId);
            int i = typedarray.length();
            drawables = new Drawable[i];
            for (int j = 0; j < i; j++) {
                int k = typedarray.getResourceId(j, 0);
                // Missing ids give null slots, so icon positions still line up with entries.
                if (k != 0)
                    drawables[j] = resources.getDrawable(k);
                else
                    drawables[j] = null;
            }

            typedarray.recycle();
        }
        icons = drawables;
        flags = mTypedArray.getTextArray(3);
        iconsEnabled = mTypedArray.getBoolean(0, iconsEnabled);
        hasPrimeEntry = false;
        // For premium users the flag scan is skipped entirely.
        if (!ActivityUtil.isPremium(getContext()) && flags != null) {
            for (int l = 0; l < flags.length; l++) {
                CharSequence charsequence = flags[l];
                if (charsequence != null && charsequence.equals("isPrime")) {
                    hasPrimeEntry = true;
                    break;
                }
            }
        }
        mTypedArray.recycle();
        getContext().getResources().getDisplayMetrics();
    }

    public final int indexOfValue(String s) {
        // This is a backward search written as a loop: it returns the highest index whose value
        // equals s. For values a, b, a and s = a it returns 2.
        if (s == null || entryValues == null)
            return -1;
        int i = entryValues.length - 1;
        do
            if (i < 0)
                return -1;
            else if (!entryValues[i].equals(s))
                i--;
            else
                return i;
        while (true);
    }

    public final void setValue(String s) {
        value = s;
        // Saved whether or not it matches; without a match the summary is left unchanged.
        persistString(s);
        int i = indexOfValue(value);
        if (i >= 0)
            setSummary(entries[i]);
    }

    @Override
    public final void onBindView(View paramView) {
        super.onBindView(paramView);
        boundView = paramView;
        if (paramView != null) {
            ImageView localImageView = new ImageView(this.getContext());
            int iconW = this.getContext().getResources().getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width);
            ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(iconW, iconW);
            LinearLayout localLinearLayout = (LinearLayout) boundView.findViewById(android.R.id.widget_frame);
            if (localLinearLayout != null) {
                localLinearLayout.setVisibility(View.VISIBLE);
                int paddingLeft = localLinearLayout.getPaddingLeft();
                int paddingTop = localLinearLayout.getPaddingTop();
                int paddingRight = 0;
                int paddingBottom = localLinearLayout.getPaddingBottom();
                localLinearLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                // Removing earlier children keeps a rebound row from gaining a second preview.
                int initSize = localLinearLayout.getChildCount();
                if (initSize > 0) {
                    localLinearLayout.removeViews(0, initSize);
                }
                localLinearLayout.addView(localImageView, localLayoutParams);
                localLinearLayout.setMinimumWidth(0);
                // Reads the stored preference rather than the value field, so the preview shows
                // what is persisted; an index outside icons leaves the image empty.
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
        // A negative close or no checked position leaves the value alone; callChangeListener may
        // also reject it.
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
            clickedIndex = indexOfValue(value);
            builder.setSingleChoiceItems(new ListItemAdapter(this, 5), clickedIndex, new IconListClickListener2(this, 1));
            // Null drops the OK button from the stock dialog.
            builder.setPositiveButton(null, null);
            return;
        }
        ApiCompat2.throwIllegalState("ListPreference requires an entries array and an entryValues array.");
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // The class must match exactly: a subclass or a foreign state goes to the base class
        // untouched.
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
        // With persistence on, the value comes back from storage, so no extra state is saved.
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
            MultiViewAdapter2 adapter = new MultiViewAdapter2(this, builder);
            // Set before show, so dismissing the dialog reaches this preference's dismiss
            // handling.
            builder.setOnDismissListener(this);

            int textColor, backColor;
            if (TextUtils.equals("dark", LauncherPrefs.getColorMode(getContext()))) {
                backColor = Color.parseColor("#222222");
                textColor = Color.parseColor("#E6E6E6");
            } else {
                backColor = Color.parseColor("#e1e1e1");
                textColor = Color.parseColor("#212121");
            }
            builder.setTitle(getDialogTitle())
                    .setMessage(getDialogMessage())
                    .setAdapter(adapter, new IconListClickListener2(this, 0))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return;
        }
        // Reached when entries or entryValues is missing from the attributes.
        ApiCompat2.throwIllegalState("ListPreference requires an entries array and an entryValues array.");
    }

    public IconListPreference2(Context context) {
        this(context, null);
    }

    public static class SavedState extends Preference.BaseSavedState {

        /**
         * CREATOR is the factory that the Parcelable contract requires for rebuilding this state
         * when the parcel is read.
         */
        public static final Parcelable.Creator<IconListPreference2.SavedState> CREATOR = new IconListSavedState2Creator();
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
