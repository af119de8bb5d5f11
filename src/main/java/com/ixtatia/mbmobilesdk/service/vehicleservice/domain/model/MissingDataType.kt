/*
 * Defines the kinds of missing data and lets each constant pass through a Parcel as its name
 * string. writeToParcel writes that name, and the CREATOR turns it back into a constant with
 * valueOf.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class MissingDataType : Parcelable {
    EMAIL,
    MOBILE_PHONE,
    COMMUNICATION_PREFERENCE,
    SERVICE_DEALER,
    CHARGING_CONTRACT,
    IN_APP_CHARGING_CONTRACT,
    VODAFONE_CONTRACT,
    TELEKOM_CONTRACT,
    ADAS_VIDEO,
    ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL,
    ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL,
    ADAS_PARKING_TUTORIAL,
    CONNECT_TOU_GENERAL,
    CONNECT_TOU_GOOGLE,
    CONNECT_TOU_ON_DEMAND_FEATURE,
    ACCOUNT_VERIFIED,
    HANDOVER_DATE,
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is written, so the order of the constants has no effect on what is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissingDataType> = object : Parcelable.Creator<MissingDataType> {
            override fun createFromParcel(parcel: Parcel): MissingDataType {
                // If the string read is null, the non-null assertion throws NullPointerException.
                // If it matches no constant name, valueOf throws IllegalArgumentException.
                return MissingDataType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<out MissingDataType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
