package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCaption
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCheckbox
import mercedesbenz.feature.legal.tou.interactor.AgreementsDisplayInteractor
import mercedesbenz.feature.legal.tou.toas.ToasUserAgreements

/**
 * Handles Agreement specific display interaction.
 */
interface RegistrationLegalInteractor : AgreementsDisplayInteractor {
    // region display
    fun displayDocumentById(documentId: String, callback: AgreementsDisplayInteractor.Callback)
    // endregion

    /**
     * Prepares Agreements data for display and reports the result to the given callback.
     */
    suspend fun prepareAgreements(callback: LegalCallback)

    /**
     * Creates data model about what Agreements have been accepted by user.
     */
    suspend fun getAcceptedUpdates(): UserAgreementUpdates?

    /**
     * Sets acceptance state of a component choosable by user.
     */
    fun setAcceptance(checkboxId: Int, accepted: Boolean)

    /**
     * Return true if all required agreements are approved
     */
    val allMandatoryApproved: Boolean

    /**
     * This is declared as a member extension, so it can only be called where a
     * RegistrationLegalInteractor is in scope as receiver.
     */
    fun ToasUserAgreements.getDocumentById(documentId: String): ToasUserAgreement?

    /**
     * Callback type taken by prepareAgreements. Loaded agreements arrive as separate caption and
     * checkbox lists, and a failed load passes the ResponseError through.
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
