/*
 * Provides a Koin component whose charging queries all return fixed empty answers: every nullable
 * getter returns null and both Boolean checks return false, whatever arguments are passed. The
 * Context parameter is accepted but never read.
 */
package com.ixtatia.ris.enterprise.mymap.helper

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCostsForEvse
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement

import org.koin.core.component.KoinComponent

class ChargingDataHelper(@Suppress("UNUSED_PARAMETER") context: Context) : KoinComponent {
    fun gmcst(stationId: String): List<PriceElement>? = null
    fun gmcp(cpoEvseId: String? = null): ChargingPoint? = null
    fun glmcp(): List<ChargingPoint>? = null
    fun gmcs(): ChargingSession? = null
    fun gmcsec(stationId: String): EstimatedCostsForEvse? = null
    fun imcse(): Boolean = false
    fun ime(): Boolean = false
}
