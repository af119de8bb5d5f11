package mercedesbenz.feature.legal.tou.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * Loads the document of an agreement type (e.g. "APP_DESCRIPTION") that an agreement's text links to.
 */
internal interface HtmlUserAgreementInteractor {

    suspend fun loadUserAgreementContent(
        agreementType: String
    ): AsyncResult<HtmlUserAgreementInteractorImpl.HtmlUserAgreementData, ResponseError<out RequestError>>
}
