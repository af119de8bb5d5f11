package com.ixtatia.mycar.leafpage.charginglimitation

import com.ixtatia.mycar.leafpage.charginglimitation.domain.ChargingLimitationData

/**
 * What the charging limitation page shows: the power data, whether AC charging is on, and the
 * info popup. Nothing is shown before the first vehicle status arrives.
 */
data class ChargingLimitationsV2ViewState(
    val powerData: ChargingLimitationData? = null,
    val isAcCharging: Boolean = false,
    val popupConfig: PopupConfig? = null,
    val isLoading: Boolean = false,
)
