/*
 * Holds a merchant's contact channels, converts them to the SDK's model field by field, and
 * parcels them as eight nullable strings with no header.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model

import android.os.Parcel
import android.os.Parcelable

/**
 * How a merchant is reached; each may be null.
 */
data class Communication(
    val fax: String?,
    val email: String?,
    val website: String?,
    val facebook: String?,
    val mobile: String?,
    val googlePlus: String?,
    val twitter: String?,
    val phone: String?
) : Parcelable {
    internal fun mapCommunication(): com.ixtatia.mbmobilesdk.service.merchants.domain.model.Communication =
        com.ixtatia.mbmobilesdk.service.merchants.domain.model.Communication(
            fax, email, website, facebook, mobile, googlePlus, twitter, phone
        )

    override fun describeContents(): Int = 0

    /**
     * Order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString takes null and readString returns it, so an absent channel comes back as
        // null rather than as an empty string.
        listOf(fax, email, website, facebook, mobile, googlePlus, twitter, phone).forEach { dest.writeString(it) }
    }

    companion object CREATOR : Parcelable.Creator<Communication> {
        /**
         * Reads by position, so the first string becomes fax and the eighth becomes phone,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): Communication = Communication(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<Communication?> = arrayOfNulls(size)
    }
}
