/*
 * Converts the backend's consumption response into the domain Consumption. The electric and liquid
 * parts are handled the same way: each present part becomes an EnergyConsumption built from its
 * group figures, its individual figure and its unit's value. An absent part stays null.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain.consumption

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiGroupConsumption
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiIndividualConsumption
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiIndividualConsumptionV3
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.Consumption
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.EnergyConsumption
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.GroupConsumption
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.IndividualConsumption

/**
 * Maps the consumption of the vehicle and of similar vehicles.
 */
internal object ConsumptionMapper {
    /**
     * A response with neither part yields a Consumption whose two fields are both null.
     */
    fun mapToDomain(input: ApiIndividualConsumptionV3): Consumption = Consumption(
        electric = input.electric?.let { EnergyConsumption(group(it.group), individual(it.individual), it.unit.value) },
        liquid = input.liquid?.let { EnergyConsumption(group(it.group), individual(it.individual), it.unit.value) }
    )

    private fun group(input: ApiGroupConsumption) = GroupConsumption(input.avg, input.min, input.max)

    /**
     * Only the average of the individual figures is kept, while the group keeps its average,
     * minimum and maximum.
     */
    private fun individual(input: ApiIndividualConsumption) = IndividualConsumption(input.avg)
}
