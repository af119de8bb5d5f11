/*
 * Loads one family of user agreements and answers display requests for a chosen document, whether
 * the request arrives before or after the load finishes. `load` stores its outcome in `result`,
 * and a null `result` means no load has finished yet. `display` either renders the stored outcome
 * right away, or parks its callback in `callback` and signals loading. `assignResult` later
 * replays the display for the parked callback. `cancel` drops the parked callback, and each
 * subclass only supplies how a document's raw bytes become HTML text.
 */
package mercedesbenz.feature.legal.tou

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement
import mercedesbenz.feature.legal.tou.custom.CustomUserAgreements
import mercedesbenz.feature.legal.tou.custom.HtmlUserAgreementContent
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements
import mercedesbenz.feature.legal.tou.toas.ToasUserAgreements
import mercedesbenz.feature.legal.utils.extensions.accept
import mercedesbenz.feature.legal.utils.extensions.hasPdf

sealed class DisplayableAgreements<T : UserAgreement, R : BaseWrappedUserAgreement>(
        private val service: WrappedUserAgreementService<T, R>,
        private val contentCreator: (T) -> String?
) : UserAgreementDisplayService<T, R> {

    /**
     * Null until `assignResult` runs, after which it holds either a success or an error.
     */
    private var result: Result<R>? = null
    /**
     * At most one parked callback; it is set only by `handleLoading` and consumed by
     * `assignResult`.
     */
    private var callback: UserAgreementDisplayService.Callback<T, R>? = null

    /**
     * Yields agreements only after a successful load; it is null while loading or after a failed
     * load.
     */
    override fun getAgreements(): R? = (result as? Result.Success<R>)?.result

    /**
     * True once any load has finished, whether it succeeded or failed.
     */
    val completed: Boolean
        get() = result != null

    /**
     * Fetches without authorization and prefers cached data; either outcome is stored and
     * delivered to a waiting callback.
     */
    override suspend fun load(locale: String?, countryCode: String?)
            : AsyncResult<R, ResponseError<out RequestError>> =
            service.fetchAgreements(
                    locale = locale, countryCode = countryCode, authorize = false,
                    preferCache = true)
                    .onSuccess { result ->
                        assignResult(result = result, error = null)
                    }
                    .onFailure { error ->
                        assignResult(result = null, error = error)
                    }

    override fun display(callback: UserAgreementDisplayService.Callback<T, R>) {
        // Clearing first means a newer `display` call replaces any earlier callback still waiting,
        // so only the latest caller is answered.
        this.callback = null
        executeDisplay(result, callback)
    }

    override fun cancel() {
        callback = null
    }

    /**
     * Returns null when there is no successful load or the accessor returns null. Null entries are
     * skipped, so an accessor yielding [a, null, b] gives two updates. A null `countryCode`
     * becomes an empty string.
     */
    override fun getAcceptanceUpdates(countryCode: String?, accessors: (R) -> List<T?>?)
            : UserAgreementUpdates? =
            getAgreements()?.let { agreements ->
                accessors(agreements)?.mapNotNull { agreement ->
                    agreement?.accept()
                }?.let { updates ->
                    UserAgreementUpdates(
                            countryCode.orEmpty(), updates)
                }
            }

    private fun executeDisplay(
            result: Result<R>?, callback: UserAgreementDisplayService.Callback<T, R>) {
        when (result) {
            is Result.Success<R> -> handleDisplay(result.result, callback)
            is Result.Error<R> -> handleDisplayError(callback, result.error)
            else -> handleLoading(callback)
        }
    }

    private fun handleDisplay(result: R, callback: UserAgreementDisplayService.Callback<T, R>) {
        // The callback chooses which document to show from the loaded set; a null choice ends in
        // `onDocumentNotFound`.
        callback.getDocument(result)?.let { document ->
            if (document.hasPdf()) {
                // A document with a PDF but no file path is reported as having no content.
                document.filePath?.let {
                    callback.onShowPdf(filePath = it)
                } ?: callback.onNoContent()
            } else {
                // Non-PDF documents are rendered through the subclass's `contentCreator`; a null
                // rendering leads to `onNoContent`.
                contentCreator(document)?.let { content ->
                    callback.onShowHtmlContent(HtmlUserAgreementContent(
                            displayName = document.displayName, htmlContent = content.toByteArray(),
                            filePath = document.filePath))
                } ?: callback.onNoContent()
            }
        } ?: callback.onDocumentNotFound()
    }

    private fun handleDisplayError(callback: UserAgreementDisplayService.Callback<T, R>,
                                   error: ResponseError<out RequestError>?) {
        callback.onError(error)
    }

    private fun handleLoading(callback: UserAgreementDisplayService.Callback<T, R>) {
        this.callback = callback
        callback.onLoading()
    }

    private fun assignResult(result: R?, error: ResponseError<out RequestError>?) {
        // Any null result is stored as an error carrying the given error, which may itself be
        // null.
        this.result = result?.let { Result.Success(it) } ?: Result.Error(error)
        // Replays the display for a caller that asked while loading, then clears it so that caller
        // is answered only once.
        callback?.let { executeDisplay(this.result, it) }
        callback = null
    }

    /**
     * Decodes the agreement's raw file bytes as UTF-8; missing bytes give null, and the document
     * then shows no content.
     */
    class Custom(service: WrappedUserAgreementService<CustomUserAgreement, CustomUserAgreements>)
        : DisplayableAgreements<CustomUserAgreement, CustomUserAgreements>(
            service = service,
            contentCreator = { agreement ->
                agreement.fileContent?.let { String(it, Charsets.UTF_8) }
            })

    class Ldsso(service: WrappedUserAgreementService<LdssoUserAgreement, LdssoUserAgreements>)
        : DisplayableAgreements<LdssoUserAgreement, LdssoUserAgreements>(
            service = service,
            contentCreator = { agreement ->
                agreement.fileContent?.let { String(it, Charsets.UTF_8) }
            })

    /**
     * Private outcome of a finished load; the loading state is represented by the outer field
     * being null.
     */
    private sealed class Result<R> {
        class Success<R>(val result: R) : Result<R>()
        class Error<R>(val error: ResponseError<out RequestError>?) : Result<R>()
    }

    class Toas(service: WrappedUserAgreementService<ToasUserAgreement, ToasUserAgreements>)
        : DisplayableAgreements<ToasUserAgreement, ToasUserAgreements>(
            service = service,
            contentCreator = { agreement ->
                agreement.fileContent?.let { String(it, Charsets.UTF_8) }
            })
}
