/*
 * Declares the contract for a terms-of-use agreement flow: loading the documents and reporting
 * progress through LegalCallback, recording checkbox acceptance, turning accepted documents into
 * an update payload, sending it, and showing a single document by id. It also exposes whether
 * every mandatory agreement is currently accepted.
 */
package mercedesbenz.feature.legal.tou.force.toas.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCaption
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCheckbox
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor
import mercedesbenz.feature.legal.tou.toas.ToasUserAgreements

interface ToasAgreementsInteractor : AgreementsDisplayInteractor {

    fun ToasUserAgreements.getDocumentById(documentId: String): ToasUserAgreement?
    val allMandatoryApproved: Boolean
    suspend fun prepareAgreements(callback: LegalCallback)
    suspend fun getAcceptedUpdates(): UserAgreementUpdates?
    fun setAcceptance(checkboxId: Int, accepted: Boolean)
    suspend fun sendAcceptedUpdates(agreementUpdates: UserAgreementUpdates): AsyncResult<Unit, ResponseError<out RequestError>>
    fun displayDocumentById(documentId: String, callback: AgreementsDisplayInteractor.Callback)

    /**
     * The implementation calls onPrepareLegalDocuments first, then exactly one of
     * onLegalDocumentsLoaded or onLegalDocumentsLoadingError once loading finishes.
     */
    interface LegalCallback {
        fun onPrepareLegalDocuments()
        fun onLegalDocumentsLoaded(
            captions: List<DisplayableAgreementCaption>,
            checkboxes: List<DisplayableAgreementCheckbox>
        )

        fun onLegalDocumentsLoadingError(error: ResponseError<out RequestError>)
    }

}
