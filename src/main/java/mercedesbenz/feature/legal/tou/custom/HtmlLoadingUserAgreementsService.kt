/*
 * Adds loading one document's HTML to the wrapped agreement service. The caller's accessor picks
 * that document out of the wrapped agreements of type R.
 */
package mercedesbenz.feature.legal.tou.custom

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import mercedesbenz.feature.legal.tou.BaseWrappedUserAgreement
import mercedesbenz.feature.legal.tou.WrappedUserAgreementService

/**
 * An agreements service that also loads the HTML of the document that [accessor] picks.
 */
interface HtmlLoadingUserAgreementsService<T : UserAgreement, R : BaseWrappedUserAgreement> : WrappedUserAgreementService<T, R> {

    /**
     * The accessor runs on the wrapped agreements and may return null when none fits. The result
     * is the HTML content or the response error.
     */
    suspend fun loadHtmlContent(
        authorize: Boolean,
        locale: String,
        countryCode: String,
        accessor: R.() -> T?
    ): AsyncResult<HtmlUserAgreementContent, ResponseError<out RequestError>>
}
