/*
 * Converts a map of raw vehicle attribute statuses into one Zev domain snapshot of charging,
 * preconditioning, high-voltage battery, calibration and prediction attributes. Plain scalar
 * values go through mapAttribute, which looks up one entry and wraps its status, timestamp, typed
 * value and unit in a VehicleAttribute. Enum-like and structured values go through mapFromProto,
 * with a lambda that turns the proto payload, which may be null, into a domain value. Temperature
 * data is handed as a whole map to ZevTemperatureMapper. Each field does its own lookup, and the
 * object keeps no state between calls.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.ChargeFlaps
import com.ixtatia.mbmobilesdk.generated.ChargeInlets
import com.ixtatia.mbmobilesdk.generated.ChargeProgramsValue
import com.ixtatia.mbmobilesdk.generated.ChargingBreakClockTimerValue
import com.ixtatia.mbmobilesdk.generated.ChargingCompatibilityError
import com.ixtatia.mbmobilesdk.generated.ChargingCouplerErrorDetails
import com.ixtatia.mbmobilesdk.generated.ChargingErrorImpossibleChangeTo400V
import com.ixtatia.mbmobilesdk.generated.ChargingErrorImpossibleChangeTo800V
import com.ixtatia.mbmobilesdk.generated.ChargingErrorVehicleNoSupport400V
import com.ixtatia.mbmobilesdk.generated.ChargingFlapErrorDetails
import com.ixtatia.mbmobilesdk.generated.ChargingPowerRestrictions
import com.ixtatia.mbmobilesdk.generated.ChargingPredictionDepartureTime
import com.ixtatia.mbmobilesdk.generated.ChargingPredictionSoc
import com.ixtatia.mbmobilesdk.generated.ChargingScheduleActive
import com.ixtatia.mbmobilesdk.generated.ChargingScheduleRequested
import com.ixtatia.mbmobilesdk.generated.ChargingStopErrorDetails
import com.ixtatia.mbmobilesdk.generated.ChargingTimer
import com.ixtatia.mbmobilesdk.generated.DcChargingProfile
import com.ixtatia.mbmobilesdk.generated.EmergencyPowerSupply
import com.ixtatia.mbmobilesdk.generated.EvsePairingState
import com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondRequestState
import com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondState
import com.ixtatia.mbmobilesdk.generated.PrecondOperabilityState
import com.ixtatia.mbmobilesdk.generated.PrecondState
import com.ixtatia.mbmobilesdk.generated.SocCalibrationRequest
import com.ixtatia.mbmobilesdk.generated.SohCalibrationNotifications
import com.ixtatia.mbmobilesdk.generated.SohCalibrationPlanned
import com.ixtatia.mbmobilesdk.generated.SohCalibrationRequest
import com.ixtatia.mbmobilesdk.generated.SohCalibrationRequired
import com.ixtatia.mbmobilesdk.generated.SohCalibrationState
import com.ixtatia.mbmobilesdk.generated.SohFavorableConditions
import com.ixtatia.mbmobilesdk.generated.StateOfChargeProfileValue
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeCouplerError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeCouplerLockStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeCouplerStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlap
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapPositionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeFlapStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeInlet
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargeStopError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimer
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimerActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingFlapError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingMode
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPowerRestriction
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingTimerAction
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DepartureTimeMode
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DisabledState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HvBatteryThermalPropagationEvent
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HybridWarningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OfflineModeState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OperatingMode
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondErrorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondImdtSupported
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondStateType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PreconditioningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SelectedChargingProfile
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SmartCharging
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SmartChargingDeparture
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SocProfile
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleChargingProgramParameter
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.ChargingScheduleActiveSchedule
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.ChargingScheduleIdStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.ChargingScheduleUseCaseId
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.HvBatteryPrecondAvailability
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.HvBatteryPrecondStatesCharging
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.HvBatteryPrecondStatesDischarging
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.MainCategory
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.Method
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.SpecificCategory
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.Status
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.SubCategory
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.initialNoUnitVehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

import kotlin.reflect.KClass

/**
 * Stateless singleton that offers the mapping in two ways: through the untyped DomainMapper
 * contract (Any? in, Any out) and through a typed overload that returns Zev. Nothing is cached, so
 * every call builds a new Zev from the map it is given.
 */
internal object ZevMapper : DomainMapper<Any?, Any> {

    /**
     * The source must be a non-null Map whose values are VehicleAttributeStatus. The cast does not
     * check the generic parameters, so only the Map type is verified here, and a wrong value type
     * fails later, when an entry is read. Because the argument is now statically a Map, this call
     * resolves to the typed overload and does not recurse into itself.
     */
    override fun mapToDomain(source: Any?): Any = mapToDomain(source as Map<String, VehicleAttributeStatus>)

    /**
     * Every Zev field comes from the same input map, and the type arguments of each mapFromProto
     * call name the proto payload type first and the domain result second. No argument reads
     * another field's result, so the lookups are independent of each other.
     */
    fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Zev {
        // Every argument is named except initialNoUnitVehicleAttribute(null). That one binds by
        // position to the Zev parameter after hybridWarnings, which Kotlin accepts only while
        // every named argument before it sits in its own position. Reordering or inserting named
        // arguments above it can therefore break compilation or shift the binding.
        return Zev(
            chargingActive = input.mapFromProto<Boolean, ActiveState>(ApiVehicleKey.CHARGING_ACTIVE) {
                // The Boolean payload becomes an ActiveState through the domain enum's valueOf.
                // The same Boolean-to-state pattern serves the other on/off style fields below.
                ActiveState.valueOf(it)
            },
            chargingError = input.mapFromProto<Int, ChargingError>(ApiVehicleKey.CHARGING_ERROR_DETAILS) {
                // The integer error code is passed straight to ChargingError.valueOf. That enum,
                // not this mapper, decides which code becomes which constant.
                ChargingError.valueOf(it)
            },
            chargingErrorNoSupport400V = input.mapFromProto<ChargingErrorVehicleNoSupport400V, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingErrorVehicleNoSupport400V>(ApiVehicleKey.CHARGING_ERROR_NO_SUPPORT_400V) {
                // For proto enum wrappers the numeric value is read with a safe call, so an absent
                // message passes null on to the domain valueOf, which alone decides the fallback.
                // The fully qualified domain name is needed because the generated proto class with
                // the same simple name is imported.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingErrorVehicleNoSupport400V.valueOf(it?.value)
            },
            chargingErrorImpossibleChangeTo400V = input.mapFromProto<ChargingErrorImpossibleChangeTo400V, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingErrorImpossibleChangeTo400V>(ApiVehicleKey.CHARGING_ERROR_IMPOSSIBLE_CHANGE_TO_400V) {
                // Same null-passing conversion as the 400 V support error, read from the key for
                // an impossible change to 400 V.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingErrorImpossibleChangeTo400V.valueOf(it?.value)
            },
            chargingErrorImpossibleChangeTo800V = input.mapFromProto<ChargingErrorImpossibleChangeTo800V, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingErrorImpossibleChangeTo800V>(ApiVehicleKey.CHARGING_ERROR_IMPOSSIBLE_CHANGE_TO_800V) {
                // Same conversion again, for the impossible change to 800 V. Each of the three
                // voltage errors has its own key and domain type.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingErrorImpossibleChangeTo800V.valueOf(it?.value)
            },
            chargingMode = input.mapFromProto<Int, ChargingMode>(ApiVehicleKey.CHARGING_MODE) {
                // The integer charging mode is converted by ChargingMode.valueOf, with no range
                // check here.
                ChargingMode.valueOf(it)
            },
            chargingStatus = input.mapFromProto<Int, ChargingStatus>(ApiVehicleKey.CHARGING_STATUS) {
                // The integer charging status is converted the same way, through
                // ChargingStatus.valueOf.
                ChargingStatus.valueOf(it)
            },
            hybridWarnings = input.mapFromProto<Int, HybridWarningState>(ApiVehicleKey.HYBRID_WARNINGS) {
                // Hybrid warnings arrive as one integer and map to a single HybridWarningState.
                HybridWarningState.valueOf(it)
            },
            // Not read from the input; stays an empty attribute without unit
            initialNoUnitVehicleAttribute(null),
            maxRange = input.mapAttribute(ApiVehicleKey.MAX_RANGE, Int::class),
            maxSoc = input.mapAttribute(ApiVehicleKey.MAX_SOC, Int::class),
            maxSocLowerLimit = input.mapAttribute(ApiVehicleKey.MAX_SOC_LOWER_LIMIT, Int::class),
            selectedChargeProgram = input.mapFromProto<Int, ChargingProgram>(ApiVehicleKey.SELECTED_CHARGE_PROGRAM) {
                // This is the same ChargingProgram conversion that mapChargingPrograms applies to
                // each program's charge_program value, so the selected program and the program
                // list use one enum.
                ChargingProgram.valueOf(it)
            },
            smartCharging = input.mapFromProto<Int, SmartCharging>(ApiVehicleKey.SMART_CHARGING) {
                // The integer smart-charging setting maps through SmartCharging.valueOf.
                SmartCharging.valueOf(it)
            },
            smartChargingAtDeparture = input.mapFromProto<Boolean, SmartChargingDeparture>(ApiVehicleKey.SMART_CHARGING_AT_DEPARTURE) {
                // The first departure slot reads its Boolean from its own key into
                // SmartChargingDeparture.
                SmartChargingDeparture.valueOf(it)
            },
            smartChargingAtDeparture2 = input.mapFromProto<Boolean, SmartChargingDeparture>(ApiVehicleKey.SMART_CHARGING_AT_DEPARTURE2) {
                // The second departure slot has a separate key but the same conversion, so the two
                // slots never affect each other.
                SmartChargingDeparture.valueOf(it)
            },
            temperature = ZevTemperatureMapper.mapToDomain(input),
            chargingPower = input.mapAttribute(ApiVehicleKey.CHARGING_POWER, Double::class),
            departureTime = input.mapAttribute(ApiVehicleKey.DEPARTURE_TIME, Int::class),
            departureTimeMode = input.mapFromProto<Int, DepartureTimeMode>(ApiVehicleKey.DEPARTURE_TIME_MODE) {
                // The integer departure time mode is converted by DepartureTimeMode.valueOf.
                DepartureTimeMode.valueOf(it)
            },
            departureTimeSoc = input.mapAttribute(ApiVehicleKey.DEPARTURE_TIME_SOC, Int::class),
            departureTimeWeekday = input.mapFromProto<Int, Day>(ApiVehicleKey.DEPARTURE_TIME_WEEKDAY) {
                // Weekday integers go through the shared Day enum. The same conversion is used for
                // the end-of-charge and next-departure weekdays.
                Day.valueOf(it)
            },
            endOfChargeTime = input.mapAttribute(ApiVehicleKey.END_OF_CHARGE_TIME, Int::class),
            endOfChargeTimeWeekday = input.mapFromProto<Int, Day>(ApiVehicleKey.END_OF_CHARGE_TIME_WEEKDAY) {
                // The end-of-charge weekday uses the same Day conversion as the departure weekday,
                // from its own key.
                Day.valueOf(it)
            },
            precondState = input.mapFromProto<PrecondState, PreconditioningState>(ApiVehicleKey.PRECOND_STATE) {
                // A present PrecondState is expanded field by field. The state-type list keeps the
                // order of the proto list, each element is converted by its numeric value, and an
                // empty proto list gives an empty domain list.
                if (it != null) {
                    PreconditioningState(
                        ActiveState.valueOf(it.activation_state),
                        PrecondImdtSupported.valueOf(it.precond_immediate_support),
                        it.precond_state_types.map { type -> PrecondStateType.valueOf(type.value) }
                    )
                } else {
                    // An absent payload falls back to the no-argument constructor, so this lambda
                    // never returns null for precondState.
                    PreconditioningState()
                }
            },
            precondActive = input.mapFromProto<Boolean, ActiveState>(ApiVehicleKey.PRECOND_ACTIVE) {
                // The Boolean active flag maps to ActiveState.
                ActiveState.valueOf(it)
            },
            precondAtDeparture = input.mapFromProto<Boolean, ActiveState>(ApiVehicleKey.PRECOND_AT_DEPARTURE) {
                // Preconditioning at departure reads its own Boolean key into ActiveState.
                ActiveState.valueOf(it)
            },
            precondAtDepartureDisable = input.mapFromProto<Boolean, DisabledState>(ApiVehicleKey.PRECOND_AT_DEPARTURE_DISABLE) {
                // The disable flag uses DisabledState rather than ActiveState, so true and false
                // are interpreted by that enum.
                DisabledState.valueOf(it)
            },
            precondDuration = input.mapAttribute(ApiVehicleKey.PRECOND_DURATION, Int::class),
            precondError = input.mapFromProto<Int, PrecondError>(ApiVehicleKey.PRECOND_ERROR) {
                // Both preconditioning error fields share the PrecondError conversion but read
                // different keys.
                PrecondError.valueOf(it)
            },
            precondNow = input.mapFromProto<Boolean, ActiveState>(ApiVehicleKey.PRECOND_NOW) {
                // The immediate-preconditioning flag reuses the ActiveState conversion.
                ActiveState.valueOf(it)
            },
            precondNowError = input.mapFromProto<Int, PrecondError>(ApiVehicleKey.PRECOND_NOW_ERROR) {
                // The error for immediate preconditioning is converted just like precondError.
                PrecondError.valueOf(it)
            },
            precondOperabilityState = input.mapFromProto<PrecondOperabilityState, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondOperabilityState>(ApiVehicleKey.PRECOND_OPERABILITY_STATE) {
                // Same present/absent split as precondState: precond_available is copied
                // unchanged, and the nested error state is converted by its numeric value.
                if (it != null) {
                    com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondOperabilityState(
                        it.precond_available,
                        PrecondErrorState.valueOf(it.precond_error_state.value)
                    )
                } else {
                    // When the payload is absent, the domain object is built with its defaults,
                    // which again keeps the lambda result non-null. The fully qualified name
                    // avoids the imported proto type of the same name.
                    com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondOperabilityState()
                }
            },
            precondSeatFrontRight = input.mapFromProto<Boolean, OnOffState>(ApiVehicleKey.PRECOND_SEAT_FRONT_RIGHT) {
                // Each seat position reads its own key and maps the Boolean through OnOffState.
                // Apart from the key, the four seat fields are identical.
                OnOffState.valueOf(it)
            },
            precondSeatFrontLeft = input.mapFromProto<Boolean, OnOffState>(ApiVehicleKey.PRECOND_SEAT_FRONT_LEFT) {
                OnOffState.valueOf(it)
            },
            precondSeatRearRight = input.mapFromProto<Boolean, OnOffState>(ApiVehicleKey.PRECOND_SEAT_REAR_RIGHT) {
                OnOffState.valueOf(it)
            },
            precondSeatRearLeft = input.mapFromProto<Boolean, OnOffState>(ApiVehicleKey.PRECOND_SEAT_REAR_LEFT) {
                OnOffState.valueOf(it)
            },
            precondOperatingMode = input.mapFromProto<Int, OperatingMode>(ApiVehicleKey.PRECOND_OPERATING_MODE) {
                // The integer operating mode is converted by OperatingMode.valueOf.
                OperatingMode.valueOf(it)
            },
            socProfile = input.mapFromProto<StateOfChargeProfileValue, List<SocProfile>>(ApiVehicleKey.SOC_PROFILE) {
                // Each profile point copies timestamp_in_s to time and state_of_charge to soc
                // without conversion, and list order is kept. For example, two proto points give
                // two SocProfile entries, while a missing message or list falls through the safe
                // calls to an empty list.
                it?.states_of_charge?.map { element ->
                    SocProfile(
                        time = element.timestamp_in_s,
                        soc = element.state_of_charge
                    )
                } ?: emptyList()
            },
            chargingPrograms = mapChargingPrograms(input),
            bidirectionalChargingActive = input.mapFromProto<Boolean, OnOffState>(ApiVehicleKey.BIDIRECTIONAL_CHARGING_ACTIVE) {
                // The bidirectional charging flag uses OnOffState, not ActiveState.
                OnOffState.valueOf(it)
            },
            hvBatteryThermalPropagationEvent = input.mapFromProto<Int, HvBatteryThermalPropagationEvent>(ApiVehicleKey.HV_BATTERY_THERMAL_PROPAGATION_EVENT) {
                // The thermal propagation event arrives as an integer and is converted by its own
                // enum.
                HvBatteryThermalPropagationEvent.valueOf(it)
            },
            hvBatteryStateOfHealth = input.mapAttribute(ApiVehicleKey.HV_BATTERY_STATE_OF_HEALTH, Int::class),
            hvBatteryStateOfHealthDistanceUpdate = input.mapAttribute(ApiVehicleKey.HV_BATTERY_STATE_OF_HEALTH_DISTANCE_UPDATE, Int::class),
            hvBatteryStateOfHealthReserveCapacity = input.mapAttribute(ApiVehicleKey.HV_BATTERY_STATE_OF_HEALTH_RESERVE_CAPACITY, Double::class),
            hvBatteryPrecondState = input.mapFromProto<HvBatteryPrecondState, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.HvBatteryPrecondState>(ApiVehicleKey.HV_BATTERY_PRECOND_STATE) {
                // Unlike precondState there is no null branch here. The state object is always
                // built, and an absent payload simply passes null to both the charging and
                // discharging valueOf calls.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.HvBatteryPrecondState(
                    charging = HvBatteryPrecondStatesCharging.valueOf(it?.charging?.value),
                    discharging = HvBatteryPrecondStatesDischarging.valueOf(it?.discharging?.value),
                )
            },
            hvBatteryPrecondRequestState = input.mapFromProto<HvBatteryPrecondRequestState, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.HvBatteryPrecondRequestState>(ApiVehicleKey.HV_BATTERY_PRECOND_REQUEST_STATE) {
                // This object is also always built. Each of the five categories is read through
                // its own safe-call chain, so a missing part, or a missing message, gives a null
                // argument only to the valueOf calls it affects.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.hvbattery.HvBatteryPrecondRequestState(
                    mainCategory = MainCategory.valueOf(it?.main_category?.value),
                    subCategory = SubCategory.valueOf(it?.sub_category?.value),
                    specificCategory = SpecificCategory.valueOf(it?.specific_category?.value),
                    method = Method.valueOf(it?.method?.value),
                    status = Status.valueOf(it?.status?.value)
                )
            },
            hvBatteryPrecondDuration = input.mapAttribute(ApiVehicleKey.HV_BATTERY_PRECOND_DURATION, Int::class),
            hvBatteryPrecondAvailability = input.mapFromProto<Int, HvBatteryPrecondAvailability>(ApiVehicleKey.HV_BATTERY_PRECOND_AVAILABILITY) {
               // The integer availability value is converted by
               // HvBatteryPrecondAvailability.valueOf.
               HvBatteryPrecondAvailability.valueOf(it)
            },
            minSoc = input.mapAttribute(ApiVehicleKey.MIN_SOC, Int::class),
            minSocLowerLimit = input.mapAttribute(ApiVehicleKey.MIN_SOC_LOWER_LIMIT, Int::class),
            nextDepartureTime = input.mapAttribute(ApiVehicleKey.NEXT_DEPARTURE_TIME, Int::class),
            nextDepartureTimeWeekday = input.mapFromProto<Int, Day>(ApiVehicleKey.NEXT_DEPARTURE_TIME_WEEKDAY) {
                // The next departure weekday uses the same Day conversion as the other weekday
                // fields.
                Day.valueOf(it)
            },
            maxSocUpperLimit = input.mapAttribute(ApiVehicleKey.MAX_SOC_UPPER_LIMIT, Int::class),
            minSocUpperLimit = input.mapAttribute(ApiVehicleKey.MIN_SOC_UPPER_LIMIT, Int::class),
            chargingPowerEcoLimit = input.mapAttribute(ApiVehicleKey.CHARGING_POWER_ECO_LIMIT, Int::class),
            chargeFlapDCStatus = input.mapFromProto<Int, ChargeFlapStatus>(ApiVehicleKey.CHARGE_FLAP_DC_STATUS) {
                // The DC and AC flap statuses share the ChargeFlapStatus enum, each read from its
                // own key.
                ChargeFlapStatus.valueOf(it)
            },
            chargeFlapACStatus = input.mapFromProto<Int, ChargeFlapStatus>(ApiVehicleKey.CHARGE_FLAP_AC_STATUS) {
                // The AC flap uses the same conversion as the DC flap.
                ChargeFlapStatus.valueOf(it)
            },
            chargeCouplerDcLockStatus = input.mapFromProto<Int, ChargeCouplerLockStatus>(ApiVehicleKey.CHARGE_COUPLER_DC_LOCK_STATUS) {
                // The DC and AC lock statuses share ChargeCouplerLockStatus and differ only in
                // their key.
                ChargeCouplerLockStatus.valueOf(it)
            },
            chargeCouplerAcLockStatus = input.mapFromProto<Int, ChargeCouplerLockStatus>(ApiVehicleKey.CHARGE_COUPLER_AC_LOCK_STATUS) {
                // The AC lock uses the same conversion as the DC lock.
                ChargeCouplerLockStatus.valueOf(it)
            },
            chargeCouplerDcStatus = input.mapFromProto<Int, ChargeCouplerStatus>(ApiVehicleKey.CHARGE_COUPLER_DC_STATUS) {
                // Coupler connection statuses use ChargeCouplerStatus, kept apart from the lock
                // statuses above.
                ChargeCouplerStatus.valueOf(it)
            },
            chargeCouplerAcStatus = input.mapFromProto<Int, ChargeCouplerStatus>(ApiVehicleKey.CHARGE_COUPLER_AC_STATUS) {
                // The AC coupler status uses the same conversion as the DC one.
                ChargeCouplerStatus.valueOf(it)
            },
            chargingPowerRestrictions = input.mapFromProto<ChargingPowerRestrictions, List<ChargingPowerRestriction>>(ApiVehicleKey.CHARGING_POWER_RESTRICTION) {
                // Every restriction in the proto list is converted by its numeric value, in order,
                // so several restrictions can be active at once. An absent message gives an empty
                // list.
                it?.charging_power_restriction?.map { restriction ->
                    ChargingPowerRestriction.valueOf(restriction.value)
                } ?: emptyList()
            },
            chargeCouplerError = input.mapFromProto<ChargingCouplerErrorDetails, ChargeCouplerError>(ApiVehicleKey.CHARGE_COUPLER_ERROR) {
                // The coupler error detail is read by value with a safe call, so null reaches
                // valueOf when the message is missing.
                ChargeCouplerError.valueOf(it?.value)
            },
            chargingFlapError = input.mapFromProto<ChargingFlapErrorDetails, ChargingFlapError>(ApiVehicleKey.CHARGING_FLAP_ERROR) {
                // The flap error uses the same null-passing conversion.
                ChargingFlapError.valueOf(it?.value)
            },
            chargingCompatibilityError = input.mapFromProto<ChargingCompatibilityError, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingCompatibilityError>(ApiVehicleKey.CHARGING_COMPATIBILITY_ERROR) {
                // The compatibility error is fully qualified because the proto type of the same
                // name is imported.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingCompatibilityError.valueOf(it?.value)
            },
            chargeStopError = input.mapFromProto<ChargingStopErrorDetails, ChargeStopError>(ApiVehicleKey.CHARGE_STOP_ERROR) {
                // The stop error detail maps to ChargeStopError by value.
                ChargeStopError.valueOf(it?.value)
            },
            evRangeAssistDriveOnTime = input.mapAttribute(ApiVehicleKey.EV_RANGE_ASSIST_DRIVE_ON_TIME, Long::class),
            evRangeAssistDriveOnSOC = input.mapAttribute(ApiVehicleKey.EV_RANGE_ASSIST_DRIVE_ON_SOC, Int::class),
            vehicleChargingBreakClockTimers = input.mapFromProto<ChargingBreakClockTimerValue, List<ChargingBreakClockTimer>>(ApiVehicleKey.CHARGING_BREAK_CLOCK_TIMER) {
                // Each clock timer keeps its hour and minute parts separate and copies them
                // unchanged; only the activation state is converted. The constructor arguments are
                // named, so listing end times before start times does not swap them.
                it?.clock_timer?.map { clockTimer ->
                    ChargingBreakClockTimer(
                        activationState = ChargingBreakClockTimerActivationState.valueOf(clockTimer.activation_state.value),
                        endTimeHour = clockTimer.end_time_hour,
                        endTimeMin = clockTimer.end_time_min,
                        startTimeHour = clockTimer.start_time_hour,
                        startTimeMin = clockTimer.start_time_min,
                        timerId = clockTimer.timer_id,
                    )
                } ?: emptyList()
            },
            socCalibrationRequest = input.mapFromProto<SocCalibrationRequest, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SocCalibrationRequest>(
                ApiVehicleKey.SOC_CALIBRATION_REQUEST
            ) {
                // All calibration fields from here on follow one pattern: read the proto enum's
                // numeric value with a safe call and hand it, or null, to the matching domain enum
                // in the sohcalibration package.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SocCalibrationRequest.valueOf(it?.value)
            },
            sohCalibrationRequired = input.mapFromProto<SohCalibrationRequired, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationRequired>(
                ApiVehicleKey.SOH_CALIBRATION_REQUIRED
            ) {
                // Whether calibration is required is converted by value.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationRequired.valueOf(it?.value)
            },
            sohCalibrationRequest = input.mapFromProto<SohCalibrationRequest, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationRequest>(
                ApiVehicleKey.SOH_CALIBRATION_REQUEST
            ) {
                // Same pattern, for the calibration request.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationRequest.valueOf(it?.value)
            },
            sohCalibrationState = input.mapFromProto<SohCalibrationState, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationState>(
                ApiVehicleKey.SOH_CALIBRATION_STATE
            ) {
                // Same pattern, for the calibration state.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationState.valueOf(it?.value)
            },
            sohCalibrationPlanned = input.mapFromProto<SohCalibrationPlanned, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationPlanned>(
                ApiVehicleKey.SOH_CALIBRATION_PLANNED
            ) {
                // Same pattern, for the planned calibration.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationPlanned.valueOf(it?.value)
            },
            sohCalibrationNotifications= input.mapFromProto<SohCalibrationNotifications, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationNotifications>(
                ApiVehicleKey.SOH_CALIBRATION_NOTIFICATIONS
            ) {
                // Same pattern, for calibration notifications.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationNotifications.valueOf(it?.value)
            },
            sohFavorableConditions = input.mapFromProto<SohFavorableConditions, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohFavorableConditions>(
                ApiVehicleKey.SOH_FAVORABLE_CONDITIONS
            ) {
                // Same pattern, for favorable conditions.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohFavorableConditions.valueOf(it?.value)
            },
            sohChargeTimeExtension = input.mapAttribute(ApiVehicleKey.SOH_CHARGE_TIME_EXTENSION, Int::class),
            targetSoc = input.mapAttribute(ApiVehicleKey.TARGET_SOC, Int::class),
            emergencyPowerSupply = input.mapFromProto<EmergencyPowerSupply, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.EmergencyPowerSupply>(
                ApiVehicleKey.EMERGENCY_POWER_SUPPLY
            ) {
                // Emergency power supply is converted by value like the error fields, with null
                // passed through.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.EmergencyPowerSupply.valueOf(it?.value)
            },
            evsePairingState = input.mapFromProto<EvsePairingState, Int>(ApiVehicleKey.EVSE_PAIRING_STATE) {
                // The pairing state stays a raw integer, with no domain enum. An absent message
                // maps to 0, so 0 stands both for that case and for a proto value of 0.
                it?.value ?: 0
            },
            chargingPredictionFullSoc = input.mapFromProto<ChargingPredictionSoc, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc>(
                ApiVehicleKey.CHARGING_PREDICTION_FULL_SOC
            ) {
                // predicted_end_time becomes epoch seconds truncated to Int, and is null when
                // absent. Long.toInt keeps the low 32 bits, so 2_147_483_648 would become
                // -2_147_483_648. The range falls back to -1 when absent, so the two fields signal
                // absence differently.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc(
                    predictedEndTime = it?.predicted_end_time?.epochSecond?.toInt(),
                    predictedElectricalEnergyRange = it?.predicted_electrical_energy_range?.toInt() ?: -1
                )
            },
            chargingPredictionMaxSoc = input.mapFromProto<ChargingPredictionSoc, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc>(
                ApiVehicleKey.CHARGING_PREDICTION_MAX_SOC
            ) {
                // Same construction as the full-SoC prediction, read from the max-SoC key.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc(
                    predictedEndTime = it?.predicted_end_time?.epochSecond?.toInt(),
                    predictedElectricalEnergyRange = it?.predicted_electrical_energy_range?.toInt() ?: -1
                )
            },
            chargingPredictionMinSoc = input.mapFromProto<ChargingPredictionSoc, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc>(
                ApiVehicleKey.CHARGING_PREDICTION_MIN_SOC
            ) {
                // Same construction again, for the min-SoC key.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc(
                    predictedEndTime = it?.predicted_end_time?.epochSecond?.toInt(),
                    predictedElectricalEnergyRange = it?.predicted_electrical_energy_range?.toInt() ?: -1
                )
            },
            chargingPredictionTargetSoc = input.mapFromProto<ChargingPredictionSoc, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc>(
                ApiVehicleKey.CHARGING_PREDICTION_TARGET_SOC
            ) {
                // Same construction again, for the target-SoC key.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionSoc(
                    predictedEndTime = it?.predicted_end_time?.epochSecond?.toInt(),
                    predictedElectricalEnergyRange = it?.predicted_electrical_energy_range?.toInt() ?: -1
                )
            },
            chargingPredictionDepartureTime = input.mapFromProto<ChargingPredictionDepartureTime, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionDepartureTime>(
                ApiVehicleKey.CHARGING_PREDICTION_DEPARTURE_TIME
            ) {
                // predicted_soc is passed as is and stays null when absent, while the range uses
                // the same -1 fallback as the SoC predictions.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingPredictionDepartureTime(
                    predictedSoc = it?.predicted_soc,
                    predictedElectricalEnergyRange = it?.predicted_electrical_energy_range?.toInt() ?: -1
                )
            },
            dcChargingProfile = input.mapFromProto<DcChargingProfile, SelectedChargingProfile>(
                ApiVehicleKey.DC_CHARGING_PROFILE
            ) {
                // The DC charging profile maps by value to SelectedChargingProfile, with null
                // passed through.
                SelectedChargingProfile.valueOf(it?.value)
            },
            gainedRangeSinceStartOfCharging = input.mapAttribute(ApiVehicleKey.GAINED_RANGE_SINCE_START_OF_CHARGING, Int::class),
            chargeFlaps = input.mapFromProto<ChargeFlaps, List<ChargeFlap>>(ApiVehicleKey.CHARGE_FLAPS) {
                // Each flap keeps its id and only has its position state converted. The order of
                // entries is kept, and an absent message gives an empty list.
                it?.entries?.map { chargeFlap ->
                    ChargeFlap(
                        id = chargeFlap.id,
                        positionState = ChargeFlapPositionState.valueOf(chargeFlap.position_state.value)
                    )
                } ?: emptyList()
            },
            chargeInlets = input.mapFromProto<ChargeInlets, List<ChargeInlet>>(ApiVehicleKey.CHARGE_INLETS) {
                // Inlets keep coupler and lock states as raw integers, unlike the separate
                // per-coupler fields above, which go through enums.
                it?.entries?.map { chargeInlet ->
                    ChargeInlet(
                        id = chargeInlet.id,
                        couplerState = chargeInlet.coupler_state.value,
                        lockState = chargeInlet.lock_state.value
                    )
                } ?: emptyList()
            },
            chargingTimer = input.mapFromProto<ChargingTimer, List<com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingTimer>>(ApiVehicleKey.CHARGING_TIMER) {
                // Inside the days map the lambda's implicit it is the day element, which shadows
                // the outer it (the whole ChargingTimer message). Each day is converted by its
                // numeric value, and the action by ChargingTimerAction.
                it?.entries?.map { chargingTimer ->
                    com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingTimer(
                        timerId = chargingTimer.timer_id,
                        action = ChargingTimerAction.valueOf(chargingTimer.action.value),
                        startTimeHour = chargingTimer.start_time_hour,
                        startTimeMin = chargingTimer.start_time_min,
                        endTimeHour = chargingTimer.end_time_hour,
                        endTimeMin = chargingTimer.end_time_min,
                        days = chargingTimer.days.map { Day.valueOf(it.value) }
                    )
                } ?: emptyList()
            },
            chargingScheduleActive = input.mapFromProto<ChargingScheduleActive, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.ChargingScheduleActive>(ApiVehicleKey.CHARGING_SCHEDULE_ACTIVE) {
                // Always built. The start time is truncated epoch seconds, or -1 when absent. Each
                // schedule entry copies power_values unchanged and converts duration_values with
                // toInt, and a missing schedule gives an empty list.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.ChargingScheduleActive(
                    scheduleIdStatus = ChargingScheduleIdStatus.valueOf(it?.schedule_id_status?.value),
                    useCaseId = ChargingScheduleUseCaseId.valueOf(it?.use_case_id?.value),
                    startTime = it?.start_time?.epochSecond?.toInt() ?: -1,
                    schedule = it?.schedule?.map { schedule ->
                        ChargingScheduleActiveSchedule(
                            powerValues = schedule.power_values,
                            durationValues = schedule.duration_values.toInt()
                        )
                    } ?: emptyList(),
                    offlineMode = OfflineModeState.valueOf(it?.offline_mode?.value)
                )
            },
            chargingScheduleRequested = input.mapFromProto<ChargingScheduleRequested, com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.ChargingScheduleRequested>(ApiVehicleKey.CHARGING_SCHEDULE_REQUESTED) {
                // The requested schedule carries only the id status and use case, converted with
                // the same null-passing valueOf calls as in the active schedule.
                com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule.ChargingScheduleRequested(
                    scheduleIdStatus = ChargingScheduleIdStatus.valueOf(it?.schedule_id_status?.value),
                    useCaseId = ChargingScheduleUseCaseId.valueOf(it?.use_case_id?.value),
                )
            },
        )
    }

    // Reads status, timestamp, value of the given type and unit of one attribute
    private fun <T : Any, U : Enum<*>> Map<String, VehicleAttributeStatus>.mapAttribute(
        key: ApiVehicleKey,
        type: KClass<T>
    ): VehicleAttribute<T, U> {
        // The lookup uses key.id. A missing key gives a null status, which the steps below pass
        // through.
        val status = this[key.id]
        // The arguments are positional: status, timestamp, value, unit. getStatus and
        // extractTimestamp are still called when the entry is missing, while value and unit become
        // null. The KClass tells getProtoValue which value type to read, for example Double for
        // charging power or Long for the range-assist drive-on time. A new VehicleUnitMapper is
        // created for each present entry, and U is inferred from the Zev parameter receiving the
        // result.
        return VehicleAttribute(
            getStatus(status),
            extractTimestamp(status?.timestamp_in_ms),
            status?.let { getProtoValue(it, type) },
            status?.let { VehicleUnitMapper<U>().mapToDomain(it) }
        )
    }

    /**
     * The declared return type shows that mapFromProto yields a VehicleAttribute with a NoUnit
     * unit here.
     */
    private fun mapChargingPrograms(input: Map<String, VehicleAttributeStatus>): VehicleAttribute<List<VehicleChargingProgramParameter>, NoUnit> =
        // Missing program parameters map to an empty list
        input.mapFromProto<ChargeProgramsValue, List<VehicleChargingProgramParameter>>(ApiVehicleKey.CHARGING_PROGRAMS) {
            // Each program parameter has only its charge_program converted. The other fields are
            // copied unchanged under their domain names, and the parameters keep their proto
            // order.
            it?.charge_program_parameters?.map { chargingProgramParameter ->
                VehicleChargingProgramParameter(
                    chargingProgram = ChargingProgram.valueOf(chargingProgramParameter.charge_program.value),
                    maxSoc = chargingProgramParameter.max_soc,
                    autoUnlock = chargingProgramParameter.auto_unlock,
                    locationBasedCharging = chargingProgramParameter.location_based_charging,
                    weeklyProfile = chargingProgramParameter.weekly_profile,
                    clockTimer = chargingProgramParameter.clockTimer,
                    maxChargingCurrent = chargingProgramParameter.max_charging_current,
                    ecoCharging = chargingProgramParameter.eco_charging
                )
            } ?: emptyList()

        }
}
