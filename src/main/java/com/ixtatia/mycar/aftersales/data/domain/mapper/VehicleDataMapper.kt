package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleCategory
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleData
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleEngineType
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehiclePlatformType
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.VehicleDataEntity

/**
 * Maps [com.ixtatia.mycar.aftersales.data.network.models.vehicle.VehicleDataEntity] to [com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleData]
 */
fun VehicleDataEntity.toDomainObject(): VehicleData = VehicleData(
    fin = fin,
    vin = vin,
    category = category?.let { VehicleCategory.from(it) },
    engineType = engineType?.let { VehicleEngineType.from(it) },
    platformType = platformType?.let { VehiclePlatformType.from(it) },
    model = model,
    modelId = modelId,
    brand = brand,
    firstRegistrationDate = firstRegistrationDate
)
