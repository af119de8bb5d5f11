/*
 * Loads the regional legal information for the user's country in one repository call.
 * Authorization follows the current login state, and the LDSSO app and version ids come from
 * injected parameters.
 */
package mercedesbenz.feature.legal.legal.interactor

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.RegionalInformationRepository
import mercedesbenz.feature.common.app.LdssoParameters
import mercedesbenz.feature.common.logic.UserLocaleProvider

class RegionalInformationInteractorImpl(
    private val regionalInformationRepository: RegionalInformationRepository,
    private val userLocaleProvider: UserLocaleProvider,
    private val ldssoParameters: LdssoParameters
) : RegionalInformationInteractor {

    /**
     * No locale is sent, only the country code, and any failed result is returned as null instead
     * of being thrown.
     */
    override suspend fun loadRegionalInformation() =
        regionalInformationRepository.fetchRegionalInformationAwait(
            countryCode = userLocaleProvider.userLocale().countryCode,
            authorize = MBIngressKit.isLoggedIn(),
            ldssoAppId = ldssoParameters.appId,
            ldssoVersionId = ldssoParameters.versionId,
            locale = null
        ).getOrNull()
}
