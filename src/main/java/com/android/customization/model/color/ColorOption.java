package com.android.customization.model.color;

import android.content.Context;
import android.view.View;

import com.r.launcher.cool.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.ColorPreviewInfo;
import unnamed.ColorStyle;
import unnamed.OptionState;
import unnamed.ThemeColorManager;

/**
 * One choice of the colour picker: the colour overlays it applies by category, the style its
 * scheme is built with, and how its tile looks. Applied options are stored by ThemeColorManager
 * as the JSON of getJsonPackages.
 */
public abstract class ColorOption {
    public static final String TIMESTAMP_FIELD = "_applied_timestamp";

    /** The swatch views of a colour tile (layout color_option), in order. */
    public final int[] mPreviewColorIds = {
            R.id.color_preview_0, R.id.color_preview_1, R.id.color_preview_2, R.id.color_preview_3};

    protected final String mTitle;
    protected final Map<String, String> mPackagesByCategory;
    protected final boolean mIsDefault;
    protected final ColorStyle mStyle;
    protected final int mIndex;

    protected ColorOption(String title, Map<String, String> overlayPackages, boolean isDefault,
            ColorStyle style, int index) {
        mTitle = title;
        mPackagesByCategory = overlayPackages != null ? overlayPackages : new HashMap<>();
        mIsDefault = isDefault;
        mStyle = style;
        mIndex = index;
    }

    public String getTitle() {
        return mTitle;
    }

    public Map<String, String> getPackages() {
        return mPackagesByCategory;
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public ColorStyle getStyle() {
        return mStyle;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * The stored form: each overlay package under its category, the style and the source, and,
     * when asked, the time it was applied.
     */
    public JSONObject getJsonPackages(boolean insertTimestamp) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : mPackagesByCategory.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        json.put(ThemeColorManager.STYLE_FIELD, mStyle.toString());
        json.put(ThemeColorManager.SOURCE_FIELD, getSource());
        if (insertTimestamp) {
            json.put(TIMESTAMP_FIELD, System.currentTimeMillis());
        }
        return json;
    }

    /** Whether the colours in use are this option's: same source, style and packages. */
    public boolean isActive(OptionState manager) {
        ThemeColorManager colorManager = (ThemeColorManager) manager;
        for (ThemeColorManager.Entry entry : colorManager.entries) {
            String style = entry.style == null || entry.style.isEmpty() ? ColorStyle.TONAL_SPOT.toString() : entry.style;
            boolean sameSource = entry.source == null || entry.source.isEmpty() || Objects.equals(entry.source, getSource());
            if (sameSource && style.equals(mStyle.toString())) {
                boolean samePackages = true;
                for (Map.Entry<String, String> p : mPackagesByCategory.entrySet()) {
                    if (!Objects.equals(p.getValue(), entry.colors.get(p.getKey()))) {
                        samePackages = false;
                        break;
                    }
                }
                if (samePackages) {
                    return true;
                }
            }
        }
        return false;
    }

    public CharSequence getContentDescription(Context context) {
        return mTitle != null && !mTitle.isEmpty() ? mTitle : context.getString(R.string.color_option_description, mIndex);
    }

    public abstract void bindThumbnailTile(View view);

    public abstract int getLayoutResId();

    public abstract ColorPreviewInfo getPreviewInfo();

    public abstract String getSource();

    /** The light and dark schemes of an option built from a seed colour; null for the others. */
    public unnamed.ColorScheme mLightColorScheme;
    public unnamed.ColorScheme mDarkColorScheme;
}
