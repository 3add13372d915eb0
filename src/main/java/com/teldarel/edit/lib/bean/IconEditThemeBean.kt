/*
 * Carries theme metadata (icon names, download and preview URLs, name and two titles) across a
 * Parcel. The Parcel constructor reads the fields in the order writeToParcel writes them, and the
 * CREATOR companion rebuilds instances from that data.
 */
package com.teldarel.edit.lib.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class IconEditThemeBean() : Parcelable {
    var icon: Array<String>? = null
    var download_url: String? = null

    var name: String? = null
    var preview_url: String? = null
    var title: String? = null
    var title_cn: String? = null

    /**
     * The reads must match the write order exactly; reordering either side would put values into
     * the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        icon = parcel.createStringArray()
        download_url = parcel.readString()
        name = parcel.readString()
        preview_url = parcel.readString()
        title = parcel.readString()
        title_cn = parcel.readString()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringArray(icon)
        parcel.writeString(download_url)
        parcel.writeString(name)
        parcel.writeString(preview_url)
        parcel.writeString(title)
        parcel.writeString(title_cn)
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<IconEditThemeBean> {
        override fun createFromParcel(parcel: Parcel): IconEditThemeBean {
            return IconEditThemeBean(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<IconEditThemeBean?> {
            return arrayOfNulls(size)
        }
    }
}
