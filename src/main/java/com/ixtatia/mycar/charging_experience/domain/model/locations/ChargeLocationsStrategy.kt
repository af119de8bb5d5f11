/*
 * Holds one charging strategy's active flag, Strategies value and settings, and converts them to
 * and from an Android Parcel. writeToParcel writes the flag, the enum name, a settings count and
 * then each setting, and createFromParcel must read them back in exactly that order.
 */
package com.ixtatia.mycar.charging_experience.domain.model.locations

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.Strategies

data class ChargeLocationsStrategy(
    val isActive: Boolean,
    val name: Strategies,
    val settings: List<ChargeLocationsStrategySetting>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(name.name)

        // The count tells the reader how many settings follow.
        dest.writeInt(settings.size)
        settings.forEach { setting ->
            setting.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargeLocationsStrategy> {
        override fun createFromParcel(parcel: Parcel): ChargeLocationsStrategy {
            val isActiveValue = parcel.readInt() != 0
            // valueOf throws if the stored name matches no Strategies constant, and !! throws on a
            // null string.
            val nameValue = Strategies.valueOf(parcel.readString()!!)

            val settingsCount = parcel.readInt()
            val settingsValue = mutableListOf<ChargeLocationsStrategySetting>()

            repeat(settingsCount) {
                val s = ChargeLocationsStrategySetting.CREATOR.createFromParcel(parcel)
                settingsValue.add(s)
            }

            return ChargeLocationsStrategy(
                isActive = isActiveValue,
                name = nameValue,
                settings = settingsValue
            )
        }

        override fun newArray(size: Int): Array<ChargeLocationsStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
