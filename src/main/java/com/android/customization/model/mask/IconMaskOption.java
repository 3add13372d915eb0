package com.android.customization.model.mask;

import androidx.annotation.Keep;

/**
 * One icon-back mask shape of the picker: its title, its picture (a drawable of this app) and
 * the name it is saved under ("none" for no mask), with the scale and offset the user set.
 */
@Keep
public class IconMaskOption {
    public String title;
    public int drawableId;
    public String iconMaskName;
    public float scale = 1f;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String title, int drawableId, String iconMaskName) {
        this.title = title;
        this.drawableId = drawableId;
        this.iconMaskName = iconMaskName;
    }
}
