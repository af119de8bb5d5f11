/*
 * Names the seven weekdays plus a holiday entry, with all constant names in lowercase.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

public enum class DayOfWeekOrHoliday {
    /**
     * Monday
     */
    monday,
    /**
     * Tuesday
     */
    tuesday,
    /**
     * Wednesday
     */
    wednesday,
    /**
     * Thursday
     */
    thursday,
    /**
     * Friday
     */
    friday,
    /**
     * Saturday
     */
    saturday,
    /**
     * Sunday
     */
    sunday,
    /**
     * Holiday
     */
    holiday,
}
