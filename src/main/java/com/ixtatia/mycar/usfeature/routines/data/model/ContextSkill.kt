/*
 * Holds a skill's identifying text, category, active and hidden flags and affinity, plus optional
 * conditions such as time, date, date range, vehicle section, mode and temperatures.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

/**
 * Each optional field defaults to null, so callers set only the ones they need; equals and copy
 * cover all sixteen properties.
 */
data class ContextSkill(
    val typeName: String,
    val identifier: String,
    val name: String,
    val description: String,
    val category: Int,
    val isActive: Boolean,
    val isHidden: Boolean,
    val dataAffinity: Int,
    val time: Time? = null,
    val date: Date? = null,
    val dateRange: DateRange? = null,
    val daysOfWeek: Int? = null,
    val vehicleSection: Int? = null,
    val mode: Int? = null,
    val temperature: Temperature? = null,
    val maxTemperature: Temperature? = null
)
