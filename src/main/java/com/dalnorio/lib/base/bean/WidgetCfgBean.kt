/*
 * Holds one widget configuration as a mutable, Parcelable bean whose identity is its category and
 * type. The secondary constructor and writeToParcel are a pair that must read and write the fields
 * in the same order and encoding. CREATOR rebuilds beans through that constructor.
 */
package com.dalnorio.lib.base.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class WidgetCfgBean() : Parcelable {
    var version: Int = 1
    var compat_version: Int = 0
    var type: String? = ""
    open var preview_name: String? = ""
    open var preview: String? = null
    var res_url: String? = null
    var name: String? = null
    var category: String? = ""
    var span: String? = ""
    var prime : Boolean = false
    var is_new : Boolean = false
    var is_recommend : Boolean = false

    /**
     * Reads fields in the same order writeToParcel writes them. A field added to one side must be
     * added to the other at the same position, or every later read shifts.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        preview = parcel.readString()
        preview_name = parcel.readString()
        res_url = parcel.readString()
        version = parcel.readInt()
        // Each Boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        prime = parcel.readByte() != 0.toByte()
        is_new = parcel.readByte() != 0.toByte()
        is_recommend = parcel.readByte() != 0.toByte()
        span = parcel.readString()
        type = parcel.readString()
        category = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(preview)
        parcel.writeString(preview_name)
        parcel.writeString(res_url)
        parcel.writeInt(version)
        parcel.writeByte(if (prime) 1 else 0)
        parcel.writeByte(if (is_new) 1 else 0)
        parcel.writeByte(if (is_recommend) 1 else 0)
        parcel.writeString(span)
        parcel.writeString(type)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetCfgBean> {
        override fun createFromParcel(parcel: Parcel): WidgetCfgBean {
            return WidgetCfgBean(parcel)
        }

        override fun newArray(size: Int): Array<WidgetCfgBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two beans are equal when category and type match, whatever their names or versions. For any
     * other kind of object it falls back to reference equality, which is false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is WidgetCfgBean)
            return other.category == this.category && other.type == this.type
        return super.equals(other)
    }

    /**
     * Combines the same two fields that equals compares, so equal beans hash alike; a null counts
     * as 0, so with both fields null the hash is 0.
     */
    override fun hashCode(): Int {
        return 31 * (category?.hashCode() ?: 0) + (type?.hashCode() ?: 0)
    }

}
