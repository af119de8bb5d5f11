/*
 * Supplies the valet-specific parts of the shared DrivingModeViewModel: how a VehicleStatus
 * becomes a driving state and a last-updated line, which texts the status line, footnotes and
 * warnings use, and which vehicle commands the action button sends. Status data flows from
 * getDrivingState into setDrivingModeStatusLine, which passes a StatusLineConfig to
 * setupStatusLine. A selected action button config is compared against the on and off configs and
 * sends the matching activate or deactivate command, with the button set to loading. Command
 * failures for the two valet commands are turned into mapper texts by BaseCommandError. Info items
 * and popup pages are built from the ValetDrivingModeInfo entries.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DrivingModeState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeDialogViewPagerModel
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeInfo
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModePreferences
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeType
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeViewModel
import com.ixtatia.mycar.screen.leafpage.drivingmode.info.DrivingModeInfoItem
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel
import com.ixtatia.mycar.shared.extension.mapToValetDrivingModeState
import com.ixtatia.mycar.shared.extension.latestDoorUpdateTime
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel

/**
 * Only viewMapper is kept as a property; the other three dependencies go straight to the base
 * class constructor.
 */
class ValetDrivingModeViewModel(
    val viewMapper: ValetDrivingModeViewMapper,
    drivingModePreferences: DrivingModePreferences,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
): DrivingModeViewModel(drivingModePreferences, featureVisibilityChecker, myCarProvider) {

    /**
     * The valet state comes entirely from the mapToValetDrivingModeState extension on the status.
     */
    override fun getDrivingState(status: VehicleStatus): DrivingModeState =
        status.mapToValetDrivingModeState()

    /**
     * Uses the latest door update time as the status timestamp, formatted by the mapper.
     */
    override fun getLastUpdatedString(status: VehicleStatus): String =
        viewMapper.formatLastCheckedString(status.latestDoorUpdateTime)

    override fun getDrivingModeType(): DrivingModeType = DrivingModeType.VALET

    override fun getActionButtonActivateTextRes(): Int =
        R.string.mystar_leafpage_valet_driving_mode_action_activate

    override fun getActionButtonDeactivateTextRes(): Int =
        R.string.mystar_leafpage_valet_driving_mode_action_deactivate

    override fun mapToFootnoteActivationPossibleText(): String =
        viewMapper.mapToFootnoteActivationPossibleText()

    override fun mapToFootnoteDeactivationPossibleText(): String =
        viewMapper.mapToFootnoteDeactivationPossibleText()

    override fun mapToFootnoteUnknownStateText(): String = viewMapper.mapToFootnoteUnknownStateText()

    /**
     * The when covers all six DrivingModeState values, so adding a state to that enum forces a new
     * branch here.
     */
    override fun setDrivingModeStatusLine(drivingModeState: DrivingModeState, lastUpdatedString: String?, isPending: Boolean, isError: Boolean) {
        val string = when (drivingModeState) {
            DrivingModeState.ON -> viewMapper.mapToActivatedDrivingModeStatusLineText()
            DrivingModeState.OFF -> viewMapper.mapToDeactivatedDrivingModeStatusLineText()
            // The pending states take their text from the progressStringRes of the matching
            // command identifier rather than from the mapper, so a pending deactivation shows the
            // deactivate command's progress text.
            DrivingModeState.PENDING_OFF -> CommandRequestIdentifier.VALET_DRIVING_MODE_DEACTIVATE.progressStringRes
            DrivingModeState.PENDING_ON -> CommandRequestIdentifier.VALET_DRIVING_MODE_ACTIVATE.progressStringRes
            DrivingModeState.ERROR -> viewMapper.mapToErrorDrivingModeStatusLineText()
            DrivingModeState.UNKNOWN -> viewMapper.mapToNoValueDrivingModeStatusLineText()
        }
        // While pending, the secondary text is the request-sent subtitle instead of
        // lastUpdatedString. For example, PENDING_ON with isPending true shows the activate
        // progress text above the request-sent subtitle. isError only sets the warning flag and
        // does not change the text.
        setupStatusLine(
            StatusLineConfig(
                textPrimary = string,
                textSecondary = if (isPending)
                    R.string.mycar_leafpage_general_statusline_requestsent_subtitle
                else
                    lastUpdatedString,
                isWarning = isError,
                isPending = isPending
            )
        )
    }

    /**
     * Lists the only command identifiers whose errors getCommandErrorText resolves to valet
     * messages.
     */
    override fun getRelatedCommands() = listOf(CommandRequestIdentifier.VALET_DRIVING_MODE_ACTIVATE, CommandRequestIdentifier.VALET_DRIVING_MODE_DEACTIVATE)

    /**
     * Any identifier other than the two valet commands yields an empty string, not null, even
     * though the return type allows null.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String? =
        when (id) {
            CommandRequestIdentifier.VALET_DRIVING_MODE_ACTIVATE -> getActivateValetDrivingModeCommandErrorMessage(vagCommandError)
            CommandRequestIdentifier.VALET_DRIVING_MODE_DEACTIVATE -> getDeactivateValetDrivingModeCommandErrorMessage(vagCommandError)
            else -> ""
        }

    /**
     * The base handling runs first. A config equal to neither getOnConfig() nor getOffConfig()
     * sends no command.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        if (config == getOnConfig()) {
            sendActivationCommand()
        } else if (config == getOffConfig()) {
            sendDeactivationCommand()
        }
    }

    /**
     * When vehicleNumber is null, nothing happens and the button state is left unchanged.
     * Otherwise the button is set to loading before the command is sent.
     */
    private fun sendActivationCommand() {
        vehicleNumber?.let {
            actionButtonState.value = State.LOADING
            sendMyCarCommand(VehicleApiCarCommandRequests(VehicleCommand.ValetDrivingModeActivate(it)))
        }
    }

    /**
     * Mirrors sendActivationCommand, sending the deactivate command for the same vehicle number.
     */
    private fun sendDeactivationCommand() {
        vehicleNumber?.let {
            actionButtonState.value = State.LOADING
            sendMyCarCommand(VehicleApiCarCommandRequests(VehicleCommand.ValetDrivingModeDeactivate(it)))
        }
    }

    /**
     * Each of the four BaseCommandError values maps to its own activation warning text from the
     * mapper.
     */
    private fun getActivateValetDrivingModeCommandErrorMessage(vagCommandError: VagCommandError) =
        when (vagCommandError.baseCommandError) {
            BaseCommandError.TIMEOUT -> viewMapper.mapToActivateValetDrivingModeWarningTimeout()
            BaseCommandError.FAILED -> viewMapper.mapToActivateValetDrivingModeWarningFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToActivateValetDrivingModeWarningOverWritten()
            BaseCommandError.REJECTED -> viewMapper.mapToActivateValetDrivingModeWarningRejected()
        }

    /**
     * Same four-way mapping as the activation case, using the deactivation warning texts.
     */
    private fun getDeactivateValetDrivingModeCommandErrorMessage(vagCommandError: VagCommandError) =
        when (vagCommandError.baseCommandError) {
            BaseCommandError.TIMEOUT -> viewMapper.mapToDeactivateValetDrivingModeWarningTimeout()
            BaseCommandError.FAILED -> viewMapper.mapToDeactivateValetDrivingModeWarningFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToDeactivateValetDrivingModeWarningOverWritten()
            BaseCommandError.REJECTED -> viewMapper.mapToDeactivateValetDrivingModeWarningRejected()
        }

    /**
     * The onboarding popup is a single page at position 0, with the close text as its only button.
     */
    internal override fun getOnboardingDialogConfig(): MBViewpagerDialogPageModel {
        return TopImageHeaderDialogViewPagerModel(position = 0,
            icon = R.drawable.bg_driving_mode_popup,
            title = viewMapper.mapToOnboardingPopupTitle(),
            content = viewMapper.mapToOnboardingPopupMessage(),
            positiveButtonText = viewMapper.mapToOnboardingCloseText())
    }

    /**
     * Builds four items in a fixed order (speed, dynamic select, ESP, profile). Each item carries
     * the same driving state.
     */
    override fun buildDrivingModeInfoItems(drivingModeState: DrivingModeState): List<DrivingModeInfoItem> {
        return buildList {
            add(
                DrivingModeInfoItem(
                    drivingModeInfo = ValetDrivingModeInfo.SPEED,
                    drivingModeState = drivingModeState
                )
            )
            add(
                DrivingModeInfoItem(
                    drivingModeInfo = ValetDrivingModeInfo.DYNAMIC_SELECT,
                    drivingModeState = drivingModeState
                )
            )
            add(
                DrivingModeInfoItem(
                    drivingModeInfo = ValetDrivingModeInfo.ESP,
                    drivingModeState = drivingModeState
                )
            )
            add(
                DrivingModeInfoItem(
                    drivingModeInfo = ValetDrivingModeInfo.PROFILE,
                    drivingModeState = drivingModeState
                )
            )
        }
    }

    /**
     * Builds one popup page per ValetDrivingModeInfo entry, in declaration order, with each page's
     * position equal to its index.
     */
    override fun getDrivingModeViewPagerDialogConfigsWithSelectedIndex(drivingModeInfo: DrivingModeInfo): Pair<List<DrivingModeDialogViewPagerModel>, Int?> {
        val models = buildList {
            ValetDrivingModeInfo.values().forEachIndexed { index, info ->
                add(
                    DrivingModeDialogViewPagerModel(
                        position = index,
                        title = viewMapper.getString(info.popupTitle),
                        content = viewMapper.getString(info.popupMessage),
                        positiveButtonText = viewMapper.mapToOnboardingCloseText(),
                        icon = info.iconRes
                    )
                )
            }
        }
        // The selected index is the ordinal of the entry equal to drivingModeInfo, which matches
        // that page's position. An info that is not a ValetDrivingModeInfo entry gives null.
        return Pair(models, ValetDrivingModeInfo.values().firstOrNull { it == drivingModeInfo }?.ordinal)
    }

}
