/*
 * Turns a ServiceStatusItem's type, plus an optional status, into the icon, title and status text
 * shown for it, and maps each CtaContactSupport value to a button label resource. Icon and title
 * depend on the type alone. The status label needs both, and the kind of status wrapper decides
 * which private table is consulted. Those tables return string resource IDs, which
 * getServiceStatusLabel resolves through the Context's resources.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain

import android.content.Context

import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus

/**
 * There is no else branch, so the when must list every ServiceStatusType; a new type will not
 * compile until it gets an icon here and a title in getServiceName. Only the inspection and
 * warranty icons pass the second argument.
 */
internal fun ServiceStatusItem.getServiceIcon(): ServiceStatusIcon {
    return when (type) {
        ServiceStatusType.NEXT_GENERAL_INSPECTION -> ServiceStatusIcon(R.drawable.ic_legal_inspection, true)
        ServiceStatusType.MAINTENANCE,
        ServiceStatusType.NEXT_SERVICE_FALLBACK -> ServiceStatusIcon(R.drawable.ic_maintenance)
        ServiceStatusType.MOBILO -> ServiceStatusIcon(R.drawable.ic_mobilo)
        ServiceStatusType.WARRANTY -> ServiceStatusIcon(R.drawable.ic_warranty, true)
    }
}

/**
 * Resolves the title through the context's resources; each type maps to exactly one title, and
 * MAINTENANCE and NEXT_SERVICE_FALLBACK share one.
 */
internal fun ServiceStatusItem.getServiceName(context: Context): String {
    return when (type) {
        ServiceStatusType.NEXT_GENERAL_INSPECTION -> context.resources.getString(
            R.string.mystar_leafpage_vehicle_services_aftersales_legal_inspection_title
        )

        ServiceStatusType.MAINTENANCE,
        ServiceStatusType.NEXT_SERVICE_FALLBACK -> context.resources.getString(
            R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_service_title
        )

        ServiceStatusType.MOBILO -> context.resources.getString(
            R.string.mystar_leafpage_vehicle_services_aftersales_mobilo_title
        )

        ServiceStatusType.WARRANTY -> context.resources.getString(
            R.string.mystar_leafpage_vehicle_services_aftersales_warranty_title
        )
    }
}

/**
 * Returns null unless the wrapper kind matches the item type: a contract status yields text only
 * for MOBILO or WARRANTY, and a service status only for NEXT_GENERAL_INSPECTION or MAINTENANCE.
 * For example, WARRANTY with ServiceStatusToView(OK) gives null, and NEXT_SERVICE_FALLBACK or a
 * null status always gives null.
 */
internal fun ServiceStatusItem.getServiceStatusLabel(
    context: Context,
    status: ServiceStatusViewMapper?
): String? {
    return when {
        status is ServiceStatusViewMapper.ServiceContractStatusToView -> {
            when (type) {
                // The is-check smart-casts status, so status.value is a ServiceContractStatus
                // here.
                ServiceStatusType.MOBILO -> context.resources.getString(getMobiloStatusLabel(status.value))
                ServiceStatusType.WARRANTY -> context.resources.getString(getWarrantyStatusLabel(status.value))
                else -> null
            }
        }
        status is ServiceStatusViewMapper.ServiceStatusToView -> {
            when (type) {
                ServiceStatusType.NEXT_GENERAL_INSPECTION -> context.resources.getString(getNextInspectionStatusLabel(status.value))
                ServiceStatusType.MAINTENANCE -> context.resources.getString(getMaintenanceStatusLabel(status.value))
                else -> null
            }
        }
        else -> null
    }
}

/**
 * Returns a resource ID, not text; any value other than the four listed, including null, falls
 * back to the placeholder string.
 */
private fun getNextInspectionStatusLabel(status: ServiceStatus?) =
    when (status) {
        ServiceStatus.OK -> R.string.mystar_leafpage_vehicle_services_aftersales_legal_inspection_ok_label
        ServiceStatus.ALMOST_DUE -> R.string.mystar_leafpage_vehicle_services_aftersales_legal_inspection_almost_due_label
        ServiceStatus.DUE -> R.string.mystar_leafpage_vehicle_services_aftersales_legal_inspection_due_label
        ServiceStatus.OVERDUE -> R.string.mystar_leafpage_vehicle_services_aftersales_legal_inspection_overdue_label
        else -> R.string.placeholder_value
    }

/**
 * Uses the same four-step scale as the inspection table, with maintenance wording.
 */
private fun getMaintenanceStatusLabel(status: ServiceStatus?) =
    when (status) {
        ServiceStatus.OK -> R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_ok_label
        ServiceStatus.ALMOST_DUE -> R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_almost_due_label
        ServiceStatus.DUE -> R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_due_label
        ServiceStatus.OVERDUE -> R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_overdue_label
        else -> R.string.placeholder_value
    }

/**
 * Lists null and the constants without an else, so this compiles only while every
 * ServiceContractStatus is mapped here; NO_INFO gets its own text, while DISABLED,
 * UNKNOWN_DEFAULT_API and null get the placeholder.
 */
private fun getMobiloStatusLabel(status: ServiceContractStatus?) =
    when (status) {
        ServiceContractStatus.ACTIVE -> R.string.mystar_leafpage_vehicle_services_aftersales_mobilo_active_label
        ServiceContractStatus.EXPIRE_SOON -> R.string.mystar_leafpage_vehicle_services_aftersales_mobilo_expires_soon_label
        ServiceContractStatus.EXPIRED -> R.string.mystar_leafpage_vehicle_services_aftersales_mobilo_expired_label
        ServiceContractStatus.NO_INFO -> R.string.mystar_leafpage_vehicle_services_aftersales_mobilo_no_info_label
        ServiceContractStatus.DISABLED -> R.string.placeholder_value
        null -> R.string.placeholder_value
        ServiceContractStatus.UNKNOWN_DEFAULT_API -> R.string.placeholder_value
    }

/**
 * Unlike the Mobilo table, NO_INFO here falls through the else to the placeholder, as do DISABLED,
 * UNKNOWN_DEFAULT_API and null.
 */
private fun getWarrantyStatusLabel(status: ServiceContractStatus?) =
    when (status) {
        ServiceContractStatus.ACTIVE -> R.string.mystar_leafpage_vehicle_services_aftersales_warranty_active_label
        ServiceContractStatus.EXPIRE_SOON -> R.string.mystar_leafpage_vehicle_services_aftersales_warranty_expires_soon_label
        ServiceContractStatus.EXPIRED -> R.string.mystar_leafpage_vehicle_services_aftersales_warranty_expired_label
        else -> R.string.placeholder_value
    }

/**
 * Returns a string resource ID for the call-to-action button, covering all three values without an
 * else.
 */
internal fun CtaContactSupport.getLabel() = when (this) {
    CtaContactSupport.BOOKING_APPOINTMENT -> R.string.mystar_leafpage_vehicle_services_aftersales_book_appointment_button_title
    CtaContactSupport.CONTACT_SUPPORT -> R.string.mystar_leafpage_vehicle_services_aftersales_contact_support_button_title
    CtaContactSupport.CONTACT_PARTNER_DEALER -> R.string.mystar_leafpage_vehicle_services_aftersales_contact_service_partner_button_title
}
