package com.android.customization.model.decorator;

import androidx.annotation.Keep;

import java.util.Objects;

/**
 * One icon decoration (a badge drawn over a corner of every icon): its name, its pictures, which
 * variant is used ([index]; outside the pictures, a random one each time), its scale and its
 * offset as fractions of half the icon width.
 */
@Keep
public class IconDecOption {
    public String decTitle;
    public IconMarkBean iconMarkBean;
    public int index = -1;
    public float decScale = 1f;
    public float offsetX;
    public float offsetY;
    public boolean primeTag;

    public IconDecOption(String decTitle, IconMarkBean iconMarkBean) {
        this.decTitle = decTitle;
        this.iconMarkBean = iconMarkBean;
    }

    public IconDecOption(IconDecOption other) {
        this(other.decTitle, other.iconMarkBean);
        index = other.index;
        decScale = other.decScale;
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

    /** The same decoration and variant. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IconDecOption)) return false;
        IconDecOption that = (IconDecOption) o;
        return index == that.index && Objects.equals(decTitle, that.decTitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(decTitle, index);
    }
}
