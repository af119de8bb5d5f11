/*
 * Turns a vehicle's maintenance record into a MaintenanceInfoState made of a title, a description
 * and a contact action. The record holds days and mileage readings plus a service status.
 * getMaintenanceInfoState chooses a path by how many distinct valid activation references the
 * status lists: none gives the unknown state, one gives a days-only or mileage-only state, and
 * more gives a combined date-and-distance state. Distances are shown in the unit that UnitProvider
 * maps to, or in the record's own unit when it does not map. The action comes from
 * ContactServiceCoordinator.getAction: true for states with a computed title and description,
 * false for unknown and invalid-data states.
 */
package com.ixtatia.mycar.aftersales.data.domain.coordinator

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceInfoState
import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceInfoStatusDescription
import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceInfoStatusTitle
import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceMileageUnit
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.StatusActivationMetric
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.VehicleMaintenanceDaysInfo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.VehicleMaintenanceInfo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.VehicleMaintenanceMileageInfo
import com.ixtatia.mycar.aftersales.data.utils.AftersalesTimeUtils
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.ris.enterprise.shared.utils.kilometersToMeters
import com.ixtatia.ris.enterprise.shared.utils.metersToKiloMeter
import com.ixtatia.ris.enterprise.shared.utils.metersToMiles
import com.ixtatia.ris.enterprise.shared.utils.milesToMeters
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlin.math.absoluteValue

/**
 * Holds no mutable state of its own, only the two injected collaborators. Each result is rebuilt
 * from the input on every call.
 */
class VehicleMaintenancesCoordinatorImpl(
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val aftersalesTimeUtils: AftersalesTimeUtils
) : VehicleMaintenancesCoordinator {

    /**
     * A null record, an empty reference list and a list holding only UNKNOWN_DEFAULT_API all end
     * in unknownState().
     */
    override suspend fun getMaintenanceInfoState(vehicleMaintenanceInfo: VehicleMaintenanceInfo?): MaintenanceInfoState {
        vehicleMaintenanceInfo ?: return unknownState()
        // toSet removes duplicates and keeps list order, so a list like [DAYS, DAYS] counts as one
        // reference and takes the single-reference path.
        val references = extractValidReferences(vehicleMaintenanceInfo.status?.references)
        return when {
            references.isEmpty() -> unknownState()
            references.size == 1 -> handleSingleReferenceState(vehicleMaintenanceInfo, references.first())
            else -> { // References size 2 for days & mileage
                // With two or more references, both days and mileage must be present. If either is
                // missing, the result falls back to a state built only from the service status.
                val daysInfo = vehicleMaintenanceInfo.days ?: return toInvalidDataState(vehicleMaintenanceInfo)
                val mileageInfo = vehicleMaintenanceInfo.mileage ?: return toInvalidDataState(vehicleMaintenanceInfo)
                val dueDate = getLocalizedDate(daysInfo.limit)
                val userPreferredDistanceUnit = getUserPreferredDistanceUnit(mileageInfo)
                val limit = getLimitMileage(mileageInfo, userPreferredDistanceUnit)
                // An unparseable date, a missing mileage unit or a missing limit gives
                // unknownState() rather than a partial description.
                if (dueDate != null && userPreferredDistanceUnit != null && limit != null) {
                    // Only the first reference in list order decides the title. For [MILEAGE,
                    // DAYS], the title shows distance left, and the description still shows both
                    // the date and the distance.
                    val statusTitle =
                        getStatusTitle(vehicleMaintenanceInfo, references.first(), userPreferredDistanceUnit)
                            ?: return unknownState()
                    return stateWithBookAppointmentCTA(
                        statusTitle = statusTitle,
                        statusDescription = getStatusDescription(dueDate, limit, userPreferredDistanceUnit)
                    )
                } else {
                    return unknownState()
                }
            }
        }
    }

    /**
     * Routes one reference to the days or mileage builder. A missing matching section falls back
     * to the status-only state. Any other metric value gives unknownState().
     */
    private suspend fun handleSingleReferenceState(
        vehicleMaintenanceInfo: VehicleMaintenanceInfo,
        reference: StatusActivationMetric
    ): MaintenanceInfoState {
        return when (reference) {
            StatusActivationMetric.DAYS ->
                toMaintenanceInfoState(
                    vehicleMaintenanceInfo.days ?: return toInvalidDataState(vehicleMaintenanceInfo),
                    vehicleMaintenanceInfo.status?.value
                )
            StatusActivationMetric.MILEAGE ->
                toMaintenanceInfoState(
                    vehicleMaintenanceInfo.mileage ?: return toInvalidDataState(vehicleMaintenanceInfo),
                    vehicleMaintenanceInfo.status?.value
                )
            else -> unknownState()
        }
    }

    /**
     * Returns an empty set for a null list, so callers need only check the size.
     */
    private fun extractValidReferences(references: List<StatusActivationMetric>?): Set<StatusActivationMetric> {
        return references?.filter { it != StatusActivationMetric.UNKNOWN_DEFAULT_API }?.toSet() ?: emptySet()
    }

    private fun getLocalizedDate(dueDate: String?): String? {
        return dueDate?.let { aftersalesTimeUtils.isoDateToLocalizedDate(it) }
    }

    /**
     * Returns null only when the record has no unit. Otherwise it prefers the app-wide unit and
     * falls back to the record's unit when UnitProvider's unit has no mapping.
     */
    private fun getUserPreferredDistanceUnit(mileageInfo: VehicleMaintenanceMileageInfo?): MaintenanceMileageUnit? {
        return mileageInfo?.unit?.let { mileageUnit -> UnitProvider.distanceUnit.toMileageUnit() ?: mileageUnit }
    }

    private fun getLimitMileage(
        mileageInfo: VehicleMaintenanceMileageInfo?,
        userPreferredDistanceUnit: MaintenanceMileageUnit?
    ): Int? {
        // The inner return leaves getLimitMileage directly, so a null limit returns null.
        return mileageInfo?.unit?.let { mileageUnit ->
            return mileageInfo.limit?.toUserPreferredDistance(mileageUnit, userPreferredDistanceUnit)
        }
    }

    private fun getStatusTitle(
        vehicleMaintenanceInfo: VehicleMaintenanceInfo,
        reference: StatusActivationMetric,
        userPreferredDistanceUnit: MaintenanceMileageUnit?
    ): MaintenanceInfoStatusTitle? {
        return when (reference) {
            StatusActivationMetric.DAYS ->
                vehicleMaintenanceInfo.days?.toStatusTitle(vehicleMaintenanceInfo.status?.value)
            StatusActivationMetric.MILEAGE ->
                vehicleMaintenanceInfo.mileage?.toStatusTitle(
                    vehicleMaintenanceInfo.status?.value,
                    userPreferredDistanceUnit
                )
            else -> null
        }
    }

    /**
     * Picks the combined description variant that matches the unit the limit was converted to.
     */
    private fun getStatusDescription(
        dueDate: String,
        limit: Int,
        userPreferredDistanceUnit: MaintenanceMileageUnit
    ): MaintenanceInfoStatusDescription {
        return when (userPreferredDistanceUnit) {
            MaintenanceMileageUnit.KILOMETERS -> MaintenanceInfoStatusDescription.DateAndKilometersLimit(dueDate, limit)
            MaintenanceMileageUnit.MILES -> MaintenanceInfoStatusDescription.DateAndMilesLimit(dueDate, limit)
        }
    }

    /**
     * Title is Unknown. The description follows the action returned for false, and
     * BOOKING_APPOINTMENT pairs with an Unknown description.
     */
    private suspend fun unknownState(): MaintenanceInfoState {
        val action = contactServiceCoordinator.getAction(false)
        val description = when (action) {
            CtaContactSupport.CONTACT_SUPPORT -> MaintenanceInfoStatusDescription.ContactCustomerAssistanceCentre
            CtaContactSupport.CONTACT_PARTNER_DEALER -> MaintenanceInfoStatusDescription.ContactPreferredServiceDealer
            CtaContactSupport.BOOKING_APPOINTMENT -> MaintenanceInfoStatusDescription.Unknown
        }
        return MaintenanceInfoState(MaintenanceInfoStatusTitle.Unknown, description, action)
    }

    /**
     * The action is requested with true here, unlike the unknown and invalid-data states.
     */
    private suspend fun stateWithBookAppointmentCTA(
        statusTitle: MaintenanceInfoStatusTitle,
        statusDescription: MaintenanceInfoStatusDescription
    ): MaintenanceInfoState {
        return MaintenanceInfoState(
            statusTitle,
            statusDescription,
            contactServiceCoordinator.getAction(true)
        )
    }

    /**
     * A record without a status value cannot produce a titled fallback and becomes unknownState().
     */
    private suspend fun toInvalidDataState(info: VehicleMaintenanceInfo): MaintenanceInfoState {
        return info.status?.value?.toInvalidDataState() ?: unknownState()
    }

    /**
     * Keeps the status-derived title but has no usable date or distance, so the description is
     * Unknown. Statuses outside the four handled ones give unknownState().
     */
    private suspend fun ServiceStatus.toInvalidDataState(): MaintenanceInfoState {
        val statusTitle = when (this) {
            ServiceStatus.OK -> MaintenanceInfoStatusTitle.StatusOk
            ServiceStatus.ALMOST_DUE -> MaintenanceInfoStatusTitle.StatusAlmostDue
            ServiceStatus.DUE -> MaintenanceInfoStatusTitle.StatusDue
            ServiceStatus.OVERDUE -> MaintenanceInfoStatusTitle.StatusOverdue
            else -> null
        }
        return if (statusTitle != null) {
            MaintenanceInfoState(
                statusTitle,
                MaintenanceInfoStatusDescription.Unknown,
                contactServiceCoordinator.getAction(false)
            )
        } else {
            unknownState()
        }
    }

    /**
     * Returns null when remaining is missing or the status is not one of OK, ALMOST_DUE, DUE or
     * OVERDUE.
     */
    private fun VehicleMaintenanceDaysInfo.toStatusTitle(status: ServiceStatus?): MaintenanceInfoStatusTitle? {
        remaining?.let { remaining ->
            when (status) {
                ServiceStatus.OK,
                ServiceStatus.ALMOST_DUE,
                ServiceStatus.DUE,
                ServiceStatus.OVERDUE -> Unit
                else -> return null
            }
            // Zero counts as days left. For example, remaining 0 gives DaysLeft(0), and remaining
            // -12 gives DaysOverdue(12).
            return if (remaining >= 0) {
                MaintenanceInfoStatusTitle.DaysLeft(remaining.absoluteValue)
            } else {
                MaintenanceInfoStatusTitle.DaysOverdue(remaining.absoluteValue)
            }
        }
        return null
    }

    /**
     * Returns null when the unit or remaining is missing, when the status is outside the four
     * handled values, or when the preferred unit is null.
     */
    private fun VehicleMaintenanceMileageInfo.toStatusTitle(
        status: ServiceStatus?,
        userPreferredDistanceUnit: MaintenanceMileageUnit?
    ): MaintenanceInfoStatusTitle? {
        return unit?.let { mileageUnit ->
            remaining?.let { remaining ->
                val remainingOrOverdue = remaining.toUserPreferredDistance(mileageUnit, userPreferredDistanceUnit)
                // The returns inside these lambdas leave toStatusTitle itself, not just the
                // lambda.
                when (status) {
                    ServiceStatus.OK,
                    ServiceStatus.ALMOST_DUE,
                    ServiceStatus.DUE,
                    ServiceStatus.OVERDUE -> Unit

                    else -> return null
                }
                // The sign is checked after conversion, so an overdue distance stays negative in
                // either unit before absoluteValue is taken.
                if (remainingOrOverdue >= 0) {
                    return userPreferredDistanceUnit?.toMileageLeftStatusTitle(remainingOrOverdue.absoluteValue)
                } else {
                    return userPreferredDistanceUnit?.toMileageOverdueStatusTitle(remainingOrOverdue.absoluteValue)
                }
            }
        }
    }

    private fun MaintenanceMileageUnit.toMileageLeftStatusTitle(remainingOrOverdue: Int): MaintenanceInfoStatusTitle {
        return when (this) {
            MaintenanceMileageUnit.KILOMETERS -> MaintenanceInfoStatusTitle.KilometersLeft(remainingOrOverdue)
            MaintenanceMileageUnit.MILES -> MaintenanceInfoStatusTitle.MilesLeft(remainingOrOverdue)
        }
    }

    private fun MaintenanceMileageUnit.toMileageOverdueStatusTitle(remainingOrOverdue: Int): MaintenanceInfoStatusTitle {
        return when (this) {
            MaintenanceMileageUnit.KILOMETERS -> MaintenanceInfoStatusTitle.KilometersOverdue(remainingOrOverdue)
            MaintenanceMileageUnit.MILES -> MaintenanceInfoStatusTitle.MilesOverdue(remainingOrOverdue)
        }
    }

    /**
     * Checks run in this order: a null status gives unknownState(); a missing limit gives
     * unknownState(); an unparseable date gives the status-only state; a missing title gives
     * unknownState(). Otherwise the result pairs the title with a DateLimit description.
     */
    private suspend fun toMaintenanceInfoState(
        days: VehicleMaintenanceDaysInfo,
        serviceStatus: ServiceStatus?
    ): MaintenanceInfoState {
        serviceStatus ?: return unknownState()
        return days.limit?.let {
            val dueDate =
                aftersalesTimeUtils.isoDateToLocalizedDate(it) ?: return serviceStatus.toInvalidDataState()
            val statusTitle = days.toStatusTitle(serviceStatus) ?: return unknownState()
            stateWithBookAppointmentCTA(statusTitle, MaintenanceInfoStatusDescription.DateLimit(dueDate))
        } ?: unknownState()
    }

    /**
     * Does not check the status up front. A null or unhandled status makes toStatusTitle return
     * null, which ends in unknownState().
     */
    private suspend fun toMaintenanceInfoState(
        mileage: VehicleMaintenanceMileageInfo,
        serviceStatus: ServiceStatus?
    ): MaintenanceInfoState {
        return mileage.unit?.let { tripMeterMeasureUnit ->
            val userPreferredDistanceUnit = UnitProvider.distanceUnit.toMileageUnit() ?: tripMeterMeasureUnit
            mileage.limit?.toUserPreferredDistance(tripMeterMeasureUnit, userPreferredDistanceUnit)?.let { limit ->
                val statusTitle = mileage.toStatusTitle(serviceStatus, userPreferredDistanceUnit) ?: return unknownState()
                val statusDescription =
                    when (userPreferredDistanceUnit) {
                        MaintenanceMileageUnit.KILOMETERS -> MaintenanceInfoStatusDescription.KilometersLimit(limit)
                        MaintenanceMileageUnit.MILES -> MaintenanceInfoStatusDescription.MilesLimit(limit)
                    }
                stateWithBookAppointmentCTA(statusTitle, statusDescription)
            } ?: unknownState()
        } ?: unknownState()
    }

    /**
     * Any DistanceUnit other than kilometers or miles maps to null, which lets callers fall back
     * to the record's unit.
     */
    private fun DistanceUnit.toMileageUnit() = when (this) {
        DistanceUnit.KILOMETERS -> MaintenanceMileageUnit.KILOMETERS
        DistanceUnit.MILES -> MaintenanceMileageUnit.MILES
        else -> null
    }

    /**
     * Converts through meters with Int truncation at each step. For example, 15000 kilometers
     * becomes 15000000 meters, and metersToMiles then turns that into the mile figure, cut to an
     * Int.
     */
    private fun Int.toUserPreferredDistance(
        distanceUnit: MaintenanceMileageUnit,
        userPreferredDistanceUnit: MaintenanceMileageUnit?
    ): Int {
        // A null preferred unit counts as different from the record's unit, so the value is
        // converted to the other unit.
        return if (distanceUnit != userPreferredDistanceUnit) {
            when (distanceUnit) {
                MaintenanceMileageUnit.KILOMETERS -> metersToMiles(kilometersToMeters(this).toInt())
                MaintenanceMileageUnit.MILES -> metersToKiloMeter(milesToMeters(this).toInt())
            }
        } else {
            this
        }.toInt()
    }
}
