/*
 * Builds the display data for one home-screen vehicle widget from a VehicleStatus snapshot, or
 * decides the widget should not be shown at all. createVehicleWidget first runs isWidgetInvalid,
 * then the type-specific fill method, and these write their results into the mutable fields value
 * and warningActive. caption and icon come from the WidgetViewMapper, and all four fields are read
 * back into a VehicleWidget. Raw vehicle attributes are normalised through toChoicesRISProperty
 * into Valid, NoValue or Invalid cases before any branching. Range, service and precondition
 * widgets combine several attributes and count warnings to choose between a value, a
 * single-warning text and a multiple-warning text.
 */
package com.ixtatia.mycar.screen.shared.widget

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HeadUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeyActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SensorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireLevelPrwState
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireSrdkState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tires
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension.hasUpdates
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.leafpage.vehicleservice.NextServiceConfig
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceType
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeHelper
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.VehiclePropertyUtils
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.DepartureTimeType
import com.ixtatia.mycar.shared.extension.getDepartureTimeType
import com.ixtatia.mycar.shared.extension.convertToIntAttribute
import com.ixtatia.mycar.shared.extension.distanceFromReset
import com.ixtatia.mycar.shared.extension.getKeysDeactivatedProperty
import com.ixtatia.mycar.shared.extension.getOverallZevStatus
import com.ixtatia.mycar.shared.extension.isDepartureTimeInvalid
import com.ixtatia.mycar.shared.extension.isWarningActive
import com.ixtatia.mycar.shared.extension.mapNextServiceToConfig
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.extension.mapToPrecondState
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.extension.mapToTeenageDrivingModeState
import com.ixtatia.mycar.shared.extension.mapToUnit
import com.ixtatia.mycar.shared.extension.mapToValetDrivingModeState
import com.ixtatia.mycar.shared.extension.mapToVehicleAccessStatusState
import com.ixtatia.mycar.shared.extension.mapToZevDepartureTime
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Collaborators are injected once, while the per-widget result travels through the four private
 * fields. The fields therefore hold only the latest call's output and are overwritten on the next
 * call.
 */
class WidgetFactory(
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val carExtraDataRepository: CarExtraDataRepository,
    private val speedAlertWidgetRepository: SpeedAlertWidgetRepository,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val valetProtectRepository: ValetProtectRepository,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
) {
    /**
     * Written by the fill methods and read in createVehicleWidget. It starts as an empty string,
     * and a fill that does not assign it leaves the previous widget's text in place.
     */
    private var value: String = ""
    private var caption: String = ""
    private var icon: Int = 0
    /**
     * Set by most fill methods. Those that never assign it, such as fillFuelLevelWidget and the
     * WALLBOX and AUTOMATED_VALET_PARKING branches, keep whatever the previous call stored.
     * fillVehicleServiceWidget also leaves it untouched on its placeholder path.
     */
    private var warningActive: Boolean = false

    /**
     * Returns null for a widget that must be hidden, without touching any field. Otherwise it
     * fills value and warningActive, then sets icon and caption, and packs all four into a new
     * VehicleWidget.
     */
    fun createVehicleWidget(
        type: WidgetType,
        status: VehicleStatus,
        viewMapper: WidgetViewMapper
    ): VehicleWidget? {
        // The visibility check runs first, so fill methods can assume their inputs passed the
        // per-type rules. For example, fillRemoteSoftwareUpdate only runs when repository
        // information exists.
        val isWidgetInvalid = isWidgetInvalid(type, status)
        return if (isWidgetInvalid) null
        else {
            // Filling must come before the constructor call because the VehicleWidget arguments
            // are read from the fields this call writes.
            fillWidgetValues(type, status, viewMapper)
            this.icon = viewMapper.mapToWidgetIcon(type)
            this.caption = viewMapper.mapToCaption(type)

            // The fields are read back immediately, so the widget carries this call's caption,
            // value, icon and warning state.
            return VehicleWidget(this.caption, this.value, type, this.icon, this.warningActive)
        }
    }

    /**
     * Returns true when the widget must be hidden. Each WidgetType has its own rule, and the when
     * is exhaustive over the enum, so adding a type forces a decision here and in
     * fillWidgetValues.
     */
    private fun isWidgetInvalid(type: WidgetType, status: VehicleStatus): Boolean {
        return when (type) {
            // Both eco types share one visibility rule based only on the ecoScore attribute.
            WidgetType.ECO_HOME,
            WidgetType.ECO_SCORE -> {
                !featureVisibilityChecker.getEcoVisibility(status.ecoScore)
            }
            WidgetType.REMOTE_KEY_DEACTIVATION -> isKeyDeactivationHide(status)
            // The widget is hidden when the repository has no software update information for this
            // vehicle identifier.
            WidgetType.REMOTE_SOFTWARE_UPDATE -> remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(
                status.finOrVin
            ) == null
            // WALLBOX, FUEL_LEVEL and AUTOMATED_VALET_PARKING are always treated as invalid, so
            // createVehicleWidget returns null for them and their fill branches are never reached
            // through it.
            WidgetType.WALLBOX -> true
            WidgetType.FUEL_LEVEL -> true
            WidgetType.TIRE_PRESSURE -> {
                !featureVisibilityChecker.getTirePressureVisibility(status)

            }
            // Hidden only when all four sources are unusable: both distance statistics, the
            // odometer and the total range. If any single one is present, the widget stays
            // visible.
            WidgetType.JOURNEYS -> isInfoFromResetInvalid(status) && isInfoFromStartInvalid(status)
                    && status.vehicle.odo.toChoicesRISProperty() is VehicleProperty.Invalid
                    && DistanceUtils().getTotalRange(
                status,
                vehicleInfoChecker
            ) == null

            WidgetType.INDIVIDUAL_CONSUMPTION -> isIndividualConsumptionInvalid(status)
            WidgetType.VEHICLE_SERVICE -> isVehicleServiceWidgetHide(status)

            WidgetType.ZEV_VEHICLE_BATTERY -> isVehicleBatteryWidgetHide(status)
            // Hidden for vehicle class "470" regardless of status. Otherwise it is hidden when the
            // access state derived with the convertible flag is invalid.
            WidgetType.VEHICLE_ACCESS -> {
                vehicleInfoChecker.isVehicleOfClass(VEHICLE_CLASS_470) || status.mapToVehicleAccessStatusState(
                    vehicleInfoChecker.isVehicleConvertible()
                ).isInvalid()
            }
            WidgetType.COLLISION -> isCollisionWidgetInvalid(status)

            WidgetType.AUTOMATED_VALET_PARKING -> true
            // Hidden when service id 731 is activated or when the zev departure time is invalid.
            // Either condition alone suffices.
            WidgetType.ZEV_DEPARTURE_TIME -> ServiceIdChecker.isServiceActivated(731) || (status.zev.isDepartureTimeInvalid())
            WidgetType.CAR_ALARM -> {
                status.mapToCarAlarmState().isInvalid
            }
            WidgetType.AUXHEAT -> {
                status.mapToAuxHeatState().isInvalid
            }
            // Hidden only when all three conditions hold: the precondition state is invalid,
            // PRECOND_SERVICE_ID is activated, and the aux heat state is invalid. A valid aux heat
            // state alone keeps the widget visible when the service is active.
            WidgetType.ZEV_PRECOND -> {
                (status.mapToPrecondState().isInvalid
                        && ServiceIdChecker.isServiceActivated(PRECOND_SERVICE_ID)
                        && status.mapToAuxHeatState().isInvalid)
            }
            WidgetType.SPEED_ALERT -> {
                speedAlertWidgetRepository.getSpeedAlertState(status).isInvalid
            }
            // VALET_PROTECT is never hidden. Its fill method shows activated or deactivated text
            // based on the repository lookup.
            WidgetType.VALET_PROTECT -> false
            WidgetType.TEENAGE_DRIVING_MODE -> {
                status.mapToTeenageDrivingModeState() == null
            }
            WidgetType.VALET_DRIVING_MODE -> {
                status.mapToValetDrivingModeState() == null
            }
        }
    }

    /**
     * Dispatches to the type-specific fill method. It is exhaustive over WidgetType like
     * isWidgetInvalid, and each branch writes into value and, in most cases, warningActive.
     */
    private fun fillWidgetValues(
        type: WidgetType,
        status: VehicleStatus,
        viewMapper: WidgetViewMapper
    ) {
        when (type) {
            WidgetType.ECO_HOME,
            WidgetType.ECO_SCORE -> fillEcoWidget(status, viewMapper)
            WidgetType.REMOTE_KEY_DEACTIVATION -> {
                fillRemoteKeyDeactivationWidget(status, viewMapper)
            }
            WidgetType.REMOTE_SOFTWARE_UPDATE -> {
                fillRemoteSoftwareUpdate(status, viewMapper)
            }
            // Empty branch: value and warningActive stay as left by the previous call.
            // isWidgetInvalid already returns true for this type.
            WidgetType.WALLBOX -> {}
            WidgetType.FUEL_LEVEL -> fillFuelLevelWidget(status, viewMapper)
            WidgetType.TIRE_PRESSURE -> {
                fillTireWidget(status, viewMapper)
            }
            WidgetType.JOURNEYS -> {
                fillJourneysWidget(status, viewMapper)
            }
            WidgetType.INDIVIDUAL_CONSUMPTION -> fillIndividualConsumptionWidget(
                status.finOrVin,
                viewMapper
            )
            WidgetType.VEHICLE_SERVICE -> fillVehicleServiceWidget(status, viewMapper)

            WidgetType.ZEV_VEHICLE_BATTERY -> {
                fillVehicleBatteryWidget(status.zev, viewMapper)
            }
            WidgetType.ZEV_DEPARTURE_TIME -> fillZevDepartureTimeWidget(
                status.zev,
                status.hu,
                viewMapper
            )
            WidgetType.VEHICLE_ACCESS -> {
                fillVehicleAccessWidget(status, viewMapper)
            }
            WidgetType.COLLISION -> fillCollisionWidget(status, viewMapper)
            WidgetType.AUTOMATED_VALET_PARKING -> {}
            WidgetType.CAR_ALARM -> {
                fillCarAlarmWidget(status, viewMapper)
            }
            WidgetType.AUXHEAT -> {
                fillAuxheatWidget(status, viewMapper)
            }
            WidgetType.ZEV_PRECOND -> {
                fillPrecondWidget(status, viewMapper)
            }
            WidgetType.SPEED_ALERT -> {
                fillSpeedAlertWidget(status, viewMapper)
            }
            WidgetType.VALET_PROTECT -> {
                fillValetProtectWidget(status, viewMapper)
            }
            WidgetType.TEENAGE_DRIVING_MODE -> {
                fillTeenageDrivingMode(status, viewMapper)
            }
            WidgetType.VALET_DRIVING_MODE -> {
                fillValetDrivingMode(status, viewMapper)
            }
        }
    }

    /**
     * PENDING_ON is grouped with OFF and PENDING_OFF with ON, so a pending change still shows the
     * current mode. Any other state, including null, gets the placeholder.
     */
    private fun fillTeenageDrivingMode(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val modeState = status.mapToTeenageDrivingModeState()
        value = when(modeState) {
            DrivingModeState.PENDING_ON, DrivingModeState.OFF ->
                viewMapper.getString(R.string.mystar_widget_teenage_driving_value_inactive)
            DrivingModeState.PENDING_OFF, DrivingModeState.ON ->
                viewMapper.getString(R.string.mystar_widget_teenage_driving_value_active)
            DrivingModeState.ERROR ->
                viewMapper.getString(R.string.mystar_widget_teenage_driving_mode_value_error)
            else -> viewMapper.getString(R.string.placeholder_value)
        }
        // Only ERROR raises the warning. A null state, which isWidgetInvalid hides anyway, gives
        // false.
        warningActive = DrivingModeState.ERROR == modeState
    }

    /**
     * Same mapping as the teenage mode: pending states show the mode still in effect, and only
     * ERROR is a warning.
     */
    private fun fillValetDrivingMode(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val modeState = status.mapToValetDrivingModeState()
        value = when(modeState) {
            DrivingModeState.PENDING_ON, DrivingModeState.OFF ->
                viewMapper.getString(R.string.mystar_widget_valet_driving_value_inactive)
            DrivingModeState.PENDING_OFF, DrivingModeState.ON ->
                viewMapper.getString(R.string.mystar_widget_valet_driving_value_active)
            DrivingModeState.ERROR ->
                viewMapper.getString(R.string.mystar_widget_valet_driving_mode_value_error)
            else -> viewMapper.getString(R.string.placeholder_value)
        }
        warningActive = DrivingModeState.ERROR == modeState
    }

    /**
     * Shows active or deactivated text for a valid unit-less property. UNKNOWN, any other enum
     * value and any non-valid property all fall back to a placeholder.
     */
    private fun fillRemoteKeyDeactivationWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val keysDeactivatedProperty = status.getKeysDeactivatedProperty()
        value = when(keysDeactivatedProperty) {
            is VehicleProperty.ValidNoUnit -> when (keysDeactivatedProperty.value) {
                    KeyActivationState.ALL_KEYS_ACTIVE -> viewMapper.getString(
                        R.string.mystar_home_widget_remotekey_active_text)
                    KeyActivationState.ALL_KEYS_INACTIVE -> viewMapper.getString(
                        R.string.mystar_home_widget_remotekey_deactive_text)
                    KeyActivationState.UNKNOWN -> viewMapper.getString(R.string.placeholder_value)
                    else -> viewMapper.getString(R.string.placeholder_value)
            }
            else -> viewMapper.placeholderString()
        }
        // The warning is on when the property is not ValidNoUnit, or when its value is UNKNOWN or
        // ALL_KEYS_INACTIVE. Only ALL_KEYS_ACTIVE clears it.
        val isDeactivatedOrOffline = keysDeactivatedProperty !is VehicleProperty.ValidNoUnit
                || listOf(KeyActivationState.UNKNOWN, KeyActivationState.ALL_KEYS_INACTIVE)
            .contains(keysDeactivatedProperty.value)
        warningActive = isDeactivatedOrOffline
    }

    /**
     * The repository is queried again here even though isWidgetInvalid already checked it for
     * null. The updates-available text and the warning flag both follow hasUpdates on that result.
     */
    private fun fillRemoteSoftwareUpdate(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val remoteSoftwareUpdateInformation =
            remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(status.finOrVin)
        value =
            if (remoteSoftwareUpdateInformation.hasUpdates())
                viewMapper.getString(R.string.mystar_home_widget_vehicle_software_update_updates_available)
            else
                viewMapper.getString(R.string.mystar_home_widget_vehicle_software_update_no_updates_available)
        warningActive = remoteSoftwareUpdateInformation.hasUpdates()
    }

    /**
     * The eco score is converted with mapToUnit. When that gives null, the placeholder is shown.
     * The eco widget never raises a warning.
     */
    private fun fillEcoWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val ecoScore = status.ecoScore
        // run gives access to localisedDisplayValue and displayUnit of the mapped unit object, so
        // the value and unit passed to the mapper come from the same source.
        val score = ecoScore.mapToUnit()
            ?.run {
                viewMapper.mapValueWithUnit(
                    localisedDisplayValue(),
                    displayUnit
                )
            }
        value = score ?: viewMapper.placeholderString()
        warningActive = false
    }

    /**
     * Priority order: a violation text first, then the configured speed with the speed unit, then
     * inactive text. An activated alert without a displayValue shows the placeholder.
     */
    private fun fillSpeedAlertWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val speedAlertState = speedAlertWidgetRepository.getSpeedAlertState(status)
        // Recorded violations only count while the alert is activated. Stored violations on a
        // deactivated alert neither change the text nor raise the warning.
        val hasSpeedAlertViolation = speedAlertWidgetRepository.getSpeedAlertViolations(status.finOrVin).isNotEmpty()
            && speedAlertState.isActivated
        value = when {
            hasSpeedAlertViolation -> viewMapper.getString(R.string.mystar_home_widget_speed_alert_warning_text)
            speedAlertState.isActivated ->
                speedAlertState.displayValue?.let {
                    viewMapper.mapValueWithUnit(
                        it,
                        UnitProvider.speedUnit
                    )
                } ?: viewMapper.placeholderString()
            else -> viewMapper.getString(R.string.mystar_home_widget_speed_alert_inactive_text)
        }
        warningActive = hasSpeedAlertViolation
    }

    /**
     * The text depends only on whether the repository returns an item for this vehicle. Any
     * non-null item means activated, and the warning is always cleared.
     */
    private fun fillValetProtectWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val valetProtectItem = valetProtectRepository.getValetProtectItem(status.finOrVin)
        warningActive = false
        value = viewMapper.getString(R.string.mystar_leafpage_valet_protect_title)
        value = if (valetProtectItem != null) viewMapper.getString(R.string.mystar_home_widget_valet_protect_activated_text)
        else viewMapper.getString(R.string.mystar_home_widget_valet_protect_deactivated_text)
    }


    /**
     * The head unit decides which departure-time source is used. PRE_NTG7 reads the zev attributes
     * and NTG_7 reads the weekly profile, while any other type yields an empty value.
     */
    private fun fillZevDepartureTimeWidget(
        zev: Zev,
        hu: HeadUnit,
        viewMapper: WidgetViewMapper
    ) {
        val departureTimeType = getDepartureTimeType(hu)
        this.value = when (departureTimeType) {
            DepartureTimeType.PRE_NTG7 -> getZevDepartureTimeWidgetValue(zev, viewMapper)
            DepartureTimeType.NTG_7 -> getZevDepartureTime2WidgetValue(hu, viewMapper)
            else -> ""
        }
        // A warning means weeklySetHU is invalid and weeklyProfile is not invalid, yet its
        // converted property is not ValidNoUnit. This happens for example when the profile reports
        // NoValue.
        this.warningActive = hu.weeklySetHU.isInvalid() && !hu.weeklyProfile.isInvalid()
                && hu.weeklyProfile.toChoicesRISProperty() !is VehicleProperty.ValidNoUnit
    }

    /**
     * Reads a pair from mapToZevDepartureTime. Both parts null means deactivated, -1 in second
     * means unknown, and anything else is formatted, falling back to unknown text if the formatter
     * returns null.
     */
    private fun getZevDepartureTimeWidgetValue(zev: Zev, viewMapper: WidgetViewMapper): String {
        val departureTime = zev.mapToZevDepartureTime()
        // Only the case where both parts are null counts as deactivated. With first null and
        // second set to 420, the code goes on to format.
        return if (departureTime.first == null && departureTime.second == null) {
            viewMapper.mapToDeactivatedDepartureTime()
        } else {
            // -1 in the second slot is checked before formatting, so it never reaches
            // mapToFormattedDepartureTime.
            if (departureTime.second != null && departureTime.second == -1) {
                viewMapper.mapToUnknownDepartureTime()
            } else {
                // second goes in the slot where getDepartureTimeInactiveText passes the time, and
                // first in the slot where that call passes the weekday. The final true flag
                // differs from the two calls there.
                viewMapper.mapToFormattedDepartureTime(
                    UnitProvider.is24HourFormat(),
                    departureTime.second,
                    departureTime.first,
                    true
                ) ?: viewMapper.mapToUnknownDepartureTime()
            }
        }
    }

    /**
     * A ValidNoUnit weekly profile is turned into a profile entry list and searched from the
     * current day and minute for the next event. Any other property state shows unknown text.
     */
    private fun getZevDepartureTime2WidgetValue(
        hu: HeadUnit,
        viewMapper: WidgetViewMapper
    ): String {
        val weeklyProfile = hu.weeklyProfile.toChoicesRISProperty()
        return when(weeklyProfile) {
            is VehicleProperty.ValidNoUnit -> {
                // TimeUtils.Current supplies the reference point, so the result changes with the
                // wall clock even when the vehicle status does not.
                val departuretimeEvent =
                    DepartureTimeHelper.getNextDepartureTime(
                        DepartureTimeHelper.getProfileEntryList(weeklyProfile.value),
                        TimeUtils.Current.day,
                        TimeUtils.Current.minutesFromMidnight
                    )

                // minutesFromTodaysMidnight is reduced modulo 1440, the minutes in a day, so 1500
                // is shown as 60, i.e. 01:00, next to event.weekDay. With no upcoming event, the
                // deactivated text is shown instead.
                departuretimeEvent?.let { event ->
                    viewMapper
                        .mapToWeeklyDepartureTimeWithWeekdayAndTime(
                            event.weekDay,
                            event.minutesFromTodaysMidnight % 1440,
                            UnitProvider.is24HourFormat()
                        )
                } ?: viewMapper.mapToDeactivatedDepartureTime2()
            }
            else -> viewMapper.mapToUnknownDepartureTime()
        }
    }

    /**
     * Computes the aux heat warning text and flag, then picks between inactive text with a planned
     * time and the mapper's status text.
     */
    private fun fillAuxheatWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val auxheatState = status.mapToAuxHeatState()
        // A warning is ignored while the heater is ventilating, so that state never shows warning
        // text or raises the flag through this path.
        val warning = auxheatState.warning.takeIf { !auxheatState.isVentilating }
        // The flag is also raised when there is no usable status, i.e. NO_VALUE or INVALID, even
        // with no warning object.
        this.warningActive = warning != null || listOf(AuxHeatStatus.NO_VALUE, AuxHeatStatus.INVALID).contains(auxheatState.status)
        // The inactive-with-time text is used only for INACTIVE with no effective warning. Every
        // other combination goes through mapAuxHeatStateToValue.
        this.value =
            if (warning == null && auxheatState.status == AuxHeatStatus.INACTIVE)
                getAuxHeatInactiveText(auxheatState, viewMapper)
            else viewMapper.mapAuxHeatStateToValue(warning, auxheatState.status)
    }

    /**
     * Chooses one of the three stored heater times by the selected slot. NONE and UNKNOWN pass
     * null to the mapper.
     */
    private fun getAuxHeatInactiveText(
        auxheatState: AuxHeatState,
        viewMapper: WidgetViewMapper
    ): String {
        // The when covers every AuxheatTimeSelectionState case explicitly without an else, so a
        // new enum value must be handled here.
        val departureTime = when (auxheatState.timeSelectionState) {
            AuxheatTimeSelectionState.TIME1 -> auxheatState.times.first
            AuxheatTimeSelectionState.TIME2 -> auxheatState.times.second
            AuxheatTimeSelectionState.TIME3 -> auxheatState.times.third
            AuxheatTimeSelectionState.NONE -> null
            AuxheatTimeSelectionState.UNKNOWN -> null
        }
        return viewMapper.mapToAuxHeatInactiveState(
            departureTime
        )
    }

    /**
     * The same convertible flag used in isWidgetInvalid is passed again so that the state shown
     * matches the one that decided visibility.
     */
    private fun fillVehicleAccessWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val vehicleAccessState =
            status.mapToVehicleAccessStatusState(vehicleInfoChecker.isVehicleConvertible())
        this.value = viewMapper.mapToVehicleAccessStateToValue(vehicleAccessState)
        this.warningActive = vehicleAccessState.isWarning()
    }

    /**
     * Shows the odometer using its unit object's localised value and display unit. Any non-valid
     * odometer gives the placeholder.
     */
    private fun getValueForMileage(
        odometer: VehicleAttribute<Int, DistanceUnit>,
        viewMapper: WidgetViewMapper
    ): String =
        when(val mileage = odometer.toChoicesRISProperty()) {
            is VehicleProperty.ValidWithUnit -> viewMapper.mapValueWithUnit(
                mileage.unit.localisedDisplayValue(),
                mileage.unit.displayUnit
            )
            else -> viewMapper.placeholderString()
        }

    /**
     * The number of range warnings picks the text: 0 shows the mileage, 1 a single journey
     * warning, and 2 or more a multiple-warning text. Any count above zero raises the flag.
     */
    private fun fillJourneysWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val rangeWarnings = fillRangeSection(status)
        warningActive = rangeWarnings > 0
        // For example, a combustion car at 40 km range and 8 percent fuel gets count 2 from
        // fillRangeSection, so the multiple-warnings text is shown.
        value = when (rangeWarnings) {
            0 -> getValueForMileage(status.vehicle.odo, viewMapper)
            1 -> viewMapper.formatJourneyWarning()
            else -> viewMapper.formatJourneyMultipleWarnings()
        }
    }

    /**
     * A SHOW_NO_VALUE display status shows only the placeholder and leaves warningActive
     * unchanged. Otherwise the next-service state and six service checks are combined.
     */
    private fun fillVehicleServiceWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        if (isVehicleServiceWidgetNoValue(status)) {
            value = viewMapper.placeholderString()
        } else {
            val nextServiceConfig = status.vehicle.mapNextServiceToConfig(
                vehicleInfoChecker
            )
            // Each entry is one check, and filter keeps only the true ones, so size is the number
            // of active warnings. AD_BLUE always contributes false here.
            val listWarnings =
                listOf(
                    nextServiceConfig.isWarning,
                    isServiceHasWarning(VehicleServiceType.AD_BLUE, status),
                    isServiceHasWarning(VehicleServiceType.BRAKE_FLUID, status),
                    isServiceHasWarning(VehicleServiceType.COOLANT_WATER, status),
                    isServiceHasWarning(VehicleServiceType.STARTER_BATTERY, status),
                    isServiceHasWarning(VehicleServiceType.TIRE_PRESSURE, status),
                    isServiceHasWarning(VehicleServiceType.WASHER_FLUID, status)
                )
                    .filter { it }
            warningActive = listWarnings.isNotEmpty()
            // 0 warnings shows the next-service text, 2 or more show the count, for example 3
            // becomes formatVehicleServiceMultipleWarnings(3).
            value = when (listWarnings.size) {
                0 -> getValueForNextService(
                    nextServiceConfig,
                    viewMapper
                )
                // When the single warning is the next-service one, such as OVERDUE, its own text
                // is more specific than the generic warning, so it is shown.
                1 -> if (nextServiceConfig.isWarning) getValueForNextService(
                    nextServiceConfig,
                    viewMapper
                ) else viewMapper.formatVehicleServiceWarning()
                else -> viewMapper.formatVehicleServiceMultipleWarnings(listWarnings.size)
            }
        }
    }

    /**
     * Text and warning flag both come from the same mapped alarm state.
     */
    private fun fillCarAlarmWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val carAlarmState = status.mapToCarAlarmState()
        this.value = viewMapper.mapToCarAlarmStateToValue(carAlarmState)
        this.warningActive = carAlarmState.isWarning
    }

    /**
     * A collision counts as active only when lastParkEvent is valid with a value above zero. The
     * level then picks the text, or unknown text when the level is missing.
     */
    private fun fillCollisionWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        // The value is cast to Long, so a ValidWithUnit holding another type would throw
        // ClassCastException. NoValue maps to 0 and every other state to null.
        val diffTime = status.theft.collision.lastParkEvent.toChoicesRISProperty().let {
            if (it is VehicleProperty.ValidWithUnit) {
                it.value as Long
            } else if (it is VehicleProperty.NoValue){
                0L
            } else {
                null
            }
        }
        // Both null and 0 mean inactive. For example a NoValue event gives 0, so the no-collision
        // text is shown and no warning is raised.
        val isActive = if (diffTime != null) diffTime > 0 else false
        val values = status.theft.collision.parkEventLevel.toChoicesRISProperty()
        // Only a ValidNoUnit level is used. Any other state leaves collision null, which yields
        // the unknown-level text when the event is active.
        val collision = when (values) {
            is VehicleProperty.ValidNoUnit -> values.value
            else -> null
        }

        this.value = if (isActive) {
            if (collision != null) viewMapper.mapCollisionLevelToValue(collision)
            else viewMapper.mapToUnknownCollisionValue()
        } else viewMapper.mapToNoCollisionValue()

        // Same condition as isActive, so the warning appears exactly when a collision text other
        // than the no-collision one is shown.
        this.warningActive = diffTime != null && diffTime > 0
    }

    /**
     * When PRECOND_SERVICE_ID is not activated, only the precondition state is used. When it is
     * activated, the aux heat state is merged in for both the text and the warning.
     */
    private fun fillPrecondWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val precondState = status.mapToPrecondState()
        if (!ServiceIdChecker.isServiceActivated(PRECOND_SERVICE_ID)) {
            this.value = getPrecondValueText(precondState, viewMapper, status.hu)
            this.warningActive = precondState.isWarning || precondState.status == PrecondState.Status.NO_VALUE
        } else {
            // The warning in this branch needs both states at NO_VALUE, while a warning from
            // either state alone is enough.
            val auxHeatState = status.mapToAuxHeatState()
            this.value = getPrecondAuxheatValueText(precondState, auxHeatState, viewMapper)
            this.warningActive = (precondState.isWarning || auxHeatState.isWarning)
                    || (PrecondState.Status.NO_VALUE == precondState.status
                    && AuxHeatStatus.NO_VALUE == auxHeatState.status)
        }
    }

    /**
     * Checks run in priority order, so the first matching branch wins: no values, then warnings,
     * then remaining runtime, then running, then inactive.
     */
    private fun getPrecondAuxheatValueText(
        precondState: PrecondState,
        auxHeatState: AuxHeatState,
        viewMapper: WidgetViewMapper
    ): String {
        // Both NO_VALUE is required for the placeholder. If only one is NO_VALUE, the checks below
        // decide.
        return if (PrecondState.Status.NO_VALUE == precondState.status
            && AuxHeatStatus.NO_VALUE == auxHeatState.status
        ) {
            // The placeholder is reached only when neither state has a value.
            viewMapper.getString(R.string.placeholder_value)
        } else if (precondState.isWarning() || auxHeatState.isWarning) {
            // A warning from either state overrides any running or runtime information.
            viewMapper.getString(R.string.mycar_home_widget_precond_warning_text)
        } else if (auxHeatState.canExtendAuxHeat && auxHeatState.runtime > 0) {
            // Remaining aux heat runtime is shown only when it can be extended and runtime is
            // positive. A runtime of 0 falls through to the running check.
            viewMapper.timeRemainingValid(auxHeatState.runtime)
        } else if (precondState.isRunning() || auxHeatState.isRunning) {
            // Shown when either state is running and no earlier branch matched.
            viewMapper.getString(R.string.mycar_home_widget_precond_active_text)
        } else if (!precondState.isWarning() && !precondState.isRunning()
            && !auxHeatState.isWarning && !auxHeatState.isRunning
        ) {
            // Reached when neither state warns nor runs, and shows the aux heat inactive text with
            // the selected planned time, if any.
            getAuxHeatInactiveText(auxHeatState, viewMapper)
        } else {
            viewMapper.getString(R.string.mycar_home_widget_precond_inactive_text)
        }
    }

    /**
     * Maps each precondition status to text. DEPARTURE_TIME_SET tries weeklySetHU first, then the
     * weekly profile, then falls back to the placeholder.
     */
    private fun getPrecondValueText(
        precondState: PrecondState,
        viewMapper: WidgetViewMapper,
        hu: HeadUnit,
    ): String {
        return when (precondState.status) {
            PrecondState.Status.NO_VALUE -> viewMapper.getString(R.string.placeholder_value)
            PrecondState.Status.WARNING -> viewMapper.getString(R.string.mycar_home_widget_precond_warning_text)
            PrecondState.Status.INACTIVE -> viewMapper.getString(R.string.mycar_home_widget_precond_inactive_text)
            PrecondState.Status.ACTIVE -> viewMapper.getString(R.string.mycar_home_widget_precond_active_text)
            // A usable weeklySetHU wins over the weekly profile, using the departure time fields
            // stored in the precondition state.
            PrecondState.Status.DEPARTURE_TIME_SET -> if (!hu.weeklySetHU.isInvalid()) {
                getDepartureTimeInactiveText(
                    viewMapper,
                    precondState.departureTimeMode,
                    precondState.departureTime,
                    precondState.departureTimeWeekday,
                    precondState.is24HourUnit
                )
            } else if (!hu.weeklyProfile.isInvalid()) {
                // The next weekly-profile event text from getZevDepartureTime2WidgetValue is
                // inserted into the weekly departure-time template.
                viewMapper.getString(
                    R.string.mycar_home_widget_precond_departure_time_set_weekly,
                    getZevDepartureTime2WidgetValue(hu, viewMapper)
                )

            } else {
                viewMapper.getString(R.string.placeholder_value)
            }
            // The duration is formatted by the mapper and inserted into the active-with-duration
            // template.
            PrecondState.Status.ACTIVE_WITH_DURATION -> {
                viewMapper.getString(
                    R.string.mycar_home_widget_precond_departure_time_set_active,
                    viewMapper.mapToDurationDisplayValue(precondState.precondDuration)
                )
            }
        }
    }

    /**
     * WEEKLY mode formats time plus weekday into the weekly template. Any other mode formats the
     * time without a weekday into the single template.
     */
    private fun getDepartureTimeInactiveText(
        viewMapper: WidgetViewMapper,
        departureTimeMode: DepartureTimeViewModel.ZevDepartureTimeMode,
        departureTime: Int?,
        departureTimeWeekday: Day?,
        is24HourUnit: Boolean
    ): String {
        // The two formatter calls differ in the weekday argument and the last flag (null versus
        // false), so the mapper can tell the weekly and single cases apart.
        return if (departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY) {
            viewMapper.getString(
                R.string.mycar_home_widget_precond_departure_time_set_weekly,
                viewMapper.mapToFormattedDepartureTime(
                    is24HourUnit,
                    departureTime,
                    departureTimeWeekday,
                    null
                )
            )
        } else {
            viewMapper.getString(
                R.string.mycar_home_widget_precond_departure_time_set_single,
                viewMapper.mapToFormattedDepartureTime(is24HourUnit, departureTime, null, false)
            )
        }
    }

    /**
     * Each service type maps to one warning attribute. An unusable attribute counts as no warning,
     * and AD_BLUE is always false.
     */
    private fun isServiceHasWarning(type: VehicleServiceType, status: VehicleStatus): Boolean =
        when (type) {
            VehicleServiceType.COOLANT_WATER -> status.warnings.coolantLevelLow.onOffServiceHasWarning()
            VehicleServiceType.WASHER_FLUID -> status.warnings.washWater.onOffServiceHasWarning()
            VehicleServiceType.AD_BLUE -> false
            VehicleServiceType.BRAKE_LININGS -> status.warnings.brakeLiningWear.onOffServiceHasWarning()
            VehicleServiceType.BRAKE_FLUID -> status.warnings.brakeFluid.onOffServiceHasWarning()
            VehicleServiceType.TIRE_PRESSURE -> status.warnings.tireLevelPrw.tirePressureHasWarning()
            VehicleServiceType.STARTER_BATTERY -> status.starterBatteryHasWarning()
        }

    /**
     * Only counts for vehicles whose monitoring state is FLAT_RUNNER. A valid level above
     * NO_WARNING in enum order is a warning, and every other state is not.
     */
    private fun VehicleAttribute<TireLevelPrwState, NoUnit>.tirePressureHasWarning(): Boolean {
        // Comparison with > uses enum ordinal order, so this depends on NO_WARNING being declared
        // before the warning levels in TireLevelPrwState.
        return (vehicleInfoChecker.getVehicleTirePressureMonitoringState() == TirePressureMonitoringState.FLAT_RUNNER) && when(val p = toChoicesRISProperty()) {
            is VehicleProperty.ValidNoUnit -> p.value > TireLevelPrwState.NO_WARNING
            else -> false
        }
    }

    /**
     * Only the RED starter battery state is a warning.
     */
    private fun VehicleStatus.starterBatteryHasWarning() =
        this.mapToStarterBatteryState() == StarterBatteryState.RED

    /**
     * A valid ON value is a warning. OFF, NoValue and Invalid are all treated as no warning.
     */
    private fun VehicleAttribute<OnOffState, NoUnit>.onOffServiceHasWarning() =
        when (val p = toChoicesRISProperty()) {
            is VehicleProperty.ValidNoUnit -> p.value == OnOffState.ON
            else -> false
        }

    /**
     * OK_DISTANCE and OK_DAYS show the remaining amount and OVERDUE shows overdue text. Every
     * other state shows the placeholder.
     */
    private fun getValueForNextService(
        nextServiceConfig: NextServiceConfig,
        viewMapper: WidgetViewMapper
    ): String {
        return when (nextServiceConfig.state) {
            NextServiceConfig.State.OK_DISTANCE -> viewMapper.formatVehicleServiceDueDistance(
                nextServiceConfig.distanceValue
            )
            NextServiceConfig.State.OK_DAYS -> viewMapper.formatVehicleServiceDueDays(nextServiceConfig.daysValue)
            NextServiceConfig.State.OVERDUE -> viewMapper.formatVehicleServiceOverdue()
            else -> viewMapper.placeholderString()
        }
    }

    /**
     * The fuel type decides which level attribute is shown. PLUGIN, HYBRID and COMBUSTION all read
     * the liquid tank level.
     */
    private fun fillFuelLevelWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        // Fuel types not listed give null, and a null level leads to the placeholder below.
        val fuelLevel = when (vehicleInfoChecker.getVehicleFuelType()) {
            FuelType.ELECTRIC -> status.vehicle.soc
            FuelType.COMBUSTION -> status.tank.liquidLevel
            FuelType.FUEL_CELL_PLUGIN -> status.tank.gasLevel
            FuelType.PLUGIN, FuelType.HYBRID -> status.tank.liquidLevel
            else -> null
        }
        // Only ValidWithUnit shows a value, the raw value via toString plus the unit's display
        // unit. NoValue, Invalid and null show the placeholder.
        val ris = fuelLevel?.toChoicesRISProperty()
        this.value =
            when (ris) {
                is VehicleProperty.ValidWithUnit -> viewMapper.mapValueWithUnit(
                    ris.value.toString(),
                    ris.unit.displayUnit
                )
                else -> viewMapper.placeholderString()
            }
    }

    /**
     * Selects between measured pressures, a tire state text, a sensor state text and unknown text.
     * The choice depends on the sensor state, the tire state and the overall status computed by
     * TirePressureUtils.
     */
    private fun fillTireWidget(status: VehicleStatus, viewMapper: WidgetViewMapper) {
        val tirePressureStatus = TirePressureUtils.getTirePressureStatus(
            status,
            vehicleInfoChecker.getVehicleTirePressureMonitoringState()
        )
        // True when every sensor is available or the sensor state is missing. Despite its name,
        // the code uses it as the condition for showing pressures.
        val tirePressureNotAvailable =
            tirePressureStatus.sensorState == SensorState.ALL_AVAILABLE || tirePressureStatus.sensorState == null
        // True when the tire state is NO_WARNING, and is used as the no-warning condition despite
        // its name.
        val tirePressureWarning = tirePressureStatus.tireSrdkState == TireSrdkState.NO_WARNING
        // LAST_MEASURED_VALUES shows pressures regardless of sensor or tire state. For example,
        // sensor ALL_AVAILABLE with NO_WARNING also shows the min–max pressure range.
        this.value = if ((tirePressureNotAvailable && tirePressureWarning)
            || tirePressureStatus.overallTireStatus == TirePressureUtils.OverallTireStatus.LAST_MEASURED_VALUES
        ) {
            getPressureValue(status.tires, viewMapper)
        } else if (tirePressureNotAvailable && tirePressureStatus.tireSrdkState != null) {
            viewMapper.mapTireSrdkStateToValue(tirePressureStatus.tireSrdkState)
        } else if (tirePressureStatus.sensorState != null) {
            viewMapper.mapSensorStateToValue(tirePressureStatus.sensorState)
        } else {
            viewMapper.mapTirePressureToUnknownValue()
        }
        // Compared against the unknown text after value is set, so a pressure lookup that found no
        // tires, returning unknown text, also raises the warning.
        this.warningActive =
            tirePressureStatus.isWarning || this.value == viewMapper.mapTirePressureToUnknownValue()
    }

    /**
     * Collects the unit objects of all valid tire pressures and shows one value, or a min–max
     * range, in the minimum entry's display unit. No valid tire gives unknown text.
     */
    private fun getPressureValue(tires: Tires, viewMapper: WidgetViewMapper): String {
        // Each tire keeps only its unit object. That object carries displayValue,
        // localisedDisplayValue and displayUnit, which are used below.
        val frontLeft = tires.frontLeft.pressureKpa.toChoicesRISProperty().let {
            if (it is VehicleProperty.ValidWithUnit) it.unit else null
        }
        val frontRight = tires.frontRight.pressureKpa.toChoicesRISProperty().let {
            if (it is VehicleProperty.ValidWithUnit) it.unit else null
        }
        val rearLeft = tires.rearLeft.pressureKpa.toChoicesRISProperty().let {
            if (it is VehicleProperty.ValidWithUnit) it.unit else null
        }
        val rearRight = tires.rearRight.pressureKpa.toChoicesRISProperty().let {
            if (it is VehicleProperty.ValidWithUnit) it.unit else null
        }

        // filterNotNull drops invalid tires, so 1 to 4 readings may remain.
        val filteredList = listOf(frontLeft, frontRight, rearLeft, rearRight)
            .filterNotNull()

        return if (filteredList.isNotEmpty()) {
            val minTirePressure = filteredList.minByOrNull { it.displayValue.toDouble() }!!
            val maxTirePressure = filteredList.maxByOrNull { it.displayValue.toDouble() }!!
            // With all readings equal, both lookups return the first element, so one value is
            // shown. Readings 230 and 240 show "230 - 240" in the minimum's unit.
            val pressureInProperUnit = if (minTirePressure == maxTirePressure) {
                ValueWithUnit(
                    minTirePressure.localisedDisplayValue(),
                    minTirePressure.displayUnit
                )
            } else {
                ValueWithUnit(
                    "${minTirePressure.localisedDisplayValue()} - ${maxTirePressure.localisedDisplayValue()}",
                    minTirePressure.displayUnit
                )
            }
            viewMapper.mapValueWithUnit(
                pressureInProperUnit.value,
                pressureInProperUnit.unitType
            )
        } else viewMapper.mapTirePressureToUnknownValue()
    }

    /**
     * Uses the first part of the latest stored consumption pair. The value is formatted with the
     * format_decimal_amount resource and shown with its unit, or the placeholder when either part
     * is missing. It never raises a warning.
     */
    private fun fillIndividualConsumptionWidget(
        finOrVin: String,
        viewMapper: WidgetViewMapper
    ) {
        // The lookup is keyed by the vehicle identifier string and reads only locally stored data,
        // not the VehicleStatus.
        val carExtraDataConsumption = carExtraDataRepository.getLatestIndividualConsumption(finOrVin)
        val individualLifetimeConsumption = carExtraDataConsumption.first
            ?.individualLifetimeConsumption
        // String.format without a Locale uses the default locale, so the decimal separator follows
        // device settings.
        val consumption =
            if (carExtraDataConsumption.first != null && individualLifetimeConsumption != null)
                ValueWithUnit(
                    String.format(
                        viewMapper.getString(R.string.format_decimal_amount),
                        individualLifetimeConsumption.value
                    ),
                    individualLifetimeConsumption.unit
                )
            else null
        value = consumption
            ?.run { viewMapper.mapValueWithUnit(value, unitType) }
            ?: viewMapper.placeholderString()
        warningActive = false
    }

    /**
     * Text comes from the overall zev status, and the warning comes from a separate check on the
     * same zev data.
     */
    private fun fillVehicleBatteryWidget(zev: Zev, viewMapper: WidgetViewMapper) {
        val remoteState = zev.getOverallZevStatus()
        this.value = viewMapper.mapBatteryChargingWidgetStatus(remoteState)
        this.warningActive = zev.isWarningActive()
    }

    /**
     * Only COMBUSTION vehicles show this widget. The status argument is not consulted.
     */
    private fun isIndividualConsumptionInvalid(status: VehicleStatus) =
        vehicleInfoChecker.getVehicleFuelType() != FuelType.COMBUSTION

    /**
     * Uses the same distanceFromReset statistic as isInfoFromStartInvalid, so the two checks
     * currently give the same result.
     */
    private fun isInfoFromResetInvalid(status: VehicleStatus): Boolean {
        return status.statistics.distanceFromReset(vehicleInfoChecker)
            .toChoicesRISProperty() is VehicleProperty.Invalid
    }

    private fun isInfoFromStartInvalid(status: VehicleStatus): Boolean {
        return status.statistics.distanceFromReset(vehicleInfoChecker)
            .toChoicesRISProperty() is VehicleProperty.Invalid
    }

    /**
     * HIDE_INVALID hides the service widget. SHOW_NO_VALUE keeps it visible with a placeholder,
     * and other statuses show computed text.
     */
    private fun isVehicleServiceWidgetHide(status: VehicleStatus) =
        getVehicleServiceDisplayStatus(status) == VehiclePropertyUtils.VvrDisplayStatus.HIDE_INVALID


    private fun isVehicleServiceWidgetNoValue(status: VehicleStatus) =
        getVehicleServiceDisplayStatus(status) == VehiclePropertyUtils.VvrDisplayStatus.SHOW_NO_VALUE


    /**
     * The display status is derived from nine service-related properties together. Both
     * isVehicleServiceWidgetHide and isVehicleServiceWidgetNoValue call this, so the two always
     * judge the same inputs.
     */
    private fun getVehicleServiceDisplayStatus(status: VehicleStatus): VehiclePropertyUtils.VvrDisplayStatus =
        VehiclePropertyUtils.getVvrDisplayStatus(
            status.vehicle.serviceIntervalDays.toChoicesRISProperty(),
            status.vehicle.serviceIntervalDistance.toChoicesRISProperty(),
            status.tank.adBlueLevel.toChoicesRISProperty(),
            status.vehicle.starterBatteryState.toChoicesRISProperty(),
            status.warnings.lowBattery.toChoicesRISProperty(),
            status.warnings.brakeFluid.toChoicesRISProperty(),
            status.warnings.coolantLevelLow.toChoicesRISProperty(),
            status.warnings.tireLevelPrw.toChoicesRISProperty(),
            status.warnings.washWater.toChoicesRISProperty()
        )

    /**
     * The battery widget is hidden on HIDE_INVALID computed from the five zev-related properties
     * below.
     */
    private fun isVehicleBatteryWidgetHide(status: VehicleStatus) =
        getVehicleBatteryDisplayStatus(status) == VehiclePropertyUtils.VvrDisplayStatus.HIDE_INVALID

    /**
     * Hidden when the keys-deactivated property is not valid. fillRemoteKeyDeactivationWidget
     * still handles the non-valid case with a placeholder.
     */
    private fun isKeyDeactivationHide(status: VehicleStatus) =
        status.getKeysDeactivatedProperty().isNotValidProperty

    /**
     * Reuses the same display-status rule as the service widget with charging error, charging
     * status, hybrid warnings, max SoC and SoC.
     */
    private fun getVehicleBatteryDisplayStatus(status: VehicleStatus): VehiclePropertyUtils.VvrDisplayStatus = VehiclePropertyUtils.getVvrDisplayStatus(
        status.zev.chargingError.toChoicesRISProperty(),
        status.zev.chargingStatus.toChoicesRISProperty(),
        status.zev.hybridWarnings.toChoicesRISProperty(),
        status.zev.maxSoc.toChoicesRISProperty(),
        status.vehicle.soc.toChoicesRISProperty()
    )

    /**
     * Visibility depends only on lastParkEvent, and parkEventLevel is checked later in
     * fillCollisionWidget.
     */
    private fun isCollisionWidgetInvalid(status: VehicleStatus) =
        !VehiclePropertyUtils.getVvrVisibility(status.theft.collision.lastParkEvent.toChoicesRISProperty())

    //region driving range calculator
    private fun fillRangeSection(status: VehicleStatus): Int {
        // Returns the number of range warnings for fillJourneysWidget. Any missing or non-valid
        // input gives 0, as do fuel types not listed. Combustion and electric yield 0 to 2, and
        // the combined types 0 to 4.
        return when (vehicleInfoChecker.getVehicleFuelType()) {
            FuelType.COMBUSTION -> {
                // overallRange is converted to an Int attribute first so it matches the Int-typed
                // ValidWithUnit that fillRangeLevel expects.
                val overallProperty = convertToIntAttribute(status.tank.overallRange).toChoicesRISProperty()
                val levelProperty = status.tank.liquidLevel.toChoicesRISProperty()
                if (overallProperty is VehicleProperty.ValidWithUnit && levelProperty is VehicleProperty.ValidWithUnit) {
                    // Combustion thresholds: range under 50 km or under 30 miles.
                    fillRangeLevel(overallProperty, levelProperty, 50, 30)
                } else 0
            }
            FuelType.PLUGIN,
            FuelType.HYBRID -> {
                // For PLUGIN and HYBRID, liquidRange is the fuel range, while tank.overallRange,
                // converted, serves as the total range. All five values must be ValidWithUnit,
                // otherwise the count is 0.
                val overallRange = status.tank.liquidRange.toChoicesRISProperty()
                val fuelLevel = status.tank.liquidLevel.toChoicesRISProperty()
                val electricRange = status.tank.electricRange.toChoicesRISProperty()
                val batteryLevel = status.vehicle.soc.toChoicesRISProperty()
                val totalRange = convertToIntAttribute(status.tank.overallRange).toChoicesRISProperty()
                if (overallRange is VehicleProperty.ValidWithUnit
                    && fuelLevel is VehicleProperty.ValidWithUnit
                    && electricRange is VehicleProperty.ValidWithUnit
                    && batteryLevel is VehicleProperty.ValidWithUnit
                    && totalRange is VehicleProperty.ValidWithUnit
                ) {
                    fillComplexRangeLevel(
                        totalRange,
                        overallRange,
                        electricRange,
                        fuelLevel,
                        batteryLevel
                    )
                } else 0
            }
            FuelType.FUEL_CELL_PLUGIN -> {
                // Fuel cell vehicles use gas range and gas level, both converted to Int
                // attributes, in place of the liquid values.
                val overallRange = convertToIntAttribute(status.tank.gasRange).toChoicesRISProperty()
                val fuelLevel = convertToIntAttribute(status.tank.gasLevel).toChoicesRISProperty()
                val electricRange = status.tank.electricRange.toChoicesRISProperty()
                val batteryLevel = status.vehicle.soc.toChoicesRISProperty()
                val totalRange = convertToIntAttribute(status.tank.overallRange).toChoicesRISProperty()
                if (overallRange is VehicleProperty.ValidWithUnit
                    && fuelLevel is VehicleProperty.ValidWithUnit
                    && electricRange is VehicleProperty.ValidWithUnit
                    && batteryLevel is VehicleProperty.ValidWithUnit
                    && totalRange is VehicleProperty.ValidWithUnit
                ) {
                    fillComplexRangeLevel(
                        totalRange,
                        overallRange,
                        electricRange,
                        fuelLevel,
                        batteryLevel
                    )
                } else 0
            }
            FuelType.ELECTRIC -> {
                val overallRangeProperty = convertToIntAttribute(status.tank.overallRange).toChoicesRISProperty()
                val batteryLevelProperty = status.vehicle.soc.toChoicesRISProperty()
                if (overallRangeProperty is VehicleProperty.ValidWithUnit && batteryLevelProperty is VehicleProperty.ValidWithUnit) {
                    // Electric thresholds are far lower: range under 2 km or under 1 mile.
                    fillRangeLevel(overallRangeProperty, batteryLevelProperty, 2, 1)
                } else 0
            }
            else -> 0
        }
    }

    /**
     * Counts up to two warnings: range below the unit's threshold, and level below 10 percent. An
     * unspecified distance unit, or a level not in PERCENT, returns 0 at once.
     */
    private fun fillRangeLevel(overAllRangeProperty: VehicleProperty.ValidWithUnit<Int, DistanceUnit>, levelProperty: VehicleProperty.ValidWithUnit<Int, RatioUnit>, kilometersThreshold: Int, milesThreshold: Int): Int {
        val overallRangeValue: Int = overAllRangeProperty.value
        val levelValue: Int = levelProperty.value
        val displayUnit = overAllRangeProperty.unit.displayUnit
        // The threshold follows the range's display unit, so 40 with KILOMETERS is checked against
        // kilometersThreshold, e.g. 50 for combustion.
        val borderForDistanceValue = when (displayUnit) {
            DistanceUnit.KILOMETERS -> kilometersThreshold
            DistanceUnit.MILES -> milesThreshold
            // The early return skips both checks, so no warning is counted at all for an
            // unspecified unit.
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> return 0
        }
        // Strict comparison: with a threshold of 50, a range of exactly 50 is not a warning.
        val isDistanceValueBelowThreshold =
            overallRangeValue < borderForDistanceValue
        return if (levelProperty.unit.displayUnit == RatioUnit.PERCENT) {
            // The first comparison is covered by the second, so this is true for any level under
            // 10, for example 9 percent is a warning and 10 percent is not.
            val isValueBelowOrEqualTo2percent =
                levelValue < 2 || levelValue < 10
            // For example, 40 km range at 8 percent gives two true flags, so the count is 2.
            listOf(isDistanceValueBelowThreshold, isValueBelowOrEqualTo2percent).count { it }
        } else 0
    }

    /**
     * Counts up to four warnings from total range, electric range, fuel level and battery level.
     * An unspecified unit on either range, or a non-percent level, returns 0.
     */
    private fun fillComplexRangeLevel(totalRange: VehicleProperty.ValidWithUnit<Int, DistanceUnit>, fuelRange: VehicleProperty.ValidWithUnit<Int, DistanceUnit>, electricRange: VehicleProperty.ValidWithUnit<Int, DistanceUnit>, fuelLevel: VehicleProperty.ValidWithUnit<Int, RatioUnit>, batteryLevel: VehicleProperty.ValidWithUnit<Int, RatioUnit>): Int {
        val totalRangeValue: Int = totalRange.value
        val electricRangeValue: Int = electricRange.value
        val fuelLevelValue: Int = fuelLevel.value
        val batteryLevelValue: Int = batteryLevel.value
        // The total-range threshold is chosen by the total range's own display unit.
        val borderForDistanceEvValue = when (totalRange.unit.displayUnit) {
            // Total-range thresholds: under 50 km or under 30 miles.
            DistanceUnit.KILOMETERS -> 50
            DistanceUnit.MILES -> 30
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> return 0
        }
        val isDistanceValueBelowThreshold =
            totalRangeValue < borderForDistanceEvValue
        val displayUnit = electricRange.unit.displayUnit
        // Electric-range thresholds follow the electric range's own unit and are lower: under 2 km
        // or under 1 mile.
        val borderForDistanceValue = when (displayUnit) {
            DistanceUnit.KILOMETERS -> 2
            DistanceUnit.MILES -> 1
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> return 0
        }
        val isDistanceEvValueBelowThreshold =
            electricRangeValue < borderForDistanceValue
        return if (fuelLevel.unit.displayUnit == RatioUnit.PERCENT) {
            // As in fillRangeLevel, this is true for any fuel level under 10 percent.
            val isFuelValueBelowOrEqualTo2percent = fuelLevelValue < 2 || fuelLevelValue < 10
            if (batteryLevel.unit.displayUnit == RatioUnit.PERCENT) {
                val isBatteryLevelBelowOrEqualTo2percent =
                    batteryLevelValue < 2 || batteryLevelValue < 10
                // For example, total 45 km, electric 0 km, fuel 30 percent and battery 5 percent
                // give three true flags, so the count is 3 and the multiple-warnings text is
                // shown.
                listOf(
                    isDistanceValueBelowThreshold,
                    isDistanceEvValueBelowThreshold,
                    isFuelValueBelowOrEqualTo2percent,
                    isBatteryLevelBelowOrEqualTo2percent
                ).count { it }
            } else 0
        } else 0
    }
    //endregion

    companion object {
        /**
         * Service id used in both isWidgetInvalid and fillPrecondWidget to switch between
         * precondition-only handling and combined precondition and aux heat handling.
         */
        private const val PRECOND_SERVICE_ID = 752
        /**
         * Compared as a string by vehicleInfoChecker.isVehicleOfClass.
         */
        private const val VEHICLE_CLASS_470 = "470"
    }
}

/**
 * Maps an attribute to a [VehicleProperty]: a valid value becomes [VehicleProperty.ValidNoUnit]
 * for unit-less attributes and [VehicleProperty.ValidWithUnit] otherwise.
 */
private inline fun <T : Any, reified U : Enum<U>> VehicleAttribute<T, U>.toChoicesRISProperty(): VehicleProperty<T, U> {
    // isValid is checked first, so an attribute that is both valid and flagged as no-value becomes
    // a valid or invalid property, never NoValue.
    return if (isValid) {
        val attributeValue = this.value
        val attributeUnit = this.unit
        // The reified unit type lets the check compare against NoUnit at runtime. A NoUnit
        // attribute becomes ValidNoUnit even when its unit field is null.
        if (attributeValue != null && U::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(attributeValue)
        } else if (attributeValue != null && attributeUnit != null) {
            VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
        } else {
            // A valid attribute missing its value, or missing its unit for a non-NoUnit type, is
            // treated as Invalid rather than NoValue.
            VehicleProperty.Invalid()
        }
    } else if (isNoValue) {
        // NoValue is kept apart from Invalid because callers treat it differently. For example,
        // fillCollisionWidget reads NoValue as 0, while Invalid becomes null.
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }
}
