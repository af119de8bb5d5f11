/*
 * Runs the home screen of a wall box. It loads the bound wall boxes from ChinaWallBoxService,
 * picks one of them, and turns its status into LiveData for the status line, icon, action button,
 * charging details, preset text and dialogs. Push messages from GeTuiMessageManager then move the
 * screen forward: each handler checks the wall box id, updates viewState and calls
 * updateWallBoxStatus. That call rebuilds every status-driven view from the private
 * chinaWallBoxState. onCreated must run first, because nearly every update copies viewState.value
 * and does nothing while it is null. Start and stop requests only log on success and wait for a
 * later push to change the state.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxChargingViewState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxService
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.NewStatus
import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.charging.ChargingDetail
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleItemData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxGuideType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxHomePresetSwitchState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxReservationData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxToggleSettings
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallboxHomeOptSuccessMsgType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation.ReservationBody
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging.NewChargingData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging.NewChargingFinalData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging.NewChargingOrderData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging.NewChargingStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.push.getui.GeTuiMessage
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageListener
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageManager
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageType
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.china.ChinaWallboxEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.TextUtilsWrapper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.networking.BusinessError
import com.ixtatia.ris.enterprise.shared.utils.networking.NetworkError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

/**
 * The screen's view model. It is both a button-action dialog model and a push listener, so state
 * reaches it from service calls that it starts and from messages that arrive on their own.
 * onDestroy must be called to remove the listener that onCreated registers.
 */
class NewChinaWallBoxViewModel(
    private val viewMapperChina: ChinaWallBoxViewMapper,
    private val wallBoxService: ChinaWallBoxService,
    private val gson: Gson,
    myCarProvider: MyCarProvider,
    val vehicleInfoManager: VehicleInfoManager,
    val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val textUtils: TextUtilsWrapper = TextUtilsWrapper()
) : BaseButtonActionDialogViewModel(myCarProvider), GeTuiMessageListener {

    companion object {
        /**
         * When a BusinessError carries this code, handleWallBoxError shows the mapper's common
         * error message instead of the server's own message.
         */
        private const val COMMON_BUSINESS_ERROR_CODE = "1"
        private const val MINUTES_OF_PRESET_DISABLE_BEFORE_SRART_TIME = 15
        /**
         * handleGetWallBoxBundleSuccess compares this with bundleStatus. Any other value shows the
         * QR guide instead of parsing the list.
         */
        private const val BUNDLE_STATUS_ATLEAST_ONE = 1
        /**
         * A final charging record whose errorCode differs from this value opens the charging
         * summary page. A record with this code is ignored.
         */
        private const val CHARGING_DATA_TYPE_RECORD_NORMAL_CODE = "1"
        /**
         * A bundle list of exactly this size sets the MULTI guide. Longer lists only store the
         * multi-wall-box guide flag through ChinaWallBoxHelper.
         */
        private const val BUNDLE_WALLBOX_SIZE_ONE = 1
    }

    /**
     * Holds the whole screen state. It stays null until onCreated, and every later change replaces
     * it with a copy so observers are notified.
     */
    val viewState: MutableLiveData<NewChinaWallBoxViewState> = MutableLiveData()

    /**
     * Fires once for each failed plug-and-charge update, whether the failure is an error result or
     * a thrown exception.
     */
    val plugAndChargeErrorEvent = SingleLiveEvent<Unit>()

    /**
     * Holds the live charging figures. It is kept apart from viewState so the charging details can
     * be reset or remapped on their own.
     */
    val chargingViewState: MutableLiveData<ChinaWallBoxChargingViewState> = MutableLiveData()

    /**
     * This is the stop button, shown while charging. onActionButtonSelected tells the two configs
     * apart by equality, so each must stay a single instance.
     */
    private val chargingOnConfig = ActionButtonConfig(
        R.string.mystar_leafpage_wallbox_home_button_end_charging
    )
    private val chargingOffConfig = ActionButtonConfig(
        R.string.mystar_leafpage_wallbox_home_button_start_charging
    )

    /**
     * Only the coroutine in updateWallBoxStatus writes this field. selectedConfig,
     * setContentViewStatus, setLeafPageStatus and setWallBoxIcon all read it, so it must be set
     * before they run.
     */
    private var chinaWallBoxState: ChinaWallBoxState = ChinaWallBoxState.UNKNOWN

    val wallBoxState: ChinaWallBoxState
        get() = chinaWallBoxState

    val viewMapper: ChinaWallBoxViewMapper
        get() = viewMapperChina

    override fun getGeTuiMessageType(): GeTuiMessageType =
        GeTuiMessageType.WALLBOX

    /**
     * Offers both configs in one bar with a single tap. selectedConfig then decides which of the
     * two is showing.
     */
    override val actionBarConfig: ActionBarConfig
        get() = ActionBarConfig(
            listOf(
                chargingOnConfig, chargingOffConfig
            ),
            ButtonType.SINGLE_TAP
        )

    /**
     * This screen does not use vehicle commands or vehicle status. These overrides return no
     * commands, no blocking state, a no-op update and empty error text.
     */
    override val relatedCommands: List<CommandRequestIdentifier>
        get() = emptyList()

    override fun checkBlockingState(vehicleStatus: VehicleStatus): BlockingState? = null

    override fun onVehicleStatusUpdate(vehicleStatus: VehicleStatus) {}

    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        commandRequestIdentifier: CommandRequestIdentifier
    ) = ""

    /**
     * Both LiveData values are set before the listener is added, so a push that arrives at once
     * finds a non-null state to copy. Without a client id no registration happens, and
     * getWallBoxBundleList keeps its initial value.
     */
    fun onCreated() {
        viewState.value = initialViewState()
        chargingViewState.value = initialChargingViewState()

        GeTuiMessageManager.addListener(this)

        val clientId = GeTuiMessageManager.getClientId()
        if (clientId != null) {
            // This writes a property of the current state object in place instead of posting a
            // copy, so observers are not notified of the change.
            viewState.value?.clientId = clientId
            registerGeTuiClientId(clientId)
        } else {
            MyStarLogger.d("ChinaWallBox registerGeTuiClientId cancel. clientId is null")
        }
    }

    fun checkPlugAndChargeVisibility(): Boolean {
        // Reports whether the plug-and-charge feature flag is active. Callers use it to decide
        // whether that control is shown.
        return activeFeatureFlagsManager.isFeatureActive("ris-mystar-wallbox-cn-plug-and-charge")
    }

    /**
     * Does nothing until a wall box has been loaded into viewState. A success with null data is
     * treated as both toggles off, so the switches fall back to OFF.
     */
    fun updatePnCChargeSetting(isEnabled: Boolean) {
        viewState.value?.wallBoxData?.id?.let { wallBoxId ->
            viewModelScope.launch {
                try {
                    val result =
                        wallBoxService.updateWallBoxSettingV3(wallBoxId, isEnabled)
                    when (val mbResult = result.result) {
                        is MBResultRelax.Error -> {
                            handleWallBoxPnCUpdateError(mbResult.exception)
                        }
                        is MBResultRelax.Success -> {
                            updateSwitchSettingStatus(
                                mbResult.data?.toggleSettings
                                    ?: ChinaWallBoxToggleSettings(false, false)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Thrown exceptions take the same path as error results, so the user gets the
                    // same one-off error event either way.
                    handleWallBoxPnCUpdateError(e)
                    return@launch
                }
            }
        }
    }

    /**
     * Only an explicit true counts as enabled. A null presetEnabled gives the switch OFF, and a
     * null plugAndChargeEnabled gives false. Loading is cleared here, since this is the end of the
     * update request.
     */
    private fun updateSwitchSettingStatus(toggleSettings: ChinaWallBoxToggleSettings) {
        val switchStatus = if (toggleSettings.presetEnabled == true) {
            ChinaWallBoxHomePresetSwitchState.ON
        } else {
            ChinaWallBoxHomePresetSwitchState.OFF
        }
        viewState.value = viewState.value?.copy(
            isLoading = false,
            presetEnabled = switchStatus,
            plugAndChargeEnable = toggleSettings.plugAndChargeEnabled == true
        )
    }

    /**
     * Only CHARGING offers the stop button. Every other state, including UNKNOWN, offers start,
     * whether or not the button is enabled.
     */
    internal val selectedConfig: ActionButtonConfig
        get() {
            return when (chinaWallBoxState) {
                ChinaWallBoxState.FREE_PLUGGED,
                ChinaWallBoxState.FREE_UNPLUGGED,
                ChinaWallBoxState.FAULT,
                ChinaWallBoxState.UPGRADING -> {
                    chargingOffConfig
                }
                ChinaWallBoxState.CHARGING -> {
                    chargingOnConfig
                }
                else -> {
                    chargingOffConfig
                }
            }
        }

    /**
     * The button is set to LOADING before the request, and it only changes again when a push
     * message rebuilds the content state or when alertWallBoxStatus re-enables it. If no wall box
     * id is loaded, the press is ignored and nothing is tracked.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)

        if (config == chargingOffConfig) {
            viewState.value?.wallBoxData?.id?.let {
                actionButtonState.value = State.LOADING
                startCharging(it)
                ChinaWallboxEvent.ActionEvent("mystar_wallbox2_charging_start").trackEvent()
            }
        } else if (config == chargingOnConfig) {
            viewState.value?.wallBoxData?.id?.let {
                actionButtonState.value = State.LOADING
                stopCharging(it)
                ChinaWallboxEvent.ActionEvent("mystar_wallbox2_charging_stop").trackEvent()
            }
        }
    }

    /**
     * Redraws the screen from the last known state before reloading the bundle, so stale but
     * consistent content shows while the request runs. Clearing qrGuide first stops an earlier
     * guide from showing again.
     */
    fun onRefresh() {
        viewState.value = viewState.value?.copy(
            qrGuide = ChinaWallBoxGuideType.NONE
        )
        setLeafPageStatus()
        setContentViewStatus()
        setSelectedActionButtonConfig(selectedConfig)
        getWallBoxBundleStatus()
    }

    /**
     * Clears only the guide, for example after the view has consumed it. The rest of the state
     * stays as it is.
     */
    fun resetViewState() {
        viewState.value = viewState.value?.copy(
            qrGuide = ChinaWallBoxGuideType.NONE
        )
    }

    /**
     * The defaults reset the screen to UNKNOWN with a derived status line. The state is written
     * inside a coroutine, so the redraw happens after the caller returns. The new state must be
     * set before the setters below, because each of them reads chinaWallBoxState. A given
     * statusLineConfig replaces the one derived by setLeafPageStatus.
     */
    private fun updateWallBoxStatus(
        state: ChinaWallBoxState = ChinaWallBoxState.UNKNOWN,
        statusLineConfig: StatusLineConfig? = null
    ) {
        viewModelScope.launch {
            chinaWallBoxState = state
            if (statusLineConfig != null) {
                setupStatusLine(statusLineConfig)
            } else {
                setLeafPageStatus()
            }
            setContentViewStatus()
            setWallBoxIcon()
            setSelectedActionButtonConfig(selectedConfig)
        }
    }

    /**
     * Only FREE_PLUGGED and CHARGING enable the button. CHARGING also pushes the charging status
     * stored on the loaded wall box into the charging view. Every other state clears the charging
     * figures through setChargingActiveStatus(false).
     */
    internal fun setContentViewStatus() {
        when (chinaWallBoxState) {
            ChinaWallBoxState.FREE_UNPLUGGED -> {
                actionButtonState.value = State.DISABLED
                setChargingActiveStatus(false)
            }
            ChinaWallBoxState.FREE_PLUGGED -> {
                actionButtonState.value = State.ENABLED
                setChargingActiveStatus(false)
            }
            ChinaWallBoxState.UNKNOWN,
            ChinaWallBoxState.UPGRADING,
            ChinaWallBoxState.FAULT -> {
                actionButtonState.value = State.DISABLED
                setChargingActiveStatus(false)
            }
            ChinaWallBoxState.CHARGING -> {
                actionButtonState.value = State.ENABLED
                setChargingActiveStatus(true)

                updateChargingStatus(viewState.value?.wallBoxData?.chargingStatus)
            }
            else -> {
                actionButtonState.value = State.DISABLED
                setChargingActiveStatus(false)
            }
        }
    }

    /**
     * The icon comes from the mapper and is recomputed from chinaWallBoxState on each status
     * update.
     */
    internal fun setWallBoxIcon() {
        viewState.value = viewState.value?.copy(
            wallBoxIcon = viewMapperChina.getWallBoxIndicatorDrawable(chinaWallBoxState)
        )
    }

    /**
     * Keeps the isChargingActive flag equal in both LiveData values. Going inactive also blanks
     * the charging figures, so old numbers never stay visible after charging ends.
     */
    private fun setChargingActiveStatus(isActive: Boolean = false) {
        chargingViewState.value = chargingViewState.value?.copy(isChargingActive = isActive)
        viewState.value = viewState.value?.copy(isChargingActive = isActive)
        if (!isActive) {
            resetChargingStatus()
        }
    }

    /**
     * The payload is read as UTF-8 JSON. It is parsed once as ChargingData only to read subType,
     * then parsed again by the matching handler into its own generic type. Unknown subTypes are
     * ignored. Any exception, such as malformed JSON or a null content field inside a handler,
     * shows the generic error dialog.
     */
    override fun onReceiveGeTuiMessageData(geTuiMessage: GeTuiMessage) {
        val payload = geTuiMessage.payload
        try {
            val content = String(payload, Charsets.UTF_8)
            MyStarLogger.d("ChinaWallBox home onReceiveGeTuiMessageData content: $content")
            val messageSubType =
                gson.fromJson(content, ChargingData::class.java).subType
            when (messageSubType) {
                "WALLBOX_STATUS_CHANGED" -> {
                    handleGeTuiWallBoxStatusMessage(content)
                }
                "WALLBOX_CHARGING_ORDER_STATE_CHANGED" -> {
                    handleGeTuiChargingOrderMessage(content)
                }
                "WALLBOX_CHARGING_DETAILS" -> {
                    handleGeTuiChargingProgressMessage(content)
                }
                "WALLBOX_CHARGING_FINAL_CDR" -> {
                    handleGeTuiChargingRecordMessage(content)
                }
            }
        } catch (e: Exception) {
            openPopupInfoDialog(viewMapperChina.errorInfoDialogContentValue)
            MyStarLogger.e("ChinaWallBox onReceiveGeTuiMessageData format exception: ${e.message}")
        }
    }

    /**
     * Messages for other wall boxes are dropped. Only the two listed order codes set currentOpt.
     * Other codes leave it unchanged but still update the status.
     */
    private fun handleGeTuiChargingOrderMessage(content: String) {
        val chargingOrderData: NewChargingData<NewChargingOrderData> =
            gson.fromJson(content, object : TypeToken<NewChargingData<NewChargingOrderData>>() {}.type)
        if (!checkCurrentWallboxId(chargingOrderData.content.wallBoxId)) {
            return
        }
        // 2: charging started, 4: charging stopped
        when (chargingOrderData.content.chargingStatus) {
            2 -> {
                viewState.value = viewState.value?.copy(
                    currentOpt = ChinaWallboxHomeOptSuccessMsgType.CHARGING_START
                )
            }
            4 -> {
                viewState.value = viewState.value?.copy(
                    currentOpt = ChinaWallboxHomeOptSuccessMsgType.CHARGING_STOP
                )
            }
        }
        // Runs for every order message of this wall box, so the button and status line follow the
        // wall box status carried in the push.
        updateWallBoxStatus(mapWallBoxState(chargingOrderData.content.wallBoxStatus))
    }

    /**
     * Progress figures go straight to the charging view through the mapper. The wall box state is
     * not changed here.
     */
    private fun handleGeTuiChargingProgressMessage(content: String) {
        val chargingProgressData: NewChargingData<ChargingDetail> =
            gson.fromJson(content, object : TypeToken<NewChargingData<ChargingDetail>>() {}.type)

        if (!checkCurrentWallboxId(chargingProgressData.content.wallBoxId)) {
            return
        }
        updateChargingStatus(chargingProgressData.content)
    }

    /**
     * The fault is copied into wallBoxData first and synchronously. updateWallBoxStatus builds the
     * status line later in its coroutine, so a FAULT status line already reads the new fault
     * message.
     */
    private fun handleGeTuiWallBoxStatusMessage(content: String) {
        val chargingStatus: NewChargingData<NewChargingStatus> =
            gson.fromJson(content, object : TypeToken<NewChargingData<NewChargingStatus>>() {}.type)

        if (!checkCurrentWallboxId(chargingStatus.content.wallBoxId)) {
            return
        }

        viewState.value = viewState.value?.copy(
            wallBoxData = viewState.value?.wallBoxData?.copy(
                fault = chargingStatus.content.fault
            )
        )
        updateWallBoxStatus(mapWallBoxState(chargingStatus.content.wallBoxStatus))
    }

    /**
     * For an errorCode equal to the normal code nothing happens. Any other code, including null,
     * opens the summary for the loaded wall box.
     */
    private fun handleGeTuiChargingRecordMessage(content: String) {
        val chargingFinalStatus: NewChargingData<NewChargingFinalData> =
            gson.fromJson(content, object : TypeToken<NewChargingData<NewChargingFinalData>>() {}.type)

        if (!checkCurrentWallboxId(chargingFinalStatus.content.wallBoxId)) {
            return
        }
        if (chargingFinalStatus.content.errorCode != CHARGING_DATA_TYPE_RECORD_NORMAL_CODE) {
            openChargingSummaryLeafPage(viewState.value?.wallBoxData?.id)
        }
    }

    /**
     * Maps the raw status from a push to a screen state. For example, 3 gives CHARGING, while 4 or
     * any unlisted value gives UNKNOWN.
     */
    private fun mapWallBoxState(wallBoxStatus: Int): ChinaWallBoxState {
        return when (wallBoxStatus) {
            1 -> ChinaWallBoxState.FREE_UNPLUGGED
            2 -> ChinaWallBoxState.FREE_PLUGGED
            3 -> ChinaWallBoxState.CHARGING
            5 -> ChinaWallBoxState.UPGRADING
            255 -> ChinaWallBoxState.FAULT
            else -> ChinaWallBoxState.UNKNOWN
        }
    }

    /**
     * Compares through textUtils against the id of the loaded wall box, so pushes meant for other
     * wall boxes are dropped.
     */
    private fun checkCurrentWallboxId(wallboxId: String?): Boolean {
        return textUtils.equals(wallboxId, viewState.value?.wallBoxData?.id)
    }

    /**
     * Free states use a green title and FAULT uses the warning style with the default colour.
     * UPGRADING, CHARGING and UNKNOWN use black. Any other enum value hides the status line.
     */
    internal fun setLeafPageStatus() {
        when (chinaWallBoxState) {
            ChinaWallBoxState.FREE_PLUGGED,
            ChinaWallBoxState.FREE_UNPLUGGED -> {
                setupStatusLine(
                    mapToStatusInformation(
                        chinaWallBoxState,
                        color = R.color.ris_green_brightbackground
                    )
                )
            }
            ChinaWallBoxState.UPGRADING -> {
                setupStatusLine(
                    mapToStatusInformation(
                        chinaWallBoxState,
                        color = R.color.ris_black
                    )
                )
            }
            ChinaWallBoxState.FAULT -> {
                setupStatusLine(
                    mapToStatusInformation(
                        chinaWallBoxState,
                        warning = true
                    )
                )
            }
            ChinaWallBoxState.CHARGING -> {
                setupStatusLine(
                    mapToStatusInformation(
                        chinaWallBoxState,
                        color = R.color.ris_black
                    )
                )
            }
            ChinaWallBoxState.UNKNOWN -> {
                setupStatusLine(
                    mapToStatusInformation(
                        chinaWallBoxState,
                        color = R.color.ris_black
                    )
                )
            }
            else -> {
                hideStatusLine()
            }
        }
    }

    /**
     * This also writes leadingIcon into viewState as a side effect: the error icon when warning is
     * set, otherwise the info icon. The subtitle uses the alias, or the unknown text when the
     * alias is empty. Only warning lines get an Info action, which shows the fault message or the
     * unknown text. No call here passes pending.
     */
    private fun mapToStatusInformation(
        chinaWallBoxState: ChinaWallBoxState,
        pending: Boolean = false,
        warning: Boolean = false,
        color: Int = R.color.text_black
    ): StatusLineConfig {
        val leadingIcon = if (warning) {
            viewMapperChina.errorIconDrawable
        } else {
            viewMapperChina.defaultButtonInfoIcon
        }
        viewState.value = viewState.value?.copy(
            leadingIcon = leadingIcon
        )

        val title =
            if (!textUtils.isEmpty(viewState.value?.wallBoxData?.aliasName)) {
                viewState.value?.wallBoxData?.aliasName
            } else {
                viewMapperChina.mapTextUnknown()
            }
        val action =
            if (warning) {
                StatusLineConfig.Action.Info(
                    title = viewMapperChina.remindDialogTitle,
                    content = viewState.value?.wallBoxData?.fault?.message
                        ?: viewMapperChina.mapTextUnknown(),
                    button = viewMapperChina.infoDialogNegativeButton
                )
            } else null

        return StatusLineConfig(
            textPrimary = mapToStatusTitle(chinaWallBoxState),
            textSecondary = viewMapperChina.newStatusInformationSubtitle(
                name = title,
                id = viewState.value?.wallBoxData?.id
            ),
            isPending = pending,
            isWarning = warning,
            textPrimaryColor = color,
            action = action
        )
    }

    /**
     * Every state without its own text, including UNKNOWN, shows the mapper's unknown text.
     */
    private fun mapToStatusTitle(chinaWallBoxState: ChinaWallBoxState): String {
        return when (chinaWallBoxState) {
            ChinaWallBoxState.FREE_UNPLUGGED -> {
                viewMapperChina.statusInformationFreeUnplugged()
            }
            ChinaWallBoxState.FREE_PLUGGED -> {
                viewMapperChina.statusInformationFreePluggedIn()
            }
            ChinaWallBoxState.UPGRADING -> {
                viewMapperChina.statusInformationUpgradingValue()
            }
            ChinaWallBoxState.FAULT -> {
                viewMapperChina.statusInformationErrorValue()
            }
            ChinaWallBoxState.CHARGING -> {
                viewMapperChina.statusInformationChargingValue()
            }
            else -> {
                viewMapperChina.mapTextUnknown()
            }
        }
    }

    /**
     * A fresh state that only carries the settings control. Every other field keeps its default
     * until the bundle loads.
     */
    private fun initialViewState() =
        NewChinaWallBoxViewState(settingsControlConfig = getSettingsControlConfig())

    private fun initialChargingViewState() = ChinaWallBoxChargingViewState(isChargingActive = false)

    /**
     * Tapping the settings control queues navigation to the wall box settings page.
     */
    private fun getSettingsControlConfig() = AdditionalControlConfig(
        title = viewMapperChina.manageAdditionalControlTitle,
        action = AdditionalControlConfig.Action.Next {
            commandQueue.send(Command.Navigation.LeafPage.ChinaWallBoxSettings())
        }
    )

    /**
     * fetchParams must succeed first, and its headers go with the registration call. Error results
     * from registration go through handleWallBoxError and may show a dialog. A fetchParams failure
     * or a thrown exception is only logged. Success only sets getWallBoxBundleList and does not
     * load the bundle itself.
     */
    private fun registerGeTuiClientId(clientId: String) {
        MyStarLogger.d("ChinaWallBox registerGeTuiClientId start. client id:$clientId")
        viewModelScope.launch {
            when (val result: MBResult<Map<String, String>> = ChinaWallBoxHelper.fetchParams()) {
                is MBResult.Error -> {
                    MyStarLogger.e("ChinaWallBox WallBox registerGeTuiClientId fetchParams error${result.exception.message}")
                }
                is MBResult.Success -> {
                    try {
                        val headers = result.data
                        val registerWallBoxPushV2 =
                            wallBoxService.registerWallBoxPushV2(headers, clientId)
                        when (val mbResult = registerWallBoxPushV2.result) {
                            is MBResultRelax.Error -> {
                                handleWallBoxError(mbResult.exception)
                            }
                            is MBResultRelax.Success -> {
                                viewState.value = viewState.value?.copy(getWallBoxBundleList = true)
                                MyStarLogger.d("ChinaWallBox registerGeTuiClientId successful. client id:$clientId")
                            }
                        }
                    } catch (e: Exception) {
                        MyStarLogger.e("ChinaWallBox WallBox registerGeTuiClientId: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * On a thrown exception, the status line is redrawn for the current state in default text
     * colour and a generic error dialog opens. Error results go to handleGetWallBoxBundleError
     * instead.
     */
    private fun getWallBoxBundleStatus() {
        viewModelScope.launch {
            try {
                val getWallBoxBoundUsers = wallBoxService.getWallBoxBoundUsersV3()
                when (val mbResult = getWallBoxBoundUsers.result) {
                    is MBResultRelax.Success -> {
                        handleGetWallBoxBundleSuccess(mbResult.data)
                    }
                    is MBResultRelax.Error -> {
                        handleGetWallBoxBundleError(mbResult.exception)
                    }
                }
            } catch (e: Exception) {
                MyStarLogger.e("ChinaWallBox WallBox getWallBoxBundleStatus: ${e.message}")
                setupStatusLine(mapToStatusInformation(chinaWallBoxState, color = R.color.text_black))
                openPopupInfoDialog(viewMapperChina.errorInfoDialogContentValue)
                return@launch
            }
        }
    }

    /**
     * A null response changes nothing, so isLoading is not cleared. When bundleStatus is 1 and the
     * list is non-empty, the list is parsed. In every other case the QR guide shows and the
     * multi-wall-box guide flag is stored.
     */
    private fun handleGetWallBoxBundleSuccess(wallBoxBundleData: ChinaWallBoxBundleData?) {
        wallBoxBundleData?.let {
            if (it.bundleStatus == BUNDLE_STATUS_ATLEAST_ONE) {
                if (!it.wallBoxList.isNullOrEmpty()) {
                    parseResponseUpdateViewState(it.wallBoxList!!, it.ciamId)
                } else {
                    viewState.value = viewState.value?.copy(
                        qrGuide = ChinaWallBoxGuideType.QR
                    )
                    ChinaWallBoxHelper.setMultiWallBoxGuide(viewMapperChina.context, true)
                }
            } else {
                viewState.value = viewState.value?.copy(
                    qrGuide = ChinaWallBoxGuideType.QR
                )
                ChinaWallBoxHelper.setMultiWallBoxGuide(viewMapperChina.context, true)
            }
            viewState.value = viewState.value?.copy(isLoading = false)
        }
    }

    /**
     * Shows the mapped error, then redraws the status line so it still shows the last known state.
     */
    private fun handleGetWallBoxBundleError(t: Throwable) {
        handleWallBoxError(t)
        setupStatusLine(mapToStatusInformation(chinaWallBoxState, color = R.color.text_black))
    }

    /**
     * Logs the failure, fires the one-off error event and clears loading. The switch values in
     * viewState stay unchanged.
     */
    private fun handleWallBoxPnCUpdateError(t: Throwable) {
        MyStarLogger.e("handle WallBox PnC Update Error: ${t.message}")
        plugAndChargeErrorEvent.send(Unit)
        viewState.value = viewState.value?.copy(isLoading = false)
    }

    /**
     * NetworkError shows the network text. BusinessError shows the common message for code "1" and
     * otherwise its own message. Any other throwable is only logged, so no dialog opens and the
     * button state stays as it was.
     */
    private fun handleWallBoxError(t: Throwable) {
        MyStarLogger.e("ChinaWallBox WallBox error: ${t.message}")

        when (t) {
            is NetworkError -> {
                alertWallBoxStatus(viewMapperChina.textNetworkError)
            }
            is BusinessError -> {
                alertWallBoxStatus(
                    when (t.errorCode) {
                        COMMON_BUSINESS_ERROR_CODE -> {
                            viewMapperChina.commonErrorMessage
                        }
                        else -> {
                            t.message
                        }
                    }
                )
            }
        }
    }

    /**
     * The reservation body carries the same times and id either way, and isChecked sets its flag.
     * The tracking event fires straight away, before the request result is known.
     */
    fun onWallboxPresetActionChange(
        isChecked: Boolean,
        wallBoxId: String?,
        reservationInfo: ChinaWallBoxReservationData
    ) {
        if (isChecked) {
            val reservationDto = ReservationBody(
                reservationInfo.startTime,
                reservationInfo.endTime,
                wallBoxId,
                true
            )
            openWallBoxReservation(reservationDto)
            ChinaWallboxEvent.ActionEvent(
                "mystar_wallbox2_preset_toggle_on"
            ).trackEvent()
        } else {
            val reservationDto = ReservationBody(
                reservationInfo.startTime,
                reservationInfo.endTime,
                wallBoxId,
                false
            )
            closeWallBoxReservationV2(reservationDto)
            ChinaWallboxEvent.ActionEvent(
                "mystar_wallbox2_preset_toggle_off"
            ).trackEvent()
        }
    }

    /**
     * If fetchParams fails, an error dialog shows and no reservation is sent.
     */
    private fun openWallBoxReservation(reservationDto: ReservationBody) {
        viewModelScope.launch {
            when (val result: MBResult<Map<String, String>> = ChinaWallBoxHelper.fetchParams()) {
                is MBResult.Error -> {
                    MyStarLogger.e("ChinaWallBox Book Reservation fetch params onError: ${result.exception.message}")
                    openPopupInfoDialog(viewMapperChina.errorInfoDialogContentValue)
                }
                is MBResult.Success -> {
                    doRealOpenWallBoxReservationRequest(result.data, reservationDto)
                }
            }
        }
    }

    /**
     * A null wallBoxId is sent as an empty string. On success the plug-and-charge flag comes from
     * the first item of the returned list. A null response or null list gives false.
     */
    private suspend fun doRealOpenWallBoxReservationRequest(
        headers: Map<String, String>?,
        reservationDto: ReservationBody
    ) {
        try {
            val openWallBoxReservationAfterFetchParams: MBResultRelax<ChinaWallBoxBundleData?> =
                wallBoxService.createReservationV3(
                    reservationDto.wallBoxId ?: "",
                    reservationDto
                ).result
            when (openWallBoxReservationAfterFetchParams) {
                is MBResultRelax.Success -> {

                    val isPlugAndChargeEnable =
                        openWallBoxReservationAfterFetchParams.data?.wallBoxList?.first()
                            ?.plugAndCharge?.isEnable ?: false

                    handleOpenRequestSuccess(
                        reservationDto,
                        isPlugAndChargeEnable
                    )
                }
                is MBResultRelax.Error -> {
                    openPopupInfoDialog(viewMapperChina.errorInfoDialogContentValue)
                }
            }
        } catch (e: Exception) {
            MyStarLogger.e("doRealOpenWallBoxReservationRequest WallBox error: ${e.message}")
            openPopupInfoDialog(viewMapperChina.errorInfoDialogContentValue)
        }
    }

    /**
     * The stored reservation is built from the request body, not from the response. The preset
     * switch is forced ON and currentOpt is set to PRESET so the view can show the success
     * message.
     */
    private fun handleOpenRequestSuccess(
        reservationDto: ReservationBody,
        isPlugAndChargeEnable: Boolean
    ) {
        val reservationData = ChinaWallBoxReservationData(
            "",
            reservationDto.startTime,
            reservationDto.endTime,
            reservationDto.wallBoxId,
            reservationDto.isEnable,
            false
        )
        viewState.value = viewState.value?.copy(
            wallBoxData = viewState.value?.wallBoxData?.copy(reservation = reservationData),
            currentOpt = ChinaWallboxHomeOptSuccessMsgType.PRESET,
            isLoading = false,
            presetEnabled = ChinaWallBoxHomePresetSwitchState.ON,
            plugAndChargeEnable = isPlugAndChargeEnable
        )
        updatePresetText(reservationData)
    }

    /**
     * Uses the same createReservationV3 call as opening, and the body's false flag sets the
     * direction. Success only switches the preset OFF. The stored reservation and the preset text
     * stay as they were.
     */
    private suspend fun doRealCloseWallBoxReservationRequest(reservationDto: ReservationBody) {
        try {
            val closeWallBoxReservationAfterParams =
                wallBoxService.createReservationV3(
                    reservationDto.wallBoxId ?: "",
                    reservationDto
                ).result
            when (closeWallBoxReservationAfterParams) {
                is MBResultRelax.Success -> {
                    handleCloseRequestSuccess()
                }
                is MBResultRelax.Error -> {
                    openPopupInfoDialog(viewMapperChina.errorInfoDialogContentValue)
                }
            }
        } catch (e: Exception) {
            MyStarLogger.e("doRealOpenWallBoxReservationRequest WallBox error: ${e.message}")
            openPopupInfoDialog(viewMapperChina.errorInfoDialogContentValue)
        }
    }

    /**
     * If fetchParams fails, an error dialog shows and the close request is not sent.
     */
    private fun closeWallBoxReservationV2(reservationDto: ReservationBody) {
        viewModelScope.launch {
            when (val result: MBResult<Map<String, String>> = ChinaWallBoxHelper.fetchParams()) {
                is MBResult.Error -> {
                    MyStarLogger.e("ChinaWallBox Book Reservation fetch params onError: ${result.exception.message}")
                    openPopupInfoDialog(viewMapperChina.errorInfoDialogContentValue)
                }
                is MBResult.Success -> {
                    doRealCloseWallBoxReservationRequest(reservationDto)
                }
            }
        }
    }

    private fun handleCloseRequestSuccess() {
        viewState.value = viewState.value?.copy(
            isLoading = false,
            presetEnabled = ChinaWallBoxHomePresetSwitchState.OFF
        )
    }

    /**
     * Selection starts with the first item, and the loop picks the last item whose id equals the
     * stored default id. For example, with [A, B] and B stored, B is chosen. With C stored, A is
     * chosen. Callers only pass a non-empty list, so first() always has an item.
     */
    private fun parseResponseUpdateViewState(
        wallBoxList: List<ChinaWallBoxBundleItemData>,
        ciamId: String?
    ) {
        var wallBoxItemData: ChinaWallBoxBundleItemData? = wallBoxList.first()
        val defaultWallBoxIdFromSp = viewMapper.defaultWallBoxIdFromSp
        for (bundleItemData in wallBoxList) {
            if (bundleItemData.id == defaultWallBoxIdFromSp) {
                wallBoxItemData = bundleItemData
            }
        }
        // The ciamId is written onto the chosen item object itself, before that item is stored in
        // viewState.
        wallBoxItemData?.ciamId = ciamId
        viewState.value = viewState.value?.copy(
            wallBoxData = wallBoxItemData
        )
        if (wallBoxList.size == BUNDLE_WALLBOX_SIZE_ONE) {
            viewState.value = viewState.value?.copy(qrGuide = ChinaWallBoxGuideType.MULTI)
        } else {
            ChinaWallBoxHelper.setMultiWallBoxGuide(viewMapperChina.context, true)
        }
        updatePresetText(wallBoxItemData?.reservation)

        // This runs after wallBoxData is replaced, so a CHARGING redraw reads the new item's
        // chargingStatus.
        updateWallboxState(wallBoxItemData?.status)
        viewState.value = viewState.value?.copy(
            plugAndChargeEnable = wallBoxItemData?.plugAndCharge?.isEnable ?: false,
        )
    }

    /**
     * A null status is treated as NewStatus.UNKNOWN. Each NewStatus value maps to the
     * ChinaWallBoxState of the same name.
     */
    private fun updateWallboxState(status: Int?) {
        when (NewStatus.from(status ?: NewStatus.UNKNOWN.status)) {
            NewStatus.FREE_UNPLUGGED -> updateWallBoxStatus(ChinaWallBoxState.FREE_UNPLUGGED)
            NewStatus.FREE_PLUGGED -> updateWallBoxStatus(ChinaWallBoxState.FREE_PLUGGED)
            NewStatus.CHARGING -> updateWallBoxStatus(ChinaWallBoxState.CHARGING)
            NewStatus.UPGRADING -> updateWallBoxStatus(ChinaWallBoxState.UPGRADING)
            NewStatus.FAULT -> updateWallBoxStatus(ChinaWallBoxState.FAULT)
            else -> updateWallBoxStatus(ChinaWallBoxState.UNKNOWN)
        }
    }

    /**
     * A null reservation or an empty start time shows presetNoRecord. For example, a start of
     * "08:00" with an empty end formats as that start plus the auto-stop suffix.
     */
    private fun updatePresetText(info: ChinaWallBoxReservationData?) {
        viewState.value = viewState.value?.copy(sessionList =
            info?.let {
                val starTime = info.startTime
                if (!starTime.isNullOrEmpty()) {
                    getPresetShowInfo(info.startTime, info.endTime)
                } else null
            } ?: viewMapperChina.presetNoRecord
        )
    }

    /**
     * An empty or null end time is replaced by the auto-stop suffix before formatting.
     */
    private fun getPresetShowInfo(start: String?, end: String?): String {
        val endTime = if (end.isNullOrEmpty()) {
            viewMapperChina.presetEndTimeAutoStopSuffix
        } else end
        return viewMapperChina.getPresetStartEndTimeFormat(start, endTime)
    }

    /**
     * Opens registration as a sub page, with an empty QR text and a fixed origin marker.
     */
    fun openRegisterLeafPage() {
        commandQueue.send(
            Command.Navigation.LeafPage.NewChinaWallBoxRegister(
                from = "fromHome",
                qrText = "",
                asSubLeafPage = true
            )
        )
    }

    fun onWallboxHistoryClicked(alias: String?, selectedWallBoxId: String?) {
        openHistoryLeafPage(alias, selectedWallBoxId)
    }

    /**
     * Navigates only when a wall box is loaded, but it passes the alias and id given by the
     * caller, not the loaded ones.
     */
    private fun openHistoryLeafPage(wallboxAliasName: String?, wallboxId: String?) {
        viewState.value?.let {
            if (it.wallBoxData?.id != null) {
                commandQueue
                    .send(
                        Command.Navigation.LeafPage.NewChinaWallBoxChargingHistory(
                            wallboxAliasName,
                            wallboxId
                        )
                    )
            }
        }
    }

    /**
     * Used as the dismiss callback of the info dialog, so dismissing clears both dialog fields.
     */
    private fun resetInfoDialog() {
        resetChargingInfoDialog()
        resetErrorInfoDialog()
    }

    fun resetChargingInfoDialog() {
        viewState.value = viewState.value?.copy(
            chargingInfoDialog = null
        )
    }

    fun resetErrorInfoDialog() {
        viewState.value = viewState.value?.copy(
            openInfoDialog = null
        )
    }

    /**
     * Blanks the start time, duration, energy and cost with the unknown text, and leaves
     * isChargingActive unchanged.
     */
    internal fun resetChargingStatus() {
        chargingViewState.value = chargingViewState.value?.copy(
            startTime = viewMapperChina.mapTextUnknown(),
            chargingDuration = viewMapperChina.mapTextUnknown(),
            totalCharged = viewMapperChina.mapTextUnknown(),
            totalCost = viewMapperChina.mapTextUnknown()
        )
    }

    /**
     * Error results go through handleWallBoxError. Thrown exceptions show the generic dialog and
     * re-enable the button. Success only logs, so the button stays LOADING until a push rebuilds
     * the content state.
     */
    private fun startCharging(wallBoxId: String) {
        viewModelScope.launch {
            try {
                val startChargingResult =
                    wallBoxService.startChargingV3(wallBoxId)
                when (val mbResult = startChargingResult.result) {
                    is MBResultRelax.Error -> {
                        handleWallBoxError(mbResult.exception)
                    }
                    is MBResultRelax.Success -> {
                        handleStartStopSuccess()
                    }
                }
            } catch (e: Exception) {
                MyStarLogger.e("startCharging WallBox error: ${e.message}")
                alertWallBoxStatus()
            }
        }
    }

    /**
     * Mirrors startCharging with the stop call, including its error handling and the wait for a
     * push after success.
     */
    private fun stopCharging(wallBoxId: String) {
        viewModelScope.launch {
            try {
                val startChargingResult = wallBoxService.stopChargingV3(wallBoxId)
                when (val mbResult = startChargingResult.result) {
                    is MBResultRelax.Error -> {
                        handleWallBoxError(mbResult.exception)
                    }
                    is MBResultRelax.Success -> {
                        handleStartStopSuccess()
                    }
                }
            } catch (e: Exception) {
                MyStarLogger.e("startCharging WallBox error: ${e.message}")
                alertWallBoxStatus()
            }
        }
    }

    private fun handleStartStopSuccess() {
        MyStarLogger.d("startStopCharging WallBox successful. waiting for socketpush")
    }

    /**
     * Runs in a coroutine, so the update is applied after the caller returns. A null detail blanks
     * the figures. Otherwise the mapper merges the detail into the current charging state, and
     * nothing happens if that state is null.
     */
    private fun updateChargingStatus(chargingDetail: ChargingDetail?) {
        viewModelScope.launch {
            if (chargingDetail == null) {
                resetChargingStatus()
            } else {
                chargingViewState.value = chargingViewState.value?.let {
                    viewMapperChina.mapChargingViewState(it, chargingDetail)
                }
            }
        }
    }

    /**
     * A null message falls back to the generic error text. The button is re-enabled so the user
     * can retry after a failed start or stop.
     */
    private fun alertWallBoxStatus(msg: String? = null) {
        openPopupInfoDialog(msg ?: viewMapperChina.errorInfoDialogContentValue)
        actionButtonState.value = State.ENABLED
    }

    /**
     * No navigation happens when the id is null.
     */
    private fun openChargingSummaryLeafPage(wallBoxId: String?) {
        viewModelScope.launch {
            wallBoxId?.let { commandQueue.send(Command.Navigation.LeafPage.NewChinaWallBoxChargingSummary(it)) }
        }
    }

    /**
     * Replaces any dialog already open and clears isLoading in the same copy. Dismissing it clears
     * both dialog fields.
     */
    private fun openPopupInfoDialog(msg: String, closeWallBoxDialog: Boolean = false) {
        viewState.value = viewState.value?.copy(
            openInfoDialog = InfoDialogConfig(
                title = viewMapperChina.remindDialogTitle,
                content = msg,
                buttonPositiveLabel = viewMapperChina.infoDialogOKButton,
                onNegativeDismiss = {
                    resetInfoDialog()
                }
            ),
            isLoading = false
        )
    }

    /**
     * Pairs with addListener in onCreated. Without it, this view model would keep getting push
     * messages after the screen is gone.
     */
    fun onDestroy() {
        GeTuiMessageManager.removeListener(this)
    }
}
