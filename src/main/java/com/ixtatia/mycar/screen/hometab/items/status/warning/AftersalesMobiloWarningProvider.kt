/*
 * Shows the Mobilo home-screen line, behind its feature toggle, when the aftersales provider's
 * current Mobilo contract has status EXPIRE_SOON. The VehicleStatus argument plays no part in the
 * check, the update time is fixed at 0L, and the item comes from buildDefaultWarningItem.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines

class AftersalesMobiloWarningProvider(
    private val aftersalesInfoProvider: AftersalesInfoProvider
) : StatusWarningProvider() {

    override val type: StatusLines
        get() = StatusLines.MOBILO

    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible("ris-mystar-aftersales-mobilo-home-screen-warning")

    override fun isWarningActive(status: VehicleStatus): Boolean {
        // A null value, before the flow has data, compares unequal to EXPIRE_SOON, so there is no
        // warning.
        val mobilo = aftersalesInfoProvider.mobiloFlow.value
        return mobilo?.status == ServiceContractStatus.EXPIRE_SOON
    }

    override fun getUpdateTime(status: VehicleStatus) = 0L

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
