/*
 * Enumerates auxiliary heating warning conditions, from fuel reserve and low voltage to budget
 * limits.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

enum class AuxHeatWarning {
    FUEL_ON_RESERVE,
    LOW_VOLTAGE,
    LOW_VOLTAGE_OPERATION,
    SYSTEM_ERROR,
    NO_BUDGET,
    BUDGET_EMPTY,
    RUNNING_ERROR,
    RESERVE_REACHED,
    OUTSIDE_TEMPERATURE_TOO_HIGH
}
