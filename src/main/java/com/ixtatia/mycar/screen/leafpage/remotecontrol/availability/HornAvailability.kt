/*
 * Decides whether the horn remote control is shown. It combines a remote feature flag, the car's
 * activated service ids, horn signal support and the vehicle class. The check reads the car status
 * flow's current value, so it reflects whatever status was last emitted.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.availability

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatus
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.horn.HornStateService
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction

class HornAvailability(
    private val carStatus: CarStatusManager,
    private val hornStateService: HornStateService,
    private val myCarProvider: MyCarProviderAbstraction,
    private val launchDarklyRepository: LaunchDarklyRepository
) : RemoteControlsAvailability {
    /**
     * All four conditions must hold, and they are checked from left to right, so a disabled flag
     * skips the rest.
     */
    override fun isAvailable(): Boolean =
        launchDarklyRepository.getVisibilityForKey("ris-mystar-remote-control-horn") &&
            areHornServicesActive(carStatus.carStatusFlow.value?.serviceIdStatus) &&
            hornStateService.getAvailableHornSigPosType() != null && !myCarProvider.isVehicleOfClass(V_CLASS_TYPE_448)

    override fun getRelatedServiceIds(): List<Int> = listOf(576)
    /**
     * Returns false when there is no status yet or no activated id list; otherwise one matching id
     * is enough.
     */
    private fun areHornServicesActive(serviceIdStatus: ServiceIdStatus?): Boolean =
        serviceIdStatus?.activatedServiceIds?.containsAnyOf(getRelatedServiceIds().toIntArray()) ?: false

    companion object {
        private const val V_CLASS_TYPE_448 = "448"
    }
}
