/*
 * Serves TOAS terms and conditions to the shared wrapped-agreement service: fresh copies come from
 * the repository, cached ones from MBLegalKit, and wrapAgreements packs each raw UserAgreements
 * result into a ToasUserAgreements.
 */
package mercedesbenz.feature.legal.tou.toas

import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.ToasAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement
import mercedesbenz.feature.legal.tou.BaseWrappedAgreementService

class ToasAgreementsService(
    private val agreementsRepository: ToasAgreementsRepository,
) : BaseWrappedAgreementService<ToasUserAgreement, ToasUserAgreements>() {

    /**
     * Forwards to the repository, which takes country code, locale and the authorize flag in that
     * order, unlike this method's parameters.
     */
    override suspend fun loadAgreements(
        authorize: Boolean,
        countryCode: String,
        locale: String,
    ): AsyncResult<UserAgreements<ToasUserAgreement>, ResponseError<out RequestError>> =
        agreementsRepository.fetchToasTermsAndConditionsAwait(countryCode, locale, authorize)

    /**
     * Takes locale before country code, the reverse of loadAgreements, and hands them to
     * MBLegalKit in the same order.
     */
    override suspend fun cachedAgreements(locale: String, countryCode: String) =
        MBLegalKit.cachedToasAgreements(locale, countryCode)

    override fun wrapAgreements(agreements: UserAgreements<ToasUserAgreement>): ToasUserAgreements {
        // A null locale or country code becomes an empty string, and null checkboxes or captions
        // become empty lists, so the wrapper holds no nulls; the agreements list is passed through
        // as it is.
        return ToasUserAgreements(
            agreements.locale.orEmpty(),
            agreements.countryCode.orEmpty(),
            agreements.agreements,
            agreements.checkboxes ?: emptyList(),
            agreements.captions ?: emptyList()
        )
    }
}
