package mercedesbenz.feature.legal.tou.force.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.utils.extensions.re

/**
 * Signs the user out of the SDK and lets the app drop what it keeps of the user, also when the
 * sign-out request fails.
 */
internal class ForceAgreementsLogoutInteractorImpl(
    private val ingressKit: MBIngressKit,
    private val featureCommon: MBFeatureCommon
) : ForceAgreementsLogoutInteractor {

    override suspend fun logout() {
        ingressKit.logout().onFailure { MBLoggerKit.re("Logout after declined agreements failed.", it) }
        featureCommon.destroyAfterLogout()
    }
}
