/*
 * Drives a TAN entry screen. It holds the typed TAN, the retry button's label and lock, and
 * progress flags as LiveData, and it sends one-shot events for verification success, errors and
 * resend results. Construction and each successful resend lock the retry button and start a
 * 60-second countdown, and each tick rewrites the button label. Continue passes a six-digit TAN to
 * the verification interactor, and loginAllowed lets only one attempt run at a time. Both resend
 * and verification toggle the shared processing flag, which, together with tan and loginAllowed,
 * drives tanInputAllowed.
 */
package com.ixtatia.mbappfamily.login.tan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.CountDownTimer
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.login.model.LoginData
import com.ixtatia.mbappfamily.login.tan.interactor.RequestTanInteractor
import com.ixtatia.mbappfamily.login.tan.interactor.TanVerificationInteractor
import com.ixtatia.mbappfamily.registration.LoginUser
import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.login.LoginFailure
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.rest.error.RequestError
import com.ixtatia.mbnetworkkit.rest.error.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

class TanVerificationViewModel(
    private val isRegistration: Boolean,
    private val user: LoginUser,
    private val requestTanInteractor: RequestTanInteractor,
    private val tanVerificationInteractor: TanVerificationInteractor,
    private val countDownTimer: CountDownTimer,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {
    val retryButtonText = MutableLiveData<String>(
        stringProvider.getString(R.string.verification_btn_send_again)
    )
    /**
     * Starts true because init starts the countdown; only onCountDownFinished sets it to false.
     */
    val retryButtonLocked = MutableLiveData(true)
    val isMail = user.isMail()
    val validationProgressVisible = MutableLiveData(false)
    val tanProgressVisible = MutableLiveData(false)
    val processing = MutableLiveData(false)
    val onTanError = MutableLiveEvent<String>()
    val onTanVerified = MutableLiveEvent<LoginData>()
    val onTanRequested = MutableLiveUnitEvent()
    val onTanRequestError = MutableLiveEvent<String>()
    val onShowLegalEvent = MutableLiveUnitEvent()
    /**
     * Formatted once at construction, with TAN_DIGITS and the user's user value as the format
     * arguments, in that order.
     */
    val captionText = String.format(stringProvider.getString(R.string.verification_login_msg_user), TAN_DIGITS, user.user)
    internal val tan = MutableLiveData<String>()
    /**
     * False while a verification is in flight. It stays false after a success and goes back to
     * true after a failure.
     */
    private val loginAllowed = MutableLiveData(true)
    /**
     * Each source recomputes the result from its new value plus the others' current values. For
     * example, tan "12345" gives false, while "123456" with processing false and loginAllowed true
     * gives true.
     */
    val tanInputAllowed = MediatorLiveData<Boolean>().apply {
        addSource(tan) { tan ->
            value = isTanInputAllowed(tan, processing.value, loginAllowed.value)
        }
        addSource(processing) { processing ->
            value = isTanInputAllowed(tan.value, processing, loginAllowed.value)
        }
        addSource(loginAllowed) { loginAllowed ->
            value = isTanInputAllowed(tan.value, processing.value, loginAllowed)
        }
    } as LiveData<Boolean>

    init {
        // Locks retry for the first countdown, so a fresh TAN can't be requested right after the
        // screen opens.
        startRetryButtonCountDown()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so no more ticks post into a cleared ViewModel.
        countDownTimer.cancel()
    }

    fun onTanInputChanged(newTan: String) {
        tan.value = newTan
    }

    fun onContinueClicked() {
        val tanValue = tan.value
        // Only the length is checked: any six-character string passes on to verification.
        if (tanValue != null && isTanValid(tanValue)) {
            startVerification(tanValue)
        } else {
            MBLoggerKit.e("Invalid TAN: ${tan.value}.")
        }
    }

    fun onRetryClicked() {
        // Shows resend progress before the request; onAlways hides it again whether the request
        // succeeded or failed.
        onSendNewTan()
        requestTanInteractor.requestTan(user.user)
            .onComplete {
                // The countdown restarts only on success, so after a failure retryButtonLocked
                // keeps its previous value.
                startRetryButtonCountDown()
                notifyTanRequestRetried()
            }
            .onFailure { error ->
                handleTanRequestRetryError(error)
            }
            .onAlways { _, _, _ ->
                onSendNewTanFinished()
            }
    }

    private fun startRetryButtonCountDown() {
        // Relocks at once, before the first tick, so a second retry click can't slip through.
        retryButtonLocked.postValue(true)
        countDownTimer.start(COUNTDOWN_TIMEOUT_MILLIS, COUNTDOWN_TIME_INTERVAL,
            object : CountDownTimer.Callback {
                // Read once per countdown run and reused on every tick.
                private val countDownTemplate = stringProvider.getString(R.string.tan_verification_countdown_template)
                override fun onCountDownTick(minutesLeft: Long, secondsLeft: Long) {
                    // Minutes and seconds go into the countdown template, and that text then fills
                    // the locked-button label.
                    val formattedTime = String.format(countDownTemplate, minutesLeft, secondsLeft)
                    retryButtonText.postValue(
                        String.format(stringProvider.getString(R.string.verification_btn_send_again_lock), formattedTime)
                    )
                }

                override fun onCountDownFinished() {
                    retryButtonText.postValue(stringProvider.getString(R.string.verification_btn_send_again))
                    retryButtonLocked.postValue(false)
                }
            })
    }

    fun onShowLegal() {
        onShowLegalEvent.sendEvent()
    }

    private fun startVerification(tan: String) {
        // checks if verification attempt is already being processed
        if (loginAllowed.value == true) {
            // Sets loginAllowed to false synchronously before calling verifyTan, so a repeated
            // Continue click fails the check above.
            onLogin()
            tanVerificationInteractor.verifyTan(
                UserCredentials(user.user, tan),
                object : TanVerificationInteractor.Callback {
                    override fun onSuccess() {
                        onTanVerified.sendEvent(LoginData(user, isRegistration))
                        // Passing true keeps loginAllowed false, so later Continue clicks do
                        // nothing once the TAN is accepted.
                        onVerificationFinished(true)
                    }

                    override fun onVerificationFailure(failure: LoginFailure) {
                        handleLoginFailure(failure)
                        // Passing false re-enables login so the user can enter another TAN.
                        onVerificationFinished(false)
                    }

                    override fun onUnknownError(error: ResponseError<out RequestError>) {
                        handleUnknownLoginError(error)
                        onVerificationFinished(false)
                    }
                })
        }
    }

    private fun handleLoginFailure(failure: LoginFailure) {
        // UNABLE_TO_EXCHANGE_TOKEN and every unlisted failure share the general error message.
        val message = when (failure) {
            LoginFailure.UNABLE_TO_EXCHANGE_TOKEN -> stringProvider.getString(R.string.general_error_msg)
            LoginFailure.WRONG_CREDENTIALS -> stringProvider.getString(R.string.login_error_wrong_tan)
            LoginFailure.AUTHORIZATION_FAILED -> stringProvider.getString(R.string.login_error_authentication_failed)
            LoginFailure.USER_NAME_ALREADY_TAKEN -> createAlreadyTakenErrorMessage()
            else -> stringProvider.getString(R.string.general_error_msg)
        }
        notifyTanError(message)
    }

    private fun createAlreadyTakenErrorMessage(): String =
        if (user.isMail()) {
            stringProvider.getString(R.string.profile_email_error_conflict)
        } else {
            stringProvider.getString(R.string.profile_phone_error_conflict)
        }

    private fun handleUnknownLoginError(error: ResponseError<out RequestError>) {
        notifyTanError(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun handleTanRequestRetryError(error: ResponseError<out RequestError>) {
        notifyTanRequestRetryError(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun isTanValid(tan: String?): Boolean {
        return tan != null && tan.length == TAN_DIGITS
    }

    private fun isTanInputAllowed(tan: String?, processing: Boolean?, loginAllowed: Boolean?): Boolean {
        // A null processing counts as not busy, and a null loginAllowed counts as not allowed.
        return isTanValid(tan) && processing != true && loginAllowed == true
    }

    private fun notifyTanError(error: String) {
        onTanError.sendEvent(error)
    }

    private fun notifyTanRequestRetried() {
        onTanRequested.sendEvent()
    }

    private fun notifyTanRequestRetryError(error: String) {
        onTanRequestError.sendEvent(error)
    }

    private fun onLogin() {
        // setValue here takes effect at once, while onLoading posts processing, so processing
        // changes only after a later main-thread pass.
        loginAllowed.value = false
        validationProgressVisible.value = true
        onLoading()
    }

    private fun onVerificationFinished(success: Boolean) {
        // Success leaves login blocked; failure unblocks it.
        loginAllowed.value = !success
        validationProgressVisible.value = false
        onLoadingFinished()
    }

    private fun onSendNewTan() {
        tanProgressVisible.postValue(true)
        onLoading()
    }

    private fun onSendNewTanFinished() {
        tanProgressVisible.postValue(false)
        onLoadingFinished()
    }

    private fun onLoading() {
        // Verification and TAN resend set and clear this same flag.
        processing.postValue(true)
    }

    private fun onLoadingFinished() {
        processing.postValue(false)
    }

    companion object {
        /**
         * One minute: the retry lock lasts this long.
         */
        private const val COUNTDOWN_TIMEOUT_MILLIS = 60000L
        private const val COUNTDOWN_TIME_INTERVAL = 1000L
        /**
         * Used both by isTanValid and as the digit count in the caption.
         */
        private const val TAN_DIGITS = 6
    }
}
