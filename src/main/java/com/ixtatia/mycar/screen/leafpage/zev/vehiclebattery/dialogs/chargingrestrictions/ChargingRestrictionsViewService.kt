package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.dialogs.chargingrestrictions

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPowerRestriction
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.leafpage.charginglimitation.helper.ChargingLimitationHelper.Companion.getRestrictionTypesList
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid

/**
 * Builds the charging restrictions dialog's state from the vehicle's eco charging power limit and
 * its charging power restrictions; null while the vehicle reports neither.
 */
class ChargingRestrictionsViewService {

    fun getViewState(
        chargingPowerEcoLimit: VehicleAttribute<Int, NoUnit>?,
        chargingPowerRestrictions: VehicleAttribute<List<ChargingPowerRestriction>, NoUnit>?
    ): ChargingRestrictionsViewState? {
        val powerLimitation = chargingPowerEcoLimit?.getValueIfValid()
        val restrictions = chargingPowerRestrictions?.getRestrictionTypesList().orEmpty()
        if (powerLimitation == null && restrictions.isEmpty()) return null
        return ChargingRestrictionsViewState(powerLimitation, restrictions)
    }
}
