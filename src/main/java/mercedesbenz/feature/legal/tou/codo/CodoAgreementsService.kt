package mercedesbenz.feature.legal.tou.codo

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

import mercedesbenz.feature.legal.tou.AcceptableAgreementsService

/**
 * The terms of use of the connected services (CODO/SOE): a general user agreement is mandatory;
 * the choices are sent through the SDK's SOE repository.
 */
class CodoAgreementsService(
    private val soeAgreementsRepository: SoeAgreementsRepository
) : AcceptableAgreementsService<SoeUserAgreement>() {

    override suspend fun executeFetch(countryCode: String, locale: String) =
        soeAgreementsRepository.fetchSoeTermsAndConditionsAwait(countryCode, locale)

    override fun SoeUserAgreement.isMandatory() = generalUserAgreement

    override fun getAgreementUpdate(key: String, accepted: Boolean, document: SoeUserAgreement?) =
        UserAgreementUpdate(key, document?.documentVersion.orEmpty(), document?.documentLocale.orEmpty(), accepted)

    suspend fun sendAgreements(locale: String) =
        soeAgreementsRepository.updateSOEAgreements(currentAgreementUpdates(), locale)
}
