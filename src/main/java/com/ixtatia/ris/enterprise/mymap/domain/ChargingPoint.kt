/*
 * Immutable, serializable record of one charging pool: location, address, station list, AC and DC
 * availability counts, provider, rating and feedback data, and usage flags. Two derived members
 * read its fields: isOnParking checks the pool type, and isRatingSupportedByEmsp parses the
 * identifier against a companion constant.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.features.PoiDetailImageUrl
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingPoolType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationDataOrigin
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationNearByType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import java.io.Serializable

/**
 * Only isPrivate and chargingPoolType have defaults; omitting the pool type leaves it UNKNOWN, so
 * isOnParking is false.
 */
data class ChargingPoint(
    val identifier: String,
    val poolName: String?,
    val coordinate: GeoCoordinate,
    val address: Address?,
    val description: String?,
    val contact: ChargingPointContact?,
    val amountOfAvailableChargingStations: Int,
    val isUnknown: Boolean,
    val totalOfChargingStations: Int,
    val stations: List<ChargingStationData>,
    val contentProviderType: ContentProviderType?,
    val contentProviderLocalizedName: String?,
    val dataOrigin: ChargingStationDataOrigin?,
    val maxPossiblePower: Int,
    val rating: Double,
    val amountOfComments: Int,
    val isRecommended: Boolean,
    val images: List<PoiDetailImageUrl>,
    val isOpen24Hours: Boolean,
    val contactPhoneNumber: String?,
    val cpoName: String?,
    val nearBy: Set<ChargingStationNearByType>,
    val chargingSpeed: ChargingStationSpeed,
    val isRestricted: Boolean,
    val customerFeedback: ChargingCustomerFeedback,
    val totalAc: Int,
    val availableAc: Int,
    val notAvailableAc: Int,
    val totalDc: Int,
    val availableDc: Int,
    val notAvailableDc: Int,
    val isGreenPool: Boolean,
    val isPrivate: Boolean = false,
    val isReservable: Boolean,
    val chargingPoolType: ChargingPoolType = ChargingPoolType.UNKNOWN,
    val poolHasContract: Boolean,
    val isMbHpcStation: Boolean,
    val isMbDealerStation: Boolean,
    val isTeslaStation: Boolean,
    val isEvinStation: Boolean
) : Serializable {
    /**
     * Computed on each read from chargingPoolType, so it is not stored or serialized as its own
     * field.
     */
    val isOnParking: Boolean
        get() = when (chargingPoolType) {
            // Only these two garage types count as parking; every other type, UNKNOWN included,
            // gives false.
            ChargingPoolType.PARKING_GARAGE, ChargingPoolType.UNDERGROUND_GARAGE -> true
            else -> false
        }

    // The second ":"-separated part of the identifier names the provider
    fun isRatingSupportedByEmsp(): Boolean {
        // For example "x:DCS:7" splits into ["x", "DCS", "7"], and index 1 matches, giving true.
        val identifierSplit = identifier.split(":")
        // An identifier with no ":" splits into one element, so this check keeps index 1 from
        // being read out of range.
        return if (identifierSplit.size > 1) {
            identifierSplit[1] == DIGITAL_CHARGING_SOLUTIONS
        } else {
            false
        }
    }

    companion object {
        const val HIGH_CHARGING_MARK = 150000
        const val MEDIUM_CHARGING_MARK = 50000
        /**
         * Matched exactly and case-sensitively, so "dcs" in the identifier gives false.
         */
        const val DIGITAL_CHARGING_SOLUTIONS = "DCS"
    }
}
