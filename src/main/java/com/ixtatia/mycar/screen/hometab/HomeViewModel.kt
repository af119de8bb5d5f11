/*
 * Runs the home tab. Vehicle status updates arrive from HomeVehicleInfoLoader between onCreate and
 * onDestroy. Each one is cached for the adapter, passed to the ItemProvider through a debounce,
 * and posted as "vehicle selected". That flag is the only source of a MediatorLiveData, which
 * recomputes the HomeViewState and queries wallboxes only when no vehicle is selected and both
 * wallbox features are visible. Deep links held by the resolver are validated, then sent as
 * navigation commands, raised as error-dialog events or answered with a parking popup, and
 * cleared. RCP settings are fetched behind isRcpInitialized, which is reset on vehicle change or
 * fetch failure.
 */
package com.ixtatia.mycar.screen.hometab

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.core.ui.contract.snackbar.GetSnackBarInteractor
import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarInfo
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.HomeViewState
import com.ixtatia.mycar.screen.hometab.shared.ItemProvider
import com.ixtatia.mycar.screen.leafpage.parkdamage.PCDFeatureManager
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.main.HomeVehicleInfoLoader
import com.ixtatia.mycar.screen.main.MainActivityHandler
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.mycar.screen.shared.view.BaseViewModel
import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkCommandMapper
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkValidator
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkValidatorResult
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils.FavoriteStationsConnector
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressInteractor
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressState
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implements CachedVehicleStatusProvider so the adapter can read the last status synchronously
 * instead of waiting for the next update; the debounce and error-event defaults can be replaced
 * when constructing it.
 */
class HomeViewModel(
    val homeItemProvider: ItemProvider,
    val homeNoVehicleSelectedTextProvider: HomeNoVehicleSelectedTextProvider,
    val myCarProvider: MyCarProvider,
    commandProgressInteractor: CommandProgressInteractor,
    carCommandProcessor: CarCommandProcessor,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val carExtraRepository: CarExtraDataRepository,
    private val myWallBoxesRepository: MyWallBoxesRepository,
    private val homeVehicleInfoLoader: HomeVehicleInfoLoader,
    private val deepLinkValidator: DeepLinkValidator,
    val onDeepLinkErrorDialogEvent: MutableLiveEvent<DeepLinkValidatorResult.ErrorDialog> = MutableLiveEvent(),
    private val screenViewTracker: ScreenViewAnalytics,
    val mainActivityHandler: MainActivityHandler,
    private val favoriteStationsConnector: FavoriteStationsConnector,
    private val debounceItemNotifier: Debounce = Debounce(100L),
    private val deepLinkCommandMapper: DeepLinkCommandMapper,
    private val deepLinkResolver: DeepLinkRawResolver,
    private val getSnackBarInteractor: GetSnackBarInteractor,
    private val pcdFeatureManager: PCDFeatureManager
) : BaseViewModel(myCarProvider),
    HomeAdapter.CachedVehicleStatusProvider {

    /**
     * Cleared on destroy, on "no vehicle" and on vehicle change, so the adapter does not keep
     * showing a previous vehicle's status after those events.
     */
    private var cachedVehicleStatus: VehicleStatus? = null

    override fun getCachedVehicleStatus(): VehicleStatus? = cachedVehicleStatus

    /**
     * Set to true before the fetch coroutine starts, so a status update or car status emission
     * arriving meanwhile sees true and starts no second fetch.
     */
    private var isRcpInitialized = false

    /**
     * Starts false and is re-posted false on every status update; each post re-runs the view-state
     * computation while homeViewStateLiveData is observed.
     */
    val isNoVehicleSelected = NonNullableLiveData(false)
    val onVehicleStatusUpdateEvent = MutableLiveEvent<Unit>()
    val onParkingServiceInActiveEvent = MutableLiveEvent<Unit>()
    private val mutableHomeViewStateLiveData = MediatorLiveData<HomeViewState>()
    val snackBarFlow: Flow<SnackBarInfo?> = getSnackBarInteractor.getFlow(viewModelScope)

    // Progress is derived from the first of the global command requests only.
    val commandProgressFlow: Flow<CommandProgressState?> =
        commandProgressInteractor.getFlowFromCommandRequests(
            carCommandProcessor.globalCommandRequestStates.map { states ->
                states.firstOrNull()?.carCommandRequests
            }
        )

    init {
        homeVehicleInfoLoader.updateCached()
        homeItemProvider.scope = viewModelScope
        // The emitted value is ignored; updateWallboxState reads isNoVehicleSelected.value itself,
        // and the source only fires while the mediator has an active observer.
        mutableHomeViewStateLiveData.addSource(isNoVehicleSelected) {
            updateWallboxState()
        }
        viewModelScope.launch {
            // Every coordinate emitted becomes a fueling-station-search navigation at zoom 15.0,
            // for as long as viewModelScope lives.
            favoriteStationsConnector.listener.collect { coordinates ->
                commandQueue.send(
                    Command.Navigation.HomeTab.OpenFuelingStationSearch(
                        coordinates,
                        CHARGING_STATION_SEARCH_DEFAULT_ZOOM_LEVEL
                    )
                )
            }
        }
        // Runs in its own coroutine so a suspending call cannot delay the collectors started
        // below.
        viewModelScope.launch { pcdFeatureManager.onServiceChange() }
        // The RCP settings need the car's services, which may come after the home's last status update (a slow network
        // or phone): they are fetched as soon as the car status holds them, not only at the next status update.
        viewModelScope.launch {
            carStatusManager.carStatusFlow.collect {
                // A null status or missing service list makes the chain null, which is not true,
                // so nothing is fetched.
                if (it?.serviceIdStatus?.activatedServiceIds?.containsAnyOf(633, 634, 680) == true && !isRcpInitialized) initializeRcpShortcuts()
            }
        }
    }

    /**
     * Read on every access, so a changed feature toggle takes effect at the next view-state
     * computation.
     */
    private val isAddWallboxVisible: Boolean
        get() = featureVisibilityChecker
            .isFeatureVisible("ris-mystar-wallbox-home-secreen-add-wallbox-button")

    private val isWallboxVisible: Boolean
        get() = featureVisibilityChecker
            .isFeatureVisible("ris-mystar-general-wallbox")

    val homeViewStateLiveData: LiveData<HomeViewState>
        get() = mutableHomeViewStateLiveData

    /**
     * Example: no vehicle, both flags visible and an empty wallbox list gives
     * AddWallboxWithNoVehicleState; a selected vehicle gives VehicleState without touching the
     * repository.
     */
    private suspend fun updateHomeViewState(isNoVehicleSelected: Boolean): HomeViewState {
        if (!isNoVehicleSelected) {
            return HomeViewState.VehicleState
        }
        if (!isAddWallboxVisible || !isWallboxVisible) {
            return HomeViewState.NoVehicleState
        }
        // Loading is posted only before the first state exists; later recomputations keep the
        // previous state on screen while wallboxes load.
        if (mutableHomeViewStateLiveData.value == null) {
            mutableHomeViewStateLiveData.postValue(HomeViewState.Loading)
        }
        val wallboxesResult = myWallBoxesRepository.getAllWallBoxes()
        return when (wallboxesResult) {
            is MBResult.Success -> {
                if (wallboxesResult.data.isNotEmpty()) {
                    HomeViewState.NoVehicleState
                } else {
                    HomeViewState.AddWallboxWithNoVehicleState
                }
            }
            is MBResult.Error -> {
                // A failed wallbox query is treated like having none, so the add-wallbox option is
                // still offered.
                HomeViewState.AddWallboxWithNoVehicleState
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Paired with the removal in onDestroy; status callbacks reach this model only while
        // registered.
        homeVehicleInfoLoader.addVehicleUpdateObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Visible items and the provider are told about destruction before the listener and
        // observer are removed.
        cachedVehicleStatus = null
        notifyHomeDestroyed(owner)
        mainActivityHandler.removeGeTuiListener()
        homeVehicleInfoLoader.removeVehicleUpdateObserver(this)
    }

    fun onViewCreated(onLoadImage: (ImageLoader.Param) -> Unit) {
        // The image-loading callback travels to the provider through its LiveData; the listener
        // registered here is removed in onDestroy.
        homeItemProvider.onLoadImage.postValue(onLoadImage)
        mainActivityHandler.registerGeTuiListener(viewModelScope, homeItemProvider)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // This path checks the RCP feature flag, while the collector in init checks the car's
        // activated service ids; either may start the fetch.
        if (isRcpAvailable() && !isRcpInitialized) {
            initializeRcpShortcuts()
        }
        // Cached before the debounced provider call, so the adapter sees the new status even
        // before that call runs.
        cachedVehicleStatus = status
        debounceItemNotifier.attempt {
            homeItemProvider.onVehicleStatusUpdate(status)
        }
        isNoVehicleSelected.postValue(false)
        onVehicleStatusUpdateEvent.sendEvent(Unit)
    }

    override fun onVehicleNotSelected() {
        super.onVehicleNotSelected()
        // Posting true re-runs the view-state computation, which may then query wallboxes.
        isNoVehicleSelected.postValue(true)
        cachedVehicleStatus = null
    }

    override fun onVehicleChanged() {
        super.onVehicleChanged()
        cachedVehicleStatus = null
        // Reset so the newly selected vehicle gets its own RCP settings fetch.
        isRcpInitialized = false
        // Reloading info and refreshing service-recommendation items share one coroutine, so the
        // refresh runs after the update returns.
        viewModelScope.launch {
            homeVehicleInfoLoader.update()
            updateHomeItemStatus(HomeItemType.SERVICE_RECOMMENDATION)
        }
        pcdFeatureManager.checkForUrbanGuardKeyPair()
    }

    private fun notifyHomeDestroyed(owner: LifecycleOwner) {
        // visibleItems is non-nullable, so value is read without a null check.
        homeItemProvider.visibleItems.value.forEach {
            it.onHomeDestroyed(owner)
        }
        homeItemProvider.onHomeDestroyed()
    }

    /**
     * Evaluates the last deep link without a selected vehicle; Invalid when there is none.
     */
    fun canHandleDeepLinkWithoutCar(): DeepLinkValidatorResult {
        // Unlike navigateFromDeepLinkIfPossible, this leaves lastDeepLink in place.
        return deepLinkResolver.lastDeepLink?.let { inAppDeepLink ->
            deepLinkValidator.evaluateDeepLink(
                inAppDeepLink,
                commandQueue
            )
        } ?: DeepLinkValidatorResult.Invalid
    }

    fun navigateFromDeepLinkIfPossible() {
        // The validator is called even when lastDeepLink is null, but its result is used only when
        // a link is present.
        val deepLinkValidatorResult = deepLinkValidator.evaluateDeepLink(
            deepLinkResolver.lastDeepLink,
            commandQueue
        )
        deepLinkResolver.lastDeepLink?.let { inAppDeepLink ->
            if (deepLinkValidatorResult == DeepLinkValidatorResult.Valid) {
                // A valid link that the mapper cannot turn into a command is only logged, yet it
                // is still cleared below.
                deepLinkCommandMapper.map(inAppDeepLink)?.let { command ->
                    commandQueue.send(command)
                } ?: MyStarLogger.w("Not able to handle deep link $inAppDeepLink", TAG)
            } else if (deepLinkValidatorResult is DeepLinkValidatorResult.ErrorDialog) {
                showDeeplinkEvaluateError(deepLinkValidatorResult)
            } else {
                // Links that are not PageNavigation give a null page type, which matches no
                // parking type, so no popup is shown.
                val pageType: PageDeepLinkType? =
                    (inAppDeepLink as? InAppDeepLink.PageNavigation)?.type
                showActivateParkingServicePopup(pageType)
            }
            // Cleared after every outcome, so each stored link is acted on once.
            deepLinkResolver.lastDeepLink = null
        }
    }

    private fun showDeeplinkEvaluateError(errorDialog: DeepLinkValidatorResult.ErrorDialog) {
        onDeepLinkErrorDialogEvent.sendEvent(errorDialog)
    }

    fun showActivateParkingServicePopup(pageType: PageDeepLinkType?) {
        // Only these four page types raise the event; null or any other type does nothing.
        val isCorrectPageType = pageType == PageDeepLinkType.PARKING_ONBOARDING_ACCESSPAY ||
            pageType == PageDeepLinkType.PARKING_OFFSTREET_RESERVATION ||
            pageType == PageDeepLinkType.PARKING_ONSTREET_PAYMENT ||
            pageType == PageDeepLinkType.PARKING_LOT

        if (isCorrectPageType) {
            onParkingServiceInActiveEvent.sendEvent(Unit)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume: screen tracking, then info reload, then the service-recommendation
        // refresh, in that order within one coroutine.
        viewModelScope.launch {
            screenViewTracker.trackScreenView("home")
            homeVehicleInfoLoader.update()
            updateHomeItemStatus(HomeItemType.SERVICE_RECOMMENDATION)
        }
        // These handler calls are not inside the coroutine, so they start without waiting for the
        // info reload.
        mainActivityHandler.fetchHomeAlerts(viewModelScope)
        mainActivityHandler.updateMasterUserInfo(viewModelScope)
        mainActivityHandler.checkIfWebsocketRegistered()
    }

    /**
     * Fetches the RCP settings for the selected vehicle and triggers a vehicle status update
     * when they arrive; on failure the flag is reset so the next status update retries.
     */
    private fun initializeRcpShortcuts() {
        // Without a vehicle number nothing happens and the flag stays false, so the next status
        // update or car status emission tries again.
        vehicleNumber?.let { finOrVin ->
            isRcpInitialized = true
            viewModelScope.launch {
                // The success callback triggers a status update so items can use the new settings;
                // the failure callback clears the flag to allow a retry.
                carExtraRepository.fetchRcpAvailableSettings(
                    finOrVin,
                    { triggerVehicleStatusUpdate() },
                    { isRcpInitialized = false }
                )
            }
        }
    }

    private fun isRcpAvailable(): Boolean = featureVisibilityChecker.isRcpServiceActive()

    fun updateHomeItemStatus(homeItemType: HomeItemType?) {
        // Uses allItems, not only visible ones; a null type refreshes every item, while a given
        // type refreshes only items of that type.
        homeItemProvider.allItems
            .filter{
                homeItemType == null || homeItemType == it.type
            }.forEach {
                it.onHomeItemRefresh()
            }
    }

    fun updateWallboxState() {
        // Launched because the computation suspends on the wallbox repository; postValue delivers
        // the result on the main thread.
        viewModelScope.launch {
            mutableHomeViewStateLiveData.postValue(
                updateHomeViewState(isNoVehicleSelected.value)
            )
        }
    }

    fun onSnackBarClicked(snackBarActionId: String, payload: Bundle?, activity: FragmentActivity){
        MyStarLogger.v("SnackBar clicked: $snackBarActionId", TAG)
        // Logs the action id and then leaves the handling entirely to the interactor.
        getSnackBarInteractor.onSnackBarClicked(snackBarActionId, payload, activity)
    }



    fun getLeafPageFromCommand(identifier: CommandRequestIdentifier) :
            Command.Navigation? {
        // Start/stop variants of one feature map to the same leaf page, for example
        // WINDOWS_VENTILATE gives Windows(); SIGNAL_POSITION opens the vehicle location with no
        // argument, and any other identifier gives null.
        return when (identifier) {
            CommandRequestIdentifier.AUX_HEAT_START -> Command.Navigation.LeafPage.AuxHeat()
            CommandRequestIdentifier.AUX_HEAT_STOP -> Command.Navigation.LeafPage.AuxHeat()
            CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP -> Command.Navigation.LeafPage.Precond()
            CommandRequestIdentifier.ZEV_PRECONDITIONING_START -> Command.Navigation.LeafPage.Precond()
            CommandRequestIdentifier.WINDOWS_OPEN -> Command.Navigation.LeafPage.Windows()
            CommandRequestIdentifier.WINDOWS_CLOSE -> Command.Navigation.LeafPage.Windows()
            CommandRequestIdentifier.WINDOWS_VENTILATE -> Command.Navigation.LeafPage.Windows()
            CommandRequestIdentifier.DOORS_UNLOCK -> Command.Navigation.LeafPage.VehicleLock()
            CommandRequestIdentifier.DOORS_LOCK -> Command.Navigation.LeafPage.VehicleLock()
            CommandRequestIdentifier.SUNROOF_OPEN -> Command.Navigation.LeafPage.Sunroof()
            CommandRequestIdentifier.SUNROOF_CLOSE -> Command.Navigation.LeafPage.Sunroof()
            CommandRequestIdentifier.SUNROOF_LIFT -> Command.Navigation.LeafPage.Sunroof()
            CommandRequestIdentifier.ENGINE_START -> Command.Navigation.LeafPage.Engine()
            CommandRequestIdentifier.ENGINE_STOP -> Command.Navigation.LeafPage.Engine()
            CommandRequestIdentifier.SIGNAL_POSITION -> Command.Navigation.HomeTab.OpenVehicleLocation(null)
            else -> null
        }
    }

    companion object {
        /**
         * Zoom passed with every fueling-station search opened from the favorite-stations
         * listener.
         */
        const val CHARGING_STATION_SEARCH_DEFAULT_ZOOM_LEVEL = 15.0
        private const val TAG = "HomeViewModel"
    }
}
