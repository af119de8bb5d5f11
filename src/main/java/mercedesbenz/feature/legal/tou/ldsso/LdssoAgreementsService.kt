/*
 * Supplies the LDSSO-specific pieces of BaseWrappedAgreementService by overriding three hooks. One
 * fetches agreements through the repository, one reads cached agreements from MBLegalKit, and one
 * wraps a UserAgreements result into LdssoUserAgreements.
 */
package mercedesbenz.feature.legal.tou.ldsso

import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.LdssoAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import mercedesbenz.feature.common.app.LdssoParameters
import mercedesbenz.feature.legal.tou.BaseWrappedAgreementService

class LdssoAgreementsService(
    private val agreementsRepository: LdssoAgreementsRepository,
    private val ldssoParameters: LdssoParameters
): BaseWrappedAgreementService<LdssoUserAgreement, LdssoUserAgreements>() {
    /**
     * The app and version ids always come from the injected LdssoParameters, so every fetch is
     * scoped to that one configuration. Country code, locale and the authorize flag are passed
     * through unchanged.
     */
    override suspend fun loadAgreements(
        authorize: Boolean,
        countryCode: String,
        locale: String
    ): AsyncResult<UserAgreements<LdssoUserAgreement>, ResponseError<out RequestError>> =
        agreementsRepository.fetchLdssoTermsAndConditionsAwait(
            countryCode = countryCode,
            authorize = authorize,
            ldssoAppId = ldssoParameters.appId,
            ldssoVersionId = ldssoParameters.versionId,
            locale = locale
        )

    /**
     * Reads from MBLegalKit instead of the injected repository and ignores the authorize flag
     * entirely.
     */
    override suspend fun cachedAgreements(locale: String, countryCode: String) =
        MBLegalKit.cachedLdssoAgreements(
            locale = locale,
            countryCode = countryCode
        )

    /**
     * A null locale or country code becomes an empty string, which matches the defaults of
     * LdssoUserAgreements; the agreement list is passed on as given.
     */
    override fun wrapAgreements(agreements: UserAgreements<LdssoUserAgreement>) =
        LdssoUserAgreements(
            locale = agreements.locale.orEmpty(),
            countryCode = agreements.countryCode.orEmpty(),
            agreements = agreements.agreements
        )
}
