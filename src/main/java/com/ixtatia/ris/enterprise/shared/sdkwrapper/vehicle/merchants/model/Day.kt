/*
 * Holds one day's opening status and its list of periods, converts them to the SDK's domain Day,
 * and writes or reads them as a Parcel. Each nullable field is preceded in the parcel by a 0/1
 * presence flag, and the periods are stored inline after a size count.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningStatus

data class Day (
    val openingStatus: OpeningStatus?,
    val periods: List<Period>?
) : Parcelable {
    /**
     * Passes the status through unchanged and maps each period, so a null list stays null rather
     * than becoming empty.
     */
    internal fun mapDay():com.ixtatia.mbmobilesdk.service.merchants.domain.model.Day{
        return com.ixtatia.mbmobilesdk.service.merchants.domain.model.Day(
            openingStatus, periods?.map { it.mapPeriod() })
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 means null; a flag of 1 is followed by the enum constant's name.
        if(openingStatus== null ){
            dest.writeInt(0)}
        else {
                dest.writeInt(1)
                dest.writeString(openingStatus.name)
        }
        if(periods== null){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            // Size prefix followed by each period written inline
            dest.writeInt(periods.size)
            // A day with a status and two periods writes 1, name, 1, 2, and then the from and
            // until strings of each period.
            for (period in periods) {
                period.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Day> {
        override fun createFromParcel(parcel: Parcel): Day {
            // valueOf throws if the stored name is not an OpeningStatus constant.
            val openingStatus = if (parcel.readInt() == 0) null else OpeningStatus.valueOf(parcel.readString()!!)
            var periods: ArrayList<Period>? = null
            // These reads must follow exactly the order that writeToParcel used.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Period>(size)
                for (i in 0 until size) {
                    list.add(Period.CREATOR.createFromParcel(parcel))
                }
                periods = list
            }
            return Day(openingStatus, periods)
        }

        override fun newArray(size: Int): Array<Day?> {
         return arrayOfNulls(size)
        }
    }
}
