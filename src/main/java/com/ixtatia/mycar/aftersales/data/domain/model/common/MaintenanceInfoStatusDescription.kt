/*
 * A variant carries no data, a date, a distance, or a date and a distance. The unit is told by the
 * type, not by a field.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.common

/**
 * The description of a maintenance state: whom to contact, or the date and distance limits.
 */
sealed class MaintenanceInfoStatusDescription {
    object Unknown : MaintenanceInfoStatusDescription()
    object ContactPreferredServiceDealer : MaintenanceInfoStatusDescription()
    object ContactCustomerAssistanceCentre : MaintenanceInfoStatusDescription()
    data class DateAndMilesLimit(val date: String, val miles: Int) : MaintenanceInfoStatusDescription()
    data class DateAndKilometersLimit(val date: String, val kilometers: Int) : MaintenanceInfoStatusDescription()
    data class DateLimit(val date: String) : MaintenanceInfoStatusDescription()
    /**
     * Distance-only variants call their number amount, while the combined ones call it miles or
     * kilometers.
     */
    data class MilesLimit(val amount: Int) : MaintenanceInfoStatusDescription()
    data class KilometersLimit(val amount: Int) : MaintenanceInfoStatusDescription()
}
