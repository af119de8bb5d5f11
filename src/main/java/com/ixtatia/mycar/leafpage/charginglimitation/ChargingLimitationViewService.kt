/*
 * Maps a VehicleStatus to the charging limitation view state. Power figures and restrictions come
 * from ChargingLimitationHelper, and the info popup always uses the same fixed resources.
 */
package com.ixtatia.mycar.leafpage.charginglimitation

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.charginglimitation.domain.ChargingLimitationData
import com.ixtatia.mycar.leafpage.charginglimitation.domain.ChargingRestrictionTypes
import com.ixtatia.mycar.leafpage.charginglimitation.helper.ChargingLimitationHelper
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid

class ChargingLimitationViewService(private val chargingLimitationHelper: ChargingLimitationHelper) {

    fun getViewState(vehicleStatus: VehicleStatus): ChargingLimitationsV2ViewState {
        // Computed once and reused both for the current limit and for the restriction set shown.
        val restrictions: List<ChargingRestrictionTypes> = chargingLimitationHelper.getRestrictions(vehicleStatus)
        // True only when getValueIfValid returns AC_CHARGING_ACTIVE; every other result gives
        // false.
        val isChargingActive = vehicleStatus.zev.chargingStatus.getValueIfValid() == ChargingStatus.AC_CHARGING_ACTIVE
        // toLimitationTypesSet is declared on ChargingLimitationHelper's companion, so with brings
        // it into scope here.
        val data = ChargingLimitationData(
            currentChargePower = chargingLimitationHelper.getCurrentChargingPower(vehicleStatus),
            currentLimit = chargingLimitationHelper.getLimit(vehicleStatus, restrictions),
            vehicleMax = chargingLimitationHelper.getMaxPower(vehicleStatus),
            restrictions = with(ChargingLimitationHelper) { restrictions.toLimitationTypesSet() })

        return ChargingLimitationsV2ViewState(
            data,
            isChargingActive,
            PopupConfig(
                header = R.string.mystar_leafpage_charging_power_popup_title,
                body = R.string.mystar_leafpage_charging_power_popup_body,
                image = R.drawable.charging_limitations_graph,
                buttonText = R.string.mystar_generic_gotit))
    }
}
