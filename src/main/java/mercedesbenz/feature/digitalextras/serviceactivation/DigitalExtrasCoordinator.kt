/*
 * Merges the activation, groups and overview coordinator contracts into one interface.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.overview.ServiceOverviewCoordinator

interface DigitalExtrasCoordinator : ServiceActivationCoordinator, ServiceGroupsCoordinator, ServiceOverviewCoordinator{
    /**
     * The default does nothing, so implementers need not handle activation completion.
     */
    override fun onServiceActivationCompleted() {
        return
    }
}
