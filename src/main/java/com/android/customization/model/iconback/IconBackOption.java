package com.android.customization.model.iconback;

import androidx.annotation.Keep;

import com.android.customization.model.decorator.IconMarkBean;

import java.util.Objects;

/**
 * One icon back (the plate drawn behind every icon): its name, its pictures and mask, the chosen
 * variant ([index]; outside the pictures, a random one each time), how much of the plate the mask
 * keeps ([maskScale]) and the mask's offset as fractions of half the icon width.
 */
@Keep
public class IconBackOption {
    public String backTitle;
    public IconMarkBean iconMarkBean;
    public int index = -1;
    public float maskScale = 1f;
    public float offsetX;
    public float offsetY;
    public boolean primeTag;

    public IconBackOption(String backTitle) {
        this(backTitle, new IconMarkBean());
    }

    public IconBackOption(String backTitle, IconMarkBean iconMarkBean) {
        this.backTitle = backTitle;
        this.iconMarkBean = iconMarkBean;
    }

    public IconBackOption(IconBackOption other) {
        this(other.backTitle, other.iconMarkBean);
        index = other.index;
        maskScale = other.maskScale;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        primeTag = other.primeTag;
    }

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }

    public boolean getPrimeTag() {
        return primeTag;
    }

    /** The same back and variant. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IconBackOption)) return false;
        IconBackOption that = (IconBackOption) o;
        return index == that.index && Objects.equals(backTitle, that.backTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backTitle, index);
    }
}
