/*
 * Shows the warranty line only when the current warranty contract has status EXPIRE_SOON and the
 * current vehicle info marks the user as owner. Both come from the latest values of flows: the
 * warranty from the constructor's AftersalesInfoProvider, and the vehicle info from a
 * VehicleInfoManager injected by Koin.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import org.koin.core.component.inject

class AftersalesWarrantyWarningProvider(
    private val aftersalesInfoProvider: AftersalesInfoProvider
) : StatusWarningProvider() {

    /**
     * Koin resolves this lazily on first access, and because && short-circuits, that access
     * happens only once the warranty status is EXPIRE_SOON.
     */
    private val vehicleInfoManager: VehicleInfoManager by inject()

    override val type: StatusLines
        get() = StatusLines.WARRANTY

    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible("ris-mystar-aftersales-warranty-home-screen-warning")

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val warranty = aftersalesInfoProvider.warrantyFlow.value

        return when {
            // isOwner must be exactly true; null vehicle info or a null isOwner counts as not
            // owner.
            warranty?.status == ServiceContractStatus.EXPIRE_SOON &&
                    vehicleInfoManager.vehicleInfoFlow.value?.isOwner == true -> true
            else -> false
        }
    }

    override fun getUpdateTime(status: VehicleStatus) = 0L

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
