/*
 * Holds a nullable easy entry/exit choice with its allowed values, and lets Android pass it
 * through a Parcel by writing and reading the fields in the same fixed order.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType

data class EasyEntryExitSetting(
        var value: EasyEntryExitType?,
        val acceptedValues: List<EasyEntryExitType>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 flag comes before the value, so the reader knows whether a name string follows.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(value!!.name)
        }
        // The count goes first, then each enum name, because createFromParcel reads the count
        // before looping.
        dest.writeInt(acceptedValues.size)
        acceptedValues.forEach { dest.writeString(it.name) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EasyEntryExitSetting> = object : Parcelable.Creator<EasyEntryExitSetting> {
            override fun createFromParcel(source: Parcel) = EasyEntryExitSetting(
                    if (source.readInt() == 0) null else EasyEntryExitType.valueOf(source.readString()!!),
                    (0 until source.readInt()).map {
                        // valueOf throws if a name matches no constant.
                        EasyEntryExitType.valueOf(source.readString()!!)
                    }
            )

            override fun newArray(size: Int): Array<EasyEntryExitSetting?> = arrayOfNulls(size)
        }
    }
}
