package com.android.wallpaper.util

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import unnamed.MultiParcelCreator

/**
 * A wallpaper's colours as the colour picker keeps them (the parcel form of WallpaperColors): its
 * main colours, most prominent first, the population of every colour found in it, and its hints.
 */
class WallpaperColorWrap(
    @JvmField val mainColors: List<Color>,
    @JvmField val allColors: Map<Int, Int>,
    @JvmField val colorHints: Int
) : Parcelable {

    /** Reads what [writeToParcel] wrote. */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Color.valueOf(parcel.readInt()) },
        LinkedHashMap<Int, Int>().also { map -> repeat(parcel.readInt()) { map[parcel.readInt()] = parcel.readInt() } },
        parcel.readInt()
    )

    /** The main colours as ARGB ints. */
    val mainColorInts: List<Int> get() = mainColors.map { it.toArgb() }
    val colors: List<Color> get() = mainColors
    val primaryColor: Int get() = mainColorInts.getOrElse(0) { 0 }
    val secondaryColor: Int get() = mainColorInts.getOrElse(1) { 0 }
    val tertiaryColor: Int get() = mainColorInts.getOrElse(2) { 0 }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mainColors.size)
        mainColors.forEach { dest.writeInt(it.toArgb()) }
        dest.writeInt(allColors.size)
        allColors.forEach { (color, population) -> dest.writeInt(color); dest.writeInt(population) }
        dest.writeInt(colorHints)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallpaperColorWrap> = MultiParcelCreator(16) as Parcelable.Creator<WallpaperColorWrap>

        /** The wallpaper colours the picker last read; null until then. */
        @JvmField
        var cachedColor: WallpaperColorWrap? = null

        val instance: WallpaperColorWrap? get() = cachedColor
    }
}
