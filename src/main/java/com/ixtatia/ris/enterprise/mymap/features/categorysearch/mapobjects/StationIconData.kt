/*
 * Describes how one station icon looks and serves as the key of the bitmap pool, so equal
 * instances can share one bitmap. Instances come only from from(), since the constructor is
 * private.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevel
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

data class StationIconData private constructor(
    val isUnknown: Boolean,
    val amountTotal: Int,
    val amountAvailable: Int,
    val chargingSpeed: ChargingStationSpeed,
    val zoomLevel: ChargingZoomLevel,
    var isHighlighted: Boolean,
    val isPrivate: Boolean,
    val poolName: String?,
    val isOnParking: Boolean,
    val isContract: Boolean,
    val isMbHpcStation: Boolean,
    val isMbDealerStation: Boolean,
) {
    /**
     * In DOT_ONLY only isUnknown, the zoom level and whether any point is available feed the hash,
     * so 2 and 5 available hash alike while 0 and 1 differ. poolName counts only for private
     * pools; isMbHpcStation and isMbDealerStation never do.
     */
    override fun hashCode(): Int {
        var hash = initHash()
        hash = hash.addHash(isUnknown)
        hash = hash.addHash(zoomLevel)
        if(zoomLevel == ChargingZoomLevel.DOT_AND_DETAILS){
            hash = hash.addHash(amountTotal)
            hash = hash.addHash(amountAvailable)
            hash = hash.addHash(chargingSpeed.ordinal)
            hash = hash.addHash(isHighlighted)
            hash = hash.addHash(isPrivate)
            hash = if(isPrivate){
                hash.addHash0(poolName)
            } else {
                hash
            }
            hash = hash.addHash(isOnParking)
            hash = hash.addHash(isContract)
        } else {
            hash = hash.addHash(amountAvailable > 0)
        }

        return hash
    }

    /**
     * Compares every field at every zoom level, so equal instances always produce equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationIconData) return false

        if (isUnknown != other.isUnknown) return false
        if (amountTotal != other.amountTotal) return false
        if (amountAvailable != other.amountAvailable) return false
        if (chargingSpeed != other.chargingSpeed) return false
        if (zoomLevel != other.zoomLevel) return false
        if (isHighlighted != other.isHighlighted) return false
        if (isPrivate != other.isPrivate) return false
        if (poolName != other.poolName) return false
        if (isOnParking != other.isOnParking) return false
        if (isContract != other.isContract) return false
        if (isMbHpcStation != other.isMbHpcStation) return false
        return isMbDealerStation == other.isMbDealerStation
    }

    companion object {
        /**
         * isOnParking is true only if both the handler flag and the point's own isOnParking are
         * true.
         */
        fun from(
            chargingPoint: ChargingPoint,
            zoomLevel: ChargingZoomLevel = ChargingZoomLevel.DOT_AND_DETAILS,
            isHighlighted: Boolean = false,
            shouldShowParkingAreaIcon: Boolean = true
        ): StationIconData = StationIconData(
            isUnknown = chargingPoint.isUnknown,
            amountTotal = chargingPoint.totalOfChargingStations,
            amountAvailable = chargingPoint.amountOfAvailableChargingStations,
            chargingSpeed = chargingPoint.chargingSpeed,
            zoomLevel = zoomLevel,
            isHighlighted = isHighlighted,
            isPrivate = chargingPoint.isPrivate,
            poolName = chargingPoint.poolName,
            isOnParking = shouldShowParkingAreaIcon && chargingPoint.isOnParking,
            isContract = chargingPoint.poolHasContract,
            isMbHpcStation = chargingPoint.isMbHpcStation,
            isMbDealerStation = chargingPoint.isMbDealerStation
        )
    }
}
