/*
 * Loads one user agreement in the user's locale and turns it into styled text for display. The
 * public method fetches the agreement list through the HTML loader and picks the first agreement
 * whose document id contains the requested type. A private helper then loads that agreement's
 * HTML, strips anchor tags and parses the rest with Android's Html. A failed fetch or a missing
 * agreement becomes AgreementsNotLoadedError. A failed HTML load still counts as success, with the
 * file path kept and the content set to null.
 */
package mercedesbenz.feature.legal.tou.interactor

import android.text.Html
import android.text.Spanned

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format

import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.utils.extensions.removeAnchorTags
import mercedesbenz.feature.legal.tou.custom.HtmlLoadingUserAgreementsService
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements

internal class HtmlUserAgreementInteractorImpl(
    private val htmlLoader: HtmlLoadingUserAgreementsService<LdssoUserAgreement, LdssoUserAgreements>,
    private val userLocaleProvider: UserLocaleProvider
) : HtmlUserAgreementInteractor {

    data class HtmlUserAgreementData(
        val filePath: String?,
        val htmlContent: Spanned?
    )

    /**
     * Carries no detail, so the missing-agreement and failed-fetch cases produce the same error.
     */
    class AgreementsNotLoadedError : RequestError

    override suspend fun loadUserAgreementContent(
        agreementType: String
    ): AsyncResult<HtmlUserAgreementData, ResponseError<out RequestError>> {
        return htmlLoader
            .fetchAgreements(userLocaleProvider.userLocale().format(), userLocaleProvider.userLocale().countryCode, true, false)
            .mapSuccessResult { ldssoAgreements ->
                val agreement = ldssoAgreements.agreements.firstOrNull { it.documentId.contains(agreementType) }
                // Matching is a substring test, so a type "tou" also matches an id such as
                // "tou_de", and the first match in list order wins.
                agreement?.let {
                    // The labeled return exits the lambda with the helper's result, so the lines
                    // below run only when nothing matched.
                    return@mapSuccessResult loadHtmlContentForAgreement(it)
                }

                MBLoggerKit.e("Agreement of type $agreementType could not be found.")
                AsyncResult.Error(ResponseError.requestError(AgreementsNotLoadedError()))
            }
            .mapErrorResult {
                // The original fetch error is only logged; callers get the generic error instead.
                MBLoggerKit.e("Agreements could not be fetched: $it")
                AsyncResult.Error(ResponseError.requestError(AgreementsNotLoadedError()))
            }
    }

    /**
     * The trailing lambda hands the already chosen agreement to the loader.
     */
    private suspend fun loadHtmlContentForAgreement(agreement: LdssoUserAgreement): AsyncResult<HtmlUserAgreementData, ResponseError<out RequestError>> {
        return htmlLoader
            .loadHtmlContent(false, userLocaleProvider.userLocale().format(), userLocaleProvider.userLocale().countryCode) { agreement }
            .mapSuccessResult { content ->
                val html = String(content.htmlContent).removeAnchorTags()
                // Anchor tags are removed before parsing, so the resulting spans contain no links
                // from them.
                AsyncResult.Success(HtmlUserAgreementData(agreement.filePath, Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)))
            }
            .mapErrorResult {
                MBLoggerKit.e("Html content could not be loaded: $it")
                // Reports Success with null content and keeps the file path for the caller.
                AsyncResult.Success(HtmlUserAgreementData(agreement.filePath, null))
            }
    }
}
