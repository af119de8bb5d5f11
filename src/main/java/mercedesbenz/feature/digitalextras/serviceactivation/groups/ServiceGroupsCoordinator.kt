/*
 * Lets an implementer react to finished activation and, optionally, to overview selection.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.groups

interface ServiceGroupsCoordinator {
    fun onServiceActivationCompleted()

    fun onServiceOverviewSelected(event: ServiceGroupEvent) {
        // Does nothing by default.
    }
}
