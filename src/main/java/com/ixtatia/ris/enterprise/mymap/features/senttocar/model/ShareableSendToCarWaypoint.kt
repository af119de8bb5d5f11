/*
 * Holds a send-to-car destination as a Parcelable value so it can be passed between Android
 * components, and converts it to and from the SDK's SendToCarWaypoint and from a SharedLocation. A
 * parcel holds two doubles followed by ten nullable strings in constructor order, and CREATOR
 * reads them back in that same order, so the two must change together. Both factory methods fill
 * only the coordinate and street-level fields.
 */
package com.ixtatia.ris.enterprise.mymap.features.senttocar.model

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarWaypoint

data class ShareableSendToCarWaypoint(val latitude: Double, val longitude: Double,
        val title: String? = null,
        val country: String? = null,
        val state: String? = null,
        val city: String? = null,
        val district: String? = null,
        val postalCode: String? = null,
        val street: String? = null,
        val houseNumber: String? = null,
        val subdivision: String? = null,
        val phoneNumber: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareableSendToCarWaypoint> {
            override fun createFromParcel(parcel: Parcel): ShareableSendToCarWaypoint {
                // Reads the two coordinates and then the ten strings by position, matching the
                // write order in writeToParcel; a new field needs its read at the same position.
                return ShareableSendToCarWaypoint(parcel.readDouble(), parcel.readDouble(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ShareableSendToCarWaypoint?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps by position: poiName becomes title, state and district are passed as null, and
         * subdivision and phoneNumber take their null defaults.
         */
        fun fillBySharedLocation(sl: SharedLocation) : ShareableSendToCarWaypoint {
            return ShareableSendToCarWaypoint(sl.latitude, sl.longitude,
                    sl.poiName, sl.country, null, sl.city, null,
                    sl.postalCode, sl.street, sl.houseNumber)
        }

        /**
         * Copies the same subset as fillBySharedLocation, so the result always has null state,
         * district, subdivision and phoneNumber.
         */
        fun fillBySendToCarWaypoint(sl: SendToCarWaypoint) : ShareableSendToCarWaypoint {
            return ShareableSendToCarWaypoint(sl.latitude, sl.longitude,
                    sl.title, sl.country, null, sl.city, null,
                    sl.postalCode, sl.street, sl.houseNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as they are, and readString gives null back for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(title)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(postalCode)
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(subdivision)
        parcel.writeString(phoneNumber)
    }

    fun convertToSendToCarWaypoint(): SendToCarWaypoint
    {
        return SendToCarWaypoint(latitude, longitude, title, country, state, city, district, postalCode, street, houseNumber, subdivision, phoneNumber)
    }
}
