/*
 * Holds a period's from and until strings, either of which may be null, maps them to the SDK's
 * domain Period, and writes them as two consecutive strings in a Parcel.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model

import android.os.Parcel
import android.os.Parcelable

data class Period(
    val from: String?,
    val until: String?
): Parcelable {
    internal fun mapPeriod():com.ixtatia.mbmobilesdk.service.merchants.domain.model.Period{
        return com.ixtatia.mbmobilesdk.service.merchants.domain.model.Period(from, until)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Day writes periods inline through this method and reads them back with CREATOR, so this
     * order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from)
        dest.writeString(until)
    }

     companion object CREATOR : Parcelable.Creator<Period> {
        override fun createFromParcel(parcel: Parcel): Period {
            val from = parcel.readString()
            val until = parcel.readString()
            return Period(from,until)
        }

        override fun newArray(size: Int): Array<Period?> {
        return arrayOfNulls(size)
        }
    }
}
