/*
 * Defines loading a wrapped agreement set of type R, then the HTML of one agreement of type T
 * chosen from it; both report failure as ResponseError<RequestError>.
 */
package mercedesbenz.feature.legal.legal.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import mercedesbenz.feature.legal.tou.BaseWrappedUserAgreement
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent

interface LegalDocumentsInteractor<T : UserAgreement, R : BaseWrappedUserAgreement> {

    suspend fun loadAgreements(forceRefresh: Boolean): AsyncResult<R, ResponseError<RequestError>>

    suspend fun loadHtmlContent(
        accessor: (R) -> T?
    ): AsyncResult<HtmlUserAgreementContent, ResponseError<RequestError>>
}
