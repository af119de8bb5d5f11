/*
 * Carries a panel heating entry through a Parcel as the type's constant name followed by the
 * enabled flag as an int, and CREATOR rebuilds it by reading both back in that order.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType

/**
 * The item class which describe a panel heating data
 *
 */
data class PanelHeatingItem(
    val type: PanelHeatingType,
    var enabled: Boolean
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        // Writes 1 for true and 0 for false; reading counts any nonzero int as true.
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PanelHeatingItem> {
            override fun createFromParcel(parcel: Parcel): PanelHeatingItem {
                // A name that matches no PanelHeatingType constant makes valueOf throw.
                return PanelHeatingItem(PanelHeatingType.valueOf(parcel.readString()!!), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PanelHeatingItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
