package com.ixtatia.mycar.aftersales.data.domain.model.common

/**
 * The distance unit that maintenance texts are shown in.
 */
enum class MaintenanceMileageUnit {
    KILOMETERS,
    MILES
}
