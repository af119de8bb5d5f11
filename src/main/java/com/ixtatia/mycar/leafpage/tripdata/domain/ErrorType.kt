/*
 * Reasons an Error state carries; ConsumptionDiagramMapper only sets DATA_UNAVAILABLE.
 */
package com.ixtatia.mycar.leafpage.tripdata.domain

enum class ErrorType {
    DATA_UNAVAILABLE,
    SERVICE_INACTIVE
}
