/*
 * Holds one charging station's EVSEs, accepted authentication and payment types, opening hours and
 * availability statistics, and can be passed between Android components as a Parcelable.
 * Availability counts come from filtering the EVSE list with ChargingEvseData predicates. When
 * every matching EVSE reports unknown, they return ALL_EVSES_UNKNOWN instead of a count.
 * writeToParcel and CREATOR must handle the fields in the same order, with each list preceded by
 * its size.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import android.os.Parcel
import android.os.Parcelable

/**
 * This class contains the charging station data
 */
@Suppress("TooManyFunctions")
data class ChargingStationData(
    val id: String,
    val name: String?,
    val evses: List<ChargingEvseData>,
    val authenticationTypes: List<ChargingStationAuthenticationType>,
    val paymentTypes: List<ChargingStationPaymentType>,
    val is24HOpen: Boolean,
    val statistics: List<StationAvailabilityStatistic>,
    val openingTimes: List<ChargingStationOpeningTimeData>
) : Parcelable {

    companion object {
        /**
         * Negative so it cannot be mistaken for a real count, which is always zero or more.
         */
        const val ALL_EVSES_UNKNOWN = -1

        @JvmField
        val CREATOR: Parcelable.Creator<ChargingStationData> = object : Parcelable.Creator<ChargingStationData> {
            // Reads fields in exactly the order writeToParcel writes them; any mismatch would
            // shift every later read. Each list is rebuilt by reading its size and then that many
            // elements.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                ChargingStationData(
                    id = readString()!!,
                    name = readString(),
                    evses = ArrayList<ChargingEvseData>().apply {
                        repeat(readInt()) {
                            // EVSEs are written with writeSerializable, so the cast fails with
                            // ClassCastException if the stream holds another type.
                            add(readSerializable() as ChargingEvseData)
                        }
                    },
                    authenticationTypes = ArrayList<ChargingStationAuthenticationType>().apply {
                        repeat(readInt()) {
                            // Enums are stored by constant name; valueOf throws if the name is not
                            // a constant of the enum, and !! throws on a null string.
                            add(ChargingStationAuthenticationType.valueOf(readString()!!))
                        }
                    },
                    paymentTypes = ArrayList<ChargingStationPaymentType>().apply {
                        repeat(readInt()) {
                            add(ChargingStationPaymentType.valueOf(readString()!!))
                        }
                    },
                    is24HOpen = readInt() != 0,
                    statistics = ArrayList<StationAvailabilityStatistic>().apply {
                        repeat(readInt()) {
                            // Nested parcelables read from the same parcel, continuing where the
                            // previous field ended.
                            add(StationAvailabilityStatistic.CREATOR.createFromParcel(this@run))
                        }
                    },
                    openingTimes = ArrayList<ChargingStationOpeningTimeData>().apply {
                        repeat(readInt()) {
                            add(ChargingStationOpeningTimeData.CREATOR.createFromParcel(this@run))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ChargingStationData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Example: three AC single-phase EVSEs, one available and two not, gives 1; if all three are
     * unknown, it gives -1.
     */
    fun getAmountOfAvailableAcEvses(): Int {
        return if (areAllAcEvsesUnknown()) {
            ALL_EVSES_UNKNOWN
        } else {
            getAllAc1PhaseEvses().filter { it.isAvailable() }.size
        }
    }

    fun getAmountOfAvailableDcEvses(): Int {
        return if (areAllDcEvsesUnknown()) {
            ALL_EVSES_UNKNOWN
        } else {
            getAllDcEvses().filter { it.isAvailable() }.size
        }
    }

    /**
     * Counts the same single-phase subset used for availability, so the total and the available
     * count describe the same EVSEs.
     */
    fun getTotalOfAcEvses(): Int {
        return getAllAc1PhaseEvses().size
    }

    fun getTotalOfDcEvses(): Int {
        return getAllDcEvses().size
    }

    fun getAllAc1PhaseEvses(): List<ChargingEvseData> {
        return evses.filter { it.isAc1PhaseAvailable() }
    }

    fun getAllDcEvses(): List<ChargingEvseData> {
        return evses.filter { it.isDcAvailable() }
    }

    @Suppress("unused")
    fun getAllAcEvses(): List<ChargingEvseData> {
        return evses.filter { it.isEvseAc() }
    }

    /**
     * all() is true on an empty list, so a station with no AC single-phase EVSEs counts as all
     * unknown, and the available count becomes ALL_EVSES_UNKNOWN rather than 0.
     */
    fun areAllAcEvsesUnknown(): Boolean {
        return getAllAc1PhaseEvses().all { it.isUnknown() }
    }

    fun areAllDcEvsesUnknown(): Boolean {
        return getAllDcEvses().all { it.isUnknown() }
    }

    fun hasRemoteAuthentication(): Boolean {
        return authenticationTypes.contains(ChargingStationAuthenticationType.RemoteStart) ||
            authenticationTypes.contains(ChargingStationAuthenticationType.RemoteStartStop)
    }

    @Suppress("MagicNumber")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeInt(evses.size)
            evses.forEach { writeSerializable(it) }
            writeInt(authenticationTypes.size)
            authenticationTypes.forEach { writeString(it.name) }
            writeInt(paymentTypes.size)
            paymentTypes.forEach { writeString(it.name) }
            // The Boolean is stored as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (is24HOpen) 1 else 0)
            writeInt(statistics.size)
            statistics.forEach { it.writeToParcel(this, flags) }
            writeInt(openingTimes.size)
            openingTimes.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
