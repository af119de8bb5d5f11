/*
 * Carries a temperature zone entry through a Parcel as the zone type's constant name followed by
 * the temperature as a double. CREATOR reads both back in that order to rebuild the item.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.rcp.logic.model.TemperatureZoneType

/**
 * The item class which describe a temperature zone info
 *
 */
data class TemperatureZoneItem(
    val type: TemperatureZoneType,
    var temperature: Double
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeDouble(temperature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TemperatureZoneItem> {
            override fun createFromParcel(parcel: Parcel): TemperatureZoneItem {
                // The name is read first and must match a TemperatureZoneType constant, else
                // valueOf throws. The double read next restores the temperature exactly.
                return TemperatureZoneItem(TemperatureZoneType.valueOf(parcel.readString()!!), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<TemperatureZoneItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
