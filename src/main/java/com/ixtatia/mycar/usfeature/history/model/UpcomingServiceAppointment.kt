/*
 * Parcels a service appointment as its id, optional merchant, date-time and list of upcoming
 * services, and the creator reads them back in that exact order. The merchant goes through the
 * generic Parcelable path, the date-time as a Serializable, and the services as a count followed
 * by each service's own fields.
 */
package com.ixtatia.mycar.usfeature.history.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import java.time.OffsetDateTime

data class UpcomingServiceAppointment(
    val id: String,
    val merchant: Merchant?,
    val dateTime: OffsetDateTime,
    val upcomingServices: List<UpcomingService>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(merchant, flags)
        dest.writeSerializable(dateTime)
        // The count comes first so the creator can size the list and knows how many services to
        // read; for 2 services it writes 2 and then two UpcomingService records.
        dest.writeInt(upcomingServices.size)
        upcomingServices.forEach { service: UpcomingService ->
            service.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpcomingServiceAppointment> = Creator()
    }

    class Creator : Parcelable.Creator<UpcomingServiceAppointment> {
        override fun createFromParcel(parcel: Parcel): UpcomingServiceAppointment {
            return UpcomingServiceAppointment(
                parcel.readString()!!,
                parcel.readParcelable(UpcomingServiceAppointment::class.java.classLoader),
                parcel.readSerializable() as OffsetDateTime,
                parcel.readInt().let { count ->
                    ArrayList<UpcomingService>(count).apply {
                        for (index in 0 until count) {
                            add(UpcomingService.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UpcomingServiceAppointment?> {
            return arrayOfNulls(size)
        }
    }
}
