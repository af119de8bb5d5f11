/*
 * Tells whether a remote control's services run out soon. It maps each control to a fixed list of
 * service ids, asks the expiring service provider about them, and only does so while a feature
 * flag is on. updateTrigger reads the provider's status flow through a collector that is given
 * this flow's own collector.
 */
package com.ixtatia.mycar.app.ecom.expiring

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoteControlExpiringServiceImpl(
    private val featureFlagsManager: ActiveFeatureFlagsManager,
    private val expiringServiceProvider: ExpiringServiceProvider,
) : RemoteControlExpiringService {

    /**
     * A cold flow: each collector starts its own collection of the provider's state flow, and that
     * collection does not end by itself.
     */
    override val updateTrigger: Flow<Unit> = flow {
        expiringServiceProvider.productServicesStatusFlow.collect(RemoteControlExpiringServiceFlowCollector(this))
    }

    /**
     * The flag is checked first, so while it is off the provider is never asked.
     */
    override fun isServiceRunningOut(remoteControl: RemoteControl): Boolean =
        featureFlagsManager.isFeatureActive("ris-mystar-expiring-soon-remote-controls") &&
            expiringServiceProvider.anyServiceExpiring(serviceIdsOf(remoteControl))

    /** The services of a control, as the widgets of the vehicle tab check them. */
    private fun serviceIdsOf(remoteControl: RemoteControl): List<Int> = when (remoteControl) {
        // As a when expression, this must cover every control; HORN and FLASH share one list.
        RemoteControl.DOOR_LOCK -> listOf(20, 669)
        RemoteControl.WINDOWS -> listOf(574, 635)
        RemoteControl.SUNROOF -> listOf(574)
        RemoteControl.ENGINE -> listOf(587)
        RemoteControl.AUXHEAT -> listOf(22, 751, 573)
        RemoteControl.PRECOND -> listOf(23, 535, 540, 686, 694, 731, 752)
        RemoteControl.HORN, RemoteControl.FLASH -> listOf(576)
    }
}
