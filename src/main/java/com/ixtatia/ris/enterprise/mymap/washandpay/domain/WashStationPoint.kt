/*
 * Holds one wash station with its offers and opening hours, and implements Parcelable by hand so
 * it can be passed between Android components. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order. Changing one without the other shifts every later
 * field.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import java.io.Serializable

data class WashStationPoint(
    val id: String? = null,
    val title: String? = null,
    val address: WashingAddress? = null,
    val coordinates: GeoCoordinate = GeoCoordinate(0.0, 0.0),
    val isOffline: Boolean = false,
    val openingHours: List<OpeningHours> = emptyList(),
    val offers: List<WashingOffer> = emptyList(),
    ) : Parcelable {

    /**
     * Offers without a price are sorted after all priced ones, so one is returned only when no
     * offer has a price.
     */
    fun getCheapestOffer(): WashingOffer? =
        offers.sortedWith(compareBy(nullsLast()) { it.amount }).firstOrNull()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // A 1 or 0 marker comes before the address, so the reader knows whether address data
        // follows.
        address?.let {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Coordinates are written as a Serializable object and read back by a cast to
        // GeoCoordinate.
        parcel.writeSerializable(coordinates as Serializable)
        parcel.writeInt(if (isOffline) 1 else 0)
        // Each list is written as its count followed by that many items, which createFromParcel
        // reads back with repeat.
        parcel.writeInt(openingHours.size)
        openingHours.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(offers.size)
        offers.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is required by Parcelable. It rebuilds the point with positional arguments
     * in constructor order, matching the write order.
     */
    companion object CREATOR : Parcelable.Creator<WashStationPoint> {
        override fun createFromParcel(parcel: Parcel): WashStationPoint {
            return WashStationPoint(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else WashingAddress.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as GeoCoordinate,
                parcel.readInt() != 0,
                mutableListOf<OpeningHours>().apply {
                    repeat(parcel.readInt()) {
                        add(OpeningHours.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<WashingOffer>().apply {
                    repeat(parcel.readInt()) {
                        add(WashingOffer.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<WashStationPoint?> {
            return arrayOfNulls(size)
        }
    }
}
