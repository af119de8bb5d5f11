/*
 * Builds the home-tab occupant presence detection warning from one car status snapshot. The init
 * block reads two warning attributes, the last event and the warning counter, and wraps each in a
 * VehicleProperty. It keeps a value only when the property is ValidNoUnit; otherwise it falls back
 * to null or 0. getAlertCase then turns these two values into one error case. That case decides
 * the priority, whether the warning is active, and which strings getAlertsState and
 * getHomeWarningTitle return. lastEvent and warningCounter have to be set before getAlertCase runs
 * in init.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChildPresenceDetectionWarningLastEvent
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionErrorCases
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

internal class OccupantPresenceDetectionWaringStatus(
        carStatus: CarStatus?,
        featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    override val priority: HomeWarningPriority
    override val isWarningActive: Boolean
    override val updateTime: Long

    override val alertsTitleRes: Int
        get() = R.string.mystar_alertpage_opd_title
    override val iconRes: Int
        get() = R.drawable.ic_child_presence_detection_on

    override val trackingLinkName: String
        get() = "occupant_presence_detection"

    /**
     * This initializer is declared before the init block, so status is already set when init reads
     * it.
     */
    val status: MappedVehicleStatus? = carStatus?.vehicleStatus
    private var lastEvent: ChildPresenceDetectionWarningLastEvent?
    private var warningCounter: Int
    private val alertCase: OccupantPresenceDetectionErrorCases

    init {
        val lastEventAttribute = status?.vehicleStatus?.warnings?.childPresenceDetectionWarningLastEvent
        val lastEventProperty: VehicleProperty<ChildPresenceDetectionWarningLastEvent, NoUnit>? = when {
            lastEventAttribute == null -> null
            lastEventAttribute.isValid() -> when {
                // The class comparison always holds, so a valid attribute with a non-null value
                // becomes ValidNoUnit. A valid attribute without a value becomes Invalid.
                lastEventAttribute.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(lastEventAttribute.value!!)
                lastEventAttribute.value != null && lastEventAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(lastEventAttribute.value!!, lastEventAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            lastEventAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // Only ValidNoUnit keeps the event. Null, NoValue and Invalid all leave lastEvent null,
        // which getAlertCase maps to NOT_AVAILABLE.
        lastEvent = if (lastEventProperty is VehicleProperty.ValidNoUnit) lastEventProperty.value else null

        val counterAttribute = status?.vehicleStatus?.warnings?.childPresenceDetectionWarningCounter
        val counterProperty: VehicleProperty<Int, NoUnit>? = when {
            counterAttribute == null -> null
            counterAttribute.isValid() -> when {
                // This works the same way as the last-event mapping above.
                counterAttribute.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(counterAttribute.value!!)
                counterAttribute.value != null && counterAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(counterAttribute.value!!, counterAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            counterAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // A missing or non-ValidNoUnit counter becomes 0. For example, WARNING_DELAYED with a
        // missing counter then yields UNDEFINED.
        warningCounter = if (counterProperty is VehicleProperty.ValidNoUnit) counterProperty.value else 0

        // Must run after both fields above are assigned, because getAlertCase reads them.
        alertCase = getAlertCase()
        // CRITICAL_LEVEL1 applies only when the chosen case reports isWarningCritical.
        priority =
                if (alertCase.isWarningCritical) HomeWarningPriority.CRITICAL_LEVEL1 else HomeWarningPriority.SOFT

        // All three conditions must hold. For example, a missing last event gives NOT_AVAILABLE,
        // which makes the warning inactive even when both feature checks pass.
        isWarningActive = featureVisibilityChecker.isFeatureVisible("ris-mystar-occupant-presence-detection")
                && featureVisibilityChecker.isFeatureWithAnyOfServicesVisible(798)
                && !listOf(
                        OccupantPresenceDetectionErrorCases.UNDEFINED,
                        OccupantPresenceDetectionErrorCases.DEACTIVATED,
                        OccupantPresenceDetectionErrorCases.NOT_AVAILABLE
                ).contains(alertCase)
        // The timestamp comes from the raw last-event attribute, even when its value was rejected
        // above. It falls back to 0 when that attribute is missing.
        val updateTimestamp =
                status?.vehicleStatus?.warnings?.childPresenceDetectionWarningLastEvent?.timestamp() ?: 0L
        updateTime = updateTimestamp
    }

    /**
     * Uses the alertCase fixed at construction, so the text cannot change for this instance.
     */
    override fun getAlertsState(context: Context): String =
            context.getString(alertCase.alertStateStringResource)

    override fun getHomeWarningTitle(context: Context): String =
            context.getString(alertCase.homeAlertTitleStringResource)

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
            Command.Navigation.LeafPage.OccupantPresenceDetection(
                    openedFromMultipleWarningsLp
            )

    // Maps the last reported event, together with the warning counter, to the case shown to the user
    fun getAlertCase(): OccupantPresenceDetectionErrorCases {
        // Reads the current lastEvent and warningCounter. Null and UNKNOWN give NOT_AVAILABLE,
        // which isWarningActive excludes.
        return when (lastEvent) {
            null,
            ChildPresenceDetectionWarningLastEvent.UNKNOWN -> OccupantPresenceDetectionErrorCases.NOT_AVAILABLE
            // The counter decides the case here. For example, counter 3 gives
            // OCCUPANT_PRESENCE_DETECTED, and counter 0 gives UNDEFINED.
            ChildPresenceDetectionWarningLastEvent.NO_WARNING_INITIAL ->
                if (warningCounter > 0) {
                    OccupantPresenceDetectionErrorCases.OCCUPANT_PRESENCE_DETECTED
                } else {
                    OccupantPresenceDetectionErrorCases.UNDEFINED
                }
            ChildPresenceDetectionWarningLastEvent.WARNING_DELAYED ->
                when (warningCounter) {
                    0 -> OccupantPresenceDetectionErrorCases.UNDEFINED
                    // Only the values 40 and 48 map to OCCUPANT_PRESENCE_DELAYED. Any other
                    // non-zero count, such as 12, maps to OCCUPANT_PRESENCE_DETECTED.
                    40, 48 -> OccupantPresenceDetectionErrorCases.OCCUPANT_PRESENCE_DELAYED
                    else -> OccupantPresenceDetectionErrorCases.OCCUPANT_PRESENCE_DETECTED
                }
            // These active-warning events map to the detected case regardless of the counter.
            ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_BATTERY_LOW,
            ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_ECALL_SOON,
            ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_ECALL_NOT_AVAILABLE,
            ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_ECALL_NOT_AVAILABLE_PUSH_NOTIFICATION ->
                OccupantPresenceDetectionErrorCases.OCCUPANT_PRESENCE_DETECTED
            // Both temperature directions share one case.
            ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_TEMPERATURE_DECREASE,
            ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_TEMPERATURE_INCREASE ->
                OccupantPresenceDetectionErrorCases.CRITICAL_INTERIOR_TEMPERATURE
            // A transmitted emergency call and a battery deactivation both report that emergency
            // services were contacted.
            ChildPresenceDetectionWarningLastEvent.WARNING_ACTIVE_ECALL_TRANSMITTED,
            ChildPresenceDetectionWarningLastEvent.WARNING_DEACTIVATED_BATTERY ->
                OccupantPresenceDetectionErrorCases.EMERGENCY_SERVICES_CONTACTED
            ChildPresenceDetectionWarningLastEvent.WARNING_DEACTIVATED_ERROR ->
                OccupantPresenceDetectionErrorCases.OCCUPANT_PROTECTION_FAILED
            ChildPresenceDetectionWarningLastEvent.WARNING_DEACTIVATED_UNLOCK ->
                OccupantPresenceDetectionErrorCases.OCCUPANT_PRESENCE_INTERRUPTED
            // DEACTIVATED is also one of the cases isWarningActive excludes, so these events never
            // show the warning.
            ChildPresenceDetectionWarningLastEvent.CAMERA_NOT_AVAILABLE ->
                OccupantPresenceDetectionErrorCases.DEACTIVATED
            ChildPresenceDetectionWarningLastEvent.NO_WARNING_NO_EVENT,
            ChildPresenceDetectionWarningLastEvent.WARNING_DEACTIVATED ->
                OccupantPresenceDetectionErrorCases.DEACTIVATED
        }
    }
}
