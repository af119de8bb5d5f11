/*
 * ServiceLicenseInformation parcels four fields: the purchase action by name, the store URL, the
 * expiry date as epoch milliseconds, and the expires-soon flag as a tri-state int. CREATOR reads
 * all four back in the same order.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/** The license of a paid service: how to buy it and when it ends. */
data class ServiceLicenseInformation(
    val purchaseAction: PurchaseAction? = null,
    val storeUrl: String? = null,
    val expiryDate: Date? = null,
    val expiresSoon: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(purchaseAction?.name)
        dest.writeString(storeUrl)
        // A null date is written as NO_DATE, since a long slot cannot hold null.
        dest.writeLong(expiryDate?.time ?: NO_DATE)
        // -1 for null, 1 for true, 0 for false; on reading, any other value becomes true.
        dest.writeInt(
            when (expiresSoon) {
                null -> -1
                true -> 1
                false -> 0
            }
        )
    }

    companion object {
        /**
         * Sentinel for a missing expiry date that reads back as null, so a Date at exactly this
         * millisecond would also come back null.
         */
        private const val NO_DATE = Long.MIN_VALUE

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceLicenseInformation> = object : Parcelable.Creator<ServiceLicenseInformation> {
            override fun createFromParcel(parcel: Parcel): ServiceLicenseInformation = ServiceLicenseInformation(
                parcel.readString()?.let { PurchaseAction.valueOf(it) },
                parcel.readString(),
                parcel.readLong().takeIf { it != NO_DATE }?.let { Date(it) },
                when (parcel.readInt()) {
                    -1 -> null
                    0 -> false
                    else -> true
                }
            )

            override fun newArray(size: Int): Array<ServiceLicenseInformation?> = arrayOfNulls(size)
        }
    }
}
