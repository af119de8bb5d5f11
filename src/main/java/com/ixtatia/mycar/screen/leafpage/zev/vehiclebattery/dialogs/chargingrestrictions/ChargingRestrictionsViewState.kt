package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.dialogs.chargingrestrictions

import com.ixtatia.mycar.leafpage.charginglimitation.domain.ChargingRestrictionTypes

/**
 * What the charging restrictions dialog shows: the power the car is limited to (kW), if any, and
 * the restrictions that apply.
 */
data class ChargingRestrictionsViewState(
    val powerLimitation: Int?,
    val restrictions: List<ChargingRestrictionTypes>,
)
