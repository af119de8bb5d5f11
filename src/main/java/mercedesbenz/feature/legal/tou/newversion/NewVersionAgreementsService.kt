package mercedesbenz.feature.legal.tou.newversion

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

import mercedesbenz.feature.legal.tou.AcceptableAgreementsService

/**
 * The new versions of the connected services' terms of use that the user has not decided on yet:
 * the SDK's SOE repository lists only those, and the user's picks are sent through it.
 */
class NewVersionAgreementsService(
    private val agreementsRepository: SoeAgreementsRepository
) : AcceptableAgreementsService<SoeUserAgreement>() {

    override suspend fun executeFetch(countryCode: String, locale: String) =
        agreementsRepository.fetchNewVersionTermsAndConditionsAwait(countryCode, locale)

    override fun SoeUserAgreement.isMandatory() = generalUserAgreement

    override fun getAgreementUpdate(key: String, accepted: Boolean, document: SoeUserAgreement?) =
        UserAgreementUpdate(key, document?.documentVersion.orEmpty(), document?.documentLocale.orEmpty(), accepted)

    suspend fun sendAgreements() = agreementsRepository.updateNewVersionAgreements(currentAgreementUpdates())
}
