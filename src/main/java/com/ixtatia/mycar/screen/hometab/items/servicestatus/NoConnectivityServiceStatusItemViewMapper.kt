/*
 * Turns the aftersales models for the next general inspection, the next maintenance service, the
 * Mobilo contract and the warranty into ServiceStatusLineItem rows for the home tab's
 * no-connectivity service status card. Each public getter takes its row's icon, title resource and
 * line type from one ServiceStatusLines entry and resolves the title through the injected Context.
 * It also turns the model's status into both a display string and a tracking status. The display
 * strings come from private nullable-receiver extensions that map each status enum to a string
 * resource, falling back to the placeholder value when no branch matches. The mapper keeps no
 * state beyond the Context, so its getters can be called in any order.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.utils.tracking.toTrackingStatus
import com.ixtatia.mycar.screen.hometab.items.servicestatus.lines.ServiceStatusLineItem
import com.ixtatia.mycar.screen.hometab.items.servicestatus.lines.ServiceStatusLines

/**
 * Both the row titles and the status labels are resolved through this Context, so the text follows
 * its current resource configuration.
 */
class NoConnectivityServiceStatusItemViewMapper(
    private val context: Context,
) {

    /**
     * Inspection status is optional on the model, so a null status reaches the description
     * extension as null and shows the placeholder. The same nullable value is what
     * toTrackingStatus receives.
     */
    fun getNextInspectionItem(nextInspection: NextGeneralInspection) = ServiceStatusLineItem(
        iconRes = ServiceStatusLines.LEGAL_INSPECTION.icon,
        itemLabel = context.getString(ServiceStatusLines.LEGAL_INSPECTION.lineTitle),
        itemValue = getNextInspectionStatusDescription(nextInspection),
        lineType = ServiceStatusLines.LEGAL_INSPECTION,
        status = nextInspection.status?.value.toTrackingStatus()
    )

    /**
     * Built like the inspection row, but its description uses maintenance-specific labels rather
     * than the shared common status labels.
     */
    fun getMaintenanceServiceItem(nextService: NextService) = ServiceStatusLineItem(
        iconRes = ServiceStatusLines.MAINTENANCE_SERVICE.icon,
        itemLabel = context.getString(ServiceStatusLines.MAINTENANCE_SERVICE.lineTitle),
        itemValue = getNextServiceStatusDescription(nextService),
        lineType = ServiceStatusLines.MAINTENANCE_SERVICE,
        status = nextService.status?.value.toTrackingStatus()
    )

    /**
     * Unlike the two maintenance models, the contract status is passed on directly, with no value
     * property to unwrap.
     */
    fun getMobiloItem(mobilo: Mobilo) = ServiceStatusLineItem(
        iconRes = ServiceStatusLines.MOBILO.icon,
        itemLabel = context.getString(ServiceStatusLines.MOBILO.lineTitle),
        itemValue = getMobiloStatusDescription(mobilo),
        lineType = ServiceStatusLines.MOBILO,
        status = mobilo.status.toTrackingStatus()
    )

    fun getWarrantyItem(warranty: Warranty) = ServiceStatusLineItem(
        iconRes = ServiceStatusLines.WARRANTY.icon,
        itemLabel = context.getString(ServiceStatusLines.WARRANTY.lineTitle),
        itemValue = getWarrantyStatusDescription(warranty),
        lineType = ServiceStatusLines.WARRANTY,
        status = warranty.status.toTrackingStatus()
    )

    // region private functions
    private fun getNextInspectionStatusDescription(nextInspection: NextGeneralInspection) =
        nextInspection.status?.value.toNextInspectionDescription()

    private fun getNextServiceStatusDescription(nextService: NextService) =
        nextService.status?.value.toMaintenanceServiceDescription()

    private fun getMobiloStatusDescription(mobilo: Mobilo) =
        mobilo.status.toMobiloStatusDescription()

    private fun getWarrantyStatusDescription(warranty: Warranty) =
        warranty.status.toWarrantyStatusDescription()

    // Short status description for next inspections
    private fun ServiceStatus?.toNextInspectionDescription(): String {
        // The receiver is nullable, so the else branch catches null as well as any ServiceStatus
        // constant not listed; for example, a missing inspection status yields
        // R.string.placeholder_value.
        return when (this) {
            ServiceStatus.OK -> context.resources
                .getString(R.string.mystar_common_status_ok_label)
            ServiceStatus.OVERDUE -> context.resources
                .getString(R.string.mystar_common_status_overdue_label)
            ServiceStatus.DUE -> context.resources
                .getString(R.string.mystar_common_status_due_label)
            ServiceStatus.ALMOST_DUE -> context.resources
                .getString(R.string.mystar_common_status_almost_due_label)
            else -> {
                context.resources.getString(R.string.placeholder_value)
            }
        }
    }

    // Short status description for maintenance service
    private fun ServiceStatus?.toMaintenanceServiceDescription(): String {
        // This covers the same four statuses as the inspection mapping, but each resolves to a
        // maintenance-card label instead of a common one.
        return when (this) {
            ServiceStatus.OK -> context.resources
                .getString(R.string.mystar_home_card_maintenance_service_ok_label)
            ServiceStatus.OVERDUE -> context.resources
                .getString(R.string.mystar_home_card_maintenance_service_overdue_label)
            ServiceStatus.DUE -> context.resources
                .getString(R.string.mystar_home_card_maintenance_service_due_label)
            ServiceStatus.ALMOST_DUE -> context.resources
                .getString(R.string.mystar_home_card_maintenance_service_almost_due_label)
            else -> {
                context.resources.getString(R.string.placeholder_value)
            }
        }
    }

    // Short status description for mobilo
    private fun ServiceContractStatus?.toMobiloStatusDescription(): String {
        // Mobilo is the only contract mapping with its own NO_INFO label; null or any other status
        // still falls back to the placeholder.
        return when (this) {
            ServiceContractStatus.ACTIVE -> context.resources
                .getString(R.string.mystar_home_card_mobilo_active_label)
            ServiceContractStatus.EXPIRE_SOON -> context.resources
                .getString(R.string.mystar_home_card_mobilo_expires_soon_label)
            ServiceContractStatus.EXPIRED -> context.resources
                .getString(R.string.mystar_home_card_mobilo_expired_label)
            ServiceContractStatus.NO_INFO -> context.resources
                .getString(R.string.mystar_home_card_mobilo_no_info_label)
            else -> {
                context.resources.getString(R.string.placeholder_value)
            }
        }
    }

    // Short status description for warranty
    private fun ServiceContractStatus?.toWarrantyStatusDescription(): String {
        // There is no NO_INFO branch here, so a warranty whose status is NO_INFO shows the
        // placeholder, the same as a null status.
        return when (this) {
            ServiceContractStatus.ACTIVE -> context.resources
                .getString(R.string.mystar_home_card_warranty_active_label)
            ServiceContractStatus.EXPIRE_SOON -> context.resources
                .getString(R.string.mystar_home_card_warranty_expires_soon_label)
            ServiceContractStatus.EXPIRED -> context.resources
                .getString(R.string.mystar_home_card_warranty_expired_label)
            else -> {
                context.resources.getString(R.string.placeholder_value)
            }
        }
    }
    // endregion
}
