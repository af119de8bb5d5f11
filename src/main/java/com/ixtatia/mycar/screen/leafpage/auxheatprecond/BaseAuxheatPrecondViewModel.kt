/*
 * Shared view-model logic for the auxiliary-heating and preconditioning leaf page: it tracks
 * whether ignition is active, builds optional temperature and departure-time control configs, maps
 * command errors and auxheat warnings to display text through the view mapper, and sends vehicle
 * commands. Subclasses supply isAnimationEnabled and trackTemperatureNavigationEvent. Status
 * arrives through onVehicleStatusUpdate, which refreshes the inherited state before the ignition
 * flag. Every command path ends in sendCommands, which needs a vehicle number, sets the action
 * button to LOADING and passes one request to sendMyCarCommand. Control configs navigate by
 * putting commands on commandQueue.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Auxheat
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ZevTemperature
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.shared.extension.getTimeValue
import com.ixtatia.mycar.shared.extension.mapToTimeSelection
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

abstract class BaseAuxheatPrecondViewModel(
    myCarProvider: MyCarProvider,
    protected val featureVisibilityChecker: FeatureVisibilityChecker,
    private val viewMapper: AuxheatPrecondViewMapper,
    private val serviceIdChecker: ServiceIdChecker
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Nothing in this class writes this LiveData.
     */
    val viewState: MutableLiveData<AuxheatPrecondViewState> = MutableLiveData()

    /**
     * Only ON and START count as active ignition; any other IgnitionComponent leaves
     * ignitionStateIsOn false.
     */
    override fun ignitionActiveStates(): List<IgnitionComponent> =
        listOf(IgnitionComponent.ON, IgnitionComponent.START)

    /**
     * Stays false until the first vehicle status update arrives.
     */
    protected var ignitionStateIsOn = false

    abstract val isAnimationEnabled: Boolean

    /**
     * Identifiers of the three auxheat commands: start, stop and extend.
     */
    protected val auxheatRelatedCommands = listOf(
        CommandRequestIdentifier.AUX_HEAT_START,
        CommandRequestIdentifier.AUX_HEAT_STOP,
        CommandRequestIdentifier.AUX_HEAT_EXTEND
    )

    /**
     * Identifiers of the two preconditioning commands: start and stop.
     */
    protected val precondRelatedCommands = listOf(
        CommandRequestIdentifier.ZEV_PRECONDITIONING_START,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP
    )

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The base class handles the status first, and only then is the ignition flag recomputed.
        super.onVehicleStatusUpdate(status)
        // The ignition value is matched to IgnitionComponent by constant name, so valueOf throws
        // IllegalArgumentException if no constant has that name.
        ignitionStateIsOn = ignitionActiveStates().contains(IgnitionComponent.valueOf(status.getIgnitionValue().name))
    }

    /**
     * The text depends on both the command and the error kind. For example, AUX_HEAT_EXTEND with
     * TIMEOUT gives warningStartTimeoutAuxheat(), because extend shares the start texts.
     * Identifiers outside these five give viewMapper.valueEmpty().
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.AUX_HEAT_STOP -> vagCommandError.mapToStopWarningAuxheat()
            CommandRequestIdentifier.AUX_HEAT_START, CommandRequestIdentifier.AUX_HEAT_EXTEND ->
                vagCommandError.mapToStartWarningAuxheat()

            CommandRequestIdentifier.ZEV_PRECONDITIONING_START -> vagCommandError.mapToStartWarningPrecond()
            CommandRequestIdentifier.ZEV_PRECONDITIONING_STOP -> vagCommandError.mapToStopWarningPrecond()
            else -> viewMapper.valueEmpty()
        }
    }

    /**
     * Yields null unless the feature flag is visible, the temperature-settings service is
     * activated and the mapper can format a range for this temperature. A null result gives the
     * caller no temperature control.
     */
    protected fun getTemperatureControlConfig(zevTemperature: ZevTemperature, sourcePoint: AuxHeatPrecondCases) =
        if (featureVisibilityChecker.isFeatureVisible("ris-mycar-temperaturesettings")
            && serviceIdChecker.isTemperatureSettingsActivated()
        ) {
            viewMapper.getFormattedTemperatureRange(zevTemperature)?.let { formattedValue ->
                AdditionalControlConfig(
                    title = viewMapper.setTemperatureTitle,
                    value = formattedValue,
                    action = AdditionalControlConfig.Action.Next {
                        // On each tap the tracking event fires before the navigation command is
                        // queued.
                        this.trackTemperatureNavigationEvent()
                        // The temperature page opens as a sub leaf page and receives the
                        // sourcePoint case that built this config.
                        commandQueue.send(Command.Navigation.LeafPage.Temperature(asSubLeafPage = true, sourcePoint))
                    })
            }
        } else {
            null
        }

    abstract fun trackTemperatureNavigationEvent()

    /**
     * UNKNOWN yields no config. NONE yields a config that is shown but disabled, with the none
     * text. TIME1 to TIME3 yield an enabled entry showing that timer's time. The caller's
     * trackingEvent runs before navigation.
     */
    protected fun getAuxheatDepartureTimeControlConfig(status: VehicleStatus, trackingEvent: () -> Unit) =
        status.auxheat.timeSelection.mapToTimeSelection().let { timeSelectionState ->
            if (timeSelectionState != AuxheatTimeSelectionState.UNKNOWN) {
                AdditionalControlConfig(
                    title = viewMapper.additionalControlTitle,
                    value = mapAuxheatTimeValue(status.auxheat, timeSelectionState),
                    action = AdditionalControlConfig.Action.Next {
                        trackingEvent()
                        commandQueue.send(
                            Command.Navigation.LeafPage.AuxHeatDepartureTime(asSubLeafPage = true)
                        )
                    },
                    isDisabled = timeSelectionState == AuxheatTimeSelectionState.NONE
                )
            } else {
                null
            }
        }

    protected fun mapAuxheatTimeValue(auxheat: Auxheat, timeSelection: AuxheatTimeSelectionState) =
        when (timeSelection) {
            AuxheatTimeSelectionState.TIME1 -> mapActivateByTime(auxheat.time1.getTimeValue())
            AuxheatTimeSelectionState.TIME2 -> mapActivateByTime(auxheat.time2.getTimeValue())
            AuxheatTimeSelectionState.TIME3 -> mapActivateByTime(auxheat.time3.getTimeValue())
            AuxheatTimeSelectionState.NONE, AuxheatTimeSelectionState.UNKNOWN -> viewMapper.timeSelectionNone()
        }

    /**
     * A null time becomes the unknown text. Otherwise the mapper formats it, following the
     * device's 24-hour setting as UnitProvider reports it.
     */
    private fun mapActivateByTime(minutesFromMidnight: Int?): String {
        return minutesFromMidnight?.let {
            viewMapper.activateByTime(UnitProvider.is24HourFormat(), it)
        } ?: viewMapper.valueUnknown()
    }

    /**
     * A null warning, or a warning not listed here, gives an empty string rather than a mapper
     * text.
     */
    protected fun getErrorText(auxHeatWarning: AuxHeatWarning?): String =
        when (auxHeatWarning) {
            AuxHeatWarning.FUEL_ON_RESERVE -> viewMapper.auxHeatWarningRefuelVehicle()
            AuxHeatWarning.LOW_VOLTAGE -> viewMapper.auxHeatWarningBatteryLow()
            AuxHeatWarning.SYSTEM_ERROR -> viewMapper.auxHeatWarningSystemError()
            AuxHeatWarning.NO_BUDGET -> viewMapper.auxHeatWarningNoBudget()
            AuxHeatWarning.LOW_VOLTAGE_OPERATION -> viewMapper.auxHeatWarningBatteryLowOperation()
            AuxHeatWarning.BUDGET_EMPTY -> viewMapper.auxHeatWarningBudgetEmpty()
            AuxHeatWarning.RUNNING_ERROR -> viewMapper.auxHeatWarningRunningError()
            AuxHeatWarning.RESERVE_REACHED -> viewMapper.auxHeatWarningReserveReached()
            else -> ""
        }

    /**
     * For FAILED, the error itself is passed along with the generic start-failed text, so the
     * mapper can choose the final wording.
     */
    private fun VagCommandError.mapToStartWarningAuxheat(): String {
        return when (baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToStartStopFailedAuxheatText(this, viewMapper.warningStartFailedAuxheat())
            BaseCommandError.OVERWRITTEN -> viewMapper.warningStartOverwrittenAuxheat()
            BaseCommandError.TIMEOUT -> viewMapper.warningStartTimeoutAuxheat()
        }
    }

    /**
     * This mirrors the start mapping but uses the stop texts. FAILED again goes through
     * mapToStartStopFailedAuxheatText.
     */
    private fun VagCommandError.mapToStopWarningAuxheat(): String {
        return when (baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToStartStopFailedAuxheatText(this, viewMapper.warningStopFailedAuxheat())
            BaseCommandError.OVERWRITTEN -> viewMapper.warningStopOverwrittenAuxheat()
            BaseCommandError.TIMEOUT -> viewMapper.warningStopTimeoutAuxheat()
        }
    }

    /**
     * For FAILED, the error and the generic start-failed text go to mapToPreconStartErrorText. The
     * other two kinds use fixed texts.
     */
    private fun VagCommandError.mapToStartWarningPrecond(): String {
        return when (baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToPreconStartErrorText(this, viewMapper.warningStartFailedPrecond())
            BaseCommandError.OVERWRITTEN -> viewMapper.warningStartOverwrittenPrecond()
            BaseCommandError.TIMEOUT -> viewMapper.warningStartTimeoutPrecond()
        }
    }

    private fun VagCommandError.mapToStopWarningPrecond(): String {
        return when (baseCommandError) {
            // Unlike the other three mappings, FAILED here uses a fixed text and does not inspect
            // the error.
            BaseCommandError.FAILED -> viewMapper.warningStopFailedPrecond()
            BaseCommandError.OVERWRITTEN -> viewMapper.warningStopOverwrittenPrecond()
            BaseCommandError.TIMEOUT -> viewMapper.warningStopTimeoutPrecond()
        }
    }

    // The command is created reflectively through its constructor taking the vehicle number.
    protected fun <Ressource : VehicleCommandError, T : VehicleCommand<Ressource>> sendCommand(
        type: Class<T>,
        commandRequestIdentifier: CommandRequestIdentifier? = null
    ) {
        // The class must declare a constructor taking a single String; otherwise
        // getDeclaredConstructor throws NoSuchMethodException. An exception thrown inside that
        // constructor reaches the caller wrapped by newInstance.
        sendCommands<Ressource>(commandRequestIdentifier) {
            listOf(type.getDeclaredConstructor(String::class.java).newInstance(it))
        }
    }

    protected fun <Ressource : VehicleCommandError> sendCommand(
        commandRequestIdentifier: CommandRequestIdentifier? = null,
        command: (String) -> VehicleCommand<out Ressource>
    ) {
        // Wraps the single built command in a one-element list, so it follows the same path as
        // batch sending.
        sendCommands(commandRequestIdentifier) {
            listOf(
                command.invoke(it)
            )
        }
    }

    protected fun <Ressource : VehicleCommandError> sendCommands(
        commandRequestIdentifier: CommandRequestIdentifier? = null,
        commands: (String) -> List<VehicleCommand<out Ressource>?>
    ) {
        // Without a vehicle number, the builder lambda is never invoked, nothing is sent and the
        // button state is left unchanged.
        vehicleNumber?.let {
            // Null entries are dropped. If every entry is null, or the list is empty, nothing is
            // sent and the button does not enter LOADING.
            commands.invoke(it).filterNotNull().apply {
                if (isNotEmpty()) {
                    // The button is switched to LOADING before the request goes out.
                    actionButtonState.value = State.LOADING
                    // All remaining commands go in one VehicleApiCarCommandRequests together with
                    // the optional identifier. getCommandErrorText switches on an identifier of
                    // the same type.
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            this,
                            null,
                            commandRequestIdentifier
                        )
                    )
                }
            }
        }
    }
}
