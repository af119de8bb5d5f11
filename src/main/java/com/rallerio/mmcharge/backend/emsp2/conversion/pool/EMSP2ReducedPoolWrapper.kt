/*
 * Adapts a reduced pool to the basic pool and POI protocols, mostly by forwarding each property to
 * the wrapped pool. A few values are built here instead: images is always empty, details is
 * converted with asChargingStationPool, and maxPower and chargingSpeeds are derived from
 * stationsSummary. All are getters, so each read recomputes its value.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ChargingSpeed
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Image
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedPool
import com.rallerio.mmcharge.backend.json.GenericEnum

data class EMSP2ReducedPoolWrapper(private val pool: EMSP2ReducedPool) : EMSP2BasicPoolProtocol,
    EMSP2BasicPoiProtocol {

    override val identifier get() = pool.identifier

    override val addressGeoLocation get() = pool.addressGeoLocation
    override val entryGeoLocations get() = pool.entryGeoLocations

    override val localizedNames get() = pool.localizedNames
    override val localizedDescriptions get() = pool.localizedDescriptions

    override val stationCount get() = pool.stationCount
    override val availability get() = pool.availability
    override val evseCount get() = pool.evseCount
    override val customerFeedback get() = pool.customerFeedback

    /**
     * Always empty, whatever the wrapped pool holds.
     */
    override val images get() = emptyList<EMSP2Image>()

    override val contentProvider get() = pool.contentProvider
    override val operator get() = pool.operator
    override val poolType get() = pool.poolType
    override val taxes get() = pool.taxes
    override val contacts get() = pool.contacts

    /**
     * A new conversion runs on every read; the result is not cached.
     */
    override val details get() = pool.asChargingStationPool()

    override val eqRecommended: Boolean
        get() = pool.eqRecommended
    /**
     * Summaries with a null maxPower are dropped, so powers 50, null and 150 give [50, 150], and
     * indices need not line up with chargingSpeeds.
     */
    override val maxPower: List<Int>
        get() = pool.stationsSummary.mapNotNull { it.maxPower }
    /**
     * One entry per summary, in the same order.
     */
    override val chargingSpeeds: List<GenericEnum<EMSP2ChargingSpeed>>
        get() = pool.stationsSummary.map { it.chargingSpeed }

}
