/*
 * Reports whether maintenance services are active or can be activated for the current vehicle, and
 * opens the matching screen. The checks read the current values of the service-status and
 * vehicle-info flows, so they reflect the last emission, and a null status gives false. Activation
 * also requires the user to own the vehicle. Opening tries a service details page first and falls
 * back to the activation overview.
 */
package com.ixtatia.mycar.aftersales.data.domain.utils.services

import android.content.Context
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.extension.getActivationServiceIdByVehicle
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.extension.openServiceDetailsPage

/** AftersalesServiceIds implementation */
internal class AftersalesServiceIdsImpl(
    private val serviceIdStatusManager: ServiceIdStatusManager,
    private val vehicleInfoManager: VehicleInfoManager
) : AftersalesServiceIds {

    /** Returns true if the user is the owner of the vehicle, false otherwise */
    private val isOwner: Boolean
        get() = vehicleInfoManager.vehicleInfoFlow.value?.isOwner == true

    private val activateServiceIds: List<Int>?
        get() = serviceIdStatusManager.serviceStatusFlow.value?.activatedServiceIds

    private val couldActivateServiceIds: List<Int>?
        get() = serviceIdStatusManager.serviceStatusFlow.value?.couldActivateServiceIds

    override fun isAnyMaintenanceServiceActivated(): Boolean =
        isAnyServiceActivated(maintenanceServiceIds)

    /**
     * A non-owner gets false even when a maintenance id is in the could-activate list.
     */
    override fun isAnyMaintenanceServicePossibleToActivate(): Boolean =
        isAnyServicePossibleToActivate(maintenanceServiceIds) && isOwner

    override suspend fun openMaintenanceServiceScreen(context: Context) =
        openServicesScreen(context, maintenanceServiceIds)

    private suspend fun openServicesScreen(context: Context, servicesIds: List<Int>) {
        val serviceId = getActivationServiceId(servicesIds)
        // The overview opens when no id was resolved or the details page call returns null; the
        // null check short-circuits, so no details page is tried without an id.
        if (serviceId == null || openServiceDetailsPage(context, serviceId) == null)
            openServiceActivationOverview(context)
    }

    /**
     * True if any id in the status list appears in servicesIds, e.g. activated [7, 12] and
     * servicesIds [12] gives true.
     */
    private fun isAnyServiceActivated(servicesIds: List<Int>): Boolean =
        activateServiceIds?.any(servicesIds::contains) ?: false

    private fun isAnyServicePossibleToActivate(servicesIds: List<Int>): Boolean =
        couldActivateServiceIds?.any(servicesIds::contains) ?: false

    private suspend fun getActivationServiceId(servicesIds: List<Int>): Int? =
        getActivationServiceIdByVehicle(servicesIds)
}
