package com.ixtatia.mycar.screen.leafpage.remotecontrol.availability

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatus
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.flash.FlashStateService
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

/**
 * Flashing the lights is offered when the flag is on, service 576 is activated and the vehicle allows a light-only
 * signal. A null car status gives false.
 */
class FlashAvailability(
    private val carStatusManager: CarStatusManager,
    private val launchDarklyRepository: LaunchDarklyRepository,
    private val stateService: FlashStateService
) : RemoteControlsAvailability {

    override fun isAvailable(): Boolean =
        launchDarklyRepository.getVisibilityForKey("ris-mystar-remote-control-flash") &&
            isServiceActive(carStatusManager.carStatusFlow.value?.serviceIdStatus) &&
            stateService.getAvailableFlashSigPosType() != null

    override fun getRelatedServiceIds(): List<Int> = listOf(576)

    private fun isServiceActive(serviceIdStatus: ServiceIdStatus?): Boolean =
        serviceIdStatus?.activatedServiceIds?.containsAnyOf(getRelatedServiceIds().toIntArray()) ?: false
}
