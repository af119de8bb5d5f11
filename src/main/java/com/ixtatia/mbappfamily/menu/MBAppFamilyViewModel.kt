/*
 * Backs the app-family menu screen. On creation it checks the login state. For a logged-in user it
 * connects the socket, loads and observes the user, profile picture, soft-update and vehicle data,
 * and registers for pushes, for the agreement check on foreground return and for the force-update
 * check on foreground return. Results reach the UI through StateFlows, LiveData and one-shot
 * events, and the profile icon state is one StateFlow that the inbox check and the soft-update
 * observer each update in part. Observation jobs are kept in fields so a logout state change can
 * cancel them. Foreground listeners are unregistered when the view model is cleared.
 */
package com.ixtatia.mbappfamily.menu

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.foreground.ForegroundListener
import com.ixtatia.mbappfamily.app.model.AppFamilyTrackingEvent
import com.ixtatia.mbappfamily.familyapps.interactor.FamilyAppsInteractor
import com.ixtatia.mbappfamily.login.ProfileLogoutState
import com.ixtatia.mbappfamily.menu.interactor.FeatureServiceUserInteractor
import com.ixtatia.mbappfamily.menu.interactor.LogoutInteractor
import com.ixtatia.mbappfamily.menu.interactor.MenuVisibilityInteractor
import com.ixtatia.mbappfamily.menu.interactor.PushRegistrationInteractor
import com.ixtatia.mbappfamily.menu.toolbar.GarageIcon
import com.ixtatia.mbappfamily.menu.toolbar.GarageIconData
import com.ixtatia.mbappfamily.menu.toolbar.ProfileIconData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor
import com.ixtatia.mbmobilesdk.interactor.forceupdate.model.ForceUpdateResult
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractor
import com.ixtatia.mbmobilesdk.interactor.softupdate.SoftUpdateInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel
import com.ixtatia.mbuikit.menu.toolbar.MBAppFamilyToolbarIcon
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import com.ixtatia.mbappfamily.menu.establishSocketConnection as connectWebSocketWithToken
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.inbox.InboxInteractor
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.profile.data.ProfileSoftUpdateData
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.legal.legal.interactor.LegalDocumentsInteractor
import mercedesbenz.feature.legal.legal.interactor.NewAgreementsAvailabilityInteractor
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements
import mercedesbenz.feature.misc.MBFeatureMisc
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLinkInteractor
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import mercedesbenz.feature.profile.configuration.CustomContentManager
import mercedesbenz.feature.profile.configuration.ProfileEntryItemsManager
import mercedesbenz.feature.profile.configuration.ProfileTrackingEvent
import mercedesbenz.feature.settings.interactor.NotificationCategoriesInteractor
import mercedesbenz.feature.settings.interactor.SettingsPushInteractor

/**
 * ioContext defaults to Dispatchers.IO and runs the socket, loader, observer and inbox coroutines;
 * passing another context moves all of that work there.
 */
class MBAppFamilyViewModel internal constructor(
    private val userLocaleProvider: UserLocaleProvider,
    private val pushRegistrationInteractor: PushRegistrationInteractor,
    private val featureServiceUserInteractor: FeatureServiceUserInteractor,
    private val userDataInteractor: UserDataInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    internal val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val profilePictureInteractor: ProfilePictureInteractor,
    private val menuVisibilityInteractor: MenuVisibilityInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val documentsInteractor: LegalDocumentsInteractor<LdssoUserAgreement, LdssoUserAgreements>,
    private val forceUpdateInteractor: ForceUpdateInteractor,
    internal val softUpdateInteractor: SoftUpdateInteractor,
    internal val inboxInteractor: InboxInteractor?,
    internal val familyAppsInteractor: FamilyAppsInteractor,
    private val settingsPushInteractor: SettingsPushInteractor,
    private val notificationCategoriesInteractor: NotificationCategoriesInteractor,
    private val ioContext: CoroutineContext = Dispatchers.IO,
) : MBBaseMenuViewModel() {

    /**
     * Busy flag for the UI; logout passes it to launchStateful and onProcessingDone sets it back
     * to false.
     */
    val isProcessing = MutableLiveData(false)

    // Event Live Data
    internal val userLoadedEvent = MutableLiveEvent<UserLoadingResult>()
    /**
     * Sent with true only when the logout interactor accepts a state in onLogoutStateChanged.
     */
    internal val logoutEvent = MutableLiveEvent<Boolean>()
    /**
     * Each agreement event carries the locale settings read when new agreements were found;
     * checkForNewAgreements sends at most one of the three per check.
     */
    internal val showNewLdssoAgreementsEvent = MutableLiveEvent<UserLocaleSettings>()
    internal val showNewVersionAgreementsEvent = MutableLiveUnitEvent()
    internal val showNewToasAgreementsEvent = MutableLiveEvent<UserLocaleSettings>()
    /**
     * Sent with true before a universal link handler runs and with false right after it returns,
     * whatever the result.
     */
    internal val deepLinkCacheRefreshLoadingEvent = MutableLiveEvent<Boolean>()

    /**
     * Current vehicle id from the selection interactor; null means nothing is selected, which the
     * garage icon data reports as false.
     */
    internal val selectedFinOrVin: StateFlow<String?> = vehicleSelectionInteractor.selectedVehicleId

    // AgreementAvailabilityTriggers
    private val newLdssoAgreementsAvailabilityInteractor =
        MBAppFamily.newLdssoAgreementsAvailabilityInteractor()
    private val newCodoAgreementsAvailabilityInteractor =
        MBAppFamily.newCodoAgreementsAvailabilityInteractor()
    private val newToasAgreementsAvailabilityInteractor =
        MBAppFamily.newToasAgreementsAvailabilityInteractor()

    /**
     * Runs the agreement check on each foreground return. It must stay declared above init,
     * because Kotlin runs initializers in declaration order and init registers this listener.
     */
    private val newAgreementsForegroundListener = ForegroundListener {
        checkForNewAgreements()
    }

    /**
     * Fetches the force-update state and publishes the store URL and update time only for the two
     * inform results. Any other result leaves the previous value as it was, so once set the data
     * is not cleared here. A non-null value turns on softUpdateAvailable in the profile icon
     * through observeSoftUpdate.
     */
    fun getProfileSoftUpdateData() {
        viewModelScope.launch {
            val fetchStatus = forceUpdateInteractor.fetchForceUpdate()
            val isSoftUpdateRequired = fetchStatus is ForceUpdateResult.UpdateInformOnce ||
                    fetchStatus is ForceUpdateResult.UpdateInformAlways
            if (isSoftUpdateRequired) {
                // isSoftUpdateRequired already limits the result to the two inform kinds; the else
                // branch exists only because when must be exhaustive over the wider result type.
                val storeUrl = when (fetchStatus) {
                    is ForceUpdateResult.UpdateInformOnce -> fetchStatus.storeUrl
                    is ForceUpdateResult.UpdateInformAlways -> fetchStatus.storeUrl
                    else -> null
                }
                val updateTime = when (fetchStatus) {
                    is ForceUpdateResult.UpdateInformOnce -> fetchStatus.updateTime
                    is ForceUpdateResult.UpdateInformAlways -> fetchStatus.updateTime
                    else -> null
                }
                _profileSoftUpdateData.value = ProfileSoftUpdateData(storeUrl, updateTime)
            }
        }
    }

    /**
     * Called once from init; onCleared removes the listener again.
     */
    private fun registerForceUpdateObserver() {
        MBAppFamily.foregroundObservable().registerForegroundListener(forceUpdateObserver)
    }

    /**
     * On every foreground return it refetches the force-update state. Only UpdateInformAlways
     * raises the event, with its store URL, so UpdateInformOnce results are ignored here.
     */
    private val forceUpdateObserver = ForegroundListener {
        viewModelScope.launch {
            val result = forceUpdateInteractor.fetchForceUpdate()
            if (result is ForceUpdateResult.UpdateInformAlways) {
                showForceUpdateEvent.sendEvent(result.storeUrl)
            }
        }
    }

    val showForceUpdateEvent = MutableLiveEvent<String?>()

    /**
     * Set only by getProfileSoftUpdateData; null means no soft update has been found yet.
     */
    private val _profileSoftUpdateData = MutableStateFlow<ProfileSoftUpdateData?>(null)
    internal val profileSoftUpdateData: StateFlow<ProfileSoftUpdateData?> = _profileSoftUpdateData

    /**
     * Starts with no unread messages, no soft update and an empty image. The inbox check and the
     * soft-update observer each replace one field through update, which keeps the other fields and
     * retries if the value changed meanwhile.
     */
    internal val _profileIconData = MutableStateFlow(ProfileIconData(false, false, ByteArray(0)))
    internal val profileIconData: StateFlow<ProfileIconData> = _profileIconData

    /**
     * Because the getter has no backing field, it reads _inboxMessageIcon at call time, so the
     * later declaration below is fine; the value is posted from the inbox check.
     */
    internal val inboxMessageIcon: LiveData<MBAppFamilyToolbarIcon> get() = _inboxMessageIcon
    private val _inboxMessageIcon = MutableLiveData<MBAppFamilyToolbarIcon>()

    internal val garageIconData: LiveData<GarageIconData?> get() = _garageIconData
    /**
     * Starts at zero selectable vehicles and no selection until the first vehicle list arrives.
     */
    internal val _garageIconData = MutableLiveData(GarageIconData(0, false))

    /**
     * Handles to the four observers started in init, kept so onLogoutStateChanged can cancel them;
     * they stay null when the user was not logged in at creation, and the cancel calls then do
     * nothing.
     */
    private var userDataObservationJob: Job? = null
    private var vehicleDataObservationJob: Job? = null
    private var userProfilePictureObservationJob: Job? = null
    private var softUpdateObservationJob: Job? = null

    /**
     * Holds deep links captured before this screen handled them; the universal link methods below
     * read and clear it.
     */
    private val universalDeepLinkInteractor: UniversalDeepLinkInteractor =
        MBFeatureMisc.universalDeepLinkInteractor()
    /**
     * Carries a string resource id for the broken-link dialog message.
     */
    val showBrokenLinkDialogEvent = MutableLiveEvent<Int>()
    /**
     * Carries the link's user id first and the logged-in user id second.
     */
    val showUserMismatchErrorDialogEvent = MutableLiveEvent<Pair<String, String>>()
    /**
     * Sent only when a universal link handler succeeds with the id LOGIN.
     */
    val proceedWithInitializationEvent = MutableLiveUnitEvent()

    /**
     * Runs after every property initializer above it, so the listeners, flows and deep link
     * interactor used here are ready. Without a login only NotLoggedIn is sent: no job, listener,
     * socket or push registration is started.
     */
    init {
        if (!MBIngressKit.isLoggedIn()) {
            notifyUserResult(UserLoadingResult.NotLoggedIn)
        } else {
            establishSocketConnection()
            // Loading and observing both call getUser. The loader takes the first user with data
            // for a single Success event, while the observer reacts to that user and every later
            // one.
            loadUserForUserResultEvent()
            observeUserData()
            observeProfilePicture()
            observeSoftUpdate()
            observeVehicleData()
            registerForPushes()
            setupNewAgreementsForegroundListener()
            setupToggleObserver()
            registerForceUpdateObserver()
        }
    }

    internal fun onProcessingDone() {
        isProcessing.value = false
    }

    /**
     * Stops push registration and removes both foreground listeners, so later foreground returns
     * no longer launch work for this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        pushRegistrationInteractor.destroy()
        MBAppFamily.foregroundObservable().unregisterForegroundListener(newAgreementsForegroundListener)
        MBAppFamily.foregroundObservable().unregisterForegroundListener(forceUpdateObserver)
    }

    /**
     * Tracks the logout choice, logs out and cleans up through the SDK, then runs the same state
     * handling as forceLogout with FINISHED_SUCCESS. isProcessing is handed to launchStateful for
     * this work.
     */
    internal fun logout() {
        viewModelScope.launchStateful(isProcessing) {
            MBTrackingService.trackEvent(
                ProfileTrackingEvent(
                    ProfileTrackingEvent.Option.LOGOUT.linkName
                )
            )

            MBLoggerKit.d("Logout after user confirmed dialog.")
            MBMobileSDK.logoutAndCleanUp("Logout after user confirmed dialog")

            onLogoutStateChanged(ProfileLogoutState.FINISHED_SUCCESS)
        }
    }

    /**
     * Skips tracking and the busy flag; the reason is passed to the SDK logout as given.
     */
    internal fun forceLogout(reason: String) {
        viewModelScope.launch {
            MBMobileSDK.logoutAndCleanUp(reason)
            onLogoutStateChanged(ProfileLogoutState.FINISHED_SUCCESS)
        }
    }

    /**
     * Cancels all four observation jobs before the interactor sees the state, so user, vehicle,
     * picture and soft-update observation stop for any state passed in; nothing in this class
     * restarts them. The logout event is sent only when handleLogoutState returns true.
     */
    internal fun onLogoutStateChanged(state: ProfileLogoutState) {
        userDataObservationJob?.cancel()
        vehicleDataObservationJob?.cancel()
        userProfilePictureObservationJob?.cancel()
        softUpdateObservationJob?.cancel()

        if (logoutInteractor.handleLogoutState(state)) {
            logoutEvent.sendEvent(true)
        }
    }

    /**
     * Starts the cache refresh in viewModelScope and does not wait for or observe its result.
     */
    internal fun refreshDataCaches() {
        viewModelScope.launch {
            MBMobileSDK.refreshCaches()
        }
    }

    /**
     * Consumes at most one pending deep link: it tracks the link by the simple name of its class,
     * starts handling with its full URL and then clears it. Clearing follows the launch of
     * handling, not its end, so a second scan in the meantime finds nothing pending.
     */
    internal fun scanAndHandlePotentialUniversalLink(context: Context) {
        val capturedDeepLink = universalDeepLinkInteractor.pending
        if (capturedDeepLink != null) {
            MBTrackingService.trackEvent(
                AppFamilyTrackingEvent.DeeplinkOpened(
                    capturedDeepLink::class.simpleName.toString())
            )
            handleUniversalLink(context, capturedDeepLink.fullUrl)
            universalDeepLinkInteractor.clear()
        }
    }

    /**
     * Wraps the registry call in loading true and false, then maps the result to a UI event.
     * Failure and EnvironmentalError show fixed messages, VehicleError shows the handler's own
     * text, UserMismatch sends both ids, NotLoggedIn is only logged and NoMatchingHandlerFound
     * does nothing.
     */
    internal fun handleUniversalLink(context: Context, url: String) {
        viewModelScope.launch {
            deepLinkCacheRefreshLoadingEvent.sendEvent(true)
            val universalLinkResult =
                UniversalLinkRegistry.invokeMatchingHandlerForUniversalLink(
                    url, context
                )
            deepLinkCacheRefreshLoadingEvent.sendEvent(false)
            when (universalLinkResult) {
                is UniversalLinkRegistry.UniversalLinkResult.Failure -> {
                    showBrokenLinkDialogEvent.sendEvent(R.string.general_error_msg)
                }

                is UniversalLinkRegistry.UniversalLinkResult.EnvironmentalError -> {
                    showBrokenLinkDialogEvent.sendEvent(R.string.deeplink_user_management_wrong_configurations_alert_description)
                }

                is UniversalLinkRegistry.UniversalLinkResult.VehicleError -> {
                    showBrokenLinkDialogEvent.sendEvent(universalLinkResult.displayTextResId)
                }

                is UniversalLinkRegistry.UniversalLinkResult.NotLoggedIn -> {
                    MBLoggerKit.wtf("UniversalLink was triggered but user is not logged in!")
                }

                is UniversalLinkRegistry.UniversalLinkResult.UserMismatch -> {
                    showUserMismatchErrorDialogEvent.sendEvent(
                        universalLinkResult.linkUserId to universalLinkResult.loggedInUserId
                    )
                }

                UniversalLinkRegistry.UniversalLinkResult.NoMatchingHandlerFound -> {}

                is UniversalLinkRegistry.UniversalLinkResult.Success -> {
                    // Other successful handlers need no follow-up here; only the LOGIN id lets
                    // initialization continue.
                    if (universalLinkResult.id == "LOGIN") {
                        proceedWithInitializationEvent.sendEvent()
                    }
                }
            }
        }
    }

    /**
     * Opens the garage through GarageIcon with the current icon data; a null value only logs an
     * error. The value starts non-null, so it is null only if something sets it that way.
     */
    internal fun launchGarageIconIntent(context: Context, launcher: ActivityResultLauncher<Intent>) {
        _garageIconData.value?.let {
            GarageIcon(context, it, launcher).onClick()
        } ?: MBLoggerKit.e("GarageIconData is null. Garage can not be opened right now.")
    }

    /**
     * The call below is the package-level establishSocketConnection imported under another name,
     * so it does not recurse into this method.
     */
    private fun establishSocketConnection() {
        viewModelScope.launch(ioContext) {
            connectWebSocketWithToken()
        }
    }

    /**
     * Suspends until getUser emits an item that has data, skipping items without it, then sends
     * Success once.
     */
    private fun loadUserForUserResultEvent() {
        viewModelScope.launch(ioContext) {
            val user = userDataInteractor.getUser()
                .mapNotNull { it.getData() }
                .first()

            notifyUserResult(UserLoadingResult.Success(user))
        }
    }

    /**
     * collectLatest cancels an unfinished onUserUpdated when a newer user arrives, so only the
     * latest user's agreement load runs to completion.
     */
    private fun observeUserData() {
        userDataObservationJob = viewModelScope.launch(ioContext) {
            userDataInteractor.getUser()
                .mapNotNull { it.getData() }
                .collectLatest { user -> onUserUpdated(user) }
        }
    }

    /**
     * mapNotNull drops failed results, so the garage data keeps its last value when a fetch fails.
     */
    private fun observeVehicleData() {
        vehicleDataObservationJob = viewModelScope.launch(ioContext) {
            vehicleInfoInteractor.getVehicles()
                .mapNotNull { result ->
                    var vehicles: Vehicles? = null
                    result.onSuccess { vehicles = it }
                    vehicles
                }
                .collectLatest { vehicles ->
                    // Without a selection, the first selectable vehicle becomes the selected one.
                    VehicleDataUpdate(this@MBAppFamilyViewModel).update(vehicles)
                    // Selection is read after the update call, so it reflects any vehicle chosen
                    // there. Example: three vehicles with sufficient trust, one of them pending
                    // ASSIGN, and an id selected give GarageIconData(2, true). postValue is used
                    // because this runs on ioContext.
                    val selectableVehicles = vehicles.vehicles.filter { it.isSelectableVehicle() }
                    _garageIconData.postValue(
                        GarageIconData(selectableVehicles.size, selectedFinOrVin.value != null)
                    )
                }
        }
    }

    /**
     * Selectable only when neither ASSIGN nor DELETE is pending and the trust level is sufficient;
     * any other pending state does not exclude the vehicle.
     */
    internal fun VehicleInfo.isSelectableVehicle() =
        assignmentState != AssignmentPendingState.ASSIGN &&
                assignmentState != AssignmentPendingState.DELETE &&
                VehicleInfo.isTrustLevelSufficient(this)

    /**
     * Does nothing when no inbox interactor was given. A count above zero marks unread messages in
     * the profile icon, keeping its soft-update flag and image, and selects the matching toolbar
     * icon; a count of zero clears the mark.
     */
    fun checkForNewInboxMessages(context: Context) {
        viewModelScope.launch(ioContext) {
            if (inboxInteractor == null) return@launch
            val unreadMessageCount = inboxInteractor.unreadMessageCount()
            _profileIconData.update {
                ProfileIconData(
                    unreadMessageCount > 0,
                    it.softUpdateAvailable,
                    it.imageBytes
                )
            }
            _inboxMessageIcon.postValue(inboxInteractor.provideInboxMessageIcon(
                context,
                unreadMessageCount > 0
            ))
        }
    }

    /**
     * Checks once right away, then again on each foreground return through the registered
     * listener.
     */
    private fun setupNewAgreementsForegroundListener() {
        checkForNewAgreements()
        MBAppFamily.foregroundObservable().registerForegroundListener(newAgreementsForegroundListener)
    }

    /**
     * Checks in a fixed order: Toas, then Ldsso, then Codo. The first kind with new agreements
     * sends its event and ends the check. For example, when Toas and Ldsso both have new
     * agreements, only the Toas event is sent, and Ldsso is found on a later check if it is still
     * pending.
     */
    private fun checkForNewAgreements() {
        viewModelScope.launch {
            if (newToasAgreementsAvailabilityInteractor.newAgreementsAvailable()) {
                showNewToasAgreementsEvent.sendEvent(userLocaleProvider.userLocaleSettings())
                return@launch
            }
            if (newLdssoAgreementsAvailabilityInteractor.newAgreementsAvailable()) {
                showNewLdssoAgreementsEvent.sendEvent(userLocaleProvider.userLocaleSettings())
                return@launch
            }
            if (newCodoAgreementsAvailabilityInteractor.newAgreementsAvailable()) {
                showNewVersionAgreementsEvent.sendEvent()
                return@launch
            }
        }
    }

    /**
     * Maps each availability callback to an entry tag. Charging toggles a ProfileEntryItemsManager
     * entry and the others toggle CustomContentManager entries. The app-family switch runs
     * OtherAppsToggle on Dispatchers.IO rather than on ioContext.
     */
    private fun setupToggleObserver() {
        menuVisibilityInteractor.observeFeatures(object :
            MenuVisibilityInteractor.Callback {

            override fun onChargingAvailabilityChanged(isAvailable: Boolean) {
                ProfileEntryItemsManager.toggleCustomEntry(
                    isAvailable,
                    "TAG_TRANSACTIONS"
                )
            }

            override fun onQrCodeAvailabilityChanged(isAvailable: Boolean) {
                CustomContentManager.toggleCustomEntry(
                    isAvailable,
                    "TAG_PROFILE_QR_CODE"
                )
            }

            override fun onAppFamilyAvailabilityChanged(isAvailable: Boolean) {
                viewModelScope.launch(Dispatchers.IO) {
                    OtherAppsToggle(this@MBAppFamilyViewModel, isAvailable).toggle()
                }
            }

            override fun onAccountLinkageAvailabilityChanged(isAvailable: Boolean) {
                CustomContentManager.toggleCustomEntry(
                    isAvailable,
                    "TAG_PROFILE_LINKED_ACCOUNTS"
                )
            }

            override fun onSupportVisibilityChanged(isAvailable: Boolean) {
                CustomContentManager.toggleCustomEntry(
                    isAvailable,
                    "TAG_HELP"
                )
            }
        })
    }

    /**
     * Runs in viewModelScope; onCleared tears the registration down with destroy.
     */
    private fun registerForPushes() {
        viewModelScope.launch {
            pushRegistrationInteractor.handlePushRegistration()
        }
    }

    /**
     * Switches feature toggling to the new user before loading agreements. The outcome of the load
     * is only logged, with the agreement count on success, so a failure does not stop user
     * observation.
     */
    internal suspend fun onUserUpdated(user: User) {
        featureServiceUserInteractor.swapUserForFeatureToggling(user)

        documentsInteractor.loadAgreements(true)
            .onSuccess {
                MBLoggerKit.d("Fetched ${it.agreements.size} ImprintGEN agreements after login")
            }.onFailure {
                MBLoggerKit.e("Failed to fetch ImprintGEN agreements after login")
            }
    }

    /**
     * Each emitted picture goes to emitProfilePicture; a newer emission cancels an unfinished one.
     */
    private fun observeProfilePicture() {
        userProfilePictureObservationJob = viewModelScope.launch(ioContext) {
            profilePictureInteractor.getUserProfilePicture()
                .collectLatest { emitProfilePicture(it) }
        }
    }

    /**
     * Derives the icon's soft-update flag from the soft-update data: non-null sets it to true and
     * null to false, and the other fields are kept. A StateFlow emits its current value to a new
     * collector, so the flag matches the data as soon as this starts.
     */
    private fun observeSoftUpdate() {
        softUpdateObservationJob = viewModelScope.launch(ioContext) {
            _profileSoftUpdateData.collectLatest { softUpdateData ->
                _profileIconData.update { it.copy(softUpdateAvailable = softUpdateData != null) }
            }
        }
    }

    /**
     * Starts a chain on ioContext: fetch the notification categories, send them all back inactive,
     * then enable pushes. Each step runs only after the previous one succeeds; a failure logs its
     * error code and ends the chain.
     */
    internal fun onUpdatePermissionStatus() {
        viewModelScope.launch(ioContext) {
            getNotificationCategoriesAndUpdate()
        }
    }

    private suspend fun getNotificationCategoriesAndUpdate() {
        notificationCategoriesInteractor.getNotificationCategories()
            .onSuccess { notificationCategories ->
                viewModelScope.launch {
                    updateNotificationCategories(notificationCategories)
                }
            }.onFailure {
                MBLoggerKit.e("Failed to get notification categories to update user's preferecne type to notification categories: $errorCode")
            }
    }

    /**
     * Example: category A active and category B inactive are both sent with isActive false. On
     * success, migrating push preferences starts in a new coroutine.
     */
    private suspend fun updateNotificationCategories(categories: List<NotificationCategory>) {
        // Every category is sent back inactive, whatever its previous state.
        categories.map { category ->
            category.copy(isActive = false)
        }.run {
            notificationCategoriesInteractor.updateNotificationCategories(this)
                .onSuccess {
                    viewModelScope.launch { migrateUserPreferences() }
                }.onFailure {
                    MBLoggerKit.e(
                        "Failed to update notification categories to update user's preferecne type to notification categories: $errorCode"
                    )
                }
        }
    }

    /**
     * Collects the flow and discards every emitted value, so this suspends until the flow from the
     * enable call completes.
     */
    private suspend fun migrateUserPreferences() {
        settingsPushInteractor.setPushesEnabledState(true)
            .collect { }
    }

    /**
     * The one path through which init and the user loader send loading results.
     */
    private fun notifyUserResult(result: UserLoadingResult) {
        userLoadedEvent.sendEvent(result)
    }

    /**
     * Result type of userLoadedEvent: init sends NotLoggedIn when there is no login, and the
     * loader sends Success with the first user that has data.
     */
    internal sealed class UserLoadingResult {
        internal data object Error : UserLoadingResult()
        internal data object NotLoggedIn : UserLoadingResult()
        internal data class Success(val user: User) : UserLoadingResult()
    }

    internal data class UserMismatch(
        val linkUserId: String?,
        val loggedInUserId: String?,
    )

    /**
     * True when the deep link interactor reports any pending link.
     */
    internal fun isAnyDeepLinkPending() = universalDeepLinkInteractor.isAnyPending

    internal fun clearPendingUniversalDeepLink() {
        universalDeepLinkInteractor.clear()
    }

    companion object {
        private const val LOGGER_TAG_WEBSOCKET = "WEBSOCKET"
    }
}
