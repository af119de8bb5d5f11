/*
 * Drives a driving-mode leaf page from vehicle status updates. Each update is turned into a
 * DrivingModeState by the subclass. That state then picks the status line, the selected action
 * button and a new DrivingModeViewState published through viewState. Subclasses supply the state
 * mapping, texts, info items and onboarding dialog, and this class decides which of them apply to
 * each state. On resume, the onboarding popup is sent at most once per driving-mode type, gated by
 * a flag kept in DrivingModePreferences.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DrivingModeState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.drivingmode.info.DrivingModeInfoItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel

abstract class DrivingModeViewModel(
    private val drivingModePreferences: DrivingModePreferences,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * One-shot event carrying the onboarding dialog. onResumed sends it only while the preference
     * flag for drivingModeType is unset.
     */
    val showOnboardingPopup = MutableLiveEvent<MBViewpagerDialogPageModel>()

    /**
     * Replaced on every vehicle status update, including updates where no driving state can be
     * read.
     */
    val viewState = MutableLiveData<DrivingModeViewState>()
    abstract val drivingModeType: DrivingModeType
    internal abstract val onboardingDialogConfig: MBViewpagerDialogPageModel

    @get:StringRes
    abstract val actionButtonActivateTextRes: Int

    @get:StringRes
    abstract val actionButtonDeactivateTextRes: Int

    /**
     * A null result leaves the status line untouched and clears the selected button. It also
     * unchecks the switch, drops the footnote and empties the info items.
     */
    abstract fun getDrivingState(status: VehicleStatus): DrivingModeState?

    abstract fun getLastUpdatedString(status: VehicleStatus): String

    abstract fun setDrivingModeStatusLine(drivingModeState: DrivingModeState, lastUpdatedString: String?, isPending: Boolean, isError: Boolean)

    abstract fun mapToFootnoteDeactivationPossibleText(): String

    abstract fun mapToFootnoteActivationPossibleText(): String

    abstract fun mapToFootnoteUnknownStateText(): String

    abstract fun buildDrivingModeInfoItems(drivingModeState: DrivingModeState) : List<DrivingModeInfoItem>

    abstract fun getDrivingModeViewPagerDialogConfigsWithSelectedIndex(drivingModeInfo: DrivingModeInfo): Pair<List<DrivingModeDialogViewPagerModel>, Int?>

    /**
     * Runs on every resume, but the preference check below limits the popup to the first time.
     */
    override fun onResumed() {
        super.onResumed()
        val drivingModeType = drivingModeType
        if (!drivingModePreferences.isDrivingModeOnboardingPopupShowed(
                drivingModeType
            )
        ) {
            // The flag is stored before the event is sent, so a resume that happens before the
            // popup is handled cannot queue a second one.
            drivingModePreferences.setDrivingModeOnboardingPopupShowed(drivingModeType)
            showOnboardingPopup.sendEvent(onboardingDialogConfig)
        }
    }

    /**
     * Lazy creation reads the abstract text resource only after the subclass is constructed. The
     * same instance is then returned by getSelectedConfig and matched in onActionButtonSelected.
     */
    val offConfig: ActionButtonConfig by lazy {
        ActionButtonConfig(
            actionButtonDeactivateTextRes,
            featureVisibilityChecker.isFeatureVisible("ris-usa-mystar-doorcontrol-leafpage-actionbar-control-instr")
        )
    }

    val onConfig: ActionButtonConfig by lazy {
        ActionButtonConfig(actionButtonActivateTextRes, featureVisibilityChecker.isFeatureVisible("ris-usa-mystar-doorcontrol-leafpage-actionbar-control-instr"))
    }

    /**
     * Button order is fixed: deactivate first, then activate.
     */
    override fun getActionBarConfig(): ActionBarConfig {
        return ActionBarConfig(listOf(offConfig, onConfig))
    }


    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super<BaseButtonActionDialogViewModel>.onVehicleStatusUpdate(status)

        val drivingState = getDrivingState(status)

        // The status line is only rewritten when no command is running and no blocking state is
        // set, so a command's progress line is not replaced by the reported state.
        if (isCommandRunning.not() && blockingState == null && drivingState != null) {
            // PENDING_ON and PENDING_OFF count as pending. ERROR is passed separately as the error
            // flag, and ON, OFF and UNKNOWN set neither flag.
            val isPending = listOf(
                DrivingModeState.PENDING_ON,
                DrivingModeState.PENDING_OFF
            ).contains(drivingState)
            setDrivingModeStatusLine(
                drivingState,
                getLastUpdatedString(status),
                isPending,
                DrivingModeState.ERROR == drivingState
            )
            // A pending state reported by the vehicle also puts the buttons into loading, even
            // when no command was sent from this screen.
            if (isPending) {
                setActionButtonState(State.LOADING)
            }
        }

        // Runs whatever the command and blocking state, so the highlighted button always follows
        // the latest reported state.
        setSelectedActionButtonConfig(getSelectedConfig(drivingState))

        // For example, ON gives a checked switch, the deactivation-possible footnote and the
        // subclass's info items. A null state gives an unchecked switch, no footnote and an empty
        // list.
        viewState.value = DrivingModeViewState(
            isSwitchChecked = drivingState == DrivingModeState.ON,
            footnoteText = getFootnoteText(drivingState),
            drivingModeInfoItems = drivingState?.let { buildDrivingModeInfoItems(it) }.orEmpty()
        )
    }

    /**
     * Pending states share the footnote of the state they are moving to. ERROR and null give no
     * footnote.
     */
    private fun getFootnoteText(drivingModeState: DrivingModeState?) =
        when (drivingModeState) {
            DrivingModeState.PENDING_ON, DrivingModeState.ON -> mapToFootnoteDeactivationPossibleText()
            DrivingModeState.PENDING_OFF, DrivingModeState.OFF -> mapToFootnoteActivationPossibleText()
            DrivingModeState.UNKNOWN -> mapToFootnoteUnknownStateText()
            else -> null
        }

    /**
     * ERROR, UNKNOWN and null select no button.
     */
    private fun getSelectedConfig(
        drivingModeState: DrivingModeState?
    ) = when (drivingModeState) {
        DrivingModeState.PENDING_ON, DrivingModeState.ON -> onConfig
        DrivingModeState.PENDING_OFF, DrivingModeState.OFF -> offConfig
        else -> null
    }

    /**
     * Shows the command's progress text with the generic request-sent subtitle, with the pending
     * flag set.
     */
    internal fun showOnCommandRunningStatusLine(identifier: CommandRequestIdentifier) {
        setupStatusLine(
            StatusLineConfig(
                identifier.progressStringRes,
                R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
                true
            )
        )
    }
}
