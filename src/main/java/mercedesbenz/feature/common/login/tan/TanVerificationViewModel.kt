/*
 * Drives a TAN entry screen used for login or registration. It holds the entered code and verifies
 * it through TanVerificationInteractor. It also requests a new code through RequestTanInteractor
 * once a 60-second lock on the retry button has run out. Screen state is exposed as LiveData
 * fields and one-shot results as MutableLiveEvent fields. Verification and resend both toggle the
 * shared processing flag, and verification also clears loginAllowed until a failure restores it.
 * tanInputAllowed combines the entered code, processing and loginAllowed, and the constructor
 * fills the texts and starts the first countdown.
 */
package mercedesbenz.feature.common.login.tan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.domain.login.LoginFailure
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.business.CountDownTimer
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.login.model.LoginData
import mercedesbenz.feature.common.login.tan.interactor.RequestTanInteractor
import mercedesbenz.feature.common.login.tan.interactor.TanVerificationInteractor
import mercedesbenz.feature.common.registration.model.LoginUser

/**
 * isRegistration is only used to build the LoginData sent on success; user.user is the name passed
 * to both interactors and shown in the caption.
 */
open class TanVerificationViewModel(
    internal val isRegistration: Boolean,
    internal val user: LoginUser,
    private val requestTanInteractor: RequestTanInteractor,
    private val tanVerificationInteractor: TanVerificationInteractor,
    private val countDownTimer: mercedesbenz.feature.common.business.CountDownTimer,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    val retryButtonText = MutableLiveData<String>()
    /**
     * Starts true, so the retry button is locked until the first countdown finishes.
     */
    val retryButtonLocked = MutableLiveData(true)
    val isMail = user.isMail
    val validationProgressVisible = MutableLiveData(false)
    val tanProgressVisible = MutableLiveData(false)
    /**
     * Set through postValue, so the change reaches observers and tanInputAllowed on a later
     * main-thread pass rather than immediately.
     */
    val processing = MutableLiveData(false)
    val onTanError = MutableLiveEvent<String>()
    val onTanVerified = MutableLiveEvent<LoginData?>()
    val onTanRequested = MutableLiveEvent<String?>()
    val onTanRequestError = MutableLiveEvent<String>()
    val captionText = MutableLiveData<String>()

    private val tan = MutableLiveData<String>()
    /**
     * False while a verification runs and after a successful one; startVerification refuses to
     * start unless this is exactly true.
     */
    private val loginAllowed = MutableLiveData(true)

    val tanInputAllowed: LiveData<Boolean>

    init {
        // Each source recomputes from its own new value plus the current values of the other two.
        // For example, tan "123456", processing false and loginAllowed true yield true, and any
        // one of them changing can flip the result.
        tanInputAllowed = MediatorLiveData<Boolean>().apply {
            addSource(tan) { tan ->
                value = isTanInputAllowed(tan, processing.value, loginAllowed.value)
            }
            addSource(processing) { processing ->
                value = isTanInputAllowed(tan.value, processing, loginAllowed.value)
            }
            addSource(loginAllowed) { loginAllowed ->
                value = isTanInputAllowed(tan.value, processing.value, loginAllowed)
            }
        }
        updateDynamicTexts()
        startRetryButtonCountDown()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so its callbacks no longer post into this view model after it is
        // cleared.
        countDownTimer.cancel()
    }

    fun onTanInputChanged(newTan: String) {
        tan.value = newTan
    }

    fun onContinueClicked() {
        // Proceeds only when the latest code has exactly six characters; otherwise it just logs
        // and nothing is sent.
        val currentTan = tan.value
            ?.takeIf { isTanValid(it) }
        if (currentTan != null) {
            startVerification(currentTan)
        } else {
            MBLoggerKit.e("Invalid TAN: ${tan.value}.")
        }
    }

    fun onRetryClicked() {
        // Progress is shown before the request and hidden after it whatever the outcome. On
        // success the lock restarts and onTanRequested carries the user name; on failure the error
        // text goes to onTanRequestError.
        viewModelScope.launch {
            onSendNewTan()
            val tanResult = requestTanInteractor.requestTan(user.user)
            tanResult
                .onSuccess {
                    startRetryButtonCountDown()
                    notifyTanRequestRetried()
                }
                .onFailure(::handleTanRequestRetryError)
            onSendNewTanFinished()
        }
    }

    fun updateDynamicTexts() {
        // Resets the button to its unlocked label. The caption is formatted with the digit count 6
        // and the user name.
        retryButtonText.value = stringProvider.getString(R.string.verification_btn_send_again)
        val captionFormat = stringProvider.getString(R.string.verification_login_msg_user)
        val captionText = String.format(captionFormat, TAN_DIGITS, user.user)
        this.captionText.value = captionText
    }

    private fun startRetryButtonCountDown() {
        // Relocks before starting the timer, so the button is already locked when a resend
        // succeeds.
        retryButtonLocked.postValue(true)
        // Passes a total of 60 000 ms and a 1 000 ms step to the timer.
        countDownTimer.start(
            COUNTDOWN_TIMEOUT_MILLIS,
            COUNTDOWN_TIME_INTERVAL,
            object : CountDownTimer.Callback {
                // Read once per countdown rather than on every tick.
                private val countDownTemplate =
                    stringProvider.getString(R.string.tan_verification_countdown_template)

                override fun onCountDownTick(
                    minutesLeft: Long,
                    secondsLeft: Long
                ) {
                    // Minutes and seconds go into the countdown template, and that result is then
                    // placed into the locked button label.
                    val countDown = String.format(
                        countDownTemplate,
                        minutesLeft,
                        secondsLeft
                    )
                    val lockButtonText = stringProvider.getString(R.string.verification_btn_send_again_lock)
                    val buttonText = String.format(lockButtonText, countDown)
                    retryButtonText.postValue(buttonText)
                }

                override fun onCountDownFinished() {
                    // Restores the normal label and unlocks the button, which is what allows
                    // onRetryClicked to be used again from the screen.
                    retryButtonText.postValue(stringProvider.getString(R.string.verification_btn_send_again))
                    retryButtonLocked.postValue(false)
                }
            }
        )
    }

    private fun startVerification(tan: String) {
        // Rejects repeated submissions while a verification runs or after one succeeded.
        if (loginAllowed.value != true) {
            return
        }
        // Runs synchronously before the coroutine is launched, so a second click arriving before
        // it runs already sees loginAllowed false.
        onLogin()
        viewModelScope.launch {
            val userCredentials = UserCredentials(user.user, tan)
            // Every callback path calls onVerificationFinished before emitting its event, so
            // progress and locks are reset by the time observers react.
            val verificationCallback = object : TanVerificationInteractor.Callback {
                override fun onSuccess() {
                    onVerificationFinished(true)
                    onTanVerified.sendEvent(LoginData(user, isRegistration))
                }

                override fun onVerificationFailure(failure: LoginFailure) {
                    onVerificationFinished(false)
                    handleLoginFailure(failure)
                }

                override fun onUnknownError(error: ResponseError<out RequestError>) {
                    onVerificationFinished(false)
                    handleUnknownLoginError(error)
                }
            }
            tanVerificationInteractor.verifyTan(userCredentials, verificationCallback)
        }
    }

    internal fun handleLoginFailure(failure: LoginFailure) {
        // Wrong credentials and an incorrect one-time password share one message. Any failure not
        // listed falls back to the general error text.
        val errorMessage = when (failure) {

            LoginFailure.INVALID_CREDENTIALS,
            LoginFailure.ONE_TIME_PASSWORD_INCORRECT -> stringProvider.getString(R.string.login_error_wrong_tan)

            LoginFailure.ACCOUNT_ALREADY_TAKEN -> createAlreadyTakenErrorMessage()

            LoginFailure.ONE_TIME_PASSWORD_ALREADY_EXPIRED -> stringProvider
                .getString(R.string.login_error_tan_code_already_expired)

            LoginFailure.ONE_TIME_PASSWORD_ALREADY_USED -> stringProvider
                .getString(R.string.login_error_tan_code_already_used)

            LoginFailure.TOO_MANY_FAILED_ATTEMPTS -> stringProvider
                .getString(R.string.login_error_temporarily_locked)

            else -> stringProvider.getString(R.string.general_error_msg)
        }
        notifyTanError(errorMessage)
    }

    /**
     * Picks the e-mail or phone conflict text from the same isMail flag the screen exposes.
     */
    private fun createAlreadyTakenErrorMessage(): String =
        if (user.isMail) {
            stringProvider.getString(R.string.profile_email_error_conflict)
        } else {
            stringProvider.getString(R.string.profile_phone_error_conflict)
        }

    internal fun handleUnknownLoginError(error: ResponseError<out RequestError>) {
        // Unlike handleLoginFailure, the text comes from errorMessageProvider's default mapping of
        // the response error.
        notifyTanError(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun handleTanRequestRetryError(error: ResponseError<out RequestError>) {
        notifyTanRequestRetryError(errorMessageProvider.defaultErrorMessage(error))
    }

    /**
     * Only the length is checked, so "123456" and "abcdef" pass while "12345" and null fail.
     */
    private fun isTanValid(tan: String?): Boolean = tan?.let { it.length == TAN_DIGITS } ?: false

    /**
     * A null processing counts as not processing, but a null loginAllowed counts as not allowed.
     */
    private fun isTanInputAllowed(tan: String?, processing: Boolean?, loginAllowed: Boolean?): Boolean =
        isTanValid(tan) && processing != true && loginAllowed == true

    private fun notifyTanError(error: String) {
        onTanError.sendEvent(error)
    }

    private fun notifyTanRequestRetried() {
        onTanRequested.sendEvent(user.user)
    }

    private fun notifyTanRequestRetryError(error: String) {
        onTanRequestError.sendEvent(error)
    }

    private fun onLogin() {
        // Paired with onVerificationFinished, which either restores this flag or keeps it false.
        loginAllowed.value = false
        validationProgressVisible.value = true
        onLoading()
    }

    internal fun onVerificationFinished(success: Boolean) {
        // Another login attempt is only allowed after a failed verification
        loginAllowed.value = !success
        validationProgressVisible.value = false
        onLoadingFinished()
    }

    private fun onSendNewTan() {
        // Uses postValue, like the other resend state, because it is set from inside the launched
        // coroutine.
        tanProgressVisible.postValue(true)
        onLoading()
    }

    private fun onSendNewTanFinished() {
        tanProgressVisible.postValue(false)
        onLoadingFinished()
    }

    private fun onLoading() {
        processing.postValue(true)
    }

    private fun onLoadingFinished() {
        processing.postValue(false)
    }

    companion object {
        /**
         * Length of the retry lock; the lock restarts at this value after each successful resend.
         */
        private const val COUNTDOWN_TIMEOUT_MILLIS = 60_000L
        private const val COUNTDOWN_TIME_INTERVAL = 1_000L
        /**
         * Used both for validating the entered code and as the number shown in the caption.
         */
        private const val TAN_DIGITS = 6
    }
}
