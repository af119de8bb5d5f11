/*
 * Turns each vehicle status received through onVehicleStatusUpdate into observable values: the
 * vehicle's map position, its ignition and charging state, range, state of charge, charge limits,
 * charging breaks and a blocking condition for locating the vehicle. The latest status is cached,
 * so the blocking condition can be recomputed when the device's location setting or permission
 * changes between updates. A position is published only after the location error state, the
 * coordinate validity and, where needed, the distance to the user's own position all pass.
 * Otherwise vehicleData is cleared and a deduplicated error event is sent instead. Most outputs
 * are set with postValue, so observers receive them asynchronously.
 */
package com.ixtatia.ris.enterprise.mymap.data.remote

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimer
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.IgnitionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Location
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RequiredState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.StatusEnum
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Tank
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleLocationErrorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.core.contract.vehicle.charging.ChargingStatusManager
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.domain.MovingVehicleData
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.extension.isStarterBatteryLow
import com.ixtatia.ris.enterprise.shared.extension.isStarterBatteryServiceDisabled
import com.ixtatia.ris.enterprise.shared.extension.maxSocOrSelectedChargeProgramSoc
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.LocationState
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.getDistanceInMeters
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every LiveData, event and flow has a fresh default instance, but a caller may pass in its own.
 * The class writes them and observers read them.
 */
class VehicleDataProvider internal constructor(
  private val locationProvider: LocationProvider,
  private val myCarProviderAbstraction: MyCarProviderAbstraction,
  private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
  private val chargingStatusManager: ChargingStatusManager,
  val vehicleData: MutableLiveData<MovingVehicleData> = MutableLiveData(),
  val finOrVin: NonNullableLiveData<String> = NonNullableLiveData(""),
  val electricRange: MutableLiveData<Int> = MutableLiveData(),
  val fuelType: MutableLiveData<FuelType> = MutableLiveData(),
  val electricLevel: MutableLiveData<VehicleAttribute<Int, RatioUnit>> = MutableLiveData(),
  val vehicleStateOfCharge: MutableLiveData<Int> = MutableLiveData(),
  val maxSoc: MutableLiveData<VehicleAttribute<Int, RatioUnit>> = MutableLiveData(),
  val chargingBreaks: MutableLiveData<VehicleAttribute<List<ChargingBreakClockTimer>, NoUnit>> = MutableLiveData(),
  val showVehicleErrorEvent: MutableLiveEvent<VehicleErrorType?> = MutableLiveEvent(),
  val isVehicleCharging: NonNullableLiveData<Boolean> = NonNullableLiveData(false),
  private val onVehicleIgnitionState: MutableLiveEvent<Boolean> = MutableLiveEvent(),
  override val vehicleStatusUpdateEvent: MutableLiveEvent<VehicleStatus> = MutableLiveEvent(),
  private val mutableCarPositionFlow: MutableStateFlow<MovingVehicleData?> = MutableStateFlow(
    null
  ),
) : VehicleStatusDelegate, CarPositionManager {

  /**
   * Null until the first status update, and replaced on every later one; the mediator below reads
   * it.
   */
  private var cachedVehicleState: VehicleStatus? = null
  /**
   * Recomputes the blocking type whenever the location-enabled or permission LiveData emits.
   * Before any status is cached, those emissions post nothing.
   */
  val vehicleFinderBlockingCondition: MutableLiveData<VehicleFinderBlockingType> =
    object : MediatorLiveData<VehicleFinderBlockingType>() {
      init {
        addSource(locationProvider.locationProviderEnabled) { update() }
        addSource(locationProvider.hasLocationPermission) { update() }
      }

      private fun update() {
        cachedVehicleState?.let {
          postValue(
            getVehicleFinderBlockingType(it)
          )
        }
      }
    }

  /**
   * The cache is assigned first so that a mediator update triggered while this runs already sees
   * the new status. The blocking type is posted last and is based on this status, not on the
   * cache.
   */
  override fun onVehicleStatusUpdate(status: VehicleStatus) {
    cachedVehicleState = status
    updateVehiclePosition(status.location, status.engine.ignitionState)
    updateIgnitionStatus(status.engine.ignitionState)
    updateFinOrVin(status.finOrVin)
    updateElectricVehicleRange(status.tank)
    updateStateOfCharge(status.vehicle.soc)
    updateMaxSoc(status.zev)
    updateElectricLevel(status.tank.electricLevel)
    updateChargingBreaks(status.zev.vehicleChargingBreakClockTimers)
    vehicleStatusUpdateEvent.sendEvent(status)
    // The charging flag comes from chargingStatusManager at the time of the update, not from the
    // status object.
    isVehicleCharging.postValue(chargingStatusManager.isCharging())
    vehicleFinderBlockingCondition.postValue(getVehicleFinderBlockingType(status))
  }

  /**
   * Will return [VehicleFinderBlockingType.LOCATION_ACCESS_DENIED] or
   * [VehicleFinderBlockingType.LOCATION_SERVICES_DEACTIVATED] if required.
   */
  val locationStateBlockingType: VehicleFinderBlockingType?
    get() =
      LocationState(
        deviceLocationDisabled = this.locationProvider.locationProviderEnabled.value != true,
        permissionMissing = this.locationProvider.hasLocationPermission.value != true,
        vehicleLocationMissing = this.vehicleData.value?.coordinate == null
      )
        .run {
          // A disabled device location wins over a missing permission; with both in order the
          // result is null.
          when {
            deviceLocationDisabled -> VehicleFinderBlockingType.LOCATION_SERVICES_DEACTIVATED
            permissionMissing -> VehicleFinderBlockingType.LOCATION_ACCESS_DENIED
            else -> null
          }
        }

  /**
   * Checks conditions in fixed priority: low starter battery, then starter battery service
   * disabled, then ignition ON or START, then ACCESSORY or OFF, and finally the device location
   * state. For example, a low battery with ignition ON yields STARTER_BATTERY_LOW.
   */
  private fun getVehicleFinderBlockingType(
    status: VehicleStatus
  ): VehicleFinderBlockingType? {
    val starterBatteryIsLow = status.isStarterBatteryLow()
    val starterBatteryServiceDisabled =
      status.isStarterBatteryServiceDisabled()
    // Only a valid ignition state value is taken into account
    val isIgnitionStateOnOrStart =
      status.engine.ignitionState.isValid() &&
        status.engine.ignitionState.value
          ?.let(listOf(IgnitionState.ON, IgnitionState.START)::contains)
        ?: false
    // Like the flag above, an invalid or null ignition state makes this false. If both flags are
    // false, the result falls through to locationStateBlockingType.
    val isIgnitionStateAccessoryOrOff =
      status.engine.ignitionState.isValid() &&
        status.engine
          .ignitionState
          .value
          ?.let(
            listOf(
              IgnitionState.ACCESSORY,
              IgnitionState.OFF
            )::contains
          )
        ?: false
    return when {
      starterBatteryIsLow -> VehicleFinderBlockingType.STARTER_BATTERY_LOW
      starterBatteryServiceDisabled -> VehicleFinderBlockingType.STARTER_BATTERY_SERVICE_DISABLED
      isIgnitionStateOnOrStart -> VehicleFinderBlockingType.IGNITION_ON
      isIgnitionStateAccessoryOrOff -> VehicleFinderBlockingType.POWER_SUPPLY_ON
      else -> locationStateBlockingType
    }
  }

  private fun updateMaxSoc(zev: Zev) {
    maxSoc.postValue(zev.maxSocOrSelectedChargeProgramSoc())
  }

  private fun updateElectricLevel(
    level: VehicleAttribute<Int, RatioUnit>
  ) {
    electricLevel.postValue(level)
  }

  /**
   * Sends the driving flag as a one-shot event on every status update, even if the value has not
   * changed.
   */
  internal fun updateIgnitionStatus(vehicleAttribute: VehicleAttribute<IgnitionState, NoUnit>) {
    onVehicleIgnitionState.sendEvent(isDriving(vehicleAttribute))
  }

  private fun updateChargingBreaks(
    chargingBreakClockTimer: VehicleAttribute<List<ChargingBreakClockTimer>, NoUnit>
  ) {
    chargingBreaks.postValue(chargingBreakClockTimer)
  }

  /**
   * Relies on the declaration order of IgnitionState: any value from ON through START inclusive
   * counts as driving. A null value gives false, and the attribute's validity is not checked here.
   */
  fun isDriving(vehicleAttribute: VehicleAttribute<IgnitionState, NoUnit>): Boolean =
    vehicleAttribute.value?.let { it <= IgnitionState.START && it >= IgnitionState.ON } ?: false

  /**
   * map() turns an invalid or null error state into UNKNOWN. The five named error states each
   * produce their own error event, and every other state goes on to the coordinate checks.
   */
  internal fun updateVehiclePosition(
    location: Location,
    currentIgnitionState: VehicleAttribute<IgnitionState, NoUnit>
  ) {
    val heading: Double? = location.heading.value
    val latitude: Double? = location.latitude.value
    val longitude: Double? = location.longitude.value
    // The timestamp is computed up front, even for error states that never use it.
    val formatForLocation:
      Long = lastUpdateTimeFormatter.formatForLocation(location)
    val positionErrorState = location.positionErrorState.map()
    when (positionErrorState) {
      VehicleLocationErrorState.UNKNOWN -> pushSnackBarOnError(VehicleErrorType.UNKNOWN)
      VehicleLocationErrorState.SERVICE_INACTIVE -> pushSnackBarOnError(VehicleErrorType.SERVICE_INACTIVE)
      VehicleLocationErrorState.TRACKING_INACTIVE -> pushSnackBarOnError(VehicleErrorType.TRACKING_INACTIVE)
      VehicleLocationErrorState.PARKED -> pushSnackBarOnError(VehicleErrorType.PARKED)
      VehicleLocationErrorState.IGNITION_ON -> pushSnackBarOnError(VehicleErrorType.IGNITION_ON)
      else ->
        handlePosition(
          positionErrorState,
          latitude,
          longitude,
          location,
          heading,
          formatForLocation,
          currentIgnitionState
        )
    }
  }

  /**
   * Publishes only when the location is valid and the distance rule passes. An invalid location
   * reports UNKNOWN, and a location that fails the distance rule reports VEHICLE_TO_FAR.
   */
  private fun handlePosition(
    value: VehicleLocationErrorState?,
    latitude: Double?,
    longitude: Double?,
    location: Location,
    heading: Double?,
    updatedAt: Long,
    currentIgnitionState: VehicleAttribute<IgnitionState, NoUnit>
  ) {
    if (isLocationValid(value, latitude, longitude, location)) {
      if (shouldHandlePositionByProximityConditions(location, latitude, longitude)) {
        postValidLocation(heading, latitude, longitude, updatedAt, currentIgnitionState)
      } else pushSnackBarOnError(VehicleErrorType.VEHICLE_TO_FAR)
    } else pushSnackBarOnError(VehicleErrorType.UNKNOWN)
  }

  /**
   * With NOT_REQUIRED, the user's distance is ignored; any other value requires the user to be
   * within PROXIMITY_CALCULATION_MAX.
   */
  private fun shouldHandlePositionByProximityConditions(
    location: Location,
    latitude: Double?,
    longitude: Double?
  ) =
    location.proximityCalculationRequired.value == RequiredState.NOT_REQUIRED ||
      isProximityBetweenVehicleAndUserValid(latitude, longitude)

  /**
   * Clears vehicleData but leaves carPositionFlow at its last value.
   */
  private fun pushSnackBarOnError(vehicleErrorType: VehicleErrorType) {
    vehicleData.postValue(null)
    // peekContent reads the last event without consuming it. The same error arriving on
    // consecutive updates is therefore sent only once, until a different error or a null clears
    // it.
    if (showVehicleErrorEvent.value?.peekContent() != vehicleErrorType) {
      showVehicleErrorEvent.sendEvent(vehicleErrorType)
    }
  }

  /**
   * A state of OK alone is not enough. Both coordinates must be present and valid, and the
   * proximity requirement must be known, because UNKNOWN would leave the distance rule undecided.
   */
  private fun isLocationValid(
    value: VehicleLocationErrorState?,
    latitude: Double?,
    longitude: Double?,
    location: Location
  ): Boolean =
    value == VehicleLocationErrorState.OK &&
      latitude != null &&
      longitude != null &&
      location.latitude.isValid() &&
      location.longitude.isValid() &&
      location.proximityCalculationRequired.value != RequiredState.UNKNOWN

  private fun postValidLocation(
    heading: Double?,
    latitude: Double?,
    longitude: Double?,
    updatedAt: Long,
    currentIgnitionState: VehicleAttribute<IgnitionState, NoUnit>
  ) {
    if (latitude != null && longitude != null) {
      // Sends a null event to dismiss a pending error, but only if one is set, so repeated valid
      // updates do not re-emit.
      if (showVehicleErrorEvent.value?.peekContent() != null) {
        showVehicleErrorEvent.sendEvent(null)
      }
      val movingVehicleData =
        MovingVehicleData(
          heading,
          GeoCoordinate(latitude, longitude),
          updatedAt,
          isDriving(currentIgnitionState)
        )
      vehicleData.postValue(movingVehicleData)
      // The StateFlow is set directly, so collectors see the position at once, while vehicleData
      // is delivered later on the main thread.
      mutableCarPositionFlow.value = movingVehicleData
    } else {
      mutableCarPositionFlow.value = null
    }
  }

  /**
   * If the user's position is unavailable, the distance is treated as Float.MAX_VALUE, so the
   * check fails. For example, a distance of 1200 passes against 1500, and 1600 fails.
   */
  private fun isProximityBetweenVehicleAndUserValid(latitude: Double?, longitude: Double?): Boolean =
    ifNotNull(latitude, longitude) { lat, lng ->
      (locationProvider.getPositionIfValid()?.distanceTo(
        GeoCoordinate(
          lat,
          lng
        )
      ) ?: Float.MAX_VALUE) <=
        PROXIMITY_CALCULATION_MAX
    }
      ?: false

  private fun updateFinOrVin(finOrVin: String?) {
    // A missing FIN/VIN is published as an empty string, because this LiveData holds non-null
    // values.
    this.finOrVin.postValue(finOrVin.orEmpty())
  }

  private fun updateElectricVehicleRange(tank: Tank) {
    val electricRange = tank.electricRange
    val rangeValue = electricRange.value
    val rangeUnit = electricRange.unit
    // Falls back to 0 unless the range is valid and has both a value and a unit
    val distanceInMeters =
      if (electricRange.isValid() && rangeValue != null && rangeUnit != null) {
        // The range value is truncated with toInt before conversion, and the unit's displayUnit
        // selects the conversion.
        getDistanceInMeters(
          rangeValue.toInt(), tank.electricRange.unit?.displayUnit
        )
      } else {
        0
      }
    this.electricRange.postValue(distanceInMeters)
  }

  internal fun updateStateOfCharge(stateOfCharge: VehicleAttribute<Int, RatioUnit>) {
    // A VALID status with a null value posts nothing, so the previous value stays. Any other
    // status posts -1 as the no-data marker.
    when (stateOfCharge.status) {
      StatusEnum.VALID ->
        stateOfCharge.value?.let { value ->
          value.toInt().let(vehicleStateOfCharge::postValue)
        }
      else -> vehicleStateOfCharge.postValue(-1)
    }
  }

  /**
   * Treats an origin coordinate as no position, and also returns null while vehicleData is empty.
   */
  val positionIfValid: GeoCoordinate?
    get() = vehicleData.value?.run { if (coordinate.isOrigin()) null else coordinate }

  /**
   * Returns an empty string when no car is selected or the car has no plate.
   */
  fun getLicensePlate(): String = myCarProviderAbstraction.selectedCar?.licensePlate ?: ""

  /**
   * With no selected car, or no owner flag, the user counts as a sub-user; only isOwner == true
   * gives false.
   */
  fun isSubUser(): Boolean = myCarProviderAbstraction.selectedCar?.isOwner?.not() ?: true

  /**
   * A member extension, so it can only be called inside this class. The result is never null in
   * practice, because every invalid or null case becomes UNKNOWN.
   */
  @Suppress("ComplexMethod")
  fun VehicleAttribute<VehicleLocationErrorState, NoUnit>.map(): VehicleLocationErrorState? =
    if (isValid() && value != null) value else VehicleLocationErrorState.UNKNOWN

  /**
   * Each value pairs a message with a button label. Only SERVICE_INACTIVE uses a different button
   * and allows service activation; all others show the okay button.
   */
  enum class VehicleErrorType(
    val messageResId: Int,
    val actionButtonResId: Int = R.string.okay,
    val serviceActivationPossible: Boolean = false
  ) {
    UNKNOWN(R.string.mystar_vehicle_position_error_0),
    SERVICE_INACTIVE(
      R.string.mystar_vehicle_position_error_1,
      R.string.mystar_vehicle_position_error_activate_services_button,
      true
    ),
    TRACKING_INACTIVE(R.string.mystar_vehicle_position_error_2),
    PARKED(R.string.mystar_vehicle_position_error_3),
    IGNITION_ON(R.string.mystar_vehicle_position_error_4),
    VEHICLE_TO_FAR(R.string.mystar_vehicle_position_error_5)
  }

  /**
   * Both starter battery values share one message but remain separate so that their priority can
   * differ. The battery and location values are clickable, while the ignition values are not.
   */
  enum class VehicleFinderBlockingType(val messageResId: Int, val clickable: Boolean = false) {
    IGNITION_ON(
      R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title
    ),
    POWER_SUPPLY_ON(
      R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionaccessory_title
    ),
    STARTER_BATTERY_SERVICE_DISABLED(
      R.string.mycar_leafpage_general_statusline_blockingcondition_starterbatterylow_title,
      true
    ),
    STARTER_BATTERY_LOW(
      R.string.mycar_leafpage_general_statusline_blockingcondition_starterbatterylow_title,
      true
    ),
    LOCATION_ACCESS_DENIED(R.string.mystar_leafpage_vehiclefinder_permission_missing_statusline, true),
    LOCATION_SERVICES_DEACTIVATED(
      R.string.mystar_leafpage_vehiclefinder_device_location_inactive_statusline,
      true
    )
  }

  /**
   * Compared against the result of distanceTo between the user's position and the vehicle's
   * coordinate.
   */
  companion object {
    /**
     * Maximum allowed distance between vehicle and user.
     */
    const val PROXIMITY_CALCULATION_MAX = 1500f
  }

  /**
   * A read-only view of the mutable flow. It starts as null and is written only by
   * postValidLocation.
   */
  override val carPositionFlow: StateFlow<MovingVehicleData?> = mutableCarPositionFlow

}
