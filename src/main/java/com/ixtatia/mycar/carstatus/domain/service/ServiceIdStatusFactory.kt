/*
 * Sorts a vehicle's services into the id lists of a ServiceIdStatus: activated, could activate,
 * activation pending, purchasable and available. Each list comes from filtering the same input,
 * except that the purchasable list also depends on the activated list. A null input gives null for
 * every list, and an empty input gives empty lists.
 */
package com.ixtatia.mycar.carstatus.domain.service

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.Service
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.ServiceRight
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.ServiceStatus as ServiceActivationStatus
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class ServiceIdStatusFactory {

    fun create(finOrVin: String, services: List<Service>?): ServiceIdStatus {
        // Built only for the log line below; a service whose mapped activation status is null is
        // shown as UNKNOWN.
        val updatedList = services?.map {
            ServiceUpdate(
                it.id,
                it.mapService().activationStatus ?: ServiceStatus.UNKNOWN
            )
        }
        MyStarLogger.d("ServiceIds updated for selected car with Fin $finOrVin : $updatedList")

        val currentlyAvailableServiceIds = services?.map { it.id }
        // The other ids need both ACTIVE and the READ right. For example, an ACTIVE service with
        // id 12 that holds only ACTIVATE is left out.
        val activatedServiceIds = services?.filter {
            // Service 839 counts as activated without requiring the read right
            val isRead = if (it.id == 839) {
                it.activationStatus == ServiceActivationStatus.ACTIVE
            } else {
                it.activationStatus == ServiceActivationStatus.ACTIVE && it.rights.contains(ServiceRight.READ)
            }
            isRead
        }?.map { it.id }

        // A service that is neither ACTIVE nor pending, and holds the ACTIVATE right, is listed.
        // For example, an inactive service with ACTIVATE qualifies.
        val couldActivate = services?.filter {
            it.activationStatus != ServiceActivationStatus.ACTIVE
                    && it.activationStatus != ServiceActivationStatus.ACTIVATION_PENDING
                    && it.rights.contains(ServiceRight.ACTIVATE)
        }?.map { it.id }

        // A pending service without the READ right does not appear in this list.
        val activatePending = services?.filter {
            it.activationStatus == ServiceActivationStatus.ACTIVATION_PENDING
                    && it.rights.contains(ServiceRight.READ)
        }?.map { it.id }

        val purchaseable = services?.filter {
            // This test uses the activated list rather than the raw status. So an ACTIVE service
            // without READ, other than 839, is still purchasable if it has a purchase action. A
            // service can be both activatable and purchasable.
            !(activatedServiceIds?.contains(it.id) ?: false) && (it.licenseInformation?.purchaseAction != null)
        }?.map { it.id }


        MyStarLogger.d("Updating from services: $services", BackendServiceIdStatusManager.TAG)
        MyStarLogger.d("Updating activatedServiceIds: $activatedServiceIds", BackendServiceIdStatusManager.TAG)
        MyStarLogger.d("Updating activatePendingServiceIds: $activatePending", BackendServiceIdStatusManager.TAG)
        MyStarLogger.d("Updating couldActivateServiceIds: $couldActivate", BackendServiceIdStatusManager.TAG)
        MyStarLogger.d("Updating purchaseableServiceIds: $purchaseable", BackendServiceIdStatusManager.TAG)
        MyStarLogger.d("Updating availableServiceIds: $currentlyAvailableServiceIds", BackendServiceIdStatusManager.TAG)

        return ServiceIdStatus(
            activatedServiceIds = activatedServiceIds,
            couldActivateServiceIds = couldActivate,
            activatePendingServiceIds = activatePending,
            purchaseableServiceIds = purchaseable,
            availableServiceIds = currentlyAvailableServiceIds,
        )
    }

}
