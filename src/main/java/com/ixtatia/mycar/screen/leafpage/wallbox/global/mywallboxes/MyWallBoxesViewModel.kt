/*
 * Runs a wallbox list screen: it loads wallboxes from the repository into view states, keeps one
 * selected item, and derives the action button and RFID entry from that item's status. Every list
 * refresh goes through createShowWallBoxesState, which rebuilds currentItems and restores the
 * selection from selectedWallBoxId, so building a state also updates actionButtonState and
 * rfidEntryState. A SessionPollingJob refetches on a fixed interval, but its results are dropped
 * while a delete is shown or a start/stop request is Loading. Start/stop and delete responses
 * trigger an immediate fetch that also restarts the polling timer.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.dialogevent.DialogEventService
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.delegate.ConnectionSuccessPopupDelegate
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.items.MyWallBoxItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBoxSession
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxStatus
import com.ixtatia.mycar.screen.leafpage.wallbox.global.repository.WallBoxSettingsRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.WallboxChargingEvent
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.WallboxEvent
import com.ixtatia.ris.enterprise.shared.utils.convertToSystem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class MyWallBoxesViewModel(
    myCarProvider: MyCarProvider,
    private val myWallBoxesRepository: MyWallBoxesRepository,
    val wallBoxSettingsRepository: WallBoxSettingsRepository,
    val viewMapper: MyWallBoxesViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    connectionSuccessPopupDelegate: ConnectionSuccessPopupDelegate,
    private val dialogEventService: DialogEventService
) : BaseNbsDialogViewModel(myCarProvider),
    ConnectionSuccessPopupDelegate by connectionSuccessPopupDelegate {

    /**
     * Written on the main thread except by handleSessionData, which posts because it can be
     * reached from the polling callback.
     */
    private val mutableViewState = MutableLiveData<MyWallBoxViewState>()
    val viewState: LiveData<MyWallBoxViewState> = mutableViewState
    /**
     * Replaced wholesale on every refresh; the selection lives in each item's selected flag, so
     * old references lose it.
     */
    var currentItems: List<MyWallBoxItem> = emptyList()
    /**
     * Outlives item rebuilds and is matched against either an item id or a cscsId when the list is
     * rebuilt.
     */
    var selectedWallBoxId: String? = null
    /**
     * Passed to the RFID cards navigation; taken from the cscsId of the item marked selected in
     * onWallBoxSelected.
     */
    private var selectedWallBoxCode: String = ""

    val actionButtonState = MutableLiveData<MyWallBoxActionButtonState>()
    val rfidEntryState = MutableLiveData<AdditionalControlConfig?>()
    val onOpenBatteryEvent = MutableLiveEvent<Unit>()
    val scrollToTopEvent = MutableLiveEvent<Unit>()
    val scrollToSelectedWallboxEvent = MutableLiveEvent<Int>()

    /**
     * Starts its coroutine as soon as it is constructed, so creating one means polling has begun.
     */
    class SessionPollingJob(
        private val scope: CoroutineScope,
        private val myWallBoxesRepository: MyWallBoxesRepository,
        private val onNewSessionData: (List<MyWallBox>) -> Unit
    ) {
        private var pollingJob: Job

        init {
            pollingJob = scope.launch {
                doJob()
            }
        }

        // The first request waits one full interval, since the caller has normally just loaded
        // data. The loop then runs until the job is cancelled.
        private suspend fun doJob() {
            delay(pollingInterval)
            while (true) {
                request(myWallBoxesRepository, onNewSessionData)
                if (breakForTesting()) break // for testing loop only
                delay(pollingInterval)
            }
        }

        // Cancels and relaunches, so the next request comes a full interval after this call rather
        // than on the old schedule.
        fun resetTimer() {
            pollingJob.cancel()
            pollingJob = scope.launch {
                doJob()
            }
        }

        fun stopSessionPolling() {
            pollingJob.cancel()
        }

        companion object {
            /**
             * 10 seconds, expressed as 10000 milliseconds for delay.
             */
            val pollingInterval: Long
                get() = 10.seconds.inWholeMilliseconds

            /**
             * On Error the failure is only logged and the callback is not invoked, so callers see
             * no change and get no timer reset.
             */
            suspend fun request(
                myWallBoxesRepository: MyWallBoxesRepository,
                onNewSessionData: (List<MyWallBox>) -> Unit
            ) = when (val newData = myWallBoxesRepository.getAllWallBoxes()) {
                is MBResult.Error -> MyStarLogger.e("Wallbox Session Polling Error: ", throwable = newData.exception)
                is MBResult.Success -> onNewSessionData(newData.data)
            }

            /**
             * Always false here, so doJob loops until cancelled.
             */
            fun breakForTesting(): Boolean = false
        }
    }

    /**
     * The four control configs are built once when the view model is created, and their titles
     * come from the view mapper at that time.
     */
    val additionalControlSettings: AdditionalControlConfig = AdditionalControlConfig(
        title = viewMapper.getMyWallBoxSettingsText(),
        action = AdditionalControlConfig.Action.Next {
            WallboxEvent.WallBoxNavigationEvent("wallboxSetting_global").trackEvent()
            // Passes the currently selected wallbox, or null when nothing is selected.
            commandQueue.send(Command.Navigation.LeafPage.WallBoxSettings(findSelectedWallbox()?.myWallBox, true))
        }
    )

    val additionalControlTransaction: AdditionalControlConfig = AdditionalControlConfig(
        title = viewMapper.getMyTransactionText(),
        action = AdditionalControlConfig.Action.Next {
            WallboxEvent.WallBoxNavigationEvent("charging_transactions").trackEvent()
            commandQueue.send(Command.Navigation.LeafPage.ChargingTransactions)
        }
    )

    val additionalControlRfidCards: AdditionalControlConfig = AdditionalControlConfig(
        title = viewMapper.getRfidTitleText(),
        action = AdditionalControlConfig.Action.Next {
            WallboxEvent.WallBoxNavigationEvent("wallbox_global_rfid_cards_overview").trackEvent()
            commandQueue.send(Command.Navigation.LeafPage.WallboxRfidCards(selectedWallBoxCode, true))
        }
    )

    val additionalControlChargeStatus: AdditionalControlConfig = AdditionalControlConfig(
        title = viewMapper.getVehicleChargeStatusText(),
        action = AdditionalControlConfig.Action.Next {
            WallboxEvent.WallBoxNavigationEvent("vehicleBattery").trackEvent()
            onOpenBatteryEvent.sendEvent(Unit)
        }
    )

    /**
     * Reacts to the wallboxAdded dialog event. Missing details fall back to an empty id and no
     * RFID support.
     */
    init {
        viewModelScope.launch {
             dialogEventService.getEvents().collect { event ->
                if (event.name == "wallboxAdded") {
                    val wallboxId = event.details?.getString("wallboxId").orEmpty()
                    val supportsRfidCards = event.details?.getBoolean("wallboxRfidSupported") ?: false
                    onShowConnectionSuccessPopup(wallboxId, supportsRfidCards)

                    // Set before reloading so that createShowWallBoxesState selects the new
                    // wallbox when it appears in the list.
                    selectedWallBoxId = wallboxId
                    loadWallBoxes()
                }
            }
        }
    }

    /**
     * Always shows Loading first. An empty successful result becomes NoWallBoxes, which also keeps
     * startSessionPolling from starting a job.
     */
    fun loadWallBoxes() {
        viewModelScope.launch {
            mutableViewState.value = createLoadingState()
            mutableViewState.value = when (val newData = myWallBoxesRepository.getAllWallBoxes()) {
                is MBResult.Success -> {
                    if (newData.data.isNotEmpty()) {
                        createShowWallBoxesState(newData.data)
                    } else {
                        MyWallBoxViewState.NoWallBoxes()
                    }
                }
                is MBResult.Error -> createErrorState(newData.exception)
            }
        }
    }

    /**
     * Marks only the item equal to the argument as selected and clears all others, then maps its
     * status to a button. For example, READY with authMode gives Start, and READY without it gives
     * Hide.
     */
    fun onWallBoxSelected(item: MyWallBoxItem, dispatchScrollToSelectedEvent: Boolean = false) {
        currentItems.forEach { it.selected.value = it == item }
        // Becomes null when the item is not in currentItems, because no element then ends up
        // selected.
        selectedWallBoxId = currentItems.firstOrNull { it.selected.value }?.id?.value
        selectedWallBoxCode = currentItems.firstOrNull { it.selected.value }?.myWallBox?.cscsId.toString()
        val actionButtonState = when (item.status.value) {
            WallBoxStatus.READY -> {
                if (item.myWallBox.authMode) {
                    MyWallBoxActionButtonState.Start
                } else {
                    MyWallBoxActionButtonState.Hide
                }
            }
            WallBoxStatus.PENDING -> MyWallBoxActionButtonState.Pending
            WallBoxStatus.CHARGING -> {
                if (item.myWallBox.authMode) {
                    MyWallBoxActionButtonState.Stop
                } else {
                    MyWallBoxActionButtonState.Hide
                }
            }
            WallBoxStatus.AVAILABLE -> {
                // Looks the item up again by selectedWallBoxId; if the item was not in
                // currentItems this is null and authMode counts as false, which gives the no-auth
                // info.
                val isWallBoxAuthModeVisible = currentItems.firstOrNull { it.id.value == selectedWallBoxId }
                    ?.myWallBox
                    ?.authMode ?: false

                if (isWallBoxAuthModeVisible) {
                    MyWallBoxActionButtonState.Info(
                        R.string.mystar_leafpage_global_wallbox_action_info_text_plug,
                        R.drawable.ic_wallbox_plug
                    )
                } else {
                    MyWallBoxActionButtonState.Info(
                        R.string.mystar_leafpage_global_wallbox_action_info_text_no_auth,
                        R.drawable.ic_info_inline_box
                    )
                }
            }
            WallBoxStatus.OFFLINE -> MyWallBoxActionButtonState.Info(
                R.string.mystar_leafpage_global_wallbox_action_info_text_offline,
                R.drawable.ic_warning_round
            )
            WallBoxStatus.NOT_AVAILABLE -> MyWallBoxActionButtonState.Info(
                R.string.mystar_leafpage_global_wallbox_action_info_text_not_available,
                R.drawable.ic_warning_round
            )
        }
        this.actionButtonState.value = actionButtonState
        rfidEntryState.value = getRfidControlConfig()

        if (dispatchScrollToSelectedEvent) {
            // indexOf yields -1 if the item is not part of currentItems.
            scrollToSelectedWallboxEvent.sendEvent(currentItems.indexOf(item))
        }
    }

    var pollingJob: SessionPollingJob? = null

    /**
     * Synchronized so that concurrent calls cannot create two jobs. A job is created only when
     * none exists and the state is not NoWallBoxes; a state that is still null passes this check.
     */
    @Synchronized
    fun startSessionPolling() {
        if (pollingJob == null) {
            if (viewState.value !is MyWallBoxViewState.NoWallBoxes) {
                // The filter keeps polled data from overwriting a pending delete or a button that
                // is waiting for a start/stop response.
                pollingJob = SessionPollingJob(viewModelScope, myWallBoxesRepository) { newSessions ->
                    if (viewState.value !is MyWallBoxViewState.DeletingSelectedWallBox &&
                        actionButtonState.value !is MyWallBoxActionButtonState.Loading
                    ) {
                        handleSessionData(newSessions)
                    }
                }
            }
        }
    }

    /**
     * Clearing the reference lets a later startSessionPolling create a fresh job.
     */
    fun stopSessionPolling() {
        pollingJob?.stopSessionPolling()
        pollingJob = null
    }

    /**
     * Does nothing when no item is selected. The repository call depends on the button state
     * current when the click is handled.
     */
    fun handleActionButtonClick() {
        val selectedItem = findSelectedWallbox() ?: return
        viewModelScope.launch {
            val response = when (actionButtonState.value) {
                MyWallBoxActionButtonState.Start -> {
                    WallboxChargingEvent.StartEvent.trackEvent()
                    myWallBoxesRepository.startCharging(selectedItem.myWallBox.cscsId)
                }
                MyWallBoxActionButtonState.Stop -> {
                    // Without a current session there is nothing to stop, so the coroutine ends
                    // here.
                    val session = selectedItem.currentSession ?: return@launch
                    trackStopCharging(selectedItem, session)
                    myWallBoxesRepository.stopCharging(
                        session.wallboxId,
                        session.sessionId
                    )
                }
                else -> {
                    MyStarLogger.e("start charging button should not be clickable")
                    return@launch
                }
            }
            handleStartStop(response)
            // Polling skips while Loading, so the button is set again from the status here.
            findSelectedWallbox()?.let { onWallBoxSelected(it) }
        }
        // Runs after launch returns, so the button shows Loading while the request is pending. The
        // coroutine later rebuilds the button from the selected item's status.
        actionButtonState.value = MyWallBoxActionButtonState.Loading
    }

    private fun trackStopCharging(
        selectedItem: MyWallBoxItem,
        session: MyWallBoxSession
    ) {
        // Tracking payload only; it is not shown to the user.
        val price = calculateChargingCost(selectedItem.myWallBox, session)
        val currency = getCurrencyCode(selectedItem)
        WallboxChargingEvent.StopEvent(price, currency).trackEvent()
    }

    /**
     * Falls back to an empty code when the wallbox has no price info or currency.
     */
    private fun getCurrencyCode(selectedItem: MyWallBoxItem) =
        selectedItem.myWallBox.priceInfo?.currency?.convertToSystem()?.currencyCode ?: ""

    /**
     * Cost is energyCharged multiplied by the unit price, for example 12.5 × 0.4 = 5.0. If either
     * value is null, the cost is 0.0.
     */
    private fun calculateChargingCost(
        myWallBox: MyWallBox,
        session: MyWallBoxSession
    ) = run {
        if (session.energyCharged != null && myWallBox.priceInfo != null) {
            session.energyCharged * myWallBox.priceInfo.price
        } else {
            0.0f
        }
    }

    /**
     * Replaces the entry with the same cscsId, or appends the wallbox when none matches. The new
     * state then restores the selection from selectedWallBoxId.
     */
    fun updateWallbox(wallbox: MyWallBox) {
        val wallBoxes = currentItems.map { it.myWallBox }.toMutableList()
        if (!wallBoxes.replace(wallbox) { it.cscsId == wallbox.cscsId }) {
            wallBoxes.add(wallbox)
        }

        mutableViewState.value = createShowWallBoxesState(wallBoxes)
    }

    /**
     * Removes every wallbox matching on any of three ids. An empty result stops polling and shows
     * NoWallBoxes; otherwise a fetch with scroll-to-top starts immediately.
     */
    fun removeDeletedWallboxFromLocalList(deletedWallbox: MyWallBox) {
        val wallBoxes = currentItems.map { it.myWallBox }
            .filterNot { it.matches(deletedWallbox) }
        currentItems = wallBoxes.map { MyWallBoxItem(it, { wallBox -> onWallBoxSelected(wallBox) }, viewMapper) }

        mutableViewState.value = if (wallBoxes.isEmpty()) {
            stopSessionPolling()
            MyWallBoxViewState.NoWallBoxes()
        } else {
            triggerNewSessionInstantly()
            createShowWallBoxesState(wallBoxes)
        }
    }

    /**
     * A single equal field is enough for two wallboxes to count as the same.
     */
    private fun MyWallBox.matches(other: MyWallBox) =
        identityCode == other.identityCode ||
            mbcxId == other.mbcxId ||
            cscsId == other.cscsId

    fun showDeleteSuccess() {
        commandQueue.send(
            Command.PopUp.SnackBar(
                viewMapper.getDeregisterSuccessfulSnackBarText(),
                R.drawable.ic_wallbox_snackbar_info,
                MBSnackbarPosition.Bottom
            )
        )
    }

    /**
     * An empty polling result is ignored, so the last list stays visible. The state is posted, but
     * currentItems and the selection are updated as soon as it is built.
     */
    private fun handleSessionData(wallBoxes: List<MyWallBox>) {
        if (wallBoxes.isNotEmpty()) {
            mutableViewState.postValue(createShowWallBoxesState(wallBoxes))
        }
    }

    private fun findSelectedWallbox() = currentItems.firstOrNull { it.selected.value }

    /**
     * An error replaces the whole screen state with Error; success refetches at once so the new
     * session status shows without waiting for the next poll.
     */
    private suspend fun handleStartStop(response: MBResult<Unit>) {
        when (response) {
            is MBResult.Error -> mutableViewState.value = createErrorState(response.exception)
            is MBResult.Success -> getNewSessionInstantly()
        }
    }

    fun triggerNewSessionInstantly() {
        viewModelScope.launch {
            getNewSessionInstantly(scrollToTop = true)
        }
    }

    /**
     * Only a successful fetch updates the list, sends the optional scroll event and resets the
     * polling timer. On error none of these happen.
     */
    private suspend fun getNewSessionInstantly(scrollToTop: Boolean = false) {
        SessionPollingJob.request(myWallBoxesRepository) { sessions ->
            handleSessionData(sessions)
            if (scrollToTop) {
                scrollToTopEvent.sendEvent(Unit)
            }
            pollingJob?.resetTimer()
        }
    }

    /**
     * The Loading, Error and ShowWallBoxes states all carry the same settings and transaction
     * controls. The charge-status control is null when it is not enabled.
     */
    private fun createLoadingState() = MyWallBoxViewState.Loading(
        additionalControlSettings,
        additionalControlTransaction,
        getChargeStatusControlConfig()
    )

    private fun createErrorState(error: Throwable) = MyWallBoxViewState.Error(
        error,
        additionalControlSettings,
        additionalControlTransaction,
        getChargeStatusControlConfig()
    )

    /**
     * Not a pure builder: it replaces currentItems and may call onWallBoxSelected, which writes
     * actionButtonState and rfidEntryState.
     */
    private fun createShowWallBoxesState(wallBoxes: List<MyWallBox>): MyWallBoxViewState.ShowWallBoxes {
        val wallBoxItems = wallBoxes.map { MyWallBoxItem(it, { wallBox -> onWallBoxSelected(wallBox) }, viewMapper) }
        currentItems = wallBoxItems
        // Items are rebuilt on every refresh, so selection is restored by matching
        // selectedWallBoxId (its action button then follows the new status; a wallbox just added
        // comes by its cscsId). If that id is no longer in the list, no item is selected.
        currentItems.firstOrNull { it.id.value == selectedWallBoxId || it.myWallBox.cscsId == selectedWallBoxId }?.let { onWallBoxSelected(it) }

        return MyWallBoxViewState.ShowWallBoxes(
            wallBoxItems,
            additionalControlSettings,
            additionalControlTransaction,
            getChargeStatusControlConfig()
        )
    }

    /**
     * The RFID entry appears only when the feature flag is visible and the selected wallbox
     * supports RFID cards; otherwise it is null and the entry is hidden.
     */
    private fun getRfidControlConfig() = if (featureVisibilityChecker
            .isFeatureVisible("ris-mystar-wallbox-rfid")
    ) {
        val wallBox = findSelectedWallbox()?.myWallBox
        if (wallBox != null && wallBox.supportsRfidCards) {
            additionalControlRfidCards
        } else {
            null
        }
    } else {
        null
    }

    /**
     * Both the vehicle battery service and its feature flag must be on for the charge-status
     * control to appear.
     */
    private fun getChargeStatusControlConfig() = if (serviceIdChecker.isVehicleBatteryActivated() &&
        featureVisibilityChecker.isFeatureVisible("ris-mycar-zev-vehiclebattery")
    ) {
        additionalControlChargeStatus
    } else {
        null
    }
}
