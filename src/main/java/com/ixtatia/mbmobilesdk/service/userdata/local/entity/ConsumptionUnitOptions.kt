/*
 * One row per consumption unit option; id and ciamId are set after construction.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

data class ConsumptionUnitOptions(
    val consumptionUnitOptions: String? = null
) {
    var id: Int = 0
    var ciamId: String? = null
}
