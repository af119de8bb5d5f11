/*
 * Holds a send-to-car destination as a Parcelable value so it can travel between Android
 * components, and converts it into the SDK wrapper's SendToCarWaypoint. Instances come from a
 * SharedLocation or a RouteWaypoint through the companion factories. They are written by
 * writeToParcel and rebuilt by CREATOR, and the two must read and write fields in exactly the same
 * order.
 */
package com.ixtatia.ris.enterprise.mymap.features.sendtocar.model

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint

/**
 * Only the coordinates are required; every address part defaults to null, and each factory fills a
 * different subset.
 */
data class ShareableSendToCarWaypoint(
        val latitude: Double,
        val longitude: Double,
        val title: String? = null,
        val addressText: String? = null,
        val country: String? = null,
        val state: String? = null,
        val city: String? = null,
        val district: String? = null,
        val postalCode: String? = null,
        val street: String? = null,
        val houseNumber: String? = null,
        val subdivision: String? = null,
        val phoneNumber: String? = null,
        val countryCode: String? = null,
) : Parcelable {

    /**
     * state is passed as both province and state; addressText and countryCode are not passed on,
     * so they are lost in this conversion.
     */
    fun convertToSendToCarWaypoint(): SendToCarWaypoint =
            SendToCarWaypoint(
                    latitude = latitude,
                    longitude = longitude,
                    title = title,
                    country = country,
                    province = state,
                    state = state,
                    city = city,
                    district = district,
                    postalCode = postalCode,
                    street = street,
                    houseNumber = houseNumber,
                    subdivision = subdivision,
                    phoneNumber = phoneNumber
            )

    /**
     * 0 means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes two doubles, then twelve nullable strings in declaration order. createFromParcel
     * reads them back in the same sequence, so adding, removing or reordering a field must change
     * both places together, or values shift into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(title)
            writeString(addressText)
            writeString(country)
            writeString(state)
            writeString(city)
            writeString(district)
            writeString(postalCode)
            writeString(street)
            writeString(houseNumber)
            writeString(subdivision)
            writeString(phoneNumber)
            writeString(countryCode)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareableSendToCarWaypoint> {

            // readString can return null, and every string property is nullable, so nulls written
            // earlier come back as null.
            override fun createFromParcel(parcel: Parcel): ShareableSendToCarWaypoint {
                return with(parcel) {
                    ShareableSendToCarWaypoint(
                            latitude = readDouble(),
                            longitude = readDouble(),
                            title = readString(),
                            addressText = readString(),
                            country = readString(),
                            state = readString(),
                            city = readString(),
                            district = readString(),
                            postalCode = readString(),
                            street = readString(),
                            houseNumber = readString(),
                            subdivision = readString(),
                            phoneNumber = readString(),
                            countryCode = readString()
                    )
                }
            }

            // Required by Parcelable.Creator for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<ShareableSendToCarWaypoint?> = arrayOfNulls(size)

        }

        /**
         * Copies the coordinates, street, house number, postal code, city and country, and uses
         * poiName as the title; all other fields stay null.
         */
        fun fromSharedLocation(sharedLocation: SharedLocation): ShareableSendToCarWaypoint =
                ShareableSendToCarWaypoint(
                        latitude = sharedLocation.latitude,
                        longitude = sharedLocation.longitude,
                        street = sharedLocation.street,
                        houseNumber = sharedLocation.houseNumber,
                        postalCode = sharedLocation.postalCode,
                        city = sharedLocation.city,
                        country = sharedLocation.country,
                        title = sharedLocation.poiName
                )

        /**
         * Keeps only the coordinate, the title and the address as free text in addressText,
         * leaving the structured parts null. Because convertToSendToCarWaypoint drops addressText,
         * a waypoint made here reaches the SDK with just coordinates and title.
         */
        fun fromRouteWaypoint(routeWaypoint: RouteWaypoint): ShareableSendToCarWaypoint =
                ShareableSendToCarWaypoint(
                        latitude = routeWaypoint.coordinate.latitude,
                        longitude = routeWaypoint.coordinate.longitude,
                        addressText = routeWaypoint.address,
                        title = routeWaypoint.title
                )
    }

}
