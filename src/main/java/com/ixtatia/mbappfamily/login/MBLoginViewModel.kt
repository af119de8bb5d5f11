/*
 * Drives the login screen's flow after authentication: it decides whether a user must verify or
 * enter a mobile number, and which tracking-consent or push-permission dialog comes first. It also
 * routes a pending universal deep link to its handler and reports the outcome. The screen observes
 * the public LiveData and one-shot events and calls back through the internal methods.
 * verificationLoginData ties these calls together: checkUserVerification stores it, and the
 * tracking, push and phone-verification callbacks use it to resume the same login. While the
 * ViewModel lives, a foreground listener also runs a force-update check each time the app returns
 * to the foreground.
 */
package com.ixtatia.mbappfamily.login

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.foreground.ForegroundListener
import com.ixtatia.mbappfamily.login.interactor.CheckVerificationInteractor
import com.ixtatia.mbappfamily.login.interactor.LoginPushInteractor
import com.ixtatia.mbappfamily.login.interactor.LoginTrackingInteractor
import com.ixtatia.mbappfamily.login.interactor.PendingAgreementsInteractor
import com.ixtatia.mbappfamily.login.interactor.VerificationLogoutInteractor
import com.ixtatia.mbappfamily.login.model.UserVerificationResult
import com.ixtatia.mbappfamily.menu.interactor.UserInteractor
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.login.model.LoginData
import mercedesbenz.feature.common.preferences.PushSettings
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.misc.MBFeatureMisc
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLinkInteractor
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult.EnvironmentalError
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult.Failure
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult.NoMatchingHandlerFound
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult.Success
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult.UserMismatch
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult.VehicleError
import mercedesbenz.feature.misc.universaldeeplink.extensions.getUser

/**
 * stageSelectorEnabled only seeds endpointSelectorEnabled. Every other dependency is kept and used
 * by the flow methods below.
 */
class MBLoginViewModel(
    stageSelectorEnabled: Boolean,
    private val errorMessageProvider: ErrorMessageProvider,
    private val pendingAgreementsInteractor: PendingAgreementsInteractor,
    private val checkVerificationInteractor: CheckVerificationInteractor,
    private val forceLogoutInteractor: VerificationLogoutInteractor,
    private val loginPushInteractor: LoginPushInteractor,
    private val loginTrackingInteractor: LoginTrackingInteractor,
    private val userInteractor: UserInteractor,
    private val stringProvider: StringProvider,
    private val savedState: SavedStateHandle,
    private val forceUpdateInteractor: ForceUpdateInteractor
) : ViewModel() {

    private companion object {
        @Deprecated("Saving in savedStateHandle should be the new way")
        const val SAVED_STATE_LOGIN_ERROR = "saved.state.login.error"
        @Deprecated("Saving in savedStateHandle should be the new way")
        const val SAVED_STATE_VERIFICATION_ERROR_EVENT = "saved.state.verification.error.event"
    }


    /**
     * The push flags are read by pushInfoDialogShown and written by
     * onNotificationPermissionResultReceived. Together they decide whether the push dialog is
     * still shown before verification succeeds.
     */
    private val pushSettings: PushSettings = MBAppFamily.pushSettings()

    private val universalDeepLinkInteractor: UniversalDeepLinkInteractor = MBFeatureMisc.universalDeepLinkInteractor()

    val loading = MutableLiveData(false)

    val currentEndpoint = MutableLiveData<String>()
    val endpointSelectorEnabled = MutableLiveData(stageSelectorEnabled)

    internal val stageSelectorSelectedEvent = MutableLiveUnitEvent()
    internal val authProcessFinishedEvent = MutableLiveUnitEvent()
    internal val showAssignmentEvent = MutableLiveEvent<AnyAssignmentEvent>()
    val showTanVerificationEvent = MutableLiveEvent<LoginData>()
    internal val enterMobilePhoneEvent = MutableLiveEvent<User>()
    internal val verifyMobilePhoneEvent = MutableLiveEvent<User>()
    internal val verificationSuccessEvent = MutableLiveEvent<LoginData>()
    internal val verificationErrorEvent = MutableLiveEvent<VerificationErrorEvent>()
    internal val forceLogoutFinishedEvent = MutableLiveUnitEvent()
    internal val showTrackingDialogEvent = MutableLiveEvent<Unit>()
    internal val acquireTrackingConsentDoneEvent = MutableLiveUnitEvent()
    internal val showPushDialogEvent = MutableLiveEvent<Unit>()
    internal val onUserAuthenticatedEvent = MutableLiveUnitEvent()
    internal val showLoginForUserEvent = MutableLiveEvent<String>() // String event, String to show in login
    internal val brokenUniversalDeepLinkDetectedEvent = MutableLiveEvent<String>()
    internal val qrCodeWrongConfigSelectionEvent = MutableLiveEvent<String>()
    internal val miscWrongConfigSelectionEvent = MutableLiveEvent<String>()
    val showForceUpdateEvent = MutableLiveEvent<String>()

    /**
     * Acts as a one-shot guard. Once any link has been dispatched,
     * handlePotentialUniversalDeepLink ignores every later pending link for the life of this
     * ViewModel.
     */
    private var alreadyHandledDeeplink: UniversalDeepLink? = null

    /**
     * Each foreground transition launches a new coroutine in viewModelScope, so the check is
     * cancelled together with the ViewModel. It passes the ViewModel itself to forceUpdateCheck.
     */
    private val forceUpdateObserver: ForegroundListener = ForegroundListener {

        this@MBLoginViewModel.viewModelScope.launch {

            forceUpdateInteractor.forceUpdateCheck(this@MBLoginViewModel)

        }

    }

    /**
     * The listener is registered here and removed in onCleared, so it is active exactly as long as
     * this ViewModel.
     */
    init {
        registerForceUpdateObserver()
    }

    private fun registerForceUpdateObserver() {

        MBAppFamily.foregroundObservable().registerForegroundListener(forceUpdateObserver)

    }

    override fun onCleared() {

        MBAppFamily.foregroundObservable().unregisterForegroundListener(forceUpdateObserver)
        super.onCleared()
    }




    data class AnyAssignmentEvent(val isInitialAssignment : Boolean, val countryCode : String)


    /**
     * The activity reference is held until unregisterActivity sets it back to null. Callers should
     * pair the two calls so the activity is not retained after it is gone.
     */
    fun registerActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun unregisterActivity() {
        this.activity = null
    }

    private var activity: FragmentActivity? = null

    internal fun updateLoginTracker() {
        loginTrackingInteractor.setUserLoggedIn()
    }

    internal fun unregisterFromPushNotifications() {
        viewModelScope.launch { loginPushInteractor.unregisterDeviceFromPushes() }
    }

    fun onStageSelectorClicked() {
        stageSelectorSelectedEvent.sendEvent()
    }

    /**
     * This is the login being processed. Later callbacks (tracking consent, push permission, phone
     * verification) resume from it. While it is null, those callbacks do not continue the
     * verification flow.
     */
    private var verificationLoginData: LoginData? = null

    internal fun onProceedWithLogin(loginData: LoginData) {
        showTanVerificationEvent.sendEvent(loginData)
    }

    /**
     * This is a query with a side effect. If a verification is still pending, it clears that state
     * and starts a forced logout before returning false. It returns true only when nothing was
     * pending.
     */
    internal fun noPendingVerification(): Boolean {
        return if (checkVerificationInteractor.pendingVerification) {
            abortVerificationAndLogout()
            false
        } else {
            true
        }
    }

    internal fun abortVerificationAndLogout() {
        checkVerificationInteractor.clearPendingState()
        forceLogout()
    }

    /**
     * This is the re-entrant gate of the flow. It runs once per login and again after each dialog
     * callback. For example: tracking required leads to the tracking dialog, then
     * onUserAcceptedTracking calls back in here; the push info not yet shown leads to the push
     * dialog, then onNotificationPermissionResultReceived calls back in here; after that, success
     * is finalized. When shouldCheckVerification is true, the dialogs are skipped and a
     * server-side verification check runs instead.
     */
    internal fun checkUserVerification(loginData: LoginData) {
        verificationLoginData = loginData
        if (checkVerificationInteractor.shouldCheckVerification(
            !loginData.isRegistration,
            loginData.user.isMail,
            loginData.isWebLogin
        )
        ) {
            loadUserAndCheckVerifications(loginData)
        } else {
            if (loginTrackingInteractor.isTrackingConsentRequired()) {
                showTrackingDialogEvent.sendEvent(Unit)
            } else if (!pushInfoDialogShown()) {
                showPushDialogEvent.sendEvent(Unit)
            } else {
                finalizeAndNotifyVerificationSuccess(loginData)
            }
        }
    }

    /**
     * The event is assigned with value, which LiveData requires on the main thread. When consent
     * is still required, the tracking dialog is shown and the authenticated event is not sent.
     */
    fun checkTrackingConsentOnUserAuthenticated() {
        if (!loginTrackingInteractor.isTrackingConsentRequired()) {
            onUserAuthenticatedEvent.value = LiveEvent(Unit)
        } else {
            showTrackingDialogEvent.sendEvent(Unit)
        }
    }

    /**
     * The loading LiveData is handed to launchStateful. The result is then routed either to the
     * required action or to an error event for the same loginData.
     */
    private fun loadUserAndCheckVerifications(loginData: LoginData) {
        viewModelScope.launchStateful(loading) {
            checkVerificationInteractor.loadUserAndCheckVerifications().onSuccess {
                onUserVerificationResultReceived(it, loginData)
            }.onFailure {
                onUserVerificationError(it, loginData)
            }
        }
    }

    internal fun mobileNumberVerificationStarted() {
        checkVerificationInteractor.verificationStarted()
    }

    /**
     * verificationFinished is always recorded. If verificationLoginData is null, nothing else
     * happens. On failure with a known user, checkVerifications recomputes the required action
     * locally without a request, so the verify or enter-phone screen can be sent again. A null
     * user on failure ends the flow silently.
     */
    internal fun mobileNumberVerificationFinished(user: User?, success : Boolean) {
        checkVerificationInteractor.verificationFinished()
        verificationLoginData?.let { loginData ->
            if (success) {
                finalizeAndNotifyVerificationSuccess(loginData)
            } else {
                user?.let {
                    onUserVerificationResultReceived(checkVerificationInteractor.checkVerifications(it), loginData)
                }
            }
        }
    }

    /**
     * The when covers the three actions shown. Only NONE finishes the login; the other two hand
     * the user to a phone screen, whose result comes back through
     * mobileNumberVerificationFinished.
     */
    private fun onUserVerificationResultReceived(result: UserVerificationResult, loginData: LoginData) {
        when (result.requiredAction) {
            UserVerificationResult.VerificationAction.VERIFY_MOBILE_PHONE -> verifyMobilePhoneEvent.sendEvent(result.user)
            UserVerificationResult.VerificationAction.ENTER_MOBILE_PHONE_AND_VERIFY -> enterMobilePhoneEvent.sendEvent(result.user)
            UserVerificationResult.VerificationAction.NONE -> finalizeAndNotifyVerificationSuccess(loginData)
        }
    }

    /**
     * The interactor is marked as verification started before the error event is sent. The error
     * text comes from errorMessageProvider.
     */
    private fun onUserVerificationError(error: ResponseError<out RequestError>, loginData: LoginData) {
        checkVerificationInteractor.verificationStarted()
        notifyVerificationError(loginData, error)
    }

    /**
     * loading is set synchronously so the UI blocks immediately. Inside the coroutine, it is
     * cleared with postValue, and forceLogoutFinishedEvent is sent only after the logout call and
     * the clearing of the pending state.
     */
    private fun forceLogout() {
        loading.value = true
        viewModelScope.launch {
            forceLogoutInteractor.forceLogout()
            checkVerificationInteractor.clearPendingState()
            loading.postValue(false)
            forceLogoutFinishedEvent.sendEvent()
        }
    }

    private var pendingDeepLink: UniversalDeepLink? = null

    /**
     * This must run before handlePotentialUniversalDeepLink, which reads only the cached
     * pendingDeepLink. A null pending link leaves any earlier cached link unchanged.
     */
    internal fun isAnyDeepLinkPending(): Boolean {
        val pending = universalDeepLinkInteractor.pending
        pending?.let {
            MBLoggerKit.d("Deeplink pending, url=${it.fullUrl}")
            pendingDeepLink = it
        }
        return pending != null
    }

    internal fun clearPendingUniversalDeepLink() {
        universalDeepLinkInteractor.clear()
    }



    /**
     * alreadyHandledDeeplink is set right after the coroutine is launched, not after the handler
     * finishes. A second call made while the handler is still running is therefore already
     * ignored.
     */
    internal fun handlePotentialUniversalDeepLink(context: Context) {

        if (alreadyHandledDeeplink == null) {

            pendingDeepLink?.let { link ->

                viewModelScope.launch {

                    // This runs inside the launched coroutine. Success, no matching handler, user
                    // mismatch, vehicle error and not-logged-in all need no extra action here.
                    // Only Failure and EnvironmentalError produce messages or reselection events.
                    when (val result = UniversalLinkRegistry.invokeMatchingHandlerForUniversalLink(link.fullUrl, context)) {

                        is Success -> {
                            Unit
                        }
                        NoMatchingHandlerFound -> {
                            Unit
                        }
                        is Failure -> {
                           onInvalidLink()
                        }
                        is UserMismatch -> {
                            Unit
                        }
                        is VehicleError -> {
                            Unit
                        }
                        is EnvironmentalError -> {

                            if (result.recoverable) {

                                onRecoverableEndpointConfigurationMismatch(link.fullUrl, result.id)

                            } else {

                                onUnrecoverableEndpointConfigurationMismatch()

                            }

                        }
                        is UniversalLinkRegistry.UniversalLinkResult.NotLoggedIn -> {
                            Unit
                        }
                    }

                    // In any case (handled or failed) ask for login of the deep link's user
                    showLoginForUserEvent.sendEvent(link.getUser() ?: "")

                }

                alreadyHandledDeeplink = link

            }

        }
    }

    /**
     * The invalid-link case and the unrecoverable mismatch case both clear the pending link and
     * use brokenUniversalDeepLinkDetectedEvent, differing only in the message resource.
     */
    private fun onInvalidLink() {
        // broken URI
        clearPendingUniversalDeepLink()
        val invalidLinkMessage = stringProvider.getString(R.string.deeplink_user_management_invalid_link_alert_description)
        brokenUniversalDeepLinkDetectedEvent.sendEvent(invalidLinkMessage)
    }

    private fun onUnrecoverableEndpointConfigurationMismatch() {
        clearPendingUniversalDeepLink()
        val unrecoverableMismatchMessage = stringProvider.getString(R.string.deeplink_wrong_car_configuration)
        brokenUniversalDeepLinkDetectedEvent.sendEvent(unrecoverableMismatchMessage)
    }

    /**
     * Unlike the two broken-link paths, this keeps the pending link, so the same URL can be tried
     * again after reselection. The two QR-code ids go to the QR event; any other id, including
     * null, goes to the misc event.
     */
    private fun onRecoverableEndpointConfigurationMismatch(url: String, universalLinkId: String?) {
        if (universalLinkId == "QRCODE_FULL_ACCESS" || universalLinkId == "QRCODE_RESTRICTED_ACCESS") {
            qrCodeWrongConfigSelectionEvent.sendEvent(url)
        } else {
            miscWrongConfigSelectionEvent.sendEvent(url)
        }
    }

    /**
     * The three *AgreementsUpdated setters only store updates on pendingAgreementsInteractor.
     * Nothing is applied until updateAgreementsIfRequired runs updateAgreements, so the setters
     * must come first.
     */
    internal fun customAgreementsUpdated(updates: UserAgreementUpdates) {
        pendingAgreementsInteractor.customUpdates = updates
    }

    /**
     * showAssignmentEvent is sent only after loadUserAsync returns inside the same coroutine.
     */
    internal fun startVehicleAssignment(countryCode: String, isInitialAssignment: Boolean) {

        viewModelScope.launch {

            userInteractor.loadUserAsync()
            showAssignmentEvent.sendEvent(AnyAssignmentEvent(isInitialAssignment, countryCode))

        }

    }

    internal fun natconAgreementsUpdated(updates: UserAgreementUpdates) {
        pendingAgreementsInteractor.natconUpdates = updates
    }

    internal fun ldssoAgreementsUpdated(updates: UserAgreementUpdates) {
        pendingAgreementsInteractor.ldssoUpdates = updates
    }

    internal fun updateAgreementsIfRequired() {
        viewModelScope.launch {
            pendingAgreementsInteractor.updateAgreements()
        }
    }

    internal fun vehicleAssigned() {
        authProcessFinishedEvent.sendEvent()
    }

    /**
     * Both overloads reduce to updateStageTitle. The region/stage form builds the Endpoint first.
     */
    internal fun updateSelectedEndpoint(endpoint: Endpoint) {
        updateStageTitle(endpoint)
    }

    internal fun updateSelectedEndpoint(region: Region, stage: Stage) {
        updateStageTitle(Endpoint(region, stage))
    }

    /**
     * postValue allows calls from any thread. For example, region display name "EU" and stage
     * display name "int" give the title "EU-int".
     */
    private fun updateStageTitle(endpoint: Endpoint) {
        currentEndpoint.postValue("${endpoint.region.displayName}-${endpoint.stage.displayName}")
    }

    /**
     * The pending state is cleared before success is sent. A later noPendingVerification therefore
     * returns true instead of forcing a logout.
     */
    private fun finalizeAndNotifyVerificationSuccess(loginData: LoginData) {
        checkVerificationInteractor.clearPendingState()
        verificationSuccessEvent.sendEvent(loginData)
    }

    private fun notifyVerificationError(loginData: LoginData, error: ResponseError<out RequestError>) {
        verificationErrorEvent.sendEvent(
            VerificationErrorEvent(
                loginData,
                errorMessageProvider.defaultErrorMessage(error)
            )
        )
    }

    /**
     * If no login is in progress, the screen instead receives acquireTrackingConsentDoneEvent,
     * which is used when consent is asked outside the verification flow.
     */
    internal fun onUserAcceptedTracking(trackingAllowed: Boolean) {

        loginTrackingInteractor.setTrackingAcceptedByUser(trackingAllowed)
        verificationLoginData?.let { loginData -> checkUserVerification(loginData) } ?: acquireTrackingConsentDoneEvent.sendEvent()

    }

    /**
     * Both flags are stored before re-entering. pushInformationShown becoming true is what lets
     * checkUserVerification move past the push dialog to success.
     */
    internal fun onNotificationPermissionResultReceived(granted: Boolean) {

        MBLoggerKit.d("User ${if (granted) "allowed" else "denied"} push notifications", "Push Notifications")
        pushSettings.pushEnabledByUserFlow.set(granted)
        pushSettings.pushInformationShown.set(true)

        verificationLoginData?.let { loginData -> checkUserVerification(loginData) }

    }

    /**
     * The stored value is non-null-asserted, so a missing value throws.
     */
    private fun pushInfoDialogShown(): Boolean {
        return pushSettings.pushInformationShown.get()!!
    }

    /**
     * The value is kept in SavedStateHandle so the login error survives process recreation.
     * Assigning null clears it.
     */
    internal var loginErrorSavedState: String?
        get() = savedState[SAVED_STATE_LOGIN_ERROR]
        set(error) {
            savedState[SAVED_STATE_LOGIN_ERROR] = error
        }

    /**
     * VerificationErrorEvent is stored in SavedStateHandle, which is why it is Parcelable.
     */
    internal var verificationErrorEventSavedState: VerificationErrorEvent?
        get() = savedState[SAVED_STATE_VERIFICATION_ERROR_EVENT]
        set(event) {
            savedState[SAVED_STATE_VERIFICATION_ERROR_EVENT] = event
        }

    internal var currentlySelectedUserLocale: UserLocale? = null

    /**
     * A Parcelize data class can only be parcelled if every property can. LoginData must therefore
     * be Parcelable for this event to be stored in saved state.
     */
    @Parcelize
    data class VerificationErrorEvent(val loginData: LoginData, val error: String) : Parcelable


}
