/*
 * Status kinds, each with an explicit orderPosition from 0 to 4 that matches declaration order.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain

enum class ServiceStatusType(val orderPosition: Int) {
    NEXT_SERVICE_FALLBACK(0),
    MAINTENANCE(1),
    NEXT_GENERAL_INSPECTION(2),
    MOBILO(3),
    WARRANTY(4)
}
