/*
 * Ties the generic AcceptableAgreementsService to the Natcon repository by supplying the fetch
 * call, the mandatory rule and the way an acceptance choice becomes a UserAgreementUpdate.
 */
package mercedesbenz.feature.legal.tou.natcon.interactor

import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import mercedesbenz.feature.legal.tou.AcceptableAgreementsService

class NatconService(
    private val agreementsRepository: NatconAgreementsRepository
) : AcceptableAgreementsService<NatconUserAgreement>() {

    override suspend fun executeFetch(countryCode: String, locale: String) =
        agreementsRepository.fetchNatconTermsAndConditionsAwait(false, countryCode, locale)

    /**
     * An agreement is mandatory exactly when its own mandatory flag is set.
     */
    override fun NatconUserAgreement.isMandatory() = mandatory

    /**
     * With a null document the update still carries the key and acceptance, but version and
     * language fall back to empty strings.
     */
    override fun getAgreementUpdate(key: String, accepted: Boolean, document: NatconUserAgreement?) =
        UserAgreementUpdate(key, document?.documentVersion.orEmpty(), document?.language.orEmpty(), accepted)
}
