package com.ixtatia.mycar.screen.leafpage.remotecontrol.availability

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatus
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsAvailability
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

/**
 * The preconditioning is offered when one of its services is activated and its feature flag is on. A null car status gives false.
 */
class PreconditionAvailability(
    private val carStatusManager: CarStatusManager,
    private val launchDarklyRepository: LaunchDarklyRepository
) : RemoteControlsAvailability {

    override fun isAvailable(): Boolean =
        isServiceActive(carStatusManager.carStatusFlow.value?.serviceIdStatus) &&
            launchDarklyRepository.getVisibilityForKey("ris-mystar-remote-control-precondition")

    override fun getRelatedServiceIds(): List<Int> = listOf(23, 535, 540, 686, 694, 731, 752)

    private fun isServiceActive(serviceIdStatus: ServiceIdStatus?): Boolean =
        serviceIdStatus?.activatedServiceIds?.containsAnyOf(getRelatedServiceIds().toIntArray()) ?: false
}
