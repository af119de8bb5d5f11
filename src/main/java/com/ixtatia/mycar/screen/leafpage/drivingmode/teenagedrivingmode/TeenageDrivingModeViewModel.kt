/*
 * Teenage driving mode page. It fills the base driving-mode hooks with texts from
 * TeenageDrivingModeViewMapper and reads its state through mapToTeenageDrivingModeState. Picking
 * the activate or deactivate button sends the matching vehicle command for the current
 * vehicleNumber and puts the buttons into loading. Command failures come back through
 * getCommandErrorText for the two identifiers listed in getRelatedCommands, and each is mapped to
 * a text per error kind. The info dialog builds one page per TeenageDrivingModeInfo entry in
 * declaration order, so a page's index equals that entry's ordinal.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode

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
import com.ixtatia.ris.enterprise.shared.extension.getLatestDoorUpdateTime
import com.ixtatia.mycar.shared.extension.mapToTeenageDrivingModeState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel

class TeenageDrivingModeViewModel(
    val viewMapper: TeenageDrivingModeViewMapper,
    drivingModePreferences: DrivingModePreferences,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : DrivingModeViewModel(
    drivingModePreferences,
    featureVisibilityChecker, myCarProvider
) {

    override val drivingModeType: DrivingModeType
        get() = DrivingModeType.TEENAGE

    override val actionButtonActivateTextRes: Int
        get() = R.string.mystar_leafpage_teenage_driving_mode_action_activate

    override val actionButtonDeactivateTextRes: Int
        get() = R.string.mystar_leafpage_teenage_driving_mode_action_deactivate

    /**
     * A getter, so a new model is built on each read. The base class reads it only when the
     * onboarding event is sent.
     */
    override val onboardingDialogConfig: MBViewpagerDialogPageModel
        get() = TopImageHeaderDialogViewPagerModel(
            0,
            title = viewMapper.mapToOnboardingPopupTitle(),
            content = viewMapper.mapToOnboardingPopupMessage(),
            positiveButtonText = viewMapper.mapToOnboardingCloseText(),
            icon = R.drawable.bg_driving_mode_popup
        )

    override fun getDrivingModeViewPagerDialogConfigsWithSelectedIndex(drivingModeInfo: DrivingModeInfo):
            Pair<List<DrivingModeDialogViewPagerModel>, Int?> {
        // Incremented once per entry, so page keys run from 0 in enum declaration order.
        var key = 0
        val configs = TeenageDrivingModeInfo.values().map {
            DrivingModeDialogViewPagerModel(
                key++,
                title = viewMapper.getString(it.popupTitle),
                content = viewMapper.getString(it.popupMessage),
                positiveButtonText = viewMapper.mapToOnboardingCloseText(),
                icon = it.iconRes
            )
        }
        // Yields the ordinal of drivingModeInfo when it equals one of the TeenageDrivingModeInfo
        // entries, otherwise null. Since the pages were mapped from values() in the same order,
        // that ordinal is also the index of the matching page. For example, passing
        // TeenageDrivingModeInfo.SPEED selects the page built for SPEED.
        val selectedIndex = TeenageDrivingModeInfo.values()
            .firstOrNull { it == drivingModeInfo }?.ordinal
        return Pair(configs.toList(), selectedIndex)
    }

    /**
     * Always returns the same three items, SPEED, DYNAMIC_SELECT and ESP in that order, each
     * tagged with the current state so it can be rendered for that state.
     */
    override fun buildDrivingModeInfoItems(drivingModeState: DrivingModeState): List<DrivingModeInfoItem> {
        return buildList {
            add(
                DrivingModeInfoItem(
                    info = TeenageDrivingModeInfo.SPEED,
                    relatedDrivingModeState = drivingModeState
                )
            )
            add(
                DrivingModeInfoItem(
                    info = TeenageDrivingModeInfo.DYNAMIC_SELECT,
                    relatedDrivingModeState = drivingModeState
                )
            )
            add(
                DrivingModeInfoItem(
                    info = TeenageDrivingModeInfo.ESP,
                    relatedDrivingModeState = drivingModeState
                )
            )
        }
    }

    /**
     * A null result means the status has no readable teenage driving mode value.
     */
    override fun getDrivingState(status: VehicleStatus): DrivingModeState? {
        return status.mapToTeenageDrivingModeState()
    }

    /**
     * The last-updated text is taken from the latest door update time in the status.
     */
    override fun getLastUpdatedString(status: VehicleStatus): String {
        return viewMapper.formatLastCheckedString(status.getLatestDoorUpdateTime())
    }

    override fun mapToFootnoteActivationPossibleText() =
        viewMapper.mapToFootnoteActivationPossibleText()

    override fun mapToFootnoteDeactivationPossibleText() =
        viewMapper.mapToFootnoteDeactivationPossibleText()

    override fun mapToFootnoteUnknownStateText() = viewMapper.mapToFootnoteUnknownStateText()

    /**
     * Only these two commands are treated as belonging to this page.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> {
        return listOf(
            CommandRequestIdentifier.TEENAGE_DRIVING_MODE_ACTIVATE,
            CommandRequestIdentifier.TEENAGE_DRIVING_MODE_DEACTIVATE
        )
    }

    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        // Any other identifier yields an empty message.
        return when (id) {
            CommandRequestIdentifier.TEENAGE_DRIVING_MODE_ACTIVATE -> {
                getActivateTeenageDrivingModeCommandErrorMessage(vagCommandError)
            }
            CommandRequestIdentifier.TEENAGE_DRIVING_MODE_DEACTIVATE -> {
                getDeactivateTeenageDrivingModeCommandErrorMessage(vagCommandError)
            }
            else -> ""
        }
    }

    /**
     * The base handling runs first. The config is then matched against the two lazy configs, and
     * any other config sends nothing.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            onConfig -> {
                sendActivationCommand()
            }
            offConfig -> {
                sendDeactivationCommand()
            }
        }
    }

    override fun setDrivingModeStatusLine(
        drivingModeState: DrivingModeState,
        lastUpdatedString: String?,
        isPending: Boolean,
        isError: Boolean
    ) {

        // Exhaustive over all six states. Pending states reuse the command's progress text
        // resource, which is also what showOnCommandRunningStatusLine shows while a command is
        // running.
        val linePrimaryText = when (drivingModeState) {
            DrivingModeState.ON -> viewMapper.mapToActivatedDrivingModeStatusLineText()
            DrivingModeState.OFF -> viewMapper.mapToDeactivatedDrivingModeStatusLineText()
            DrivingModeState.PENDING_OFF -> CommandRequestIdentifier.TEENAGE_DRIVING_MODE_DEACTIVATE.progressStringRes
            DrivingModeState.PENDING_ON -> CommandRequestIdentifier.TEENAGE_DRIVING_MODE_ACTIVATE.progressStringRes
            DrivingModeState.ERROR -> viewMapper.mapToErrorDrivingModeStatusLineText()
            DrivingModeState.UNKNOWN -> viewMapper.mapToNoValueDrivingModeStatusLineText()
        }

        // While pending, the request-sent subtitle replaces the last-updated time.
        val lineSecondaryText = if (isPending) {
            R.string.mycar_leafpage_general_statusline_requestsent_subtitle
        } else lastUpdatedString

        setupStatusLine(
            StatusLineConfig(
                linePrimaryText,
                lineSecondaryText,
                isPending,
                isError
            )
        )
    }

    /**
     * Without a vehicle number nothing happens and the button state stays unchanged. Otherwise the
     * buttons show loading before the command is sent.
     */
    private fun sendActivationCommand() {
        vehicleNumber?.let { vin ->
            actionButtonState.value = State.LOADING
            sendMyCarCommand(
                VehicleApiCarCommandRequests(
                    VehicleCommand.TeenageDrivingModeActivate(
                        vin = vin
                    )
                )
            )
        }
    }

    /**
     * Same flow as activation, only the command type differs.
     */
    private fun sendDeactivationCommand() {
        vehicleNumber?.let { vin ->
            actionButtonState.value = State.LOADING
            sendMyCarCommand(
                VehicleApiCarCommandRequests(
                    VehicleCommand.TeenageDrivingModeDeactivate(
                        userVin = vin
                    )
                )
            )
        }
    }

    /**
     * Covers all four BaseCommandError kinds, each with its own activation warning text.
     */
    private fun getActivateTeenageDrivingModeCommandErrorMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToActivateTeenageDrivingModeWarningFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToActivateTeenageDrivingModeWarningOverWritten()
            BaseCommandError.REJECTED -> viewMapper.mapToActivateTeenageDrivingModeWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToActivateTeenageDrivingModeWarningTimeout()
        }
    }

    /**
     * Mirrors the activation mapping using the deactivation warning texts.
     */
    private fun getDeactivateTeenageDrivingModeCommandErrorMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToDeactivateTeenageDrivingModeWarningFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToDeactivateTeenageDrivingModeWarningOverWritten()
            BaseCommandError.REJECTED -> viewMapper.mapToDeactivateTeenageDrivingModeWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToDeactivateTeenageDrivingModeWarningTimeout()
        }
    }
}
