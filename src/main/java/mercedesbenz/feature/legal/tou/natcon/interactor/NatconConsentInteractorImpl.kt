/*
 * Sends the user's acceptance updates to the Natcon repository, tagged with the locale taken from
 * the shared MBFeatureCommon provider at send time, and logs the updated document ids or the
 * failure.
 */
package mercedesbenz.feature.legal.tou.natcon.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.utils.extensions.re

class NatconConsentInteractorImpl(
    private val agreementsRepository: NatconAgreementsRepository
) : NatconConsentInteractor {

    /**
     * Unlike loading, this runs on the caller's dispatcher and reads the locale from the global
     * provider, not an injected one. The success log joins ids with the default ", " separator, so
     * ids a and b log "a, b".
     */
    override suspend fun sendConsent(updates: UserAgreementUpdates) =
        agreementsRepository
            .updateNatconAgreements(updates, MBFeatureCommon.userLocaleProvider.userLocaleSettings().locale.format())
            .onSuccess {
                MBLoggerKit.d("Updated consent for ${updates.updates.joinToString { it.documentId }}.")
            }
            .onFailure {
                MBLoggerKit.re("Failed to update Natcon consent.", it)
            }
}
