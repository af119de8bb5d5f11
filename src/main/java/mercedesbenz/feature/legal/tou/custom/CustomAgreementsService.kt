/*
 * Connects the shared wrapped agreement service to the SDK's custom agreements. Fresh loads go to
 * the repository and stored ones to the legal kit's cache, and wrapAgreements turns a loaded
 * result into CustomUserAgreements.
 */
package mercedesbenz.feature.legal.tou.custom

import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.CustomAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import mercedesbenz.feature.legal.tou.BaseWrappedAgreementService

/**
 * Loads the app's own documents through the SDK's custom agreements repository (or its stored copy).
 */
class CustomAgreementsService(
    private val agreementsRepository: CustomAgreementsRepository,
) : BaseWrappedAgreementService<CustomUserAgreement, CustomUserAgreements>() {

    /**
     * The repository takes authorize as its last argument, after country code and locale.
     */
    override suspend fun loadAgreements(authorize: Boolean, countryCode: String, locale: String) =
        agreementsRepository.fetchCustomTermsAndConditionsAwait(countryCode, locale, authorize)

    /**
     * Takes locale before countryCode and hands them on in that same order.
     */
    override suspend fun cachedAgreements(locale: String, countryCode: String) =
        MBLegalKit.cachedCustomAgreements(locale, countryCode)

    /**
     * A null locale or country code becomes an empty string in the wrapped result.
     */
    override fun wrapAgreements(agreements: UserAgreements<CustomUserAgreement>) =
        CustomUserAgreements(agreements.locale.orEmpty(), agreements.countryCode.orEmpty(), agreements.agreements)
}
