/*
 * Converts a charging session between the ChargingSession type used in this package and the
 * library's AppChargingSession, in both directions. Going to the library type wraps raw IDs in
 * value types and fills the provider from build configuration. Coming back, it reads totals from
 * the property list and state and error code from the recent activity. A round trip does not
 * restore data: converting out and back yields null state, totals and error code.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.shared.BuildConfig
import com.rallerio.mmcharge.common.chargingSession.ChargingSession as AppChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionId
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionProperty
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId

/**
 * The caller supplies the CIAM ID because the source session has none. providerId always comes
 * from BuildConfig, whatever the source held. Properties are empty and recentActivity is null.
 */
fun ChargingSession.convertTo(ciamId: CiamId): AppChargingSession {
    return AppChargingSession(
        identifier = ChargingSessionId(id),
        ciamId = ciamId,
        cpoEvseId = cpoEvseId?.let { CpoEvseId(it) },
        poolId = PoolId(poolId),
        stationId = StationId(stationId),
        providerId = BuildConfig.CHARGE_PROVIDER_ID,
        providerSessionId = providerSessionId,
        properties = emptyList(),
        recentActivity = null
    )
}

/**
 * Unwraps the value-type IDs back to raw ids; a null cpoEvseId stays null.
 */
fun AppChargingSession.convertTo(): ChargingSession {
    // filterIsInstance keeps only properties of that subtype, and firstOrNull takes the first one.
    // For example, [TotalPrice(a), TotalPrice(b)] gives a, and a list without TotalPrice gives
    // null.
    val totalPrice = properties.filterIsInstance<ChargingSessionProperty.TotalPrice>().firstOrNull()?.value
    val totalConsumedEnergy = properties.filterIsInstance<ChargingSessionProperty.TotalConsumedEnergy>().firstOrNull()?.value
    // chargingState and errorCode are null when recentActivity is null; chargingState is also null
    // when the activity has no state.
    return ChargingSession(id = identifier.id,
        poolId = poolId.id,
        stationId = stationId.id,
        cpoEvseId = cpoEvseId?.id,
        chargingState = recentActivity?.state?.convert(),
        totalPrice = totalPrice,
        totalConsumedEnergy = totalConsumedEnergy,
        providerSessionId = providerSessionId,
        errorCode = recentActivity?.code)
}
