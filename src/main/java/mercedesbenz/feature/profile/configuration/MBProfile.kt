/*
 * Holds the optional navigator and inbox interactor that the host app registers. Both stay null
 * until registered, and passing null to registerInboxInteractor clears the interactor.
 */
package mercedesbenz.feature.profile.configuration

import mercedesbenz.feature.common.inbox.InboxInteractor
import mercedesbenz.feature.profile.presentation.navigation.ExternalProfileNavigator

object MBProfile {

    internal var externalNavigator: ExternalProfileNavigator? = null
    internal var inboxInteractor: InboxInteractor? = null

    fun registerProfileNavigator(navigator: ExternalProfileNavigator) {
        externalNavigator = navigator
    }

    fun registerInboxInteractor(inboxInteractor: InboxInteractor?) {
        this.inboxInteractor = inboxInteractor
    }
}
