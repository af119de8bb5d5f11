/*
 * The objects carry no data. Each of the six data classes holds one Int amount, and its type names
 * the unit and whether it is left or overdue.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.common

/**
 * The title of a maintenance state: a fallback per status, or the amount left or overdue.
 */
sealed class MaintenanceInfoStatusTitle {
    /**
     * Unknown stands apart from the four status objects below.
     */
    object Unknown : MaintenanceInfoStatusTitle()
    object StatusOk : MaintenanceInfoStatusTitle()
    object StatusAlmostDue : MaintenanceInfoStatusTitle()
    object StatusDue : MaintenanceInfoStatusTitle()
    object StatusOverdue : MaintenanceInfoStatusTitle()
    /**
     * Whether an amount is left or overdue is told by the type, not by its sign.
     */
    data class MilesLeft(val amount: Int) : MaintenanceInfoStatusTitle()
    data class MilesOverdue(val amount: Int) : MaintenanceInfoStatusTitle()
    data class KilometersLeft(val amount: Int) : MaintenanceInfoStatusTitle()
    data class KilometersOverdue(val amount: Int) : MaintenanceInfoStatusTitle()
    data class DaysLeft(val amount: Int) : MaintenanceInfoStatusTitle()
    data class DaysOverdue(val amount: Int) : MaintenanceInfoStatusTitle()
}
