/*
 * Drives the wall box leaf page: it loads the user's wall box bundle over Retrofit, turns the
 * reported status into a WallBoxState, and rebuilds the status line, action button and additional
 * controls from that state. Start, stop and deregister requests go through sendWallBoxRequest, and
 * reservation deletes call WallBoxHelper.fetchParams directly; either way a parameter map is
 * obtained first and then the wall box service is called, and responses either update viewState or
 * raise an info dialog. Push messages from GeTuiMessageManager carry charging progress, order
 * state changes and final records, and feed the same state updates. viewState and
 * chargingViewState are the shared state, and every later update copies the current value, so
 * onCreated must seed them before anything else runs.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.common.RetrofitClients
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingData
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingDetail
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingOrderData
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingProgressData
import com.ixtatia.mycar.screen.leafpage.wallbox.getui.GeTuiMessage
import com.ixtatia.mycar.screen.leafpage.wallbox.getui.GeTuiMessageListener
import com.ixtatia.mycar.screen.leafpage.wallbox.getui.GeTuiMessageManager
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import com.ixtatia.ris.enterprise.shared.unit.MyCarPowerUnit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements GeTuiMessageListener so it can receive push payloads while it is registered, which is
 * between onCreated and onDestroy.
 */
class WallBoxViewModel(
    val viewMapper: WallBoxViewMapper,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider), GeTuiMessageListener {
    enum class ReqType() {
        GET_USER_BUNDLE,
        REGISTER_PUSH,
        DEREGISTER,
        START_CHARGING,
        STOP_CHARGING
    }

    /**
     * Page-level state observed by the view: the fetched WallBoxData, dialog configs, control
     * configs and icons. Updates read the value and copy it, so while it is null every such update
     * also yields null.
     */
    val viewState = MutableLiveData<WallBoxViewState>()
    /**
     * Charging panel state: the active flag, the animation flag and the formatted time, power,
     * energy and duration strings.
     */
    val chargingViewState = MutableLiveData<WallBoxChargingViewState>()
    /**
     * Current page state, taken from the fetched server status or from push order changes. It
     * starts as UNKNOWN, which disables the action button and the controls until the first status
     * is applied.
     */
    var wallBoxState: WallBoxState = WallBoxState.UNKNOWN
        private set

    /**
     * Handler bound to the looper of the thread that builds the view model. updateWallBoxStatus,
     * startAnimate, updateChargingStatus, the summary navigation and the push error path post
     * through it, so their LiveData writes run later on that looper instead of directly in the
     * caller.
     */
    private val handler = Handler()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreated() {
        // Seeding both states must come first: every later write copies the current value and does
        // nothing to a null one.
        viewState.value = initialViewState()
        chargingViewState.value = initialChargingViewState()
        // Listening starts here and stops in onDestroy; push messages only reach this view model
        // in between.
        GeTuiMessageManager.addListener(this)
        // Push registration is only attempted when a client id is already known. The id is stored
        // in viewState first because registerGeTuiClientId reads it from there.
        GeTuiMessageManager.getClientId()?.let { clientId ->
            viewState.value = viewState.value?.copy(clientId = clientId)
            sendWallBoxRequest(::registerGeTuiClientId)
        }
        // Renders the UNKNOWN layout at once and then fetches the real status.
        refreshStatus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        GeTuiMessageManager.removeListener(this)
    }

    /**
     * Both configs are offered; which one the bar shows is chosen later through
     * setSelectedActionButtonConfig.
     */
    override fun getActionBarConfig(): ActionBarConfig {
        val actionConfigs = listOf(chargingOnConfig, chargingOffConfig)
        return ActionBarConfig(actionButtonConfigs = actionConfigs, buttonType = ButtonType.SINGLE_TAP)
    }

    /**
     * Shown while charging, so its title is the end-charging text; selecting it asks for
     * confirmation before stopping.
     */
    private val chargingOnConfig = ActionButtonConfig(
        titleId = R.string.mystar_leafpage_wallbox_home_button_end_charging
    )

    /**
     * Shown in every non-charging state; selecting it starts charging right away, without a
     * dialog.
     */
    private val chargingOffConfig = ActionButtonConfig(
        titleId = R.string.mystar_leafpage_wallbox_home_button_start_charging
    )

    /**
     * CHARGING maps to the stop button; every other state, including UNKNOWN and FAULT, maps to
     * the start button.
     */
    private fun getSelectedConfig(): ActionButtonConfig {
        return when (wallBoxState) {
            WallBoxState.CHARGING -> chargingOnConfig

            else -> chargingOffConfig
        }
    }

    /**
     * No vehicle status blocks this page.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    override fun getRelatedCommands(): List<CommandRequestIdentifier> {
        return emptyList()
    }

    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return ""
    }

    /**
     * The base handling runs first. The selected config is then matched against the two fields,
     * and a config matching neither is ignored.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            chargingOffConfig ->
                sendWallBoxRequest(::startCharging)
            chargingOnConfig ->
                openStopChargingInfoDialog()
        }
    }

    /**
     * Redraws from the current wallBoxState before the request, so the page shows the known state
     * while the fetch is in flight; the response later changes wallBoxState through
     * updateWallBoxStatus.
     */
    fun refreshStatus() {
        setLeafPageStatus()
        setContentViewStatus()
        setSelectedActionButtonConfig(getSelectedConfig())
        sendWallBoxRequest(::getUserWallBoxStatus)
    }

    /**
     * Common entry for requests: the action button goes to LOADING, then fetchParams hands
     * sendFunction the parameter map. If the parameters can't be fetched, the state drops to
     * UNKNOWN and the generic error dialog opens; the error object itself is not shown.
     */
    private fun sendWallBoxRequest(sendFunction: (url: Map<String, String>) -> Unit) {
        actionButtonState.value = State.LOADING
        WallBoxHelper.fetchParams(sendFunction, { error ->
            updateWallBoxStatus(WallBoxState.UNKNOWN)
            openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
        })
    }

    /**
     * A null status skips the update entirely, so statusLineInfo is ignored as well. The whole
     * refresh is posted, so wallBoxState changes only when the handler runs. A given
     * statusLineInfo is applied last and replaces the line that setLeafPageStatus has just built.
     */
    private fun updateWallBoxStatus(status: WallBoxState? = WallBoxState.FREE, statusLineInfo: StatusLineConfig? = null) {
        status?.let {
            handler.post {
                wallBoxState = status
                setLeafPageStatus()
                setContentViewStatus()
                setWallBoxIcon()
                setSelectedActionButtonConfig(getSelectedConfig())
                statusLineInfo?.let { setupStatusLine(it) }
            }
        }
    }

    /**
     * The icon is refreshed only here and not in refreshStatus, so it changes only when a status
     * is applied through updateWallBoxStatus.
     */
    private fun setWallBoxIcon() {
        viewState.value = viewState.value?.copy(
            wallBoxIcon = viewMapper.getWallBoxIndicatorDrawable(wallBoxState)
        )
    }

    /**
     * When disabled, getPresetControlConfig(false) still carries the create or delete text but
     * gets an empty action.
     */
    private fun setPresetConfig(isEnabled: Boolean = true) {
        if (isEnabled) {
            viewState.value = viewState.value?.copy(
                presetInfo = getPresetControlConfig()
            )
        } else {
            viewState.value = viewState.value?.copy(
                presetInfo = getPresetControlConfig(false)
            )
        }
    }

    /**
     * Disabling also clears deregisterDialogConfig, so an open deregister dialog disappears once
     * the state leaves the states that allow deregistering.
     */
    private fun setDeregisterConfig(isEnabled: Boolean = true) {
        if (isEnabled) {
            viewState.value = viewState.value?.copy(
                deregister = getDeregisterControlConfig()
            )
        } else {
            viewState.value = viewState.value?.copy(
                deregister = AdditionalControlConfig(
                    title = viewMapper.deregisterAdditionalControlTitle,
                    isDisabled = true,
                    action = null
                ),
                deregisterDialogConfig = null
            )
        }
    }

    /**
     * The disabled variant has no action, so taps do nothing.
     */
    private fun setHistoryConfig(isEnabled: Boolean = true) {
        if (isEnabled) {
            viewState.value = viewState.value?.copy(
                history = getHistoryControlConfig()
            )
        } else {
            viewState.value = viewState.value?.copy(
                history = AdditionalControlConfig(
                    title = viewMapper.historyAdditionalControlTitle,
                    isDisabled = true,
                    action = null
                )
            )
        }
    }

    /**
     * Sets chargingStart to isAdd for the charging animation and re-enables the action button.
     * After a start or stop request has left the button in LOADING, this is where the order-state
     * push brings it back to ENABLED.
     */
    private fun startAnimate(isAdd: Boolean = true) {
        handler.post {
            chargingViewState.value = chargingViewState.value?.copy(chargingStart = isAdd)
            actionButtonState.value = State.ENABLED
        }
    }

    /**
     * Maps wallBoxState onto the button and the three controls. For example, FAULT disables the
     * button, preset and deregister but leaves history usable; FREE_PRESET keeps the button but
     * disables all three controls; the else branch, which covers FREE, enables everything except
     * deregister while a reservation exists.
     */
    private fun setContentViewStatus() {
        when (wallBoxState) {
            WallBoxState.UPGRADING,
            WallBoxState.UNKNOWN -> {
                actionButtonState.value = State.DISABLED
                setPresetConfig(false)
                setDeregisterConfig(false)
                setHistoryConfig(false)
                setChargingActiveStatus(false)
            }
            WallBoxState.FAULT -> {
                actionButtonState.value = State.DISABLED
                setPresetConfig(false)
                setDeregisterConfig(false)
                setHistoryConfig(true)
                setChargingActiveStatus(false)
            }
            WallBoxState.FREE_PRESET -> {
                actionButtonState.value = State.ENABLED
                setPresetConfig(false)
                setDeregisterConfig(false)
                setHistoryConfig(false)
                setChargingActiveStatus(false)
            }
            WallBoxState.CHARGING -> {
                actionButtonState.value = State.ENABLED
                setPresetConfig(true)
                setDeregisterConfig(false)
                setHistoryConfig(true)
                setChargingActiveStatus(true)
                // Fills the charging panel from the detail held in the last fetched bundle; a null
                // detail resets the panel to the unknown texts.
                updateChargingStatus(viewState.value?.wallBoxData?.data?.wallBoxDetail?.chargingDetail)
            }
            else -> {
                actionButtonState.value = State.ENABLED
                setPresetConfig(true)
                // While a reservation id is present, deregister stays disabled.
                setDeregisterConfig(!hasReservation())
                setHistoryConfig(true)
                setChargingActiveStatus(false)
            }
        }
    }

    /**
     * The flag is written to both states because the page and the charging panel observe them
     * separately. Turning it off also clears the charging figures.
     */
    private fun setChargingActiveStatus(isCharging: Boolean = false) {
        chargingViewState.value = chargingViewState.value?.copy(
            chargingActive = isCharging
        )

        viewState.value = viewState.value?.copy(
            chargingActive = isCharging
        )

        if (!isCharging) {
            resetChargingStatus()
        }
    }

    /**
     * FREE and CHARGING get a plain line, UPGRADING and UNKNOWN a pending one, and FAULT a warning
     * one; FREE_PRESET and any other state hide the line.
     */
    private fun setLeafPageStatus() {
        when (wallBoxState) {
            WallBoxState.FREE,
            WallBoxState.CHARGING -> setupStatusLine(mapToStatusInformation(wallBoxState = wallBoxState))
            WallBoxState.UPGRADING -> setupStatusLine(mapToStatusInformation(wallBoxState = wallBoxState, isPending = true))
            WallBoxState.FAULT -> setupStatusLine(mapToStatusInformation(wallBoxState = wallBoxState, isWarning = true))
            WallBoxState.UNKNOWN -> setupStatusLine(mapToStatusInformation(wallBoxState = wallBoxState, isPending = true))
            else -> hideStatusLine()
        }
    }

    /**
     * Besides building the config, this also sets statusIcon in viewState: the error icon for
     * warnings and the default icon otherwise.
     */
    private fun mapToStatusInformation(
        wallBoxState: WallBoxState,
        isPending: Boolean = false,
        isWarning: Boolean = false
    ): StatusLineConfig {
        viewState.value = viewState.value?.copy(
            statusIcon = if (isWarning) { viewMapper.errorIconDrawable } else { viewMapper.defaultButtonInfoIcon }
        )
        // The fault message from the fetched detail, or the unknown text, becomes the tap action,
        // which is attached only for warnings.
        val wallBoxActionInfo = StatusLineConfig.Action.Info(
            title = viewMapper.remindDialogTitle,
            message = viewState.value?.wallBoxData?.data?.wallBoxDetail?.faultInfo?.message ?: viewMapper.mapTextUnknown()
        )
        // The subtitle values come from the last fetched detail's id and energy; each falls back
        // to the unknown text when the bundle or the field is missing.
        return StatusLineConfig(
            title = mapToStatusTitle(wallBoxType = wallBoxState),
            subtitle = viewMapper.statusInformationSubtitle(
                positionName = viewState.value?.wallBoxData?.data?.wallBoxDetail?.id ?: viewMapper.mapTextUnknown(),
                wallBoxName = viewState.value?.wallBoxData?.data?.wallBoxDetail?.energy?.toString() ?: viewMapper.mapTextUnknown()
            ),
            isPending = isPending,
            isWarning = isWarning,
            action = if (isWarning) wallBoxActionInfo else null
        )
    }

    /**
     * Any state without its own text, such as FREE_PRESET or UNKNOWN, gets the unknown text.
     */
    private fun mapToStatusTitle(wallBoxType: WallBoxState): String {
        return when (wallBoxType) {
            WallBoxState.FREE -> viewMapper.statusInformationFreeValue()
            WallBoxState.FAULT -> viewMapper.statusInformationErrorValue()
            WallBoxState.CHARGING -> viewMapper.statusInformationChargingValue()
            WallBoxState.UPGRADING -> viewMapper.statusInformationUpgradingValue()
            else -> viewMapper.mapTextUnknown()
        }
    }

    /**
     * Built before any data arrives, so the preset control finds no reservation and shows the
     * create text. All three controls start enabled, but the UNKNOWN pass in refreshStatus
     * disables them right after.
     */
    private fun initialViewState() = WallBoxViewState(
        presetInfo = getPresetControlConfig(),
        history = getHistoryControlConfig(),
        deregister = getDeregisterControlConfig()
    )

    /**
     * postValue stores this copy and applies it on the main thread later. It is built from the
     * value read now, which already holds the new bundle when called from
     * handleGetUserWallBoxSuccess.
     */
    private fun refreshPresetState() {
        viewState.postValue(
            viewState.value?.copy(
                presetInfo = getPresetControlConfig()
            )
        )
    }

    private fun initialChargingViewState() =
        WallBoxChargingViewState(chargingActive = false)

    /**
     * The text shows create when no reservation id exists, and delete otherwise. When enabled, a
     * tap either refuses with the modify-limit message, if the reservation starts within fifteen
     * minutes, or opens the reservation page with the wall box id and reservation, using empty
     * values when nothing is loaded.
     */
    private fun getPresetControlConfig(isEnabled: Boolean = true): AdditionalControlConfig {
        val reservationId = viewState.value?.wallBoxData?.data?.reservationInfo?.reservationId
        return AdditionalControlConfig(
                title = viewMapper.presetAdditionalControlTitle,
                infoValue = if (reservationId.isNullOrEmpty()) {
                    viewMapper.presetAdditionalControlCreate
                } else {
                    viewMapper.presetAdditionalControlDelete
                },
                isDisabled = !isEnabled,
                bubbleStyle = true,
                action = if (isEnabled) {
                    AdditionalControlConfig.Action.Next {
                        if (checkReservationIsNotEditable(viewState.value?.wallBoxData?.data?.reservationInfo)) {
                            openPopupInfoDialog(viewMapper.presetModifyLimitMessage)
                        } else {
                            openReservationLeafPage(
                                wallBoxId = viewState.value?.wallBoxData?.data?.wallBoxDetail?.id ?: "",
                                reservationInfo = viewState.value?.wallBoxData?.data?.reservationInfo ?: ReservationInfo("", "", "")
                            )
                        }
                    }
                } else {
                    AdditionalControlConfig.Action.Next {}
                }
            )
    }

    private fun getHistoryControlConfig() =
            AdditionalControlConfig(
                    title = viewMapper.historyAdditionalControlTitle,
                    action = AdditionalControlConfig.Action.Next {
                        openHistoryLeafPage()
                    }
            )

    /**
     * The dialog this opens is not built while charging.
     */
    private fun getDeregisterControlConfig() =
            AdditionalControlConfig(
                    title = viewMapper.deregisterAdditionalControlTitle,
                    action = AdditionalControlConfig.Action.Next {
                        openDeregisterInfoDialog()
                    }
            )

    /**
     * Fetches the user's bundle. Successes go to handleGetUserWallBoxSuccess and HTTP errors to
     * handleWallBoxResponseError; a null response does nothing.
     */
    private fun getUserWallBoxStatus(url: Map<String, String>) {
        RetrofitClients.wallBoxService()
            .getUserBundle(url)
            .enqueue(object : Callback<WallBoxData> {
                override fun onResponse(call: Call<WallBoxData>?, res: Response<WallBoxData>?) {
                    res?.let {
                        when {
                            res.isSuccessful -> handleGetUserWallBoxSuccess(res)
                            else -> handleWallBoxResponseError(res)
                        }
                    }
                }

                // A network failure re-enables the button and shows the generic error;
                // wallBoxState stays as it was.
                override fun onFailure(call: Call<WallBoxData>?, t: Throwable?) {
                    actionButtonState.value = State.ENABLED
                    openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
                    MBLoggerKit.e("WallBox getUserWallBoxStatus error: " + t?.message)
                }
            })
    }

    /**
     * With code "0", a bundle status other than BUNDLE_STATUS_SUCCESS, including a missing one,
     * sends the user to registration instead. Only when a detail is present is the bundle stored
     * and the state derived, and a status the switch doesn't list leaves wallBoxState unchanged.
     * Any other code shows the server message.
     */
    private fun handleGetUserWallBoxSuccess(res: Response<WallBoxData>) {
        val data = res.body()
        if (data != null) {
            when (data.code) {
                "0" -> {
                    val bundleStatus = data.data?.bundleStatus
                    val wallBoxDetail = data.data?.wallBoxDetail
                    if (bundleStatus == null || bundleStatus != BUNDLE_STATUS_SUCCESS) {
                        actionButtonState.value = State.ENABLED
                        openRegisterLeafPage()
                        return
                    }
                    if (wallBoxDetail != null) {
                        // Stored before the follow-up calls, because updatePresetText,
                        // refreshPresetState and the later status rendering all read the bundle
                        // from viewState.
                        viewState.value = viewState.value?.copy(
                            wallBoxData = data
                        )
                        updatePresetText(data.data?.reservationInfo)

                        // A pending last charging record opens the summary page for this wall box.
                        if (data.data?.hasLastChargingCdr == true) {
                            openChargingSummaryLeafPage(wallBoxDetail.id)
                        }
                        refreshPresetState()
                        // A missing status is passed to Status.from as 0.
                        when (Status.from(wallBoxDetail.status ?: 0)) {
                            Status.FAULT -> {
                                updateWallBoxStatus(WallBoxState.FAULT)
                            }
                            Status.FREE -> {
                                updateWallBoxStatus(WallBoxState.FREE)
                            }
                            Status.CHARGING -> {
                                updateWallBoxStatus(WallBoxState.CHARGING)
                            }
                            Status.UPGRADING -> {
                                updateWallBoxStatus(WallBoxState.UPGRADING)
                            }
                            else -> {
                            }
                        }
                    }
                }
                else -> {
                    actionButtonState.value = State.ENABLED
                    openPopupInfoDialog(data.message)
                }
            }
        }
    }

    /**
     * Sends the stored push client id, or an empty string if none is stored; a success only marks
     * getPushInfo.
     */
    private fun registerGeTuiClientId(url: Map<String, String>) {
        RetrofitClients.wallBoxService()
            .registerWallBoxPush(url, viewState.value?.clientId ?: "")
            .enqueue(object : Callback<WallBoxData> {
                override fun onResponse(call: Call<WallBoxData>?, res: Response<WallBoxData>?) {
                    res?.let {
                        when {
                            res.isSuccessful -> {
                                viewState.value = viewState.value?.copy(
                                    getPushInfo = true
                                )
                            }
                            else -> handleWallBoxResponseError(res)
                        }
                    }
                }

                override fun onFailure(call: Call<WallBoxData>?, t: Throwable?) {
                    actionButtonState.value = State.ENABLED
                    openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
                    MBLoggerKit.e("WallBox onReceiveGeTuiClientId error: " + t?.message)
                }
            })
    }

    /**
     * True when the reservation starts fifteen minutes (900000 ms) from now or sooner, including
     * start times already past. A start 10 minutes away gives 600000, which is <= 900000, so
     * editing is refused. No reservation or no start time gives false.
     */
    private fun checkReservationIsNotEditable(reservationInfo: ReservationInfo?): Boolean {
        return reservationInfo?.startTime?.let {
            viewMapper.parseServerTimeToLong(it) - System.currentTimeMillis() <= 15 * 60 * 1000
        } ?: false
    }

    /**
     * Navigation is sent through the command queue of the base class.
     */
    private fun openRegisterLeafPage() {
        commandQueue.send(Command.Navigation.LeafPage.WallBoxRegister())
    }

    private fun openReservationLeafPage(wallBoxId: String, reservationInfo: ReservationInfo) {
        commandQueue.send(Command.Navigation.LeafPage.WallBoxReservation(wallBoxId, reservationInfo))
    }

    private fun openHistoryLeafPage() {
        commandQueue.send(Command.Navigation.LeafPage.WallBoxChargingHistory())
    }

    /**
     * Only offered when not charging. Confirming starts the deregister request and clears the
     * dialog at once, so the result appears as a separate info dialog.
     */
    private fun openDeregisterInfoDialog() {
        if (wallBoxState != WallBoxState.CHARGING) {
            viewState.value = viewState.value?.copy(
                deregisterDialogConfig = InfoDialogConfig(
                    title = viewMapper.deregisterAdditionalControlTitle,
                    content = viewMapper.deregisterAdditionalControlTitle,
                    negativeButton = viewMapper.mapToDialogCancelButton(),
                    positiveButton = viewMapper.mapToDialogConfirmButton(),
                    negativeText = {
                        resetInfoDialog()
                    },
                    positiveText = {
                        sendWallBoxRequest(::deregisterWallBox)
                        resetInfoDialog()
                    }
                )
            )
        }
    }

    /**
     * Only built while charging. Confirming sends the stop request and clears the dialog at once.
     */
    private fun openStopChargingInfoDialog() {
        if (wallBoxState == WallBoxState.CHARGING) {
            viewState.value = viewState.value?.copy(
                stopChargingDialogConfig = InfoDialogConfig(
                    title = viewMapper.remindDialogTitle,
                    content = viewMapper.stopChargingConfirm,
                    negativeButton = viewMapper.mapToDialogCancelButton(),
                    positiveButton = viewMapper.mapToDialogConfirmButton(),
                    negativeText = {
                        resetInfoDialog()
                    },
                    positiveText = {
                        sendWallBoxRequest(::stopCharging)
                        resetInfoDialog()
                    }
                )
            )
        }
    }

    /**
     * Clears all four dialog slots together, so dismissing any one dialog also drops any other
     * that was pending.
     */
    private fun resetInfoDialog() {
        viewState.value = viewState.value?.copy(
            stopChargingDialogConfig = null,
            deregisterDialogConfig = null,
            presetDialogConfig = null,
            infoDialogConfig = null
        )
    }

    /**
     * Called whenever charging goes inactive or no detail is known, so figures from an earlier
     * session are replaced by the unknown texts.
     */
    private fun resetChargingStatus() {
        chargingViewState.value = chargingViewState.value?.copy(
            chargingTime = viewMapper.mapTextUnknown(),
            chargingElectricity = viewMapper.mapTextUnknown(),
            chargingPowerValue = viewMapper.mapTextUnknown(),
            duration = viewMapper.mapTextUnknown()
        )
    }

    /**
     * Result handling follows the same pattern as the other requests: success goes to
     * handleDeregisterSuccess, HTTP errors to the shared error handler, and a network failure
     * re-enables the button and shows the generic error.
     */
    fun deregisterWallBox(url: Map<String, String>) {
        RetrofitClients.wallBoxService()
            .deregisterWallBox(url)
            .enqueue(object : Callback<WallBoxData> {
                override fun onResponse(call: Call<WallBoxData>?, res: Response<WallBoxData>?) {
                    res?.let {
                        when {
                            res.isSuccessful -> handleDeregisterSuccess(res)
                            else -> handleWallBoxResponseError(res)
                        }
                    }
                }

                override fun onFailure(call: Call<WallBoxData>?, t: Throwable?) {
                    actionButtonState.value = State.ENABLED
                    openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
                    MBLoggerKit.e("WallBox deregisterWallBox error: " + t?.message)
                }
            })
    }

    /**
     * On code "0" the success popup is opened with closeWallBoxDialog set, so dismissing it also
     * closes the page dialog. The button is re-enabled even when the body is null.
     */
    private fun handleDeregisterSuccess(res: Response<WallBoxData>) {
        val data = res.body()
        if (data != null) {
            when (data.code) {
                "0" -> {
                    openPopupInfoDialog(viewMapper.deregisterSuccessDialogContent, true)
                }
                else -> {
                    openPopupInfoDialog(data.message)
                }
            }
        }
        actionButtonState.value = State.ENABLED
    }

    /**
     * Uses the detail id from the last fetched bundle, or an empty string if none was loaded. A
     * success only checks the code; the state change itself arrives by push.
     */
    private fun startCharging(url: Map<String, String>) {
        RetrofitClients.wallBoxService()
            .startCharging(url,
                viewState.value?.wallBoxData?.data?.wallBoxDetail?.id ?: "")
            .enqueue(object : Callback<WallBoxData> {
                override fun onResponse(call: Call<WallBoxData>?, res: Response<WallBoxData>?) {
                    res?.let {
                        when {
                            res.isSuccessful -> handleStartStopSuccess(res)
                            else -> handleWallBoxResponseError(res)
                        }
                    }
                }

                override fun onFailure(call: Call<WallBoxData>?, t: Throwable?) {
                    actionButtonState.value = State.ENABLED
                    openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
                    MBLoggerKit.e("WallBox startCharging error: " + t?.message)
                }
            })
    }

    /**
     * Same flow as startCharging, against the stop endpoint.
     */
    fun stopCharging(url: Map<String, String>) {
        RetrofitClients.wallBoxService()
            .stopCharging(url,
                viewState.value?.wallBoxData?.data?.wallBoxDetail?.id ?: "")
            .enqueue(object : Callback<WallBoxData> {
                override fun onResponse(call: Call<WallBoxData>?, res: Response<WallBoxData>?) {
                    res?.let {
                        when {
                            res.isSuccessful -> handleStartStopSuccess(res)
                            else -> handleWallBoxResponseError(res)
                        }
                    }
                }

                override fun onFailure(call: Call<WallBoxData>?, t: Throwable?) {
                    actionButtonState.value = State.ENABLED
                    openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
                    MBLoggerKit.e("WallBox stopCharging error: " + t?.message)
                }
            })
    }

    /**
     * Code "0" does nothing here: the button stays in LOADING until the order-state push changes
     * the state and startAnimate re-enables it. Other codes re-enable the button and show the
     * server message.
     */
    private fun handleStartStopSuccess(res: Response<WallBoxData>) {
        val data = res.body()
        if (data != null) {
            when (data.code) {
                "0" -> {
                }
                else -> {
                    actionButtonState.value = State.ENABLED
                    openPopupInfoDialog(data.message)
                    MBLoggerKit.e("WallBox handleStartStopSuccess error: " + data.message)
                }
            }
        }
    }

    /**
     * Posted so it runs on the handler's looper. Power above zero is shown with two decimals and
     * the kW unit, so 7.4 becomes "7.40"; zero or negative power shows the unknown text. Energy is
     * always formatted with two decimals, so 0 shows "0.00" in kWh. String.format uses the default
     * locale, so the decimal separator can vary.
     */
    private fun updateChargingStatus(chargingData: ChargingDetail?) {
        handler.post {
            if (chargingData == null) {
                resetChargingStatus()
            } else {
                chargingViewState.value = chargingViewState.value?.copy(
                    chargingTime = chargingData.startTime,
                    chargingPowerValue = if (chargingData.power > 0) {
                        viewMapper.mapValueWithUnit(
                            "%.2f".format(chargingData.power),
                            MyCarPowerUnit.KILOWATT
                        )
                    } else {
                        viewMapper.mapTextUnknown()
                    },
                    duration = viewMapper.mapToDurationDisplayValue(chargingData.duration),
                    chargingElectricity = viewMapper
                        .mapValueWithUnit("%.2f".format(chargingData.energy),
                            MyCarPowerUnit.KWH)
                )
            }
        }
    }

    /**
     * Read-only bubble control showing a title with the given value and no action; the time and
     * duration builders below follow the same shape.
     */
    private fun getEnergyControlConfig(statusValue: String): AdditionalControlConfig {
        return AdditionalControlConfig(
                title = viewMapper.energyAdditionalControlTitle,
                infoValue = statusValue,
                bubbleStyle = true
        )
    }

    private fun getTimeControlConfig(statusValue: String): AdditionalControlConfig {
        return AdditionalControlConfig(
                title = viewMapper.timeAdditionalControlTitle,
                infoValue = statusValue,
                bubbleStyle = true
        )
    }

    private fun getDurationControlConfig(statusValue: String): AdditionalControlConfig {
        return AdditionalControlConfig(
                title = viewMapper.durationAdditionalControlTitle,
                infoValue = statusValue,
                bubbleStyle = true
        )
    }

    /**
     * The helper gets the raw error body text and the generic message to fall back on; the button
     * is re-enabled afterwards.
     */
    private fun handleWallBoxResponseError(res: Response<WallBoxData>) {
        openPopupInfoDialog(WallBoxHelper.getWallBoxResponseError(res.errorBody()?.string(), viewMapper.errorInfoDialogContentValue))
        actionButtonState.value = State.ENABLED
    }

    /**
     * The payload is decoded as a string and parsed once just to read subType, then parsed again
     * by the matching handler with its full generic type. Unknown subtypes are ignored. Any
     * exception, from either parse, a failed cast or a handler, ends in a posted error dialog and
     * a log line.
     */
    override fun onReceiveGeTuiMessageData(message: GeTuiMessage) {
        val payload = message.payload
        try {
            val jsonString = String(payload)
            val subType = Gson().fromJson(jsonString, ChargingData::class.java).subType
            when (subType) {
                CHARGING_DATA_TYPE_PROGRESS -> handleGeTuiChargingProgressMessage(jsonString)
                CHARGING_DATA_TYPE_ORDER -> handleGeTuiChargingOrderMessage(jsonString)
                CHARGING_DATA_TYPE_RECORD -> handleGeTuiChargingRecordMessage()
            }
        } catch (e: Exception) {
            handler.post {
                actionButtonState.value = State.ENABLED
                openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
            }
            MBLoggerKit.e("WallBox onReceiveGeTuiMessageData format exception: " + e.message)
        }
    }

    private fun handleGeTuiChargingOrderMessage(jsonString: String) {
        // The TypeToken keeps the generic argument so Gson builds ChargingOrderData for the
        // content; the cast throws if it does not.
        val pushChargingData: ChargingData<ChargingOrderData> =
            Gson().fromJson(jsonString, object : TypeToken<ChargingData<ChargingOrderData>>() {}.type)
        val chargingData: ChargingOrderData = pushChargingData.chargingContent.contentData as ChargingOrderData
        // Only the started and stopped order states act: started sets CHARGING and starts the
        // animation, stopped sets FREE and stops it. Other values are ignored.
        when (chargingData.chargingState) {
            CHARGING_PUSH_ORDER_STARTED -> {
                updateWallBoxStatus(WallBoxState.CHARGING)
                startAnimate()
            }
            CHARGING_PUSH_ORDER_STOPPED -> {
                updateWallBoxStatus(WallBoxState.FREE)
                startAnimate(false)
            }
        }
    }

    /**
     * Updates only the charging figures; progress messages never change wallBoxState.
     */
    private fun handleGeTuiChargingProgressMessage(jsonString: String) {
        val pushChargingData: ChargingData<ChargingProgressData> =
            Gson().fromJson(jsonString, object : TypeToken<ChargingData<ChargingProgressData>>() {}.type)
        val chargingDetailsData = pushChargingData.chargingContent.contentData as ChargingProgressData
        updateChargingStatus(chargingDetailsData.chargingDetail)
    }

    /**
     * Uses the id from the last fetched bundle; with none loaded, no page opens.
     */
    private fun handleGeTuiChargingRecordMessage() {
        openChargingSummaryLeafPage(viewState.value?.wallBoxData?.data?.wallBoxDetail?.id)
    }

    /**
     * Posted, so the navigation command is sent from the handler's looper; push callbacks call
     * this too.
     */
    private fun openChargingSummaryLeafPage(wallBoxId: String?) {
        wallBoxId?.let {
            handler.post {
                commandQueue.send(Command.Navigation.LeafPage.WallBoxChargingSummary(it))
            }
        }
    }

    /**
     * All plain messages share infoDialogConfig, so a newer message replaces one that hasn't been
     * dismissed. closeWallBoxDialog makes dismissal also request closing the page.
     */
    private fun openPopupInfoDialog(msg: String, closeWallBoxDialog: Boolean = false) {
        viewState.value = viewState.value?.copy(
            infoDialogConfig = InfoDialogConfig(
                title = viewMapper.remindDialogTitle,
                content = msg,
                negativeButton = viewMapper.infoDialogNegativeButton,
                positiveButton = null,
                negativeText = {
                    resetInfoDialog()
                    if (closeWallBoxDialog) closeDialog()
                }
            )
        )
    }

    /**
     * Sets the closeDialog flag that the view observes in viewState.
     */
    private fun closeDialog(close: Boolean = true) {
        viewState.value = viewState.value?.copy(
            closeDialog = close
        )
    }

    /**
     * Calls fetchParams directly instead of sendWallBoxRequest, so the action button is not set to
     * LOADING and wallBoxState is untouched on failure. Errors only show the generic dialog, and a
     * parameter error is logged as well.
     */
    private fun deleteWallBoxReservation(reservationId: String) {
        WallBoxHelper.fetchParams({ url: Map<String, String> ->
            RetrofitClients.wallBoxService()
                .deleteReservation(url, reservationId)
                .enqueue(object : Callback<WallBoxData> {
                    override fun onResponse(call: Call<WallBoxData>?, res: Response<WallBoxData>?) {
                        res?.let {
                            when {
                                res.isSuccessful -> handleDeleteReservationSuccessful()
                                else -> handleWallBoxResponseError(res)
                            }
                        }
                    }

                    override fun onFailure(call: Call<WallBoxData>?, t: Throwable?) {
                        openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
                    }
                })
        }, { error ->
            MBLoggerKit.e("WallBox Delete Reservation fetch params onError: " + error?.message)
            openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
        })
    }

    /**
     * Confirming does not clear this dialog. The success handler replaces presetDialogConfig with
     * its own message, and errors show in the separate info dialog slot.
     */
    fun openReservationDeleteConfirmDialog(reservationId: String) {
        viewState.value = viewState.value?.copy(
            presetDialogConfig = InfoDialogConfig(
                title = viewMapper.presetAdditionalControlDelete,
                content = viewMapper.presetDeleteConfirmDialogContent,
                negativeButton = viewMapper.mapToDialogCancelButton(),
                positiveButton = viewMapper.mapToDialogConfirmButton(),
                negativeText = {
                    resetInfoDialog()
                },
                positiveText = {
                    deleteWallBoxReservation(reservationId)
                }
            )
        )
    }

    /**
     * Dismissing the success message clears the dialogs and reloads the status, so the preset
     * control reflects the removed reservation.
     */
    fun handleDeleteReservationSuccessful() {
        viewState.value = viewState.value?.copy(
            presetDialogConfig = InfoDialogConfig(
                title = viewMapper.remindDialogTitle,
                content = viewMapper.presetDeleteSuccessfullyMessage,
                negativeButton = viewMapper.infoDialogNegativeButton,
                negativeText = {
                    resetInfoDialog()
                    refreshStatus()
                }
            )
        )
    }

    /**
     * Shows the no-record text when there is no reservation or no start time; otherwise the start
     * and end are formatted by getPresetShowInfo.
     */
    private fun updatePresetText(reservationInfo: ReservationInfo?) {
        viewState.value = viewState.value?.copy(
            presetTextActiveState = if (reservationInfo != null) {
                if (reservationInfo.startTime.isNullOrEmpty()) {
                    viewMapper.presetNoRecord
                } else {
                    getPresetShowInfo(reservationInfo.startTime ?: "", reservationInfo.endTime)
                }
            } else {
                viewMapper.presetNoRecord
            }
        )
    }

    /**
     * Joins the formatted start, the mapper's unknown text, and either the formatted end or, with
     * no end time, the fully charged message.
     */
    private fun getPresetShowInfo(startTime: String, endTime: String?): String {
        val showInfo = StringBuilder().apply {
            append(getPresetInfo(startTime))
                .append(viewMapper.mapTextUnknown())
                .append(
                    if (endTime.isNullOrEmpty()) {
                        viewMapper.presetFullyChargedMessage
                    } else {
                        getPresetInfo(endTime)
                    }
                )
        }
        return showInfo.toString()
    }

    /**
     * Compares day of year and year, so a time on the same calendar day as now uses the today
     * format and anything else the date format. A time with the same day of year but in a previous
     * year still gets the date format.
     */
    private fun getPresetInfo(time: String): String {
        val timeLong = viewMapper.parseServerTimeToLong(time)
        val date = Date(timeLong)
        val startCalendar = Calendar.getInstance()
        startCalendar.time = date
        val day = startCalendar[Calendar.DAY_OF_YEAR]
        val year = startCalendar[Calendar.YEAR]
        val nowCalendar = Calendar.getInstance()
        val currentTime = Date(System.currentTimeMillis())
        nowCalendar.time = currentTime
        val nowDay = nowCalendar[Calendar.DAY_OF_YEAR]
        val nowYear = nowCalendar[Calendar.YEAR]
        return if (day == nowDay && year == nowYear) {
            viewMapper.getPresetTimeToday(timeLong)
        } else {
            viewMapper.getPresetDate(date)
        }
    }

    /**
     * True only for a non-empty reservation id.
     */
    private fun hasReservation(): Boolean {
        return !viewState.value?.wallBoxData?.data?.reservationInfo?.reservationId.isNullOrEmpty()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
    }

    /**
     * The subtype strings select the push handler, the two integers are the order chargingState
     * values that are acted on, and BUNDLE_STATUS_SUCCESS is the bundleStatus that lets the page
     * load instead of opening registration.
     */
    companion object {
        private const val CHARGING_DATA_TYPE_PROGRESS = "WALLBOX_CHARGING_DETAILS"
        private const val CHARGING_DATA_TYPE_ORDER = "WALLBOX_CHARGING_ORDER_STATE_CHANGE"
        private const val CHARGING_DATA_TYPE_RECORD = "WALLBOX_CHARGING_FINAL_CDR"
        private const val CHARGING_PUSH_ORDER_STARTED = 2
        private const val CHARGING_PUSH_ORDER_STOPPED = 4
        private const val BUNDLE_STATUS_SUCCESS = 0
    }
}
