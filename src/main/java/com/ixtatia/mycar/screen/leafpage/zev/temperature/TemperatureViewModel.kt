/*
 * Keeps the temperature page's state between vehicle status updates and saves. Each status is
 * cached, and the view state is rebuilt from it with the user's unsaved zone temperatures and seat
 * states laid over it. Picker callbacks and toggles write into the two pending maps, enable the
 * save button and rebuild. Saving merges the pending values over the cached ones and sends up to
 * two stateful commands in one request, while cancelling drops them. Pending values are cleared
 * whenever a status arrives while shouldUpdateUi is true, and nothing is shown before the first
 * status is cached.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityRemoteSeatConfig
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.TemperatureUnit
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondCases
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureViewState.Seat
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureViewState.Tab
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.screen.shared.util.isZoneActive
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * View model of the temperature page: the target temperature of each climate zone and the seats
 * that are preconditioned. Changes are kept until they are saved, then sent to the vehicle with
 * the temperature configure and seat configure commands.
 */
class TemperatureViewModel(
    myCarProvider: MyCarProvider,
    private val viewMapper: TemperatureViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val serviceIdChecker: ServiceIdChecker
) : BaseSaveActionDialogViewModel(myCarProvider) {

    /**
     * Set to SAVING_FAILED only by a failed temperature command on a vehicle that sends the user
     * profile, and reset to NO_ERROR only by a save with saveLocally set.
     */
    enum class PersonalizedTemperatureError { NO_ERROR, SAVING_FAILED }

    val viewState = MutableLiveData<TemperatureViewState>()
    /**
     * Each status update posts a new default VehicleConfig to it.
     */
    val topViewState = TopViewLiveData(vehicleNumber)
    val personalizedTemperatureError = MutableLiveData(PersonalizedTemperatureError.NO_ERROR)

    /**
     * Null until the first update. While it is null, updateViewState returns at once, and the
     * current temperatures and seats are empty.
     */
    private var cachedStatus: VehicleStatus? = null
    /**
     * Shown only while seat configuration is enabled. Otherwise the page is given ZONE, and this
     * field keeps its value.
     */
    private var tab = Tab.ZONE
    private var origin = AuxHeatPrecondCases.UNKNOWN
    /**
     * When true, a picker selection goes to every zone with a valid current temperature, and the
     * picker title names the entire vehicle.
     */
    private var entireVehicle = false
    /**
     * Drives only the toggle's checked state. The seats themselves change in pendingSeats.
     */
    private var driverSeatOnly = false
    private var selectedZone: TemperatureZone? = null
    /**
     * Unsaved target temperatures per zone. In the view they take precedence over the vehicle's
     * values, and on save they are merged over them.
     */
    private val pendingTemperatures = mutableMapOf<TemperatureZone, Double>()
    /**
     * Unsaved seat states, used the same way for the seat command.
     */
    private val pendingSeats = mutableMapOf<Seat, OnOffState>()

    /**
     * The identifiers of the two commands that onSave can send.
     */
    override val relatedCommands: List<CommandRequestIdentifier> = listOf(
        CommandRequestIdentifier.TEMPERATURE_CONFIGURE,
        CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SEATS
    )

    /**
     * A seat command failure passes the seat failure text to mapToAcpErrorTextIfPossible. Every
     * other identifier passes the temperature failure text.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String =
        if (id == CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SEATS) {
            viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToSeatsCommandErrorFailure())
        } else {
            viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToTemperatureCommandErrorFailure())
        }

    override fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        // A vehicle that takes the temperatures from the user profile shows the hint to save again.
        if (carCommandRequests.commandIdentifier == CommandRequestIdentifier.TEMPERATURE_CONFIGURE &&
            isSendingUserProfile()
        ) {
            personalizedTemperatureError.value = PersonalizedTemperatureError.SAVING_FAILED
        }
        // The base handling runs after the flag is set, whichever command failed.
        super.onCommandError(carCommandRequests)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // Cached before updateViewState, which reads it.
        cachedStatus = status
        topViewState.value = VehicleConfig()
        // While shouldUpdateUi is true, a new status drops every unsaved change so the page shows
        // the vehicle's values.
        if (shouldUpdateUi) {
            pendingTemperatures.clear()
            pendingSeats.clear()
        }
        updateViewState()
    }

    /** The page that opened this one, kept for the tab change. */
    fun setOrigin(sourcePoint: AuxHeatPrecondCases) {
        origin = sourcePoint
    }

    fun setTab(position: Int, sourcePoint: AuxHeatPrecondCases) {
        origin = sourcePoint
        // A position out of range falls back to ZONE; for example, position 2 with two tabs gives
        // ZONE.
        tab = Tab.entries.getOrElse(position) { Tab.ZONE }
        updateViewState()
    }

    /**
     * Decides which side counts as the driver's: FRONT_LEFT when true, FRONT_RIGHT otherwise, for
     * both seats and zones.
     */
    fun isDriverSeatOnLeftSide(): Boolean = vehicleCapabilitiesProvider.isLeftHandDrive

    fun onClickTemperatureZone(zone: TemperatureZone) {
        selectedZone = zone
    }

    /**
     * Uses the config already built for the zone in the current view state. A new one is built
     * only when there is no state yet or the zone is not shown.
     */
    fun getPickerDialogConfigForZone(zone: TemperatureZone): PickerDialogConfig =
        viewState.value?.zoneConfigs?.get(zone)?.dialogConfig ?: createPickerConfig(zone)

    /** A seat switched on or off on a vehicle with individual seat selection. */
    fun updateSeatStateNtg7(seat: Seat, enabled: Boolean) {
        pendingSeats[seat] = if (enabled) OnOffState.ON else OnOffState.OFF
        // Each change enables save and rebuilds the view, so the seat tab shows the pending state
        // at once.
        setSaveButtonEnabled(true)
        updateViewState()
    }

    override fun onSaveButtonClicked() {
        // The save button always includes seats and leaves the profile hint untouched.
        onSave(shouldUseEtr = true, saveLocally = false)
    }

    /**
     * Sends the changed temperatures and seats. [saveLocally] clears the hint of a failed save of
     * the user profile; [shouldUseEtr] false sends nothing but the temperatures.
     */
    fun onSave(shouldUseEtr: Boolean, saveLocally: Boolean) {
        // Without a vehicle number nothing is sent, and the save button is left as it is.
        val vin = vehicleNumber ?: return
        if (saveLocally) personalizedTemperatureError.value = PersonalizedTemperatureError.NO_ERROR
        val commands = mutableListOf<VehicleApiCarCommandRequests.StatefulCommand>()
        if (pendingTemperatures.isNotEmpty()) {
            // The whole map is sent: valid current temperatures, with pending ones taking
            // precedence because map + keeps the right-hand value for a duplicate key. For
            // example, current {FRONT_LEFT 21.0, FRONT_RIGHT 22.0} with pending {FRONT_RIGHT 23.5}
            // sends 21.0 and 23.5.
            commands += VehicleApiCarCommandRequests.StatefulCommand(
                VehicleCommand.TemperatureConfigure(vin, currentTemperatures() + pendingTemperatures),
                overriddenCommandRequestIdentifier = CommandRequestIdentifier.TEMPERATURE_CONFIGURE
            )
        }
        if (shouldUseEtr && pendingSeats.isNotEmpty()) {
            // Merged the same way. A seat missing from both maps does not equal ON, so it is sent
            // as off.
            val seats = currentSeats() + pendingSeats
            commands += VehicleApiCarCommandRequests.StatefulCommand(
                VehicleCommand.ZevPreconditioningConfigureSeats(
                    vin,
                    seats[Seat.FRONT_LEFT] == OnOffState.ON,
                    seats[Seat.FRONT_RIGHT] == OnOffState.ON,
                    seats[Seat.REAR_LEFT] == OnOffState.ON,
                    seats[Seat.REAR_RIGHT] == OnOffState.ON
                ),
                overriddenCommandRequestIdentifier = CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SEATS
            )
        }
        // With nothing to send, for example when only seats changed and shouldUseEtr is false, the
        // save button is disabled and no request goes out.
        if (commands.isEmpty()) {
            setSaveButtonEnabled(false)
            return
        }
        // Both commands go in one request, identified by the first one, which is the temperature
        // command whenever temperatures are pending.
        sendMyCarCommand(
            VehicleApiCarCommandRequests(
                statefulCommandList = commands,
                commandRequestIdentifier = commands.first().overriddenCommandRequestIdentifier
            )
        )
    }

    /**
     * Drops every unsaved change after the base cancel handling and shows the vehicle's values
     * again.
     */
    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        pendingTemperatures.clear()
        pendingSeats.clear()
        updateViewState()
    }

    private fun onZoneValueSelected(zone: TemperatureZone, valueIndex: Int) {
        // An index outside TEMPERATURE_VALUES is ignored, and save stays as it was.
        val value = TEMPERATURE_VALUES.getOrNull(valueIndex) ?: return
        // In entire-vehicle mode only zones with a valid current temperature are set, so the
        // tapped zone is skipped if it has none.
        val zones = if (entireVehicle) currentTemperatures().keys else setOf(zone)
        zones.forEach { pendingTemperatures[it] = value }
        setSaveButtonEnabled(true)
        updateViewState()
    }

    private fun updateViewState() {
        val status = cachedStatus ?: return
        val configurable = serviceIdChecker.canEditTemperature() && vehicleCapabilitiesProvider.hasRemoteTemperature()
        val individualSeats = vehicleCapabilitiesProvider.remoteSeatConfig == CapabilityRemoteSeatConfig.EACH_SEAT_INDIVIDUAL
        val seatConfigEnabled = serviceIdChecker.isTemperatureSettingsWithSeatActivated() &&
            vehicleCapabilitiesProvider.remoteSeatConfig != CapabilityRemoteSeatConfig.UNKNOWN
        // A zone with neither a pending value nor a valid reported one is left out, so the number
        // of circles follows the vehicle.
        val zoneConfigs = zoneAttributes(status).mapNotNull { (zone, attributes) ->
            val (temperature, active) = attributes
            val value = pendingTemperatures[zone] ?: temperature.value?.takeIf { temperature.isValid } ?: return@mapNotNull null
            // valueIndex uses exact Double equality, so a value not in the list, such as 21.3,
            // gives null.
            zone to TemperatureZoneConfig(
                label = zoneLabel(zone),
                valueIndex = TEMPERATURE_VALUES.indexOf(value).takeIf { it >= 0 },
                isActive = active.isZoneActive(),
                displayValue = viewMapper.formatTemperatureValue(value),
                dialogConfig = createPickerConfig(zone),
                dialogOnSaveCallback = ::onZoneValueSelected
            )
        }.toMap()
        // The whole state is rebuilt on every change, so each toggle and picker callback captures
        // the current flags.
        viewState.value = TemperatureViewState(
            tab = if (seatConfigEnabled) tab else Tab.ZONE,
            zoneConfigs = zoneConfigs,
            temperatureValues = TEMPERATURE_VALUES,
            seatConfigs = (currentSeats() + pendingSeats).mapValues { (seat, state) ->
                TemperatureSeatConfig(seatLabel(seat), state)
            },
            isSeatConfigEnabled = seatConfigEnabled &&
                featureVisibilityChecker.isFeatureVisible("ris-mycar-temperaturesettings"),
            isIndividualSeatSelectionAvailable = individualSeats,
            areTemperatureZonesConfigureCapable = configurable,
            onlyOneZoneAvailable = zoneConfigs.size == 1,
            zoneControlIsDisabled = serviceIdChecker.areRemoteTemperatureSettingsDisabled(),
            shouldBlockUi = isCommandRunning || blockingState != null,
            sendingUserProfileForMmaVehicle = isSendingUserProfile(),
            entireVehicleControlConfig = AdditionalControlConfig(
                title = viewMapper.mapToAllSeatsLabel(),
                action = AdditionalControlConfig.Action.SimpleToggle({ checked ->
                    entireVehicle = checked
                    // Only the view is rebuilt. Entire-vehicle mode adds no pending values until a
                    // zone value is picked.
                    updateViewState()
                }, entireVehicle)
            ),
            driverSeatControlConfig = AdditionalControlConfig(
                title = viewMapper.mapToDriverSeatLabel(),
                action = AdditionalControlConfig.Action.SimpleToggle({ checked -> onDriverSeatOnlyToggled(checked) }, driverSeatOnly)
            ),
            importantInfoText = when {
                // The first matching case wins. The seat tab texts need seat configuration to be
                // enabled, and the individual-seat text is checked before the legacy one.
                seatConfigEnabled && tab == Tab.SEAT && individualSeats -> viewMapper.mapToImportantInfoSeatNtg7()
                seatConfigEnabled && tab == Tab.SEAT -> viewMapper.mapToImportantInfoSeatLegacy()
                // Reached on the zone tab, or on the seat tab while seat configuration is off.
                !configurable -> viewMapper.mapToImportantInfoNotConfigurable()
                serviceIdChecker.isPrecond48VActivated() -> viewMapper.mapToImportantInfoZone48V()
                else -> viewMapper.mapToImportantInfoZone()
            }
        )
    }

    /** Driver seat only switches all other seats off; off again switches all seats on. */
    private fun onDriverSeatOnlyToggled(checked: Boolean) {
        driverSeatOnly = checked
        val driverSeat = if (isDriverSeatOnLeftSide()) Seat.FRONT_LEFT else Seat.FRONT_RIGHT
        // Writes all four seats. With left-hand drive and the toggle checked, FRONT_LEFT is ON and
        // the other three are OFF. Unchecked, all four are ON.
        Seat.entries.forEach { seat ->
            pendingSeats[seat] = if (!checked || seat == driverSeat) OnOffState.ON else OnOffState.OFF
        }
        setSaveButtonEnabled(true)
        updateViewState()
    }

    /**
     * True only for an MMA vehicle with remote personalized temperature. It selects the saving
     * hint and gates the failure flag.
     */
    private fun isSendingUserProfile() =
        vehicleCapabilitiesProvider.isMmaVehicle && vehicleCapabilitiesProvider.hasRemotePersonalizedTemperature()

    /**
     * The title reads entireVehicle when the config is built. Toggling rebuilds the view state, so
     * the stored configs follow it.
     */
    private fun createPickerConfig(zone: TemperatureZone): PickerDialogConfig {
        val isDriver = zone == driverZone()
        return PickerDialogConfig(
            title = if (entireVehicle) {
                viewMapper.mapToDialogTitleEntireVehicle()
            } else if (isDriver) {
                viewMapper.mapToDialogTitleDriver()
            } else {
                viewMapper.mapToDialogTitleNonDriver()
            },
            buttonNegativeLabel = viewMapper.mapToDialogCancelButton(),
            buttonPositiveLabel = viewMapper.mapToDialogSaveButton(),
            titleIcon = if (isDriver) viewMapper.mapToDialogTitleIconDriver() else viewMapper.mapToDialogTitleIconNonDriver(),
            displayedValues = TEMPERATURE_VALUES.map { viewMapper.formatTemperatureValue(it) }.toTypedArray()
        )
    }

    private fun driverZone() = if (isDriverSeatOnLeftSide()) TemperatureZone.FRONT_LEFT else TemperatureZone.FRONT_RIGHT

    /**
     * Branches are matched in order, so the driver's front zone gets the driver label before the
     * FRONT_LEFT/FRONT_RIGHT branch, and the other front side gets the passenger label. Unlisted
     * zones, REAR_2_CENTER among them, get the third-row label.
     */
    private fun zoneLabel(zone: TemperatureZone): String = when (zone) {
        driverZone(), TemperatureZone.FRONT_CENTER -> viewMapper.positionDriver()
        TemperatureZone.FRONT_LEFT, TemperatureZone.FRONT_RIGHT -> viewMapper.positionPassenger()
        TemperatureZone.REAR_LEFT, TemperatureZone.REAR_RIGHT, TemperatureZone.REAR_CENTER -> viewMapper.position2NdRow()
        else -> viewMapper.position3RdRow()
    }

    /**
     * The front seats swap the driver and passenger labels with the drive side. Both rear seats
     * get the second-row label.
     */
    private fun seatLabel(seat: Seat): String = when (seat) {
        Seat.FRONT_LEFT -> if (isDriverSeatOnLeftSide()) viewMapper.positionDriver() else viewMapper.positionPassenger()
        Seat.FRONT_RIGHT -> if (isDriverSeatOnLeftSide()) viewMapper.positionPassenger() else viewMapper.positionDriver()
        Seat.REAR_LEFT, Seat.REAR_RIGHT -> viewMapper.position2NdRow()
    }

    /**
     * Pairs each of the seven zones with its temperature attribute and its active attribute. The
     * list order is the order in which zones are mapped.
     */
    private fun zoneAttributes(status: VehicleStatus):
        List<Pair<TemperatureZone, Pair<VehicleAttribute<Double, TemperatureUnit>, VehicleAttribute<Boolean, NoUnit>>>> =
        with(status.zev.temperature) {
            listOf(
                TemperatureZone.FRONT_LEFT to (frontLeft to frontLeftActive),
                TemperatureZone.FRONT_RIGHT to (frontRight to frontRightActive),
                TemperatureZone.FRONT_CENTER to (frontCenter to frontCenterActive),
                TemperatureZone.REAR_LEFT to (rearLeft to rearLeftActive),
                TemperatureZone.REAR_RIGHT to (rearRight to rearRightActive),
                TemperatureZone.REAR_CENTER to (rearCenter to rearCenterActive),
                TemperatureZone.REAR_2_CENTER to (rearCenter2 to rearCenter2Active)
            )
        }

    /**
     * Only valid, non-null reported temperatures are kept, and the map is empty before the first
     * status.
     */
    private fun currentTemperatures(): Map<TemperatureZone, Double> =
        cachedStatus?.let { status ->
            zoneAttributes(status).mapNotNull { (zone, attributes) ->
                attributes.first.value?.takeIf { attributes.first.isValid }?.let { zone to it }
            }.toMap()
        }.orEmpty()

    /**
     * Only seats with a valid, non-null state are kept. A missing seat drops out of any merge, and
     * the map is empty before the first status.
     */
    private fun currentSeats(): Map<Seat, OnOffState> =
        cachedStatus?.zev?.let { zev ->
            mapOf(
                Seat.FRONT_LEFT to zev.precondSeatFrontLeft,
                Seat.FRONT_RIGHT to zev.precondSeatFrontRight,
                Seat.REAR_LEFT to zev.precondSeatRearLeft,
                Seat.REAR_RIGHT to zev.precondSeatRearRight
            ).mapNotNull { (seat, attribute) -> attribute.value?.takeIf { attribute.isValid }?.let { seat to it } }.toMap()
        }.orEmpty()

    /**
     * The list has 27 entries: index 0 is 0.0, indexes 1 to 25 run from 16.0 to 28.0, and index 26
     * is 30.0. The picker's indexes point into this list.
     */
    companion object {
        /** Low, 16 to 28 °C in half degrees, high. */
        val TEMPERATURE_VALUES: List<Double> =
            listOf(0.0) + (32..56).map { it / 2.0 } + listOf(30.0)
    }
}
