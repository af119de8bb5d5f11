/*
 * Wraps one window-lift string; the mutable finOrVin key starts empty until assigned.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity

data class ElectricWindowLifts(
    val electricWindowLifts: String
){var finOrVin: String = ""}
