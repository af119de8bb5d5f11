/*
 * Puts the CodoAgreementsInteractor interface in front of CodoAgreementsService and adds the
 * user's locale and logging to it. Most members hand their call straight to the service and return
 * its result. loadAgreements and sendUpdates read the locale settings again on every call and
 * format them for the service. sendUpdates also turns the AsyncResult into calls on the callback.
 * It reports success, a reload needed when the error is an UpdateAgreementsError, or an unknown
 * error, and then always calls onFinish.
 */
package mercedesbenz.feature.legal.tou.codo.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UpdateAgreementsError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format

import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsService

class CodoAgreementsInteractorImpl(
    private val service: CodoAgreementsService,
    private val userLocaleProvider: UserLocaleProvider
) : CodoAgreementsInteractor {

    /**
     * Getters with no backing field, so every read asks the service again and nothing is cached
     * here.
     */
    override val mandatoryAgreementsAccepted: Boolean get() {
        return service.mandatoryAgreementsAccepted()
    }

    override val agreementStatesChanged: Boolean get() {
        return service.didAgreementStatesChange()
    }

    /**
     * Country code and formatted locale come from one settings read, so the two values always
     * match. The onSuccess and onFailure hooks only log, and the result they are chained on is
     * what the caller receives.
     */
    override suspend fun loadAgreements(): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>> {
        val locale = userLocaleProvider.userLocaleSettings()
        val countryCode = locale.countryCode
        val localeString = locale.locale.format()
        return service.loadAgreements(countryCode, localeString)
            .onSuccess { MBLoggerKit.d("Fetched ${it.agreements.size} agreements for CoDo with locale ${locale.locale.format()}.") }
            .onFailure { MBLoggerKit.re("Failed to fetch CODO agreements with locale ${locale.locale.format()}.", it) }
    }

    override fun changeAcceptanceStates(ids: List<String>, accepted: Boolean): Boolean {
        return service.changeAcceptanceStates(ids, accepted)
    }

    override fun disagreeToAll() {
        return service.disagreeToAll()
    }

    /**
     * The error branches fire only when sendAgreements returns a failure result. The callback gets
     * one of onSuccess, onReloadRequired or onUnknownError, followed by onFinish.
     */
    override suspend fun sendUpdates(callback: CodoAgreementsInteractor.SendAgreementsCallback) {
        val locale = userLocaleProvider.userLocaleSettings().locale.format()
        service.sendAgreements(locale)
            .onSuccess {
                MBLoggerKit.d("Successfully sent agreements flow updates with locale: $locale.")
                callback.onSuccess()
            }
            .onFailure {
                // The branch depends on the type of requestError. Only UpdateAgreementsError leads
                // to onReloadRequired, and every other error type, including unknown ones, goes to
                // onUnknownError.
                when (it.requestError) {
                    is UpdateAgreementsError -> {
                        MBLoggerKit.e("Error while updating CODO agreements, reload required: ${it.requestError}.")
                        callback.onReloadRequired(it)
                    }
                    else -> {
                        MBLoggerKit.re("Failed to update CODO agreements.", it)
                        callback.onUnknownError(it)
                    }
                }
            }
        // Placed after the result handlers, so it runs once the outcome callback has returned,
        // whichever path was taken.
        callback.onFinish()
    }

    /**
     * Null comes straight from the service. No file path is made up here.
     */
    override fun getFilePath(id: String): String? {
        return service.getFilePath(id)
    }

    override fun hasUnseenAgreements(): Boolean {
        return service.areAgreementsUnseen()
    }

    override fun isMandatoryAgreements(ids: List<String>): Boolean {
        return service.containsMandatoryAgreement(ids)
    }
}
