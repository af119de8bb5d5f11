/*
 * Loads LDSSO user agreements once, keeps the outcome, and hands it to a single registered
 * callback. `executeWithAgreements` either delivers a stored result at once or reports loading and
 * starts `loadAgreements`; the `loading` flag stops a second fetch from starting while one is
 * running. Each callback gets at most one result and is then dropped.
 * `acceptEulaAndDataProtection` sends the acceptance for the EULA and data protection entries, and
 * on success clears the pending-agreements flag.
 */
package mercedesbenz.feature.legal.tou.force.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.LdssoAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import mercedesbenz.feature.common.app.LdssoParameters
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.legal.tou.BaseWrappedAgreementService
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements
import mercedesbenz.feature.legal.tou.ldsso.dataProtection
import mercedesbenz.feature.legal.tou.ldsso.eula

class ForceAgreementsInteractorImpl(
    private val agreementsService: BaseWrappedAgreementService<LdssoUserAgreement, LdssoUserAgreements>,
    private val agreementsRepository: LdssoAgreementsRepository,
    private val userDataInteractor: UserDataInteractor,
    private val pendingAgreementsStorage: PendingAgreementsStorage,
    private val ldssoParameters: LdssoParameters,
    private val localeSettingsProvider: () -> UserLocaleSettings
) : ForceAgreementsInteractor {
    /**
     * The only listener; a new `executeWithAgreements` call replaces it, and it is cleared after
     * one notification or by `dispose`.
     */
    private var callback: ForceAgreementsInteractor.Callback? = null
    private var loading = false
    /**
     * Never reset once set, so an error is also kept and re-delivered to later callers without a
     * new fetch.
     */
    private var result: AgreementsLoadingResult? = null

    override suspend fun loadAgreements() {
        if (loading) return

        loading = true

        val userLocaleSettings = localeSettingsProvider()
        // Requested with `preferCache = false`, for the locale and country read from the provider
        // at call time.
        agreementsService.fetchAgreements(
            locale = userLocaleSettings.locale.format(),
            countryCode = userLocaleSettings.countryCode,
            preferCache = false,
            authorize = false
        )
            .onSuccess { resultReceived(it.toResult()) }
            .onFailure { resultReceived(it.toResult()) }

        loading = false
    }

    /**
     * If a load is already running, this callback still gets the result, because `resultReceived`
     * notifies whatever callback is registered when the fetch finishes.
     */
    override suspend fun executeWithAgreements(callback: ForceAgreementsInteractor.Callback) {
        this.callback = callback

        // Copied into a local so the mutable property can be smart-cast after the null check.
        val result = result
        if (result != null) {
            notifyResultIfNecessary(result)
        } else {
            callback.onLoadingAgreements()

            if (!loading) {
                loadAgreements()
            }
        }
    }

    /**
     * When `getAcceptanceUpdates` returns null, no request is sent and an `Error` wrapping
     * `AcceptanceUpdatesNotLoadedError` is returned instead.
     */
    override suspend fun acceptEulaAndDataProtection(agreements: LdssoUserAgreements): AsyncResult<Unit, ResponseError<out RequestError>> {
        return agreementsService.getAcceptanceUpdates(
            localeSettingsProvider().countryCode,
            agreements.eula(),
            agreements.dataProtection()
        )?.run {
            // The user locale comes from the first cached user data; it is null when there is
            // none.
            agreementsRepository.updateLdssoAgreements(
                this,
                ldssoParameters.appId,
                ldssoParameters.versionId,
                userDataInteractor.getUser().firstDataOrNull()?.userLocale()?.format()
            ).onSuccess {
                // Reached only on success, so after a failed update the storage still reports new
                // LDSSO agreements as available.
                pendingAgreementsStorage.newLdssoAgreementsAvailable.set(false)
            }
        } ?: AsyncResult.Error(
            ResponseError.requestError(
                AcceptanceUpdatesNotLoadedError()
            )
        )
    }

    /**
     * Only the listener is dropped; the stored result stays, so a later `executeWithAgreements`
     * call receives it at once.
     */
    override fun dispose() {
        callback = null
    }

    private fun resultReceived(result: AgreementsLoadingResult) {
        this.result = result
        notifyResultIfNecessary(result)
    }

    private fun notifyResultIfNecessary(result: AgreementsLoadingResult) {
        when (result) {
            is AgreementsLoadingResult.Success -> notifyLoadedAndClear(result.agreements)
            is AgreementsLoadingResult.Error -> notifyLoadingFailedAndClear(result.error)
        }
    }

    /**
     * Clearing after delivery means the same callback is not notified twice, for example when a
     * cached result and a running fetch both arrive.
     */
    private fun notifyLoadedAndClear(agreements: LdssoUserAgreements) {
        callback?.onAgreementsLoaded(agreements)
        callback = null
    }

    private fun notifyLoadingFailedAndClear(error: ResponseError<out RequestError>) {
        callback?.onAgreementsLoadingFailed(error)
        callback = null
    }

    private fun LdssoUserAgreements.toResult(): AgreementsLoadingResult.Success {
        return AgreementsLoadingResult.Success(this)
    }

    private fun ResponseError<out RequestError>.toResult(): AgreementsLoadingResult.Error {
        return AgreementsLoadingResult.Error(this)
    }

    /**
     * Sealed, so the `when` in `notifyResultIfNecessary` covers both cases without an `else`
     * branch.
     */
    private sealed class AgreementsLoadingResult {
        class Success(val agreements: LdssoUserAgreements) : AgreementsLoadingResult()
        class Error(val error: ResponseError<out RequestError>) : AgreementsLoadingResult()
    }

    /**
     * Wrapped by `ResponseError.requestError` to report that no acceptance updates were available
     * to send.
     */
    class AcceptanceUpdatesNotLoadedError : RequestError
}
