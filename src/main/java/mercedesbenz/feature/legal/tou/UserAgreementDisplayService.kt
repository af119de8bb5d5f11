package mercedesbenz.feature.legal.tou

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent

/**
 * T is a single agreement document and R is the wrapper that holds a set of them.
 */
interface UserAgreementDisplayService<T : UserAgreement, R : BaseWrappedUserAgreement> {

    fun getAgreements(): R?

    suspend fun load(locale: String?, countryCode: String?): AsyncResult<R, ResponseError<out RequestError>>

    /**
     * Reports progress, content, errors or a missing document through the callback.
     */
    fun display(callback: Callback<T, R>)

    fun cancel()

    /**
     * Returns acceptance updates for agreements.
     * @param countryCode Country where agreements should be accepted
     * @param accessors Function returning the agreements inside [R] to check
     * @return [UserAgreementUpdates] relating to the function parameter
     */
    fun getAcceptanceUpdates(countryCode: String?, accessors: (R) -> List<T?>?): UserAgreementUpdates?

    interface Callback<T, R> {
        fun onLoading()

        fun onShowPdf(filePath: String)

        fun onShowHtmlContent(content: HtmlUserAgreementContent)

        fun onError(error: ResponseError<out RequestError>?)

        fun onNoContent()

        fun onDocumentNotFound()

        /**
         * Picks the document inside R that should be shown. A null return means R has no such
         * document.
         */
        fun getDocument(agreements: R): T?
    }
}
